/*
 * Defines 466 named int constants and nothing else, as static fields of a final class whose only
 * constructor is private, so callers read the fields and never create or extend the class. Every
 * value is a compile-time constant between 2131886080 and 2131886635, and no two fields share a
 * value. This means callers can compare them with == or use them as switch case labels. Because
 * javac copies such constants into each class that reads them, a changed value only reaches
 * callers once those callers are recompiled. File order says nothing about value order: two
 * separately ascending blocks interleave across that range.
 */
package app.resources2;

/**
 * Holds no state and declares no methods; each field is read as StringResources.name. A field
 * moved to another position in the file keeps its value, since nothing here derives one field from
 * another.
 */
public final class StringResources {
  /**
   * The first block, running down to look_for_the_x_icon, rises strictly in value but with gaps.
   * It starts here at the lowest value in the class, and these three fields take 2131886080,
   * 2131886081 and 2131886082.
   */
  public static final int AWAKENTHEDRAGON_game_description = 2131886080;

  public static final int AWAKENTHEDRAGON_game_name = 2131886081;

  public static final int AWAKENTHEDRAGON_game_reels = 2131886082;

  /**
   * Jumps from 2131886082 to 2131886096, a gap of 14. Values 2131886084 to 2131886095 belong to
   * fields declared later, from Are_you_sure onward, and 2131886083 is held by no field at all.
   */
  public static final int If_you_or_someone_you_know_has_a_gambling_problem = 2131886096;

  /**
   * 2131886102 sits between No (2131886101) and the TRIALSOFLITIEGUAI fields (2131886103 to
   * 2131886105) declared further down. Keeping every value distinct therefore means checking a
   * number against the whole class, not just this block.
   */
  public static final int RTP = 2131886102;

  /**
   * These three fields take consecutive values 2131886107 to 2131886109. The next integer,
   * 2131886110, is abc_action_bar_home_description in the second block.
   */
  public static final int You_are_about_to_be_logged_out = 2131886107;

  public static final int You_have_been_logged_out_of_your_account = 2131886108;

  public static final int Your_requested_session_limit_is_about_to_be_reached = 2131886109;

  /**
   * 2131886139 directly follows account_logo (2131886137) and activity_reminder_error
   * (2131886138), both declared later. 2131886140 belongs to no field.
   */
  public static final int all_stored_fingerprints_will_be_able_to_access_your_account = 2131886139;

  /**
   * 2131886142 is flanked by app_name (2131886141) and appbar_scrolling_view_behavior
   * (2131886143), both declared in the second block.
   */
  public static final int app_scheme = 2131886142;

  /**
   * The auth_ fields are not contiguous. auth_cancel and auth_continue take 2131886189 and
   * 2131886190, and auth_next resumes at 2131886212. auth_failed (2131886194) and
   * auth_please_login_using (2131886216) live in the second block.
   */
  public static final int auth_cancel = 2131886189;

  public static final int auth_continue = 2131886190;

  public static final int auth_next = 2131886212;

  public static final int auth_no_thanks = 2131886213;

  public static final int auth_not_now = 2131886214;

  public static final int auth_ok = 2131886215;

  /**
   * auth_remind_me_later is 2131886217, two past auth_ok (2131886215), because 2131886216 is
   * auth_please_login_using. 2131886219, right after auth_try_again, is unused.
   */
  public static final int auth_remind_me_later = 2131886217;

  public static final int auth_try_again = 2131886218;

  /**
   * 2131886221 sits between balance (2131886220) and balance_hint (2131886222), which are declared
   * in the second block.
   */
  public static final int balanceExceedErrorMessage = 2131886221;

  /**
   * The nine bonus_dialog_ fields from here through bonus_dialog_title_redeemed run without gaps
   * from 2131886225 to 2131886233. bonus_dialog_title_redeemed_by_threshold takes the following
   * integer, 2131886234, further down.
   */
  public static final int bonus_dialog_description_finished = 2131886225;

  public static final int bonus_dialog_description_redeemed = 2131886226;

  public static final int bonus_dialog_limitation = 2131886227;

  public static final int bonus_dialog_positive_button = 2131886228;

  public static final int bonus_dialog_terms_and_conditions = 2131886229;

  public static final int bonus_dialog_terms_and_conditions_link = 2131886230;

  public static final int bonus_dialog_title_finished = 2131886231;

  public static final int bonus_dialog_title_playing = 2131886232;

  public static final int bonus_dialog_title_redeemed = 2131886233;

  public static final int create_passcode = 2131886277;

