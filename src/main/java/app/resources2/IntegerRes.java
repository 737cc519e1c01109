/*
 * Holds 93 int constants whose values rise by one per declaration, from 2131427328 to 2131427420.
 * Any constant equals 2131427328 plus its zero-based position. For example,
 * m3_sys_motion_duration_100, the 35th, is 2131427328 + 34 = 2131427362. Being static final
 * compile-time constants, they are inlined into referencing classes, so a changed value reaches
 * those classes only when they are recompiled. The declarations are not fully alphabetical: the
 * lanmeno365m names come before game_info_image_gradient_angel.
 */
package app.resources2;

public final class IntegerRes {

    public static final int abc_config_activityDefaultDur = 2131427328;

    public static final int abc_config_activityShortDur = 2131427329;

    public static final int app_bar_elevation_anim_duration = 2131427330;

    public static final int bonus_dial_animation_duration = 2131427331;

    public static final int bottom_sheet_slide_duration = 2131427332;

    public static final int cancel_button_image_alpha = 2131427333;

    public static final int casino_background_gradient_angle = 2131427334;

    public static final int casino_melnevel_side_melnevel_divider = 2131427335;

    public static final int casino_recent_results_items_per_row = 2131427336;

    public static final int casino_search_results_items_per_row = 2131427337;

    public static final int categories_navbar_slide_in_animation_duration = 2131427338;

    public static final int categories_row_gamepods_number = 2131427339;

    public static final int config_tooltipAnimTime = 2131427340;

    public static final int design_snackbar_text_max_lines = 2131427341;

    public static final int design_tab_indicator_anim_duration_ms = 2131427342;

    public static final int favourites_row_gamepods_number = 2131427343;

    public static final int footer_max_lines = 2131427344;

    /**
     * These three names keep their own casing and spelling, and their values continue the same
     * one-step sequence from 2131427345 to 2131427347.
     */
    public static final int lanmeno365mHeaderSparkleDensity = 2131427345;

    public static final int lanmeno365mInnerReelSparkleDensity = 2131427346;

    public static final int lanmeno365mOuterReelSparkleDensity = 2131427347;

    public static final int game_info_image_gradient_angel = 2131427348;

    /**
     * DimenRes2 has a constant of this same name with value 2131296265, so the two are distinct
     * and code that statically imports both classes must qualify the name.
     */
    public static final int game_pod_exclusive_image_height = 2131427349;

    public static final int game_pod_lighting_color_add = 2131427350;

    public static final int game_pod_lighting_color_multiply = 2131427351;

    public static final int google_play_services_version = 2131427352;

    public static final int hide_password_duration = 2131427353;

    public static final int image_fade_in_anim_duration = 2131427354;

    public static final int image_fade_in_anim_startOffset = 2131427355;

    public static final int image_fade_out_anim_duration = 2131427356;

    public static final int m3_btn_anim_delay_ms = 2131427357;

    public static final int m3_btn_anim_duration_ms = 2131427358;

    public static final int m3_card_anim_delay_ms = 2131427359;

    public static final int m3_card_anim_duration_ms = 2131427360;

    public static final int m3_chip_anim_duration = 2131427361;

    public static final int m3_sys_motion_duration_100 = 2131427362;

    /**
     * The number in each name has no bearing on the value. Because names sort by character, _1000
     * follows _100, so its value (2131427363) is smaller than that of _150 (2131427364).
     */
    public static final int m3_sys_motion_duration_1000 = 2131427363;

    public static final int m3_sys_motion_duration_150 = 2131427364;

    public static final int m3_sys_motion_duration_200 = 2131427365;

    public static final int m3_sys_motion_duration_250 = 2131427366;

    public static final int m3_sys_motion_duration_300 = 2131427367;

    public static final int m3_sys_motion_duration_350 = 2131427368;

    public static final int m3_sys_motion_duration_400 = 2131427369;

    public static final int m3_sys_motion_duration_450 = 2131427370;

    public static final int m3_sys_motion_duration_50 = 2131427371;

    public static final int m3_sys_motion_duration_500 = 2131427372;

    public static final int m3_sys_motion_duration_550 = 2131427373;

    public static final int m3_sys_motion_duration_600 = 2131427374;

    public static final int m3_sys_motion_duration_700 = 2131427375;

    public static final int m3_sys_motion_duration_800 = 2131427376;

    public static final int m3_sys_motion_duration_900 = 2131427377;

    public static final int m3_sys_motion_path = 2131427378;

    public static final int material_motion_duration_long_1 = 2131427379;

    public static final int material_motion_duration_long_2 = 2131427380;

    public static final int material_motion_duration_medium_1 = 2131427381;

    public static final int material_motion_duration_medium_2 = 2131427382;

    public static final int material_motion_duration_short_1 = 2131427383;

    public static final int material_motion_duration_short_2 = 2131427384;

    public static final int material_motion_path = 2131427385;

    public static final int members_links_group_slide_animation_ms = 2131427386;

    public static final int members_menu_balance_row_expansion_animation_duration = 2131427387;

    public static final int members_menu_dropdown_slide_anim_duration = 2131427388;

    public static final int members_menu_dropdown_username_max_char_visibility = 2131427389;

    public static final int members_menu_popup_info_elevation = 2131427390;

    public static final int mtrl_badge_max_character_count = 2131427391;

    public static final int mtrl_btn_anim_delay_ms = 2131427392;

    public static final int mtrl_btn_anim_duration_ms = 2131427393;

    public static final int mtrl_calendar_header_orientation = 2131427394;

    public static final int mtrl_calendar_selection_text_lines = 2131427395;

    public static final int mtrl_calendar_year_selector_span = 2131427396;

    public static final int mtrl_card_anim_delay_ms = 2131427397;

    public static final int mtrl_card_anim_duration_ms = 2131427398;

    public static final int mtrl_chip_anim_duration = 2131427399;

    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427400;

    /**
     * These three names take consecutive values, 2131427401 to 2131427403, in the order gone,
     * invisible, visible.
     */
    public static final int mtrl_view_gone = 2131427401;

    public static final int mtrl_view_invisible = 2131427402;

    public static final int mtrl_view_visible = 2131427403;

    public static final int my_offers_eligible_games_expand_animation_ms = 2131427404;

    public static final int navbar_members_menu_icon_animation_duration = 2131427405;

    public static final int offer_claimed_tick_animation_duration = 2131427406;

    public static final int promo_header_gradient_angel = 2131427407;

    public static final int promo_header_title_max_lines = 2131427408;

    public static final int rooms_header_text_spacing = 2131427409;

    public static final int rooms_page_row_pods_number = 2131427410;

    public static final int rooms_pod_rounded_btn_angle = 2131427411;

    public static final int show_password_duration = 2131427412;

    public static final int sort_menu_dropdown_slide_anim_duration = 2131427413;

    public static final int splash_logo_anim_duration = 2131427414;

    public static final int splash_logo_anim_startOffset = 2131427415;

    public static final int splash_screen_lineSpacingMultiplier = 2131427416;

    public static final int splash_text_anim_duration = 2131427417;

    public static final int splash_text_anim_startOffset = 2131427418;

    public static final int status_bar_notification_info_maxnum = 2131427419;

    public static final int topics_list_fragment_num_of_columns = 2131427420;

    /**
     * The private constructor blocks instantiation, so the class serves only as a holder of
     * constants.
     */
    private IntegerRes() {
    }
}
