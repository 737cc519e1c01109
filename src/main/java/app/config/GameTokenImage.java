/*
 * Holds a game token and an image path under the short Gson keys GT and IP, and moves them through
 * a Parcel as two strings, token first. Unlike GameImageDetails it carries no URL, so its parcel
 * holds only two strings. getEligibleImagePath turns a missing path into an empty string.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameTokenImage implements ImageSource {
    @SerializedName(value = "GT")
    private String gameToken;
    @SerializedName(value = "IP")
    private String imagePath;
    /**
     * Reads the token and then the path, mirroring writeToParcel, so both sides must keep the same
     * order.
     */
    public static final Parcelable.Creator<GameTokenImage> CREATOR = new Parcelable.Creator<GameTokenImage>() {
        @Override
        public final GameTokenImage createFromParcel(Parcel parcel) {
            return new GameTokenImage(parcel.readString(), parcel.readString());
        }

        @Override
        public final GameTokenImage[] newArray(int size) {
            return new GameTokenImage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(gameToken);
        out.writeString(imagePath);
    }

    @Override
    public String getGameToken() {
        return gameToken;
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }

    @Override
    public String getEligibleImagePath() {
        // Returns "" rather than null when no path is set, so callers can use the result without a
        // null check.
        String imagePath = getImagePath();
        return imagePath == null ? "" : imagePath;
    }

    @Override
    public void setGameToken(String gameToken) {
        this.gameToken = gameToken;
    }

    @Override
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public GameTokenImage(String gameToken, String imagePath) {
        this.gameToken = gameToken;
        this.imagePath = imagePath;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public GameTokenImage(String gameToken, String imagePath, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : gameToken, (mask & 2) != 0 ? null : imagePath);
    }

    public GameTokenImage() {
        // Mask 3 sets bits 1 and 2, so both the token and the path start as null.
        this(null, null, 3, null);
    }
}
