/*
 * Collects the animation resource ids under one class, each copied from R.anim. Each field is just
 * an int id; the animation itself exists only once the id is loaded through a Context's resources.
 */
package app.resources2;

import com.calbeza.bet365GamesApp.netherlands.R;

/**
 * Animation resource ids.
 * Each field is the generated R constant of the same name, so it keeps R's value.
 */
public final class AnimIds {
    public static final int animate_logo = R.anim.animate_logo;
    public static final int animate_rotation = R.anim.animate_rotation;
    public static final int auth_shake = R.anim.auth_shake;
    public static final int close_game_info = R.anim.close_game_info;
    public static final int close_topic_detail = R.anim.close_topic_detail;
    public static final int fade_in = R.anim.fade_in;
    public static final int fade_out = R.anim.fade_out;
    public static final int offer_dialog_claimed_tick = R.anim.offer_dialog_claimed_tick;
    public static final int open_game_info = R.anim.open_game_info;
    public static final int open_topic_detail = R.anim.open_topic_detail;
    public static final int slide_from_left = R.anim.slide_from_left;
    public static final int slide_to_left = R.anim.slide_to_left;

    /**
     * Private, so the class is never instantiated and serves only as a holder of constants.
     */
    private AnimIds() {
    }
}
