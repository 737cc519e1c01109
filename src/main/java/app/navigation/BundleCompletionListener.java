/*
 * Callback that reports success or failure together with a result Bundle.
 */
package app.navigation;

import android.os.Bundle;

public interface BundleCompletionListener {
    public void onComplete(boolean success, Bundle data);
}
