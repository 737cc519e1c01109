/*
 * Dialog contract that sets arguments as a Bundle and shows the dialog on a FragmentManager under
 * a tag.
 */
package app.api;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public interface DialogLauncher {
    void setArguments(Bundle bundle);

    void show(FragmentManager fragmentManager, String tag);
}