  public static final int create_your_4_digit_passcode = 2131886278;

  /**
   * elapsedTime_session (2131886287) and enable_fingerprint (2131886288) fall between
   * elapsedTime_link_text (2131886286) and enabling_fingerprint (2131886289). The two blocks
   * interleave value by value here.
   */
  public static final int elapsedTime_session = 2131886287;

  public static final int enable_fingerprint = 2131886288;

  /**
   * 2131886293 lies between error_icon_content_description (2131886292) and expand_collapse_row
   * (2131886294) of the second block.
   */
  public static final int example_searches = 2131886293;

  /**
   * fifteen_minutes is 2131886302, one below fingerprint (2131886303). The three
   * fingerprint_log_in_ fields that follow take 2131886304 to 2131886306.
   */
  public static final int fifteen_minutes = 2131886302;

  public static final int fingerprint_log_in_is_not_currently_available = 2131886304;

  public static final int fingerprint_log_in_is_now_enabled = 2131886305;

  public static final int fingerprint_log_in_was_unsuccessful = 2131886306;

  /**
   * The int values of the duration fields do not track the durations they name. For example,
   * five_minutes (2131886308) is larger than fifteen_minutes (2131886302) but smaller than one_hr
   * (2131886459), so comparing these constants with < or > orders nothing. 2131886307 is unused.
   */
  public static final int five_minutes = 2131886308;

  /**
   * forgot_passcode through four_weeks run 2131886311 to 2131886314. gambling_content_two then
   * takes 2131886316, one past gambling_content_one (2131886315), which is declared later.
   */
  public static final int forgot_passcode = 2131886311;

  public static final int forgotten = 2131886312;

  public static final int four_hr = 2131886313;

  public static final int four_weeks = 2131886314;

  public static final int gambling_content_two = 2131886316;

  /**
   * The two go_to_ fields take 2131886322 and 2131886323. 2131886321 is unused, and 2131886320 is
   * games_categories_navigation_bar.
   */
  public static final int go_to_app_permissions = 2131886322;

  public static final int go_to_settings = 2131886323;

  /**
   * These two take 2131886328 and 2131886329, one past google_location_UK_IE (2131886327) in the
   * second block. 2131886324 to 2131886326 and 2131886330 are unused.
   */
  public static final int google_location_restriction = 2131886328;

  public static final int google_location_restriction_template = 2131886329;

  /**
   * The inactivity_ fields are split across both blocks. These two are 2131886337 and 2131886338,
   * the next two (2131886339, 2131886340) are declared later, and
   * inactivity_you_will_be_logged_out_at returns here at 2131886341.
   */
  public static final int inactivity_login_supplementary_link = 2131886337;

  public static final int inactivity_login_supplementary_text = 2131886338;

  public static final int inactivity_you_will_be_logged_out_at = 2131886341;

  /**
   * The three incorrect_passcode fields take consecutive values 2131886342 to 2131886344. Each
   * differs from the others, so an == test against one of them matches that field alone.
   */
  public static final int incorrect_passcode = 2131886342;

  public static final int incorrect_passcode_1_attempt_left = 2131886343;

  public static final int incorrect_passcode_2_attempts_left = 2131886344;

  /**
   * last_login through loading run 2131886350 to 2131886353. log_in, at 2131886354, is declared in
   * the second block, and the two fields after loading resume at 2131886355.
   */
  public static final int last_login = 2131886350;

  public static final int lines = 2131886351;

  public static final int link_url_1_800_GAMBLER = 2131886352;

  public static final int loading = 2131886353;

  public static final int log_in_faster_using_a_4_digit_passcode = 2131886355;

  public static final int log_in_faster_using_your_fingerprint = 2131886356;

  /**
   * These four take 2131886360 to 2131886363. The log_in_using fields at 2131886357 to 2131886359
   * and logged_in, logo and logout at 2131886364 to 2131886366 are declared later.
   */
  public static final int log_in_using_password = 2131886360;

  public static final int log_in_using_your_4_digit_passcode = 2131886361;

  public static final int log_in_with_password = 2131886362;

  public static final int log_out = 2131886363;

  /**
   * 2131886367 is the largest value in the first block. The next integer, 2131886368, starts a
   * long gap-free run at m3_ref_typeface_brand_medium.
   */
  public static final int look_for_the_x_icon = 2131886367;

  /**
   * The second block starts here and drops back to 2131886084. Across both blocks, 90 of the 556
   * integers from 2131886080 to 2131886635 are held by no field.
   */
  public static final int Are_you_sure = 2131886084;

