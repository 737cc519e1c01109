package jobs.auth;

import android.app.Activity;
import android.view.View;

import app.R;
import start.AppHarness;

/** What a user sees and taps, for this package's tests. */
final class Screen {

    private Screen() {
    }

    /** The shown view whose text is the given text, in the activity or its dialogs' windows. */
    static View text(androidx.fragment.app.FragmentActivity activity, String text) {
        java.util.List<View> roots = new java.util.ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        dialogs(activity.getSupportFragmentManager(), roots);
        for (View root : roots) {
            View found = AppHarness.findText(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void dialogs(androidx.fragment.app.FragmentManager fm, java.util.List<View> roots) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                roots.add(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView());
            }
            if (f.isAdded()) {
                dialogs(f.getChildFragmentManager(), roots);
            }
        }
    }

    /** Taps the shown text (or the row that holds it). */
    static void tap(androidx.fragment.app.FragmentActivity activity, String text) {
        View view = text(activity, text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" is not on screen");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** What a page in the web view does when it navigates to the URL: the app's web view client sees it. */
    static boolean navigate(android.webkit.WebView webView, String url) {
        return org.robolectric.Shadows.shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, AppHarness.request(url));
    }

    /** True when the nav bar shows the logged-in user (balance and account menu). */
    static boolean loggedIn(Activity activity) {
        android.widget.ViewFlipper bar = activity.findViewById(R.id.viewFlipperNavBarLoggedInOut);
        return bar != null && bar.isShown() && bar.getCurrentView().getId() == R.id.navBarLoggedInContainer;
    }

    static boolean loggedOut(Activity activity) {
        android.widget.ViewFlipper bar = activity.findViewById(R.id.viewFlipperNavBarLoggedInOut);
        return bar != null && bar.isShown() && bar.getCurrentView().getId() == R.id.navBarLoggedOutContainer;
    }
}
