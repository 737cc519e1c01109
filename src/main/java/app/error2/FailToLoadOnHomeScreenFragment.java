/*
 * Error screen variant that always hides its logo group. Before the base view setup runs, it
 * registers a sibling-view focusability blocker on its lifecycle, and it exposes its canonical
 * class name as TAG through a companion object.
 */
package app.error2;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.ui.binding.FailToLoadFragmentLayoutBinding;

import app.device2.LifecycleUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FailToLoadOnHomeScreenFragment extends ErrorFragment {

    
    public static final FailToLoadOnHomeScreenCompanion Companion = new FailToLoadOnHomeScreenCompanion((DefaultConstructorMarker)null);
    public static final String TAG;

    @Override
    public void adjustLayout() {
        ((FailToLoadFragmentLayoutBinding) this.getBinding()).viewGroupLogos.setVisibility(8);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The blocker is tied to this fragment's lifecycle and added before super.onViewCreated,
        // so it is already in place when the base class handles the view.
        Lifecycle lifecycle = this.getLifecycle();
        LifecycleUtilsKt.addSiblingViewsFocusabilityBlocker(lifecycle, view);
        super.onViewCreated(view, savedInstanceState);
    }

    static {
        // Set once when the class initializes; the companion's getTAG returns this same string.
        String canonicalName = FailToLoadOnHomeScreenFragment.class.getCanonicalName();
        TAG = canonicalName;
    }
    
    public static final class FailToLoadOnHomeScreenCompanion {
        public final String getTAG() {
            return FailToLoadOnHomeScreenFragment.TAG;
        }

        
        private FailToLoadOnHomeScreenCompanion() {
        }

        public FailToLoadOnHomeScreenCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
