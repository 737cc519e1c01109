/*
 * Driven by lifecycle events: ON_START blocks the siblings and ON_STOP restores them, both through
 * one update method. The view must have a parent when an event arrives, or that event does
 * nothing.
 */
package com.calbeza.orchestrator.auth.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Objects;

/**
 * While the lifecycle is started, hides the siblings of a view from focus and accessibility.
 */
final class SiblingViewsFocusabilityBlocker implements LifecycleObserver {
    private final View view;

    public SiblingViewsFocusabilityBlocker(View view){
        this.view = view;
    }

    /**
     * The parent is read on each call, and a view without one is skipped. Restoring sets every
     * sibling to automatic accessibility, focusable and FOCUS_AFTER_DESCENDANTS, whatever its
     * settings were before blocking.
     */
    private final void updateSiblingViewsFocusability(boolean blockFocus) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if(parent == null){
            return;
        }
        int childCount = parent.getChildCount();
        for(int index = 0; index < childCount; ++index) {
            View child = parent.getChildAt(index);
            if (!Objects.equals(child, view)) {
                boolean canFocus = !blockFocus;
                child.setImportantForAccessibility(blockFocus ? 4/*no, hide descendants*/: 0/*auto*/);
                child.setFocusable(canFocus);
                // Views nested inside a sibling group are covered by blocking descendant focus
                // instead of visiting each one.
                if (child instanceof ViewGroup) {
                    ((ViewGroup) child).setDescendantFocusability(blockFocus ? ViewGroup.FOCUS_BLOCK_DESCENDANTS : ViewGroup.FOCUS_AFTER_DESCENDANTS);
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        updateSiblingViewsFocusability(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        updateSiblingViewsFocusability(false);
    }
}
