package app.device2;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.calbeza.component.utilities.SiblingViewsFocusabilityBlocker;

import v.c;

public final class LifecycleUtilsKt {
    /**
     * Attaches a SiblingViewsFocusabilityBlocker for the view to this lifecycle.
     */
    public static final void addSiblingViewsFocusabilityBlocker(Lifecycle lifecycle, View view) {
        c.j(lifecycle, "<this>");
        c.j(view, "view");
        lifecycle.a(new SiblingViewsFocusabilityBlocker(view));
    }
}