  public static final int DIVINEBLOSSOM_game_description = 2131886087;

  public static final int DIVINEBLOSSOM_game_name = 2131886088;

  public static final int DIVINEBLOSSOM_game_reels = 2131886089;

  public static final int EIGHTIMMORTALS_game_description = 2131886090;

  public static final int EIGHTIMMORTALS_game_name = 2131886091;

  public static final int EIGHTIMMORTALS_game_reels = 2131886092;

  /**
   * These two (2131886085 and 2131886086) are declared after EIGHTIMMORTALS_game_reels
   * (2131886092), so the second block is not strictly ascending either. Finding a field by its
   * value takes a scan of the whole class.
   */
  public static final int Cancelling_your_offer_cannot_be_undone = 2131886085;

  public static final int CodiceFiscaleTelebeteDivider = 2131886086;

  public static final int FIGHTFORTHEDRAGONGIRL_game_description = 2131886093;

  public static final int FIGHTFORTHEDRAGONGIRL_game_name = 2131886094;

  public static final int FIGHTFORTHEDRAGONGIRL_game_reels = 2131886095;

  /**
   * No (2131886101) and Yes (2131886106) bracket the TRIALSOFLITIEGUAI fields (2131886103 to
   * 2131886105), with RTP (2131886102) in the first block. 2131886097 to 2131886100 are unused.
   */
  public static final int No = 2131886101;

  public static final int TRIALSOFLITIEGUAI_game_description = 2131886103;

  public static final int TRIALSOFLITIEGUAI_game_name = 2131886104;

  public static final int TRIALSOFLITIEGUAI_game_reels = 2131886105;

  public static final int Yes = 2131886106;

  /**
   * The 27 abc_ fields from here through abc_toolbar_collapse_description hold 2131886110 to
   * 2131886136 without gaps. account_logo and activity_reminder_error continue the run at
   * 2131886137 and 2131886138.
   */
  public static final int abc_action_bar_home_description = 2131886110;

  public static final int abc_action_bar_up_description = 2131886111;

  public static final int abc_action_menu_overflow_description = 2131886112;

  public static final int abc_action_mode_done = 2131886113;

  public static final int abc_activity_chooser_view_see_all = 2131886114;

  public static final int abc_activitychooserview_choose_application = 2131886115;

  public static final int abc_capital_off = 2131886116;

  public static final int abc_capital_on = 2131886117;

  public static final int abc_menu_alt_shortcut_label = 2131886118;

  public static final int abc_menu_ctrl_shortcut_label = 2131886119;

  public static final int abc_menu_delete_shortcut_label = 2131886120;

  public static final int abc_menu_enter_shortcut_label = 2131886121;

  public static final int abc_menu_function_shortcut_label = 2131886122;

  public static final int abc_menu_meta_shortcut_label = 2131886123;

  public static final int abc_menu_shift_shortcut_label = 2131886124;

  public static final int abc_menu_space_shortcut_label = 2131886125;

  public static final int abc_menu_sym_shortcut_label = 2131886126;

  public static final int abc_prepend_shortcut_label = 2131886127;

  public static final int abc_search_hint = 2131886128;

  public static final int abc_searchview_description_clear = 2131886129;

  public static final int abc_searchview_description_query = 2131886130;

  public static final int abc_searchview_description_search = 2131886131;

  public static final int abc_searchview_description_submit = 2131886132;

  public static final int abc_searchview_description_voice = 2131886133;

  public static final int abc_shareactionprovider_share_with = 2131886134;

  public static final int abc_shareactionprovider_share_with_application = 2131886135;

  public static final int abc_toolbar_collapse_description = 2131886136;

  public static final int account_logo = 2131886137;

  public static final int activity_reminder_error = 2131886138;

  public static final int app_name = 2131886141;

  public static final int appbar_scrolling_view_behavior = 2131886143;

  /**
   * Jumps from 2131886143 to 2131886194. The 45 integers 2131886144 to 2131886188 belong to no
   * field, and 2131886189 to 2131886193 hold the two auth_ fields of the first block plus three
   * unused values.
   */
  public static final int auth_failed = 2131886194;

  /**
   * 2131886216 follows a run of 17 unused integers, 2131886195 to 2131886211; 2131886212 to
   * 2131886215 are the first block's auth_ fields.
   */
  public static final int auth_please_login_using = 2131886216;

  public static final int balance = 2131886220;

  public static final int balance_hint = 2131886222;

  public static final int bet365 = 2131886223;

