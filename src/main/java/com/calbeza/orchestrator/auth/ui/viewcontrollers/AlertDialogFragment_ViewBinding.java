package com.calbeza.orchestrator.auth.ui.viewcontrollers;

import android.view.View;
import android.widget.TextView;

import app.resources.ViewIds;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.orchestrator.auth.ui.views.LoadingButton;

/**
 * Connects the views of an AlertDialogFragment layout to the fragment's public fields and routes
 * clicks on the OK button to onClickOK. The constructor does all lookups at once and fails if a
 * required view is missing; unbind reverses every step and may run only once.
 */
public class AlertDialogFragment_ViewBinding implements Unbinder {
  private AlertDialogFragment target;

  /**
   * Kept so unbind can remove the click listener even after the fragment's field has been cleared.
   */
  private View closeButtonView;

  public AlertDialogFragment_ViewBinding(final AlertDialogFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, ViewIds.txtView_header, "field 'titleView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, ViewIds.txtView_txt, "field 'messageView'", TextView.class);
    // The description string is used only in the error message thrown when the id is not found in
    // source.
    View view = Utils.findRequiredView(source, ViewIds.btnOK, "field 'closeButton' and method 'onClickOK'");
    target.closeButton = Utils.castView(view, ViewIds.btnOK, "field 'closeButton'", LoadingButton.class);
    closeButtonView = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive before the previous one
    // is handled, so a double tap does not call onClickOK twice.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clickedView) {
        target.onClickOK();

      }

    });
  }

  @Override
  public void unbind() {
    AlertDialogFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    this.target = null;

    target.titleView = null;
    target.messageView = null;
    target.closeButton = null;


    // Removing the listener stops a late click from calling onClickOK on a fragment whose views
    // are gone.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;


  }
}
