/*
 * Holds 50 int constants in alphabetical order of name, with values rising by one from 2131296256.
 * Any constant therefore equals 2131296256 plus its zero-based position. For example,
 * splash_text_top_margin, the 48th, is 2131296256 + 47 = 2131296303. They are static final
 * compile-time constants, so Java copies the values into every class that reads them, and changing
 * a value takes effect there only after that class is recompiled.
 */
package app.resources2;

public final class DimenRes2 {

    public static final int app_unavailable_layout_margin_top_percent = 2131296256;

    public static final int bottom_navbar_image_alpha = 2131296257;

    public static final int categories_navbar_alpha = 2131296258;

    public static final int confirm_age_button_top_margin = 2131296259;

    public static final int confirm_age_logo_top_margin = 2131296260;

    public static final int confirm_age_text_width_percent = 2131296261;

    public static final int eight_immortals_game_info_play_button_bottom_guideline = 2131296262;

    public static final int game_info_description_width = 2131296263;

    public static final int game_info_preview_vertical_bias = 2131296264;

    /**
     * IntegerRes declares a constant with this same name but a different value (2131427349), so
     * code that statically imports both classes must qualify the name.
     */
    public static final int game_pod_exclusive_image_height = 2131296265;

    public static final int loading_spinner_top_margin = 2131296266;

    public static final int new_app_text_layout_margin_top_percent = 2131296267;

    public static final int promo_header_guideline_percent = 2131296268;

    public static final int select_a_slot_button_top_margin = 2131296269;

    public static final int select_a_slot_logo_top_margin = 2131296270;

    /**
     * The camelCase session names sit among the snake_case ones because character order places
     * "ses" after "sel" and before "spi".
     */
    public static final int sessionBalanceColumnWidth = 2131296271;

    public static final int sessionRemainingTimeColumnWidth = 2131296272;

    public static final int sessionStakesColumnWidth = 2131296273;

    public static final int sessionWinsColumnWidth = 2131296274;

    public static final int spinner_casino_splash_top_margin = 2131296275;

    public static final int spinner_splash_top_margin = 2131296276;

    public static final int splash_btn_end_guideline = 2131296277;

    public static final int splash_btn_start_guideline = 2131296278;

    public static final int splash_casino_image_top_margin = 2131296279;

    public static final int splash_casino_text_top_margin = 2131296280;

    public static final int splash_image_guideline_top_margin = 2131296281;

    public static final int splash_image_top_margin = 2131296282;

    public static final int splash_logo_anim_diffY = 2131296283;

    public static final int splash_logo_center_vertical = 2131296284;

    public static final int splash_logo_guideline = 2131296285;

    public static final int splash_logo_immortals_margin_bottom = 2131296286;

    public static final int splash_logo_presents_margin_bottom = 2131296287;

    public static final int splash_logo_presents_margin_top = 2131296288;

    public static final int splash_logo_text_top_margin = 2131296289;

    public static final int splash_logo_top_margin_end = 2131296290;

    public static final int splash_logo_top_margin_start = 2131296291;

    public static final int splash_logo_top_margin_start_top = 2131296292;

    public static final int splash_screen_button_top_margin = 2131296293;

    public static final int splash_screen_guideline_button_top_margin = 2131296294;

    public static final int splash_screen_guideline_message_end = 2131296295;

    public static final int splash_screen_guideline_message_start = 2131296296;

    public static final int splash_screen_img_top_margin = 2131296297;

    public static final int splash_screen_text_top_margin = 2131296298;

    public static final int splash_text_anim_diffY = 2131296299;

    public static final int splash_text_guideline_side_margin = 2131296300;

    public static final int splash_text_guideline_top_margin = 2131296301;

    public static final int splash_text_side_margin = 2131296302;

    public static final int splash_text_top_margin = 2131296303;

    public static final int user_country_location_restricted_text_2_top_margin = 2131296304;

    public static final int user_country_location_restricted_text_top_margin = 2131296305;

    /**
     * The private constructor blocks instantiation, so the class serves only as a holder of
     * constants.
     */
    private DimenRes2() {
    }
}
