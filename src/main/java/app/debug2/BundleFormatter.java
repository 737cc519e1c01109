/*
 * Turns a saved-state Bundle into log text, either for an Activity or for a Fragment held by a
 * FragmentManager.
 */
package app.debug2;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface BundleFormatter {
    String format(Activity activity, Bundle bundle);

    String format(FragmentManager fragmentManager, Fragment fragment, Bundle bundle);
}
