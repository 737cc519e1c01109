/*
 * A feed response holding the list of rooms, which Gson fills from the JSON key rooms, and shown
 * as a displayable item with display order 0.
 */
package com.calbeza.component.components.rooms;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DisplayableItem2;
import app.config.FeedResponseBase;

@Parcel
public class RoomsData extends FeedResponseBase implements DisplayableItem2 {

    public static final Companion Companion = new Companion();
    public static final int ROOMS_POSITION_IN_PAGE = 0;

    @SerializedName("rooms")
    private List<RoomData> rooms = new ArrayList<>();

    public final List<RoomData> getRooms() {
        return this.rooms;
    }

    @Override
    public int getDisplayOrder() {
        return 0;
    }

    public final void setRooms(List<RoomData> list) {
        this.rooms = list;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
