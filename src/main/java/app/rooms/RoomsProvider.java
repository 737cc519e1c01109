/*
 * Gives room lookup by id, the full room list, poller state and error, and a listener registry
 * that room pods join on attach and leave on detach.
 */
package app.rooms;

import com.calbeza.component.components.rooms.RoomData;
import com.calbeza.component.components.rooms.RoomsData;

import java.util.ArrayList;

public interface RoomsProvider {
    RoomData getRoomDataForId(int roomId);

    ArrayList<RoomData> getRoomDataList();

    RoomsData getRoomsData();

    String getRoomsPollerError();

    boolean isRoomsPollerEnabled();

    void onAttached(RoomsUpdateListener roomsUpdateListener);

    void onDetached(RoomsUpdateListener roomsUpdateListener);

    void setRoomsPollerEnabled(boolean enabled);
}
