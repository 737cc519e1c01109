/*
 * Declares the game token and image path accessors that GameImageDetails and GameTokenImage both
 * implement, on top of Parcelable.
 */
package app.config;

import android.os.Parcelable;

public interface ImageSource extends Parcelable {

    String getGameToken();

    void setGameToken(String gameToken);

    String getImagePath();

    void setImagePath(String imagePath);

    String getEligibleImagePath();
}
