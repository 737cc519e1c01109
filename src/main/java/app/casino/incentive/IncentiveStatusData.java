/*
 * Holds whether the incentive game can be played now and the next play time as a string; Gson
 * reads both through @SerializedName, and Android components pass the object along as a
 * Parcelable. IncentiveManager keeps one instance and overwrites both fields through the setters
 * as new status arrives.
 */
package app.casino.incentive;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.FeedDataBase;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class IncentiveStatusData extends FeedDataBase implements Parcelable {
    public static final Parcelable.Creator<IncentiveStatusData> CREATOR = new StatusDataCreator();
    @SerializedName("can_play")
    private boolean canPlay;
    @SerializedName("next_play_time")
    private String nextPlayTime;

    private static final class StatusDataCreator implements Parcelable.Creator<IncentiveStatusData> {
        @Override // android.os.Parcelable.Creator
        public final IncentiveStatusData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads canPlay as a non-zero int and then nextPlayTime, which matches the write order
            // in writeToParcel.
            return new IncentiveStatusData(parcel.readInt() != 0, parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final IncentiveStatusData[] newArray(int size) {
            return new IncentiveStatusData[size];
        }
    }

    public IncentiveStatusData() {
        // Mask 3 sets both bits, which gives canPlay false and nextPlayTime an empty string.
        this(false, null, 3, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final boolean getCanPlay() {
        return this.canPlay;
    }

    public final String getNextPlayTime() {
        return this.nextPlayTime;
    }

    public final void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public final void setNextPlayTime(String nextPlayTime) {
        this.nextPlayTime = nextPlayTime;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.canPlay ? 1 : 0);
        parcel.writeString(this.nextPlayTime);
    }

    /**
     * nextPlayTime is not null-checked, so it may be null here, unlike with the default
     * constructors.
     */
    public IncentiveStatusData(boolean canPlay, String nextPlayTime) {
        super(null, null, 3, null);
        this.canPlay = canPlay;
        this.nextPlayTime = nextPlayTime;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public IncentiveStatusData(boolean canPlay, String nextPlayTime, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps the given canPlay and replaces nextPlayTime with an empty string.
        this((mask & 1) != 0 ? false : canPlay, (mask & 2) != 0 ? "" : nextPlayTime);
    }
}