  public static final int bonus = 2131886224;

  /**
   * 2131886234 directly follows bonus_dialog_title_redeemed (2131886233). From here the values
   * climb by one per field through character_counter_pattern at 2131886246.
   */
  public static final int bonus_dialog_title_redeemed_by_threshold = 2131886234;

  public static final int bottom_sheet_behavior = 2131886235;

  public static final int bottomsheet_action_expand_halfway = 2131886236;

  public static final int cancel = 2131886237;

  public static final int cat_drawer_change_button = 2131886238;

  public static final int cat_drawer_choose_button = 2131886239;

  public static final int cat_drawer_choose_text = 2131886240;

  public static final int cat_drawer_select_categories = 2131886241;

  public static final int cat_drawer_show_all = 2131886242;

  public static final int cat_drawer_show_selected = 2131886243;

  public static final int character_counter_content_description = 2131886244;

  public static final int character_counter_overflowed_content_description = 2131886245;

  public static final int character_counter_pattern = 2131886246;

  public static final int chip_text = 2131886249;

  public static final int clear_text = 2131886250;

  public static final int clear_text_end_icon_content_description = 2131886251;

  public static final int close = 2131886252;

  public static final int close_topic = 2131886253;

  public static final int codice_fiscale_preview = 2131886254;

  public static final int coming_soon = 2131886255;

  /**
   * The common_ fields from here through common_signin_button_text_long take 2131886256 to
   * 2131886273, one value each, in declaration order.
   */
  public static final int common_google_play_services_enable_button = 2131886256;

  public static final int common_google_play_services_enable_text = 2131886257;

  public static final int common_google_play_services_enable_title = 2131886258;

  public static final int common_google_play_services_install_button = 2131886259;

  public static final int common_google_play_services_install_text = 2131886260;

  public static final int common_google_play_services_install_title = 2131886261;

  public static final int common_google_play_services_notification_channel_name = 2131886262;

  public static final int common_google_play_services_notification_ticker = 2131886263;

  public static final int common_google_play_services_unknown_issue = 2131886264;

  public static final int common_google_play_services_unsupported_text = 2131886265;

  public static final int common_google_play_services_update_button = 2131886266;

  public static final int common_google_play_services_update_text = 2131886267;

  public static final int common_google_play_services_update_title = 2131886268;

  public static final int common_google_play_services_updating_text = 2131886269;

  public static final int common_google_play_services_wear_update_text = 2131886270;

  public static final int common_open_on_phone = 2131886271;

  public static final int common_signin_button_text = 2131886272;

  public static final int common_signin_button_text_long = 2131886273;

  public static final int continue_ = 2131886274;

  public static final int continue_playing = 2131886275;

  public static final int copyright_preview = 2131886276;

  /**
   * deposit and elapsedTime_link_text take 2131886285 and 2131886286. The first block fills
   * 2131886287 and 2131886288 before enabling_fingerprint resumes at 2131886289.
   */
  public static final int deposit = 2131886285;

  public static final int elapsedTime_link_text = 2131886286;

  public static final int enabling_fingerprint = 2131886289;

  public static final int enabling_passcode = 2131886290;

  public static final int end_session = 2131886291;

  public static final int error_icon_content_description = 2131886292;

  /**
   * expand_collapse_row through features run 2131886294 to 2131886301. fingerprint (2131886303)
   * skips 2131886302, which is fifteen_minutes in the first block.
   */
  public static final int expand_collapse_row = 2131886294;

  public static final int exposed_dropdown_menu_content_description = 2131886295;

  public static final int fab_transformation_scrim_behavior = 2131886296;

  public static final int fab_transformation_sheet_behavior = 2131886297;

  public static final int favourite = 2131886298;

  public static final int favourites = 2131886299;

  public static final int featured = 2131886300;

  public static final int features = 2131886301;

  public static final int fingerprint = 2131886303;

  /**
   * footer and footer_greece_text take 2131886309 and 2131886310. 2131886307 is unused and
   * 2131886308 is five_minutes.
   */
  public static final int footer = 2131886309;

  public static final int footer_greece_text = 2131886310;

  public static final int gambling_content_one = 2131886315;

  /**
   * game through games_categories_navigation_bar hold 2131886317 to 2131886320.
   * gambling_content_one, just above, is 2131886315, and its partner sits in the first block at
   * 2131886316.
   */
  public static final int game = 2131886317;

  public static final int game_image_preview = 2131886318;

  public static final int games = 2131886319;

  public static final int games_categories_navigation_bar = 2131886320;

