/*
 * Shows the location-timeout screen as a fragment in the error container and turns a tap on its
 * retry button into a retry request. The show transaction adds it under TAG with fade animations,
 * and the button's listener calls onClick, which removes the fragment by that same TAG and sets
 * retryFlag. When the fragment is later destroyed with the flag set, onDestroy creates a
 * LOCATION_TIMEOUT_RETRY location-update message, so the retry follows removal rather than the tap
 * itself. Destruction without a tap sends nothing.
 */
package location.error;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import app.base.AccessibleFragment;
import app.navigation.FragmentSwitcher;
import app.navigation.MainNavigator;
import app.resources2.ViewIds;
import app.ui.binding.LocationTimeoutBinding;

import casino.splash.CasinoBackgroundHelper;

import com.calbeza.component.components.splash_screen.uiEvents.UIEventMessage_LocationUpdate;
import com.calbeza.component.uiEvents.UIEventMessageType;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class LocationErrorFragment extends AccessibleFragment<LocationTimeoutBinding> implements FragmentSwitcher {
    public static final LocationErrorCompanion Companion = new LocationErrorCompanion(null);
    /**
     * The canonical class name serves as the fragment tag for both adding and removing, so the two
     * uses must match; the companion exposes it to callers.
     */
    private static final String TAG = LocationErrorFragment.class.getCanonicalName();
    /**
     * Set only by onClick and read in onDestroy; it stays false if the fragment is torn down any
     * other way.
     */
    private boolean retryFlag;

    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft) {
        Intrinsics.checkNotNullParameter(ft, "ft");
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        ft.add(ViewIds.errorContainer, this, TAG);
        return ft;
    }

    @Override
    public FragmentTransaction getRemoveFragmentTransaction(FragmentTransaction ft) {
        // A null transaction gives back null; otherwise only the fade animations are set and the
        // caller's transaction is returned.
        if (ft == null) {
            return null;
        }
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        return ft;
    }

    @Override
    public LocationTimeoutBinding injectLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        LocationTimeoutBinding inflate = LocationTimeoutBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    public final void onClick() {
        MainNavigator presentationLayer = getPresentationLayer();
        if (presentationLayer != null) {
            String str = TAG;
            // Removal uses the same TAG given to ft.add, so the navigator finds this instance;
            // with no presentation layer nothing is removed, yet the flag below is still set.
            presentationLayer.removeFragmentByTag(str, getParentFragmentManager(), false);
        }
        this.retryFlag = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRegisterForEvents(false);
    }

    @Override
    public void onDestroy() {
        if (this.retryFlag) {
            // The message is created only for its constructor's side effect
            new UIEventMessage_LocationUpdate(UIEventMessageType.LOCATION_TIMEOUT_RETRY);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LocationTimeoutBinding locationTimeoutBinding = (LocationTimeoutBinding) getBinding();
        CasinoBackgroundHelper.Companion companion = CasinoBackgroundHelper.Companion;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        ConstraintLayout constraintLayout = locationTimeoutBinding.scrollView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "scrollView");
        // The helper sets the casino background colour on the root layout, which the binding names
        // scrollView although it is a ConstraintLayout.
        companion.setCasinoBackgroundColor(context, constraintLayout);
        // 32768: AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
        locationTimeoutBinding.textViewUnavailable.sendAccessibilityEvent(32768);
        locationTimeoutBinding.buttonTryAgain.setOnClickListener(v -> onClick());
    }

    public static final class LocationErrorCompanion {
        private LocationErrorCompanion() {
        }

        public LocationErrorCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return LocationErrorFragment.TAG;
        }
    }
}
