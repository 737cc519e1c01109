package app.api;

import android.os.Bundle;

import androidx.fragment.app.x_2;

/**
 * Set the arguments first. show then takes a manager and a tag.
 */
public interface DialogLauncher {
    void setArguments(Bundle bundle);

    void show(x_2 fragmentManager, String tag);
}