  public static final int google_location_UK_IE = 2131886327;

  /**
   * help_links through inactivity_log_out run 2131886331 to 2131886336, after 2131886330, which is
   * unused.
   */
  public static final int help_links = 2131886331;

  public static final int hide_bottom_view_on_scroll_behavior = 2131886332;

  public static final int i_am_18_or_over = 2131886333;

  public static final int icon_content_description = 2131886334;

  public static final int inactivity_change_inactivity_time = 2131886335;

  public static final int inactivity_log_out = 2131886336;

  public static final int inactivity_maximum_inactivity_time = 2131886339;

  public static final int inactivity_remain_logged_in = 2131886340;

  /**
   * These five fields, through label, take 2131886345 to 2131886349, filling the gap between
   * incorrect_passcode_2_attempts_left (2131886344) and last_login (2131886350).
   */
  public static final int it_is_easy_to_add_favourites = 2131886345;

  public static final int item_view_role_description = 2131886346;

  public static final int jackpot_title = 2131886347;

  public static final int join = 2131886348;

  public static final int label = 2131886349;

  public static final int log_in = 2131886354;

  public static final int log_in_using = 2131886357;

  public static final int log_in_using_fingerprint = 2131886358;

  public static final int log_in_using_passcode = 2131886359;

  public static final int logged_in = 2131886364;

  public static final int logo = 2131886365;

  public static final int logout = 2131886366;

  /**
   * From here to previous (2131886488), the values rise by exactly one per field with no gaps, 121
   * fields in a row. A field added in this stretch would have to take a value outside the run to
   * keep every value distinct.
   */
  public static final int m3_ref_typeface_brand_medium = 2131886368;

  public static final int m3_ref_typeface_brand_regular = 2131886369;

  public static final int m3_ref_typeface_plain_medium = 2131886370;

  public static final int m3_ref_typeface_plain_regular = 2131886371;

  public static final int m3_sys_motion_easing_emphasized = 2131886372;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131886373;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131886374;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2131886375;

  public static final int m3_sys_motion_easing_legacy = 2131886376;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2131886377;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2131886378;

  public static final int m3_sys_motion_easing_linear = 2131886379;

  public static final int m3_sys_motion_easing_standard = 2131886380;

  public static final int m3_sys_motion_easing_standard_accelerate = 2131886381;

  public static final int m3_sys_motion_easing_standard_decelerate = 2131886382;

  public static final int major_jackpot = 2131886383;

  public static final int make_a_deposit = 2131886384;

  public static final int material_clock_display_divider = 2131886385;

  public static final int material_clock_toggle_content_description = 2131886386;

  public static final int material_hour_selection = 2131886387;

  public static final int material_hour_suffix = 2131886388;

  public static final int material_minute_selection = 2131886389;

  public static final int material_minute_suffix = 2131886390;

  public static final int material_motion_easing_accelerated = 2131886391;

  public static final int material_motion_easing_decelerated = 2131886392;

  public static final int material_motion_easing_emphasized = 2131886393;

  public static final int material_motion_easing_linear = 2131886394;

  public static final int material_motion_easing_standard = 2131886395;

  public static final int material_slider_range_end = 2131886396;

  public static final int material_slider_range_start = 2131886397;

  public static final int material_timepicker_am = 2131886398;

  public static final int material_timepicker_clock_mode_description = 2131886399;

  public static final int material_timepicker_hour = 2131886400;

  public static final int material_timepicker_minute = 2131886401;

  public static final int material_timepicker_pm = 2131886402;

  public static final int material_timepicker_select_time = 2131886403;

  public static final int material_timepicker_text_input_mode_description = 2131886404;

  public static final int maxBalanceMinimumDepositError = 2131886405;

  public static final int maximum_balance_reduction = 2131886406;

  public static final int maximum_session_length = 2131886407;

  public static final int membersTab_Account = 2131886408;

  public static final int membersTab_MyOffers = 2131886409;

  public static final int membersTab_Preferences = 2131886410;

  public static final int members_tab_my_offers_no_content = 2131886411;

  public static final int members_tab_my_offers_view_offers = 2131886412;

  public static final int mighty_jackpot = 2131886413;

  public static final int mini_jackpot = 2131886414;

  public static final int more = 2131886415;

  public static final int mtrl_badge_numberless_content_description = 2131886416;

  public static final int mtrl_chip_close_icon_content_description = 2131886417;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131886418;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131886419;

  public static final int mtrl_picker_a11y_next_month = 2131886420;

