/*
 * A concrete GameDictionary marked for parcelling; the extra constructors preset only the game
 * token, or the token and the game id, and leave every other field unset.
 */
package com.calbeza.component.components.incentive_banner;

import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.notabene.Parcel;

@Parcel
public final class IncentiveGameWrapper extends GameDictionary {
    public IncentiveGameWrapper() {
    }

    public IncentiveGameWrapper(String gameToken) {
        setGameToken(gameToken);
    }

    public IncentiveGameWrapper(String gameToken, int gameId) {
        setGameToken(gameToken);
        setGameId(gameId);
    }
}
