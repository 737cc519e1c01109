/*
 * Binds the edit box's clear image, input field and outer wrapper into its fields, and hooks up
 * clicks on the clear image. The image and the wrapper are required, so a missing one makes the
 * constructor fail; the input field is optional and may stay null. Clicks on the image pass
 * through a debouncing listener, which ignores rapid repeat taps, to onClickX. unbind nulls all
 * three fields, removes the listener and may run only once.
 */
package com.calbeza.orchestrator.auth.ui.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import app.resources.ViewIds;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditBoxX_ViewBinding implements Unbinder {
  private EditBoxX target;

  private View imgXClickView;

  public EditBoxX_ViewBinding(EditBoxX target) {
    this(target, target);
  }

  public EditBoxX_ViewBinding(final EditBoxX target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method; the view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, ViewIds.imgViewX, "field 'imgXView' and method 'onClickX'");
    target.imgXView = Utils.castView(view, ViewIds.imgViewX, "field 'imgXView'", ImageView.class);
    imgXClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickX();
      }
    });
    // Optional lookup: edTxt becomes null when the layout has no view with this id.
    target.edTxt = Utils.findOptionalViewAsType(source, ViewIds.inputEditTxt, "field 'edTxt'", EditText.class);
    target.outerWrapper = Utils.findRequiredViewAsType(source, ViewIds.lnOuterWrapper, "field 'outerWrapper'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditBoxX target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgXView = null;
    target.edTxt = null;
    target.outerWrapper = null;

    // The listener is cleared only after the fields are nulled, which uses the stored view rather
    // than target.imgXView.
    imgXClickView.setOnClickListener(null);
    imgXClickView = null;

  }
}
