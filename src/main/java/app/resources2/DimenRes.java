/*
 * Collects the dimension resource ids under one class, each copied from R.dimen. A field is only
 * an int id. The actual size comes from resolving it through Resources, for example with
 * getDimension or getDimensionPixelSize, and can differ between device configurations when the
 * resource has qualified alternatives.
 */
package app.resources2;

import com.calbeza.bet365GamesApp.netherlands.R;

/**
 * Dimension resource ids.
 * Each field is the generated R constant of the same name, so it keeps R's value.
 */
public final class DimenRes {
    /**
     * A field compiles only while R has a constant of exactly that name. Renaming or deleting a
     * dimen resource therefore breaks the matching line here until it is changed too.
     */
    public static final int bottom_nav_bar_height = R.dimen.bottom_nav_bar_height;
    public static final int casino_category_bottom_sheet_peek_height = R.dimen.casino_category_bottom_sheet_peek_height;
    public static final int casino_category_drawer_top_corner_radius = R.dimen.casino_category_drawer_top_corner_radius;
    public static final int casino_category_list_item_height = R.dimen.casino_category_list_item_height;
    public static final int casino_category_list_scroll_protection = R.dimen.casino_category_list_scroll_protection;
    public static final int casino_category_padding_between_navbar = R.dimen.casino_category_padding_between_navbar;
    public static final int casino_game_details_margin_bottom = R.dimen.casino_game_details_margin_bottom;
    /**
     * The three casino_gameinfo_popup ids are separate resources. Changing one size in the
     * resources leaves the other two as they are.
     */
    public static final int casino_gameinfo_popup_arrow_offset = R.dimen.casino_gameinfo_popup_arrow_offset;
    public static final int casino_gameinfo_popup_button_center_offset = R.dimen.casino_gameinfo_popup_button_center_offset;
    public static final int casino_gameinfo_popup_width = R.dimen.casino_gameinfo_popup_width;
    public static final int casino_page_indicator_margin = R.dimen.casino_page_indicator_margin;
    public static final int casino_page_indicator_margin_bottom = R.dimen.casino_page_indicator_margin_bottom;
    public static final int casino_search_pop_up_max_height = R.dimen.casino_search_pop_up_max_height;
    public static final int categories_melnevel_title_margin_bottom = R.dimen.categories_melnevel_title_margin_bottom;
    public static final int categories_navbar_height = R.dimen.categories_navbar_height;
    public static final int categories_navbar_side_margin = R.dimen.categories_navbar_side_margin;
    /**
     * A text size here is still just an id. Whether the resource is in sp or dp is set in the
     * resource file, not by this field.
     */
    public static final int dualdrop_jackpot_slider_title_textsize = R.dimen.dualdrop_jackpot_slider_title_textsize;
    public static final int dualdrop_jackpot_summary_margin_h = R.dimen.dualdrop_jackpot_summary_margin_h;
    public static final int favourites_game_pod_horizontal_gap_margin = R.dimen.favourites_game_pod_horizontal_gap_margin;
    public static final int favourites_grid_width = R.dimen.favourites_grid_width;
    public static final int game_info_container_horizontal_padding = R.dimen.game_info_container_horizontal_padding;
    public static final int game_info_image_border_radius = R.dimen.game_info_image_border_radius;
    /**
     * The game_pod ids run from here to game_pod_width. The featured, large and plain variants are
     * each their own resource, so each must be kept in step by hand.
     */
    public static final int game_pod_featured_bottom_margin = R.dimen.game_pod_featured_bottom_margin;
    public static final int game_pod_featured_height = R.dimen.game_pod_featured_height;
    public static final int game_pod_featured_side_margin = R.dimen.game_pod_featured_side_margin;
    public static final int game_pod_featured_top_margin = R.dimen.game_pod_featured_top_margin;
    public static final int game_pod_featured_width = R.dimen.game_pod_featured_width;
    public static final int game_pod_first_item_margin = R.dimen.game_pod_first_item_margin;
    public static final int game_pod_height = R.dimen.game_pod_height;
    public static final int game_pod_horizontal_gap_margin = R.dimen.game_pod_horizontal_gap_margin;
    public static final int game_pod_item_top_margin = R.dimen.game_pod_item_top_margin;
    public static final int game_pod_large_height = R.dimen.game_pod_large_height;
    public static final int game_pod_large_width = R.dimen.game_pod_large_width;
    public static final int game_pod_last_item_margin = R.dimen.game_pod_last_item_margin;
    public static final int game_pod_width = R.dimen.game_pod_width;
    /**
     * Names such as melnevel and lanmenoSpins are kept as R spells them, because the field must
     * match the resource name.
     */
    public static final int jackpot_melnevel_first_and_last_item_margin = R.dimen.jackpot_melnevel_first_and_last_item_margin;
    public static final int jackpot_melnevel_gap_margin = R.dimen.jackpot_melnevel_gap_margin;
    public static final int jackpot_melnevel_size = R.dimen.jackpot_melnevel_size;
    public static final int jackpot_melnevel_title_height = R.dimen.jackpot_melnevel_title_height;
    public static final int jackpot_melnevel_title_text_size = R.dimen.jackpot_melnevel_title_text_size;
    public static final int lanmenoSpinsReelWidth = R.dimen.lanmenoSpinsReelWidth;
    public static final int lanmenoSpinsReelsHeight = R.dimen.lanmenoSpinsReelsHeight;
    /**
     * Both camelCase and snake_case names occur, because each field copies its resource's name as
     * written. The two styles cannot be unified here without renaming the resources.
     */
    public static final int membersMenuBalanceCellMarginBottom = R.dimen.membersMenuBalanceCellMarginBottom;
    public static final int membersMenuBalanceCellSpacing = R.dimen.membersMenuBalanceCellSpacing;
    public static final int membersMenuBalanceSingleRowHeight = R.dimen.membersMenuBalanceSingleRowHeight;
    public static final int membersMenuBalanceTextRowHeight = R.dimen.membersMenuBalanceTextRowHeight;
    public static final int membersMenuCurveRadius = R.dimen.membersMenuCurveRadius;
    public static final int membersMenuTabOffersIndicatorMarginX = R.dimen.membersMenuTabOffersIndicatorMarginX;
    public static final int members_menu_popup_info_y_offset = R.dimen.members_menu_popup_info_y_offset;
    public static final int members_menu_width = R.dimen.members_menu_width;
    public static final int myOffersEligibleGameBorderRadius = R.dimen.myOffersEligibleGameBorderRadius;
    public static final int navbar_heading_margin_top = R.dimen.navbar_heading_margin_top;
    public static final int navbar_height = R.dimen.navbar_height;
    public static final int navbar_search_panel_max_width = R.dimen.navbar_search_panel_max_width;
    public static final int offers_bottom_offset = R.dimen.offers_bottom_offset;
    /**
     * The five page_indicator ids are separate resources, each resolved on its own.
     */
    public static final int page_indicator_gone = R.dimen.page_indicator_gone;
    public static final int page_indicator_large = R.dimen.page_indicator_large;
    public static final int page_indicator_margin = R.dimen.page_indicator_margin;
    public static final int page_indicator_medium = R.dimen.page_indicator_medium;
    public static final int page_indicator_small = R.dimen.page_indicator_small;
    /**
     * The pre_game_dialog, rc, rooms_page and splash_screen groups follow the same rule: each line
     * mirrors one dimen resource of the same name.
     */
    public static final int pre_game_dialog_margin_vertical = R.dimen.pre_game_dialog_margin_vertical;
    public static final int pre_game_dialog_terms_conditions_max_height = R.dimen.pre_game_dialog_terms_conditions_max_height;
    public static final int pre_game_dialog_width = R.dimen.pre_game_dialog_width;
    public static final int rc_current_session_time_margin_bottom = R.dimen.rc_current_session_time_margin_bottom;
    public static final int rc_your_session_exceeded_margin_bottom = R.dimen.rc_your_session_exceeded_margin_bottom;
    public static final int rooms_page_bottom_navigation_height = R.dimen.rooms_page_bottom_navigation_height;
    public static final int rooms_page_recycler_end_margin = R.dimen.rooms_page_recycler_end_margin;
    public static final int rooms_page_recycler_start_margin = R.dimen.rooms_page_recycler_start_margin;
    public static final int rooms_pod_info_item_margin = R.dimen.rooms_pod_info_item_margin;
    public static final int splash_screen_lineSpacingExtra = R.dimen.splash_screen_lineSpacingExtra;
    public static final int splash_screen_textSize = R.dimen.splash_screen_textSize;
    public static final int topic_details_header_height = R.dimen.topic_details_header_height;

    /**
     * Private, so the class is never instantiated and serves only as a holder of constants.
     */
    private DimenRes() {
    }
}
