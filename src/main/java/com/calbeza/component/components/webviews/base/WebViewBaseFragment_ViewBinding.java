/*
 * Fills the fragment's three view fields from the inflated view by id, checking each view's type,
 * and clears them again on unbind.
 */
package com.calbeza.component.components.webviews.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resources2.ViewIds;

public class WebViewBaseFragment_ViewBinding implements Unbinder {
  private WebViewBaseFragment target;

  public WebViewBaseFragment_ViewBinding(WebViewBaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has another type, and uses the quoted
    // field name in that error.
    target.webViewContainerParent = Utils.findRequiredViewAsType(source, ViewIds.webviewContainerParent, "field 'webViewContainerParent'", ViewGroup.class);
    target.webViewContainer = Utils.findRequiredViewAsType(source, ViewIds.webviewContainer, "field 'webViewContainer'", FrameLayout.class);
    target.webviewProgressBar = Utils.findRequiredViewAsType(source, ViewIds.webviewProgressBar, "field 'webviewProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewBaseFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewContainerParent = null;
    target.webViewContainer = null;
    target.webviewProgressBar = null;
  }
}
