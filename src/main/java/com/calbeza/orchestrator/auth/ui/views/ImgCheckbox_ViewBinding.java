/*
 * Binds the checkbox's label and image into its fields and makes the whole checkbox clickable. The
 * constructor finds both child views by id under source and fails if either is missing or has the
 * wrong type. It then sets a debouncing click listener on source itself that calls onClickView.
 * unbind nulls the fields and removes that listener, and may run only once; a second call throws
 * IllegalStateException.
 */
package com.calbeza.orchestrator.auth.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.resources.ViewIds;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImgCheckbox_ViewBinding implements Unbinder {
  private ImgCheckbox target;

  private View viewSource;

  public ImgCheckbox_ViewBinding(ImgCheckbox target) {
    this(target, target);
  }

  public ImgCheckbox_ViewBinding(final ImgCheckbox target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, ViewIds.custom_checkbox_text, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, ViewIds.custom_checkbox_imageview, "field 'imageView'", ImageView.class);
    // The click target is the root view rather than a child, so a tap on either the image or the
    // label toggles the box.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
  }

  @Override
  public void unbind() {
    ImgCheckbox target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;

    viewSource.setOnClickListener(null);
    viewSource = null;

  }
}
