package app.api;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.x_2;

/**
 * Follows activity lifecycle steps. Only the created, started and resumed steps and the save step
 * carry arguments.
 */
public interface ActivityLifecycleListener {
    void onActivityCreated(x_2 fragmentManager, Bundle bundle);

    void onActivityDestroyed();

    void onActivityPaused();

    void onActivityResumed(Context context, x_2 fragmentManager);

    void onActivityStarted(Context context);

    void onActivityStopped();

    void onSaveInstanceState(Bundle bundle);
}
