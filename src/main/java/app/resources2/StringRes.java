/*
 * Holds two int constants with consecutive values, and its private constructor blocks
 * instantiation.
 */
package app.resources2;

public final class StringRes {
    public static final int mtrl_badge_content_description = 2131755008;
    public static final int slots_session_session_expiry_warning = 2131755009;

    private StringRes() {
    }
}
