/*
 * Response payload from a location check: a geo state, a time string and a TTL, read by Gson from
 * the keys shown, on top of the FeedResponseBase fields. The geo state is checked for null in the
 * main constructor and in its setter, and the time and TTL may be null.
 */
package com.calbeza.component.components.geolocationbet365;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public class LocationCheckData extends FeedResponseBase {
    @SerializedName("GeoState")
    private GeoState geoState;

    @SerializedName("GeoTime")
    private String geoTime;

    @SerializedName("GeoTTL")
    private Integer geoTTL;

    public LocationCheckData() {
        // Mask 7 defaults all three, giving UNDETERMINED, null and null.
        this(null, null, null, 7, null);
    }

    public LocationCheckData(GeoState geoState, String geoTime, Integer geoTTL) {
        super(null, null, 3, null);
        // Throws if geoState is null, so the no-arg path relies on the mask supplying
        // UNDETERMINED.
        Intrinsics.checkNotNullParameter(geoState, "geoState");

        this.geoState = geoState;
        this.geoTime = geoTime;
        this.geoTTL = geoTTL;
    }

    public LocationCheckData(GeoState geoState, String str, Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example mask 2 keeps the given geoState and TTL but sets geoTime to null.
        this((i & 1) != 0 ? GeoState.UNDETERMINED : geoState, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : num);
    }

    public final GeoState getGeoState() {
        return this.geoState;
    }

    public final Integer getGeoTTL() {
        return this.geoTTL;
    }

    public final String getGeoTime() {
        return this.geoTime;
    }

    public final void setGeoState(GeoState geoState) {
        // The same null check as the constructor, so code outside Gson cannot set a null state.
        Intrinsics.checkNotNullParameter(geoState, "<set-?>");
        this.geoState = geoState;
    }

    public final void setGeoTTL(Integer num) {
        this.geoTTL = num;
    }

    public final void setGeoTime(String str) {
        this.geoTime = str;
    }
}
