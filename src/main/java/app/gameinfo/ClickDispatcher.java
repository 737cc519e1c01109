/*
 * Forwards a view click to one of three click handlers on a GameInfoSubFragment, chosen by the
 * type given at construction, and passes the clicked view along.
 */
package app.gameinfo;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

    // Selects which click handler of the fragment is called.
    public final int type;
    public final GameInfoSubFragment target;

    public ClickDispatcher(GameInfoSubFragment gameInfoSubFragment, int type) {
        this.type = type;
        this.target = gameInfoSubFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 starts play and 1 starts demo play; any other value, not only 2, opens the preview.
        switch (this.type) {
            case 0:
                GameInfoSubFragment.onPlayClick(this.target, view);
                break;
            case 1:
                GameInfoSubFragment.onPlayDemoClick(this.target, view);
                break;
            default:
                GameInfoSubFragment.onPreviewClick(this.target, view);
                break;
        }
    }
}
