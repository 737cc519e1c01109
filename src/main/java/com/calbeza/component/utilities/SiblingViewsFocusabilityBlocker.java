/*
 * Ties sibling focusability of one view to a lifecycle once registered as an observer.
 * ViewExtensions.setSiblingViewsFocusability is called with true when the owner starts and with
 * false when it stops.
 */
package com.calbeza.component.utilities;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.device2.ViewExtensions;

public final class SiblingViewsFocusabilityBlocker implements LifecycleObserver
{
    private final View view;

    public SiblingViewsFocusabilityBlocker(final View view)
    {
        this.view = view;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart()
    {
        ViewExtensions.setSiblingViewsFocusability(this.view, true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop()
    {
        ViewExtensions.setSiblingViewsFocusability(this.view, false);
    }
}
