/*
 * Hooks into the application's lifecycle callbacks and logs the size of every activity's and
 * fragment's saved-state bundle as it is saved. Each activity creation registers one shared
 * fragment callback on that activity's support fragment manager. Both kinds of callback pass the
 * state to a shared formatter and logger. bundleBreakdown() builds a separate per-key size report
 * from a bundle's size tree. startLogging() must be called before activities are created, or those
 * activities' fragments are not tracked.
 */
package app.debug2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Logs, for every activity and fragment that saves its state, how large the saved bundle is when
 * parcelled, key by key, so that state close to the binder transaction limit can be found.
 */
public final class TransactionTooLargeLogcat {

    /**
     * These are shared by every activity and fragment callback that startLogging registers.
     */
    private static final BundleFormatter formatter = new BundleStateFormatter();
    private static final Logger2 logger = new LogcatLogger();

    private TransactionTooLargeLogcat() {
    }

    /**
     * Each line gives the bundle's parcelled size and then the size of each key.
     */
    public static String bundleBreakdown(Bundle bundle) {
        SizeTree sizeTree = BundleSizeCalculator.sizeTreeFromBundle(bundle);
        // For example, a tree with a total of 1200 and two subtrees of 700 and 500 gives a header
        // ending "measures 1200 bytes with 2 keys", then the lines "* <key> = 700 bytes" and "*
        // <key> = 500 bytes".
        StringBuilder text = new StringBuilder(sizeTree.getKey()).append(" measures ").append(sizeTree.getTotalSize())
                .append(" bytes with ").append(sizeTree.getSubTrees().size()).append(" keys");
        for (SizeTree key : sizeTree.getSubTrees()) {
            text.append("\n* ").append(key.getKey()).append(" = ").append(key.getTotalSize()).append(" bytes");
        }
        return text.toString();
    }

    public static void startLogging(Application application) {
        // One callback instance is shared by all activities; it has no per-activity state.
        final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentSaveInstanceState(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @NonNull Bundle outState) {
                logger.log(formatter.format(fragmentManager, fragment, outState));
            }
        };
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                // Only a FragmentActivity has a support fragment manager. The true argument also
                // covers nested child fragments.
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                logger.log(formatter.format(activity, outState));
            }

            // The remaining callbacks are required by the interface and intentionally do nothing.
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }
}
