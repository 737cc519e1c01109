/*
 * Error screen variant that always hides its logo group and, before the base view setup runs,
 * registers a sibling-view focusability blocker on its lifecycle.
 */
package app.error2;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.ui.binding.FailToLoadFragmentLayoutBinding;

import app.device2.LifecycleUtilsKt;

public final class FailToLoadBasicFragment extends ErrorFragment {
    @Override
    public void adjustLayout() {
        ((FailToLoadFragmentLayoutBinding) this.getBinding()).viewGroupLogos.setVisibility(8);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Lifecycle lifecycle = this.getLifecycle();
        LifecycleUtilsKt.addSiblingViewsFocusabilityBlocker(lifecycle, view);
        super.onViewCreated(view, savedInstanceState);
    }
}
