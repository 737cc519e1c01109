/*
 * Callback contract that mirrors the activity lifecycle stages. Create and resume receive the
 * FragmentManager, start and resume receive a Context, and saved state travels in a Bundle.
 */
package app.api;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public interface ActivityLifecycleListener {
    void onActivityCreated(FragmentManager fragmentManager, Bundle bundle);

    void onActivityDestroyed();

    void onActivityPaused();

    void onActivityResumed(Context context, FragmentManager fragmentManager);

    void onActivityStarted(Context context);

    void onActivityStopped();

    void onSaveInstanceState(Bundle bundle);
}
