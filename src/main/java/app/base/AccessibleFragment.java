package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A full-screen fragment that takes over accessibility while its view exists: it is locked once
 * the view is created and unlocked when the view is destroyed. Subclasses hide and restore what
 * lies beneath.
 */
public abstract class AccessibleFragment<V extends ViewBinding> extends BaseFragment<V> {

    public void accessibilityLock() {
    }

    public void accessibilityUnlock() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accessibilityLock();
    }

    @Override
    public void onDestroyView() {
        accessibilityUnlock();
        super.onDestroyView();
    }
}
