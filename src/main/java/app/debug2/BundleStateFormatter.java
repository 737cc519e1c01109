/*
 * Builds saved-state log lines by naming the Activity or Fragment class and appending
 * TransactionTooLargeLogcat's breakdown of the bundle it wrote.
 */
package app.debug2;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class BundleStateFormatter implements BundleFormatter {

    @Override // app.debug2.BundleFormatter
    public String format(Activity activity, Bundle bundle) {
        String simpleName = activity.getClass().getSimpleName();
        return simpleName + ".onSaveInstanceState wrote: " + TransactionTooLargeLogcat.bundleBreakdown(bundle);
    }

    @Override // app.debug2.BundleFormatter
    public String format(FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
        String simpleName = fragment.getClass().getSimpleName();
        String result = simpleName + ".onSaveInstanceState wrote: " + TransactionTooLargeLogcat.bundleBreakdown(bundle);
        Bundle arguments = fragment.getArguments();
        // Fragments get a second breakdown, of their arguments Bundle on a new line, only when
        // arguments were set.
        if (arguments != null) {
            result = new StringBuilder().append(result).append("\n* fragment arguments = ").append(TransactionTooLargeLogcat.bundleBreakdown(arguments)).toString();
        }
        return result;
    }
}
