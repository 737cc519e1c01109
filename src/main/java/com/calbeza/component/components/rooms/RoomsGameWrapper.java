/*
 * A GameDictionary used for rooms, whose token constructor also sets startsImmediately to false.
 */
package com.calbeza.component.components.rooms;

import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.notabene.Parcel;

@Parcel
public final class RoomsGameWrapper extends GameDictionary {

    public RoomsGameWrapper() {
    }

    public RoomsGameWrapper(String gameToken) {
        setGameToken(gameToken);
        setStartsImmediately(false);
    }
}
