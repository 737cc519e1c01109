package jobs.auth;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.R;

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
            View found = find(root, text);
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

    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        android.net.Uri uri = android.net.Uri.parse(url);
        return org.robolectric.Shadows.shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return uri; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
        });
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
