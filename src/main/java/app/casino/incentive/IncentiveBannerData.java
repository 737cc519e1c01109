/*
 * Holds one incentive banner's texts, images, game token, order and hide flag, which Gson fills
 * through the @SerializedName keys and which Android components pass along as a Parcelable. The
 * no-arg constructor and the mask constructor supply defaults of 0, false and an empty string, and
 * the main constructor rejects null for seven of the string fields. writeToParcel and
 * BannerDataCreator must keep one shared field order, or values land in the wrong fields.
 */
package app.casino.incentive;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.FeedResponseBase;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IncentiveBannerData extends FeedResponseBase implements Parcelable {
    @SerializedName("BI")
    private String backgroundImage;
    @SerializedName("CLI")
    private String charImageLeft;
    @SerializedName("CRI")
    private String charImageRight;
    /**
     * gameToken, charImageLeft and charImageRight are the only string fields that the main
     * constructor lets be null.
     */
    @SerializedName("GT")
    private String gameToken;
    @SerializedName("HBWP")
    private boolean hideBannerWhenPlayed;
    @SerializedName("ID")
    private int id;
    @SerializedName("LPAT")
    private String localPlayAgainTime;
    @SerializedName("LI")
    private String logoImage;
    /**
     * Final, so it has no setter; it is set through the constructors.
     */
    @SerializedName("O")
    private final int order;
    @SerializedName("PAT")
    private String playAgainText;
    @SerializedName("PBT")
    private String playBtnText;
    @SerializedName("PT")
    private String promoText;
    @SerializedName("SI")
    private String splashImage;

    /**
     * Rebuilds a banner by reading values in the exact order writeToParcel writes them: id, the
     * flag as an int, six strings, order, then four strings.
     */
    private static final class BannerDataCreator implements Parcelable.Creator<IncentiveBannerData> {
        @Override // android.os.Parcelable.Creator
        public final IncentiveBannerData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If a null is read back for any of the seven null-checked strings, the constructor
            // throws; gameToken and the two character images may come back null.
            return new IncentiveBannerData(parcel.readInt(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final IncentiveBannerData[] newArray(int size) {
            return new IncentiveBannerData[size];
        }
    }

    /**
     * Passes mask 8191, which is 2^13 − 1 and so sets all 13 bits: every field takes its default
     * of 0, false or an empty string.
     */
    public IncentiveBannerData() {
        this(0, false, null, null, null, null, null, null, 0, null, null, null, null, 8191, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getBackgroundImage() {
        return this.backgroundImage;
    }

    public final String getCharImageLeft() {
        return this.charImageLeft;
    }

    public final String getCharImageRight() {
        return this.charImageRight;
    }

    public final String getGameToken() {
        // May return null; IncentiveManager swaps a null token for an empty string.
        return this.gameToken;
    }

    public final boolean getHideBannerWhenPlayed() {
        return this.hideBannerWhenPlayed;
    }

    public final int getId() {
        return this.id;
    }

    public final String getLocalPlayAgainTime() {
        return this.localPlayAgainTime;
    }

    public final String getLogoImage() {
        return this.logoImage;
    }

    public final int getOrder() {
        return this.order;
    }

    public final String getPlayAgainText() {
        return this.playAgainText;
    }

    public final String getPlayBtnText() {
        return this.playBtnText;
    }

    public final String getPromoText() {
        return this.promoText;
    }

    public final String getSplashImage() {
        return this.splashImage;
    }

    public final void setBackgroundImage(String backgroundImage) {
        // Null is rejected here, as in the other setters for constructor-checked fields, while the
        // setters for gameToken and the character images accept null.
        Intrinsics.checkNotNullParameter(backgroundImage, "<set-?>");
        this.backgroundImage = backgroundImage;
    }

    public final void setCharImageLeft(String charImageLeft) {
        // Accepts null, as the constructor does for this field.
        this.charImageLeft = charImageLeft;
    }

    public final void setCharImageRight(String charImageRight) {
        this.charImageRight = charImageRight;
    }

    public final void setGameToken(String gameToken) {
        this.gameToken = gameToken;
    }

    public final void setHideBannerWhenPlayed(boolean hideBannerWhenPlayed) {
        this.hideBannerWhenPlayed = hideBannerWhenPlayed;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLocalPlayAgainTime(String localPlayAgainTime) {
        Intrinsics.checkNotNullParameter(localPlayAgainTime, "<set-?>");
        this.localPlayAgainTime = localPlayAgainTime;
    }

    public final void setLogoImage(String logoImage) {
        Intrinsics.checkNotNullParameter(logoImage, "<set-?>");
        this.logoImage = logoImage;
    }

    public final void setPlayAgainText(String playAgainText) {
        Intrinsics.checkNotNullParameter(playAgainText, "<set-?>");
        this.playAgainText = playAgainText;
    }

    public final void setPlayBtnText(String playBtnText) {
        Intrinsics.checkNotNullParameter(playBtnText, "<set-?>");
        this.playBtnText = playBtnText;
    }

    public final void setPromoText(String promoText) {
        Intrinsics.checkNotNullParameter(promoText, "<set-?>");
        this.promoText = promoText;
    }

    public final void setSplashImage(String splashImage) {
        Intrinsics.checkNotNullParameter(splashImage, "<set-?>");
        this.splashImage = splashImage;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The sequence of writes is the parcel format: reordering or adding a field here needs the
        // same change in createFromParcel.
        parcel.writeInt(this.id);
        // The boolean travels as int 1 or 0; createFromParcel treats any non-zero value as true.
        parcel.writeInt(this.hideBannerWhenPlayed ? 1 : 0);
        parcel.writeString(this.gameToken);
        parcel.writeString(this.backgroundImage);
        parcel.writeString(this.splashImage);
        parcel.writeString(this.charImageLeft);
        parcel.writeString(this.charImageRight);
        parcel.writeString(this.logoImage);
        parcel.writeInt(this.order);
        parcel.writeString(this.promoText);
        parcel.writeString(this.playAgainText);
        parcel.writeString(this.localPlayAgainTime);
        parcel.writeString(this.playBtnText);
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR field to recreate instances from
     * a Parcel.
     */
    public static final Parcelable.Creator<IncentiveBannerData> CREATOR = new BannerDataCreator();

    /**
     * Precondition: backgroundImage, splashImage, logoImage, promoText, playAgainText,
     * localPlayAgainTime and playBtnText must be non-null, or construction throws before any field
     * is set.
     */
    public IncentiveBannerData(int id, boolean hideBannerWhenPlayed, String gameToken, String backgroundImage, String splashImage, String charImageLeft, String charImageRight, String logoImage, int order, String promoText, String playAgainText, String localPlayAgainTime, String playBtnText) {
        super(null, null, 3, null);
        Intrinsics.checkNotNullParameter(backgroundImage, "backgroundImage");
        Intrinsics.checkNotNullParameter(splashImage, "splashImage");
        Intrinsics.checkNotNullParameter(logoImage, "logoImage");
        Intrinsics.checkNotNullParameter(promoText, "promoText");
        Intrinsics.checkNotNullParameter(playAgainText, "playAgainText");
        Intrinsics.checkNotNullParameter(localPlayAgainTime, "localPlayAgainTime");
        Intrinsics.checkNotNullParameter(playBtnText, "playBtnText");
        this.id = id;
        this.hideBannerWhenPlayed = hideBannerWhenPlayed;
        this.gameToken = gameToken;
        this.backgroundImage = backgroundImage;
        this.splashImage = splashImage;
        this.charImageLeft = charImageLeft;
        this.charImageRight = charImageRight;
        this.logoImage = logoImage;
        this.order = order;
        this.promoText = promoText;
        this.playAgainText = playAgainText;
        this.localPlayAgainTime = localPlayAgainTime;
        this.playBtnText = playBtnText;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public IncentiveBannerData(int id, boolean hideBannerWhenPlayed, String gameToken, String backgroundImage, String splashImage, String charImageLeft, String charImageRight, String logoImage, int order, String promoText, String playAgainText, String localPlayAgainTime, String playBtnText, int mask, DefaultConstructorMarker marker) {
        // Example: mask 9 (bits 1 and 8) replaces id with 0 and backgroundImage with an empty
        // string, and the other eleven arguments pass through unchanged.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? false : hideBannerWhenPlayed, (mask & 4) != 0 ? "" : gameToken, (mask & 8) != 0 ? "" : backgroundImage, (mask & 16) != 0 ? "" : splashImage, (mask & 32) != 0 ? "" : charImageLeft, (mask & 64) != 0 ? "" : charImageRight, (mask & 128) != 0 ? "" : logoImage, (mask & 256) == 0 ? order : 0, (mask & 512) != 0 ? "" : promoText, (mask & 1024) != 0 ? "" : playAgainText, (mask & 2048) != 0 ? "" : localPlayAgainTime, (mask & 4096) == 0 ? playBtnText : "");
    }
}
