/*
 * Receives the outcome of a game detail download and forwards it to the ServiceCallback as a
 * SUCCESS_ACK or FAILURE_NAK message. Both paths pass the payload through
 * GameDetailFeed.updateBundle. The bundle handed on therefore always carries the game token and
 * request source captured at construction, even when the download produced no data.
 */
package app.galteria;

import android.os.Bundle;

import com.calbeza.component.enums.GameInfoRequestSource;
import com.calbeza.component.feeds.GameDetailData;

import app.comms.ServiceCallback;
import net.melsatia.ResultCallback2;

/**
 *
 * Callback class in which the service message are obtained in regards to game detail info
 */

public final class GameDetailCallback extends ResultCallback2<GameDetailData> {

    private final ServiceCallback downloadStatus;
    private final String gameToken;
    private final GameInfoRequestSource requestSource;

    public GameDetailCallback(ServiceCallback downloadStatus, String gameToken, GameInfoRequestSource requestSource) {
        this.downloadStatus = downloadStatus;
        this.gameToken = gameToken;
        this.requestSource = requestSource;
    }

    @Override
    public void onSuccess(GameDetailData gameDetailData) {
        // A null result or a null payload still yields a bundle, because updateBundle creates one
        // when given null.
        Bundle bundle = gameDetailData != null ? gameDetailData.getDataPayload() : null;
        downloadStatus.success(GameDetailFeed.GameDetailMessages.INSTANCE.getSUCCESS_ACK(),
                GameDetailFeed.INSTANCE.updateBundle(bundle, gameToken, requestSource));
    }

    @Override
    public void onFailure(GameDetailData data) {
        Bundle bundle = data != null ? data.getDataPayload() : null;
        downloadStatus.failure(GameDetailFeed.GameDetailMessages.INSTANCE.getFAILURE_NAK(),
                GameDetailFeed.INSTANCE.updateBundle(bundle, gameToken, requestSource));
    }

    @Override
    public void onCancelled() {

    }

}