  public static final int mtrl_picker_a11y_prev_month = 2131886421;

  public static final int mtrl_picker_announce_current_selection = 2131886422;

  public static final int mtrl_picker_cancel = 2131886423;

  public static final int mtrl_picker_confirm = 2131886424;

  public static final int mtrl_picker_date_header_selected = 2131886425;

  public static final int mtrl_picker_date_header_title = 2131886426;

  public static final int mtrl_picker_date_header_unselected = 2131886427;

  public static final int mtrl_picker_day_of_week_column_header = 2131886428;

  public static final int mtrl_picker_invalid_format = 2131886429;

  public static final int mtrl_picker_invalid_format_example = 2131886430;

  public static final int mtrl_picker_invalid_format_use = 2131886431;

  public static final int mtrl_picker_invalid_range = 2131886432;

  public static final int mtrl_picker_navigate_to_year_description = 2131886433;

  public static final int mtrl_picker_out_of_range = 2131886434;

  public static final int mtrl_picker_range_header_only_end_selected = 2131886435;

  public static final int mtrl_picker_range_header_only_start_selected = 2131886436;

  public static final int mtrl_picker_range_header_selected = 2131886437;

  public static final int mtrl_picker_range_header_title = 2131886438;

  public static final int mtrl_picker_range_header_unselected = 2131886439;

  public static final int mtrl_picker_save = 2131886440;

  public static final int mtrl_picker_text_input_date_hint = 2131886441;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131886442;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131886443;

  public static final int mtrl_picker_text_input_day_abbr = 2131886444;

  public static final int mtrl_picker_text_input_month_abbr = 2131886445;

  public static final int mtrl_picker_text_input_year_abbr = 2131886446;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886447;

  public static final int mtrl_picker_toggle_to_day_selection = 2131886448;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131886449;

  public static final int mtrl_picker_toggle_to_year_selection = 2131886450;

  public static final int mtrl_timepicker_confirm = 2131886451;

  public static final int new_game = 2131886452;

  public static final int next = 2131886453;

  public static final int no_results_found = 2131886454;

  public static final int nonwithdrawable = 2131886455;

  public static final int offers = 2131886456;

  /**
   * ok (2131886457) is a separate field from auth_ok (2131886215), and likewise cancel
   * (2131886237) from auth_cancel (2131886189). Since each pair holds distinct values, a test
   * against one never matches the other.
   */
  public static final int ok = 2131886457;

  public static final int one_day = 2131886458;

  public static final int one_hr = 2131886459;

  public static final int opt_in_already_opted_in = 2131886460;

  public static final int opt_in_failed = 2131886461;

  public static final int opt_in_success = 2131886462;

  public static final int passcode = 2131886463;

  public static final int passcode_login_is_currently_unavailable = 2131886464;

  public static final int passcode_set_up_failed = 2131886465;

  public static final int passcodes_did_not_match = 2131886466;

  public static final int password_toggle_content_description = 2131886467;

  public static final int path_password_eye = 2131886468;

  public static final int path_password_eye_mask_strike_through = 2131886469;

  public static final int path_password_eye_mask_visible = 2131886470;

  public static final int path_password_strike_through = 2131886471;

  public static final int play = 2131886472;

  public static final int play_demo = 2131886473;

  public static final int please_choose_a_stronger_passcode = 2131886474;

  public static final int please_enable_locating_methods = 2131886475;

  public static final int please_enable_location_se = 2131886476;

  public static final int please_enable_precise_location = 2131886477;

  public static final int please_grant_location_permission = 2131886478;

  public static final int please_login_using_your_username_and_password = 2131886479;

  public static final int please_reenter_passcode = 2131886480;

  public static final int please_select = 2131886481;

  public static final int please_try_again = 2131886482;

  public static final int please_visit_our_website_to_download = 2131886483;

  public static final int please_visit_our_website_to_download_template = 2131886484;

  public static final int pod_size_large = 2131886485;

  public static final int pod_size_small = 2131886486;

  public static final int pre_buy = 2131886487;

  public static final int previous = 2131886488;

  /**
   * promotion takes 2131886490 after previous at 2131886488, leaving 2131886489 unused. From here
   * the values again rise by one per field through seven_days at 2131886569, 80 fields.
   */
  public static final int promotion = 2131886490;

  public static final int promotions = 2131886491;

  public static final int rate_message = 2131886492;

  public static final int rate_no_thanks = 2131886493;

  public static final int rate_rate_app = 2131886494;

  public static final int rate_remind_me_later = 2131886495;

