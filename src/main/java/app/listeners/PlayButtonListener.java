/*
 * Three shared click listeners send a click to a static handler in another class, picked by the
 * kind code fixed when the listener is built. A listener holds no per-view state, so one instance
 * serves every view it is set on.
 */
package app.listeners;

import android.view.View;

import app.lambdas.MainPageFragment;
import app.rooms.PlayBingoHeaderViewHolder;
import app.session.SessionHeaderFragment;

/**
 * Shared click listeners that need no target: each instance forwards the click to one static
 * handler, picked by its kind.
 */
public final class PlayButtonListener implements View.OnClickListener {

    public static final PlayButtonListener HEADER_PLAY = new PlayButtonListener(0);
    public static final PlayButtonListener RECENT_ICON_CLICK = new PlayButtonListener(1);
    public static final PlayButtonListener SESSION_LINK_CLICK = new PlayButtonListener(2);

    public final int kind;

    private PlayButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                PlayBingoHeaderViewHolder.onPlayButtonClick(view);
                return;
            case 1:
                MainPageFragment.onRecentIconClick(view);
                return;
            // Any kind other than 0 or 1 ends here. Only SESSION_LINK_CLICK, with kind 2, reaches
            // it, because the constructor is private.
            default:
                SessionHeaderFragment.onSessionLinkClick(view);
        }
    }
}
