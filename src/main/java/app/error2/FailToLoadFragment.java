/*
 * Error screen variant that hides its logo group only on phones in landscape. It exposes its
 * canonical class name as TAG through a companion object.
 */
package app.error2;

import app.ui.binding.FailToLoadFragmentLayoutBinding;

import com.calbeza.component.AppDepComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FailToLoadFragment extends ErrorFragment {

    
    public static final FailToLoadFragmentCompanion Companion = new FailToLoadFragmentCompanion((DefaultConstructorMarker)null);
    public static final String TAG;

    @Override
    public void adjustLayout() {
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. On tablets, or in portrait, the
        // logos keep whatever visibility the layout gave them.
        if (AppDepComponent.getComponentDep().getUtilityInterface().isPhoneDevice() && this.getResources().getConfiguration().orientation == 2) {
            ((FailToLoadFragmentLayoutBinding) this.getBinding()).viewGroupLogos.setVisibility(8);
        }
    }

    static {
        // This is a named top-level class, so getCanonicalName returns its full dotted name rather
        // than null.
        String canonicalName = FailToLoadFragment.class.getCanonicalName();
        TAG = canonicalName;
    }

    
    public static final class FailToLoadFragmentCompanion {
        public final String getTAG() {
            return FailToLoadFragment.TAG;
        }

        
        private FailToLoadFragmentCompanion() {
        }

        public FailToLoadFragmentCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
