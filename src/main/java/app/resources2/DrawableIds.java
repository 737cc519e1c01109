/*
 * Collects the drawable resource ids under one class, each copied from R.drawable. A field is only
 * an int id. The drawable is created when the id is resolved through a Context or Resources, and
 * it can differ per configuration when the resource has alternatives.
 */
package app.resources2;

import com.calbeza.bet365GamesApp.netherlands.R;

/**
 * Drawable resource ids.
 * Each field is the generated R constant of the same name, so it keeps R's value.
 */
public final class DrawableIds {
    /**
     * Pairs such as auth_circle_empty and auth_circle_full differ only by suffix, but each is its
     * own drawable resource with its own id. Swapping between them means swapping ids, not
     * changing one drawable.
     */
    public static final int auth_circle_empty = R.drawable.auth_circle_empty;
    public static final int auth_circle_full = R.drawable.auth_circle_full;
    public static final int auth_editbox_background = R.drawable.auth_editbox_background;
    public static final int auth_editbox_background_errored = R.drawable.auth_editbox_background_errored;
    public static final int auth_fp_icon = R.drawable.auth_fp_icon;
    public static final int bingo_pragmatic_background_gradient = R.drawable.bingo_pragmatic_background_gradient;
    public static final int casino_background = R.drawable.casino_background;
    public static final int casino_page_indicator = R.drawable.casino_page_indicator;
    public static final int categories_navbar_button_more = R.drawable.categories_navbar_button_more;
    public static final int categories_navbar_button_more_selected = R.drawable.categories_navbar_button_more_selected;
    /**
     * A field compiles only while R has a constant of exactly that name. Renaming or removing a
     * drawable resource breaks its line here until it is changed to match.
     */
    public static final int chevron_down = R.drawable.chevron_down;
    public static final int chevron_up = R.drawable.chevron_up;
    public static final int closed = R.drawable.closed;
    public static final int eye_icon_hide = R.drawable.eye_icon_hide;
    public static final int eye_icon_show = R.drawable.eye_icon_show;
    public static final int favourites_page = R.drawable.favourites_page;
    public static final int fingerprint_icon = R.drawable.fingerprint_icon;
    public static final int gambling_checker = R.drawable.gambling_checker;
    public static final int gambling_restricted = R.drawable.gambling_restricted;
    public static final int green_bar = R.drawable.green_bar;
    public static final int green_bar_bottom_row = R.drawable.green_bar_bottom_row;
    public static final int ic_dropdown_chevron = R.drawable.ic_dropdown_chevron;
    public static final int ic_dropdown_chevron_white = R.drawable.ic_dropdown_chevron_white;
    public static final int jackpot_slider_melnevel_border = R.drawable.jackpot_slider_melnevel_border;
    public static final int keep_me_logged_in_checked = R.drawable.keep_me_logged_in_checked;
    public static final int keep_me_logged_in_unchecked = R.drawable.keep_me_logged_in_unchecked;
    public static final int location_checking = R.drawable.location_checking;
    public static final int members_menu_popup_info_background = R.drawable.members_menu_popup_info_background;
    /**
     * open and closed are kept under their bare resource names, since the field name must equal
     * the R name.
     */
    public static final int open = R.drawable.open;
    public static final int page_indicator = R.drawable.page_indicator;
    public static final int page_indicator_next = R.drawable.page_indicator_next;
    public static final int page_indicator_prev = R.drawable.page_indicator_prev;
    public static final int passcode_circle_empty = R.drawable.passcode_circle_empty;
    public static final int passcode_circle_full = R.drawable.passcode_circle_full;
    public static final int pod_border = R.drawable.pod_border;
    public static final int spinner_background_bottom_row = R.drawable.spinner_background_bottom_row;
    /**
     * The spinner_background ids cover selected, unselected and bottom-row variants as four
     * separate resources.
     */
    public static final int spinner_background_bottom_row_selected = R.drawable.spinner_background_bottom_row_selected;
    public static final int spinner_background_selected = R.drawable.spinner_background_selected;
    public static final int spinner_background_unselected = R.drawable.spinner_background_unselected;
    public static final int x_icon_dark = R.drawable.x_icon_dark;

    /**
     * Private, so the class is never instantiated and serves only as a holder of constants.
     */
    private DrawableIds() {
    }
}
