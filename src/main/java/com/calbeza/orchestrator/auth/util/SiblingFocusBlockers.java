/*
 * Attaches an observer to the lifecycle that blocks focus on the view's siblings while it is
 * started.
 */
package com.calbeza.orchestrator.auth.util;

import android.view.View;

import androidx.lifecycle.Lifecycle;

public final class SiblingFocusBlockers {
    public static final void addSiblingViewsFocusabilityBlocker(Lifecycle lifecycle, View view) {
        lifecycle.addObserver(new SiblingViewsFocusabilityBlocker(view));
    }
}
