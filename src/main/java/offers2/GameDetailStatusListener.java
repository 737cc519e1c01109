/*
 * Binds one offers dialog to one game's detail data and serves two roles. As a completion callback
 * it opens that casino game from the detail view. As a game play status listener it forwards the
 * four status values, with the same dialog and data, to the dialog's status handler.
 */
package offers2;

import com.calbeza.component.feeds.GameDetailData;

import app.navigation.CompletionCallback;
import app.navigation.GamePlayController;

public final class GameDetailStatusListener implements CompletionCallback, GamePlayController.GamePlayStatusListener {
    public final OffersDialog offersDialog;
    public final GameDetailData gameDetailData;

    public GameDetailStatusListener(OffersDialog offersDialog, GameDetailData gameDetailData) {
        this.offersDialog = offersDialog;
        this.gameDetailData = gameDetailData;
    }

    @Override
    public void onComplete() {
        OffersDialog.openCasinoGameFromDetail(this.offersDialog, this.gameDetailData);
    }

    @Override
    public void onReceiveGamePlayStatus(String status, String detail, boolean flag, String extra) {
        OffersDialog.onGameDetailGamePlayStatus(this.offersDialog, this.gameDetailData, status, detail, flag, extra);
    }
}
