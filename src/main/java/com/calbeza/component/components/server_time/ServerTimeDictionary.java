/*
 * Holds a server time and a time zone as two plain strings with getters and setters, and is marked
 * for parcel wrapping; the no-arg constructor leaves both strings null.
 */
package com.calbeza.component.components.server_time;

import com.calbeza.notabene.Parcel;

@Parcel
public final class ServerTimeDictionary {

    private String serverTime;

    private String timeZone;

    public ServerTimeDictionary() {
    }

    public ServerTimeDictionary(String time, String zone) {
        this();
        serverTime = time;
        timeZone = zone;
    }

    public final String getServerTime() {
        return serverTime;
    }

    public final String getTimeZone() {
        return timeZone;
    }

    public final void setServerTime(String mServerTime){
        serverTime = mServerTime;
    }

    public final void setTimeZone(String mTimeZone){
        timeZone = mTimeZone;
    }

}
