/*
 * Defers a game detail page action until a completion callback fires. Type 0 shows the page for
 * the stored data, and any other type replaces the current detail page with it.
 */
package offers2;

import com.calbeza.component.feeds.GameDetailData;

import app.navigation.CompletionCallback;

public final class GameDetailCallback implements CompletionCallback {
    // Selects whether the detail page is shown or replaced.
    public final int type;
    public final GameDetailData gameDetailData;

    public GameDetailCallback(GameDetailData gameDetailData, int type) {
        this.type = type;
        this.gameDetailData = gameDetailData;
    }

    @Override
    public final void onComplete() {
        int i = this.type;
        GameDetailData gameDetailData = this.gameDetailData;
        // Both branches use the GameDetailData instance given at construction, not one looked up
        // at completion time.
        switch (i) {
            case 0:
                OffersDialog.showGameDetailPage(gameDetailData);
                break;
            default:
                OffersDialog.replaceGameDetailPage(gameDetailData);
                break;
        }
    }
}
