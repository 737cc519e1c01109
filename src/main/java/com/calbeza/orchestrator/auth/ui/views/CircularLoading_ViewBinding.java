/*
 * Wires the loading view's layout into its field and clears it again. The constructor finds the
 * layout by id under source and fails if it is missing or has another type. unbind nulls the field
 * and may run only once.
 */
package com.calbeza.orchestrator.auth.ui.views;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import app.resources.ViewIds;

import butterknife.internal.Utils;

public class CircularLoading_ViewBinding implements Unbinder {
  private CircularLoading target;

  /**
   * Uses the view itself as the root for the lookup.
   */
  public CircularLoading_ViewBinding(CircularLoading target) {
    this(target, target);
  }

  public CircularLoading_ViewBinding(CircularLoading target, View source) {
    this.target = target;

    target.loadingRelativeLayout = Utils.findRequiredViewAsType(source, ViewIds.rlLoading, "field 'loadingRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CircularLoading target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingRelativeLayout = null;
  }
}