  /**
   * The 17 rc_ fields from rc_close to rc_your_session_has_now_exceeded hold 2131886496 to
   * 2131886512 in declaration order.
   */
  public static final int rc_close = 2131886496;

  public static final int rc_current_session_time = 2131886497;

  public static final int rc_gaming = 2131886498;

  public static final int rc_hour = 2131886499;

  public static final int rc_hours = 2131886500;

  public static final int rc_learn_about_responsible_gambling = 2131886501;

  public static final int rc_learn_about_safer_gambling = 2131886502;

  public static final int rc_log_out = 2131886503;

  public static final int rc_minutes = 2131886504;

  public static final int rc_more_about_responsible_gambling = 2131886505;

  public static final int rc_review_your_account_history = 2131886506;

  public static final int rc_sports = 2131886507;

  public static final int rc_stay_logged_in = 2131886508;

  public static final int rc_win_loss_since = 2131886509;

  public static final int rc_you_are_now_logged_out_of_your_account = 2131886510;

  public static final int rc_you_have_requested_reality_checks = 2131886511;

  public static final int rc_your_session_has_now_exceeded = 2131886512;

  public static final int real_money_gambling_18plus = 2131886513;

  public static final int reality_check = 2131886514;

  public static final int recent = 2131886515;

  public static final int recent_no_results = 2131886516;

  public static final int recently_played = 2131886517;

  public static final int reels = 2131886518;

  public static final int reels_content_description = 2131886519;

  public static final int refresh_balance = 2131886520;

  public static final int regulatory_icon_link = 2131886521;

  public static final int regulatory_info = 2131886522;

  public static final int regulatory_toast_closing_timer_message = 2131886523;

  public static final int regulatory_toast_dialog_title = 2131886524;

  public static final int responsible_link = 2131886525;

  public static final int restrict_access_to_future_sessions = 2131886526;

  public static final int restrict_access_to_future_sessions_content = 2131886527;

  public static final int restrict_time_to_the_next_session_by = 2131886528;

  public static final int roll_on = 2131886529;

  public static final int rooms_back_shortly = 2131886530;

  public static final int rooms_currency_not_supported = 2131886531;

  public static final int rooms_not_available = 2131886532;

  public static final int rooms_restrictions_apply = 2131886533;

  public static final int rtp_and_volatility_explained = 2131886534;

  public static final int schedule_lobby_button = 2131886535;

  public static final int search_games = 2131886536;

  public static final int search_menu_title = 2131886537;

  public static final int select_a_slot_button = 2131886538;

  public static final int session_activity_reminders_at = 2131886539;

  public static final int session_balance = 2131886540;

  public static final int session_header_balance = 2131886541;

  public static final int session_header_balance_in_game = 2131886542;

  public static final int session_header_stakes = 2131886543;

  public static final int session_header_stakes_in_game = 2131886544;

  public static final int session_header_wins = 2131886545;

  public static final int session_header_wins_in_game = 2131886546;

  public static final int session_length_error = 2131886547;

  /**
   * The 18 session_limit_ fields from here to session_limit_title_one hold 2131886548 to
   * 2131886565. session_limit_continue, at 2131886549, is a different value from continue_
   * (2131886274) and continue_playing (2131886275).
   */
  public static final int session_limit_bottom_section_text = 2131886548;

  public static final int session_limit_continue = 2131886549;

  public static final int session_limit_current_maximum_balance = 2131886550;

  public static final int session_limit_deposit_limits_amount = 2131886551;

  public static final int session_limit_deposit_limits_duration = 2131886552;

  public static final int session_limit_deposit_limits_hour = 2131886553;

  public static final int session_limit_deposit_limits_seven_days = 2131886554;

  public static final int session_limit_deposit_limits_thirty_days = 2131886555;

  public static final int session_limit_notset = 2131886556;

  public static final int session_limit_responsible_gambling_link = 2131886557;

  public static final int session_limit_session_hours = 2131886558;

  public static final int session_limit_session_limits_daily = 2131886559;

  public static final int session_limit_session_limits_monthly = 2131886560;

  public static final int session_limit_session_limits_weekly = 2131886561;

  public static final int session_limit_session_title_limit = 2131886562;

  public static final int session_limit_session_title_two = 2131886563;

  public static final int session_limit_title = 2131886564;

  public static final int session_limit_title_one = 2131886565;

  public static final int session_over = 2131886566;

  public static final int session_over_content_label = 2131886567;

  public static final int set_up_your_session = 2131886568;

  public static final int seven_days = 2131886569;

