/*
 * Shows a full-screen application error page that fades in over the error container. The fragment
 * builds its own show transaction through getShowFragmentTransaction and inflates its binding. It
 * sets its options in onCreate. Once the view exists, it paints the casino background and moves
 * accessibility focus to the unavailable message. Its canonical class name serves as the fragment
 * tag, which Companion exposes for lookups.
 */
package app.ui.error;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import app.base.AccessibleFragment;
import casino.splash.CasinoBackgroundHelper;
import app.navigation.FragmentSwitcher;
import app.resources2.ViewIds;
import app.ui.binding.ApplicationErrorBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationErrorFragment extends AccessibleFragment<ApplicationErrorBinding> implements FragmentSwitcher {
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in the static block to the canonical class name, and used as the tag when the
     * fragment replaces the container's content.
     */
    private static final String TAG;

    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft) {
        Intrinsics.checkNotNullParameter(ft, "ft");
        // Custom animations apply only to operations added after this call, so it must stay before
        // replace or the fade is lost.
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // Replace removes the fragments already in the error container, so only this error page
        // remains there.
        ft.replace(ViewIds.errorContainer, this, TAG);
        return ft;
    }

    @Override
    public ApplicationErrorBinding injectLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment system adds the returned root view to the
        // container itself.
        ApplicationErrorBinding applicationErrorBindingInflate = ApplicationErrorBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(applicationErrorBindingInflate, "inflate(inflater, container, false)");
        return applicationErrorBindingInflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setAutoLogout(true);
        super.onCreate(savedInstanceState);
        setSystemOrientation(1);
        setRegisterForEvents(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ApplicationErrorBinding binding = getBinding();
        CasinoBackgroundHelper.Companion companion = CasinoBackgroundHelper.Companion;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        ConstraintLayout scrollView = binding.scrollView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "scrollView");
        companion.setCasinoBackgroundColor(context, scrollView);
        // The focus event points accessibility services at the unavailable text as soon as the
        // view is set up.
        binding.textViewUnavailable.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTAG() {
            return ApplicationErrorFragment.TAG;
        }
    }

    static {
        // getCanonicalName returns null only for local, anonymous or similar classes, so the check
        // holds for this named top-level class.
        String canonicalName = ApplicationErrorFragment.class.getCanonicalName();
        Intrinsics.checkNotNullExpressionValue(canonicalName, "ApplicationErrorFragment::class.java.canonicalName");
        TAG = canonicalName;
    }
}
