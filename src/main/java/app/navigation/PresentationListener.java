package app.navigation;

import android.os.Bundle;

/**
 * Listeners for when a view is added to or removed from the screen
 */
public interface PresentationListener {

    /**
     * @param args Optional args passed with the presentation
     */
    void onPresented(Bundle args);

    /**
     * Indicates that the view has been removed.
     */
    void onDismissed();
}
