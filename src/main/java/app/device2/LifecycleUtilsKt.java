/*
 * Attaches a SiblingViewsFocusabilityBlocker for the given view as an observer of the lifecycle,
 * so the blocker receives that lifecycle's events from then on.
 */
package app.device2;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.calbeza.component.utilities.SiblingViewsFocusabilityBlocker;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleUtilsKt {
    public static final void addSiblingViewsFocusabilityBlocker(Lifecycle lifecycle, View view) {
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        Intrinsics.checkNotNullParameter(view, "view");
        lifecycle.addObserver(new SiblingViewsFocusabilityBlocker(view));
    }
}