  /**
   * show_balance takes 2131886571, leaving 2131886570 unused. The run continues without gaps to
   * ten_minutes at 2131886590, 20 fields.
   */
  public static final int show_balance = 2131886571;

  public static final int simple_dialog_close = 2131886572;

  public static final int skip_intro = 2131886573;

  public static final int slots_session_activity_warning = 2131886574;

  public static final int slots_session_balance_limit_warning = 2131886575;

  public static final int social_links = 2131886576;

  public static final int sorry_something_has_gone_wrong = 2131886577;

  public static final int sorry_you_have_insufficie = 2131886578;

  public static final int sort_by_az_option = 2131886579;

  public static final int sort_by_default_option = 2131886580;

  public static final int sort_by_label = 2131886581;

  public static final int sort_by_new_option = 2131886582;

  public static final int sort_by_recently_played_option = 2131886583;

  public static final int sort_by_recommended_option = 2131886584;

  public static final int splashscreen_logo_presents = 2131886585;

  public static final int start_new_session = 2131886586;

  public static final int start_session = 2131886587;

  public static final int status_bar_notification_info_overflow = 2131886588;

  public static final int telebet_preview = 2131886589;

  public static final int ten_minutes = 2131886590;

  /**
   * This field starts at 2131886592, leaving 2131886591 unused, and the run continues through
   * toggle_balance_visibility at 2131886600, 9 fields.
   */
  public static final int the_bet365_games_app_is_c = 2131886592;

  public static final int there_has_been_a_problem_ = 2131886593;

  public static final int there_has_been_a_problem_setting_up_your_passcode = 2131886594;

  public static final int there_was_a_problem_setting_up_your_fingerprint = 2131886595;

  public static final int thirty_minutes = 2131886596;

  public static final int this_app_is_available_for_template_members_only = 2131886597;

  public static final int this_app_is_available_for_uk_ireland_members_only = 2131886598;

  public static final int this_will_end_the_slots_session = 2131886599;

  public static final int toggle_balance_visibility = 2131886600;

  /**
   * total takes 2131886602, leaving 2131886601 unused. From here the values rise by one per field
   * to the last field in the file, 34 fields in all.
   */
  public static final int total = 2131886602;

  public static final int total_balance = 2131886603;

  public static final int total_stakes = 2131886604;

  public static final int total_wins = 2131886605;

  public static final int transfer = 2131886606;

  public static final int try_again = 2131886607;

  public static final int twelve_hr = 2131886608;

  public static final int two_hr = 2131886609;

  public static final int unable_to_get_location = 2131886610;

  public static final int up_coming = 2131886611;

  public static final int update_now = 2131886612;

  public static final int update_to_the_latest_vers = 2131886613;

  public static final int use_fingerprint = 2131886614;

  public static final int use_your_fingerprint_to_log_in = 2131886615;

  public static final int view_label = 2131886616;

  public static final int volatility = 2131886617;

  public static final int wallet_buy_button_place_holder = 2131886618;

  public static final int we_believe_that_gambling_ = 2131886619;

  public static final int we_need_to_check_your_loc = 2131886620;

  public static final int withdrawable = 2131886621;

  /**
   * The four withholding_tax_ fields take 2131886622 to 2131886625 in declaration order.
   */
  public static final int withholding_tax_description = 2131886622;

  public static final int withholding_tax_log_out = 2131886623;

  public static final int withholding_tax_stay_logged_in = 2131886624;

  public static final int withholding_tax_title = 2131886625;

  public static final int x_can_be_withdrawn_without_impacting_your_bonus = 2131886626;

  public static final int x_to_go = 2131886627;

  public static final int you_can_also_turn_this_on_from_the_account_menu = 2131886628;

  public static final int you_can_play_slots_again_at = 2131886629;

  public static final int you_can_use_it_to_log_in_next_time = 2131886630;

  public static final int you_must_set_a_loss_limit = 2131886631;

  public static final int you_need_to_log_in_to_set_a_new_passcode = 2131886632;

  public static final int you_set_a_restriction_of_1_hour_between_sessions = 2131886633;

  public static final int your_4_digit_passcode_is_now_set = 2131886634;

  /**
   * 2131886635 is the largest value in the class, and no field holds 2131886636 or any higher
   * value.
   */
  public static final int youre_not_connected_to_th = 2131886635;

  /**
   * The empty private constructor stops other classes from creating instances. Every member is
   * static and the class is final, so the fields are the only thing callers use.
   */
  private StringResources() {
  }
}
