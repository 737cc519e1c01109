/*
 * Holds a game token, an image path and an image URL. The fields are filled from JSON through the
 * Gson keys on them, or from a Parcel through CREATOR. writeToParcel and createFromParcel move the
 * three strings in one fixed order (token, path, URL), so the two must change together.
 * getEligibleImagePath gives callers a path that is never null. The no-argument constructor starts
 * with all three values null.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameImageDetails implements ImageSource {
    @SerializedName(value = "game_token")
    private String gameToken;
    @SerializedName(value = "image_path")
    private String imagePath;
    @SerializedName(value = "image_url")
    private String imageUrl;
    /**
     * Rebuilds an instance by reading three strings. The argument order here matches the write
     * order in writeToParcel, so reordering either side would swap the values.
     */
    public static final Parcelable.Creator<GameImageDetails> CREATOR = new Parcelable.Creator<GameImageDetails>() {
        @Override
        public final GameImageDetails createFromParcel(Parcel parcel) {
            return new GameImageDetails(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final GameImageDetails[] newArray(int size) {
            return new GameImageDetails[size];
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
        out.writeString(imageUrl);
    }

    @Override
    public String getGameToken() {
        return gameToken;
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String getEligibleImagePath() {
        // A null path becomes the empty string. An instance built with the no-argument constructor
        // therefore reports "" here while getImagePath reports null.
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

    public GameImageDetails(String gameToken, String imagePath, String imageUrl) {
        this.gameToken = gameToken;
        this.imagePath = imagePath;
        this.imageUrl = imageUrl;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public GameImageDetails(String gameToken, String imagePath, String imageUrl, int mask,
            DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : gameToken, (mask & 2) != 0 ? null : imagePath,
                (mask & 4) != 0 ? null : imageUrl);
    }

    public GameImageDetails() {
        // Mask 7 is binary 111, which sets the bits for all three arguments, so every field starts
        // as null.
        this(null, null, null, 7, null);
    }
}
