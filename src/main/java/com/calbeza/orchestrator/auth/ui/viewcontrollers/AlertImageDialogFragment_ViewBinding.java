package com.calbeza.orchestrator.auth.ui.viewcontrollers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.ViewIds;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.orchestrator.auth.ui.views.LoadingButton;

/**
 * Links the header image, title and OK button of an AlertImageDialogFragment layout to the
 * fragment's fields and routes OK clicks to onClickOK. All lookups happen in the constructor and
 * throw if a required view is missing; unbind undoes them exactly once.
 */
public class AlertImageDialogFragment_ViewBinding implements Unbinder {
  private AlertImageDialogFragment target;

  /**
   * Held separately so the listener can still be removed after the fragment's closeButton field is
   * nulled.
   */
  private View closeButtonView;

  public AlertImageDialogFragment_ViewBinding(final AlertImageDialogFragment target, View source) {
    this.target = target;

    target.titleImageView = Utils.findRequiredViewAsType(source, ViewIds.imageView_header, "field 'titleImageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, ViewIds.txtView_header, "field 'titleView'", TextView.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast.
    View view = Utils.findRequiredView(source, ViewIds.btnOK, "field 'closeButton' and method 'onClickOK'");
    target.closeButton = Utils.castView(view, ViewIds.btnOK, "field 'closeButton'", LoadingButton.class);
    closeButtonView = view;
    // Butter Knife's debouncing listener ignores repeated clicks until the first is handled,
    // keeping onClickOK from running twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clickedView) {
        target.onClickOK();

      }

    });
  }

  @Override
  public void unbind() {
    AlertImageDialogFragment target = this.target;
    // Guards against a second call; after the first unbind, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    this.target = null;

    target.titleImageView = null;
    target.titleView = null;
    target.closeButton = null;


    // Detaching the listener prevents a late click from reaching a fragment whose views were
    // released.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;


  }
}
