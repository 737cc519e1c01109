/*
 * Holds 11 int constants whose values rise by one per declaration, from 2130903040 to 2130903050.
 * Being static final, they are inlined into the code that uses them.
 */
package app.resources2;

public final class AttrRes {
    /**
     * The private constructor blocks instantiation.
     */
    private AttrRes() {
    }

    public static final int gradientCasinoCategory = 2130903040;
    public static final int gradientCasinoCategoryChoose = 2130903041;
    public static final int gradientColorsBingoRoomPodCountdown = 2130903042;
    public static final int gradientColorsLanmeNo365m = 2130903043;
    public static final int gradientColorsLanmeNo365mReelBorder = 2130903044;
    public static final int gradientColorsHeaderText = 2130903045;
    public static final int gradientColorsJackpot = 2130903046;
    public static final int gradientLinkBtn = 2130903047;
    public static final int restrictTime = 2130903048;
    public static final int sessionLength = 2130903049;
    public static final int sessionReminder = 2130903050;
}
