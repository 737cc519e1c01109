package com.calbeza.orchestrator.auth.ui.viewcontrollers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.resources.ViewIds;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.orchestrator.auth.ui.views.LoadingButton;

/**
 * Binds the title, message and both buttons of a ConfirmationDialogFragment layout to its fields
 * and routes clicks on the positive and negative buttons to their handlers. The constructor does
 * every lookup and throws if a required view is missing; unbind clears fields and listeners and
 * may run only once.
 */
public class ConfirmationDialogFragment_ViewBinding implements Unbinder {
  private ConfirmationDialogFragment target;

  /**
   * Both button views are kept so unbind can detach their listeners after the fragment's fields
   * are nulled.
   */
  private View positiveButtonView;

  private View negativeButtonView;

  public ConfirmationDialogFragment_ViewBinding(final ConfirmationDialogFragment target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, ViewIds.txtView_header, "field 'titleView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, ViewIds.txtView_txt, "field 'messageView'", TextView.class);
    // The description string appears only in the error thrown when the id is absent from source.
    View view = Utils.findRequiredView(source, ViewIds.btnPositive, "field 'positiveButton' and method 'onClickPositiveButton'");
    target.positiveButton = Utils.castView(view, ViewIds.btnPositive, "field 'positiveButton'", LoadingButton.class);
    positiveButtonView = view;
    // Butter Knife's debouncing listener drops repeat clicks before the first is handled, so one
    // accept is not reported twice.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clickedView) {
        target.onClickPositiveButton();

      }

    });
    // The local variable is reused for the second button; the positive view is already saved in
    // positiveButtonView.
    view = Utils.findRequiredView(source, ViewIds.btnNegative, "field 'negativeButton' and method 'onClickNegativeButton'");
    // Cast as a plain Button because the negative button needs no drawable support, unlike the
    // positive LoadingButton.
    target.negativeButton = Utils.castView(view, ViewIds.btnNegative, "field 'negativeButton'", Button.class);
    negativeButtonView = view;
    // Debounced like the positive button so a double tap sends one decline.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clickedView) {
        target.onClickNegativeButton();

      }

    });
  }

  @Override
  public void unbind() {
    ConfirmationDialogFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    this.target = null;

    target.titleView = null;
    target.messageView = null;
    target.positiveButton = null;
    target.negativeButton = null;


    // Detaching both listeners prevents late clicks from calling handlers on a fragment whose
    // views were released.
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;

    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;


  }
}
