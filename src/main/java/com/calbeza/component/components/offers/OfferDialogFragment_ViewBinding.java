/*
 * Connects an OfferDialogFragment to the views under a layout root. The constructor looks up each
 * required view by its ViewIds id and stores it in the fragment's field. It also attaches
 * debounced click listeners that forward to the fragment's handlers. The five clickable views are
 * held here as well, so unbind can later detach their listeners. Binding comes first and unbind
 * may run at most once: the first unbind clears the target reference, and a second call throws.
 * Between the two calls the fragment's view fields are set and clicks reach it.
 */
package com.calbeza.component.components.offers;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.calbeza.component.widgets.LoadingButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.resources2.ViewIds;

public class OfferDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and the clicks; unbind sets it to null, and that null is how
   * a repeated unbind is detected.
   */
  private OfferDialogFragment target;

  /**
   * Each of these five view references is kept only so unbind can remove its click listener. The
   * close area has no fragment field at all, so its reference exists only here.
   */
  private View viewButtonNegative;

  private View viewButtonPositive;

  private View viewLayoutTermsConditions;

  private View viewTextViewViewAll;

  private View viewLinearLayoutImageClose;

  public OfferDialogFragment_ViewBinding(final OfferDialogFragment target, View source) {
    this.target = target;

    // Reused for every view that both fills a field and gets a listener, so each of those ids is
    // looked up once and the same instance is cast, stored and wired.
    View view;
    // If the id is absent or the view has another class, findRequiredViewAsType throws an
    // exception carrying the description string. A layout mismatch therefore fails here rather
    // than showing up later as a null field.
    target.imageViewOffer = Utils.findRequiredViewAsType(source, ViewIds.imageViewOffer, "field 'imageViewOffer'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, ViewIds.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, ViewIds.textViewDescription, "field 'textViewDescription'", TextView.class);
    // The description names both the field and the handler, so a failure message points at either
    // use of this id.
    view = Utils.findRequiredView(source, ViewIds.buttonPositive, "field 'positiveButton' and method 'onClick'");
    // The positive button is cast to the project's LoadingButton, while the negative one below is
    // a plain Button.
    target.positiveButton = Utils.castView(view, ViewIds.buttonPositive, "field 'positiveButton'", LoadingButton.class);
    viewButtonPositive = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Positive, negative and terms-conditions clicks all go to the same onClick with the
        // clicked view, so the fragment must tell them apart by that view.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.buttonNegative, "field 'negativeButton' and method 'onClick'");
    target.negativeButton = Utils.castView(view, ViewIds.buttonNegative, "field 'negativeButton'", Button.class);
    viewButtonNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.viewDivider = Utils.findRequiredView(source, ViewIds.viewDivider, "field 'viewDivider'");
    view = Utils.findRequiredView(source, ViewIds.layoutTermsConditions, "field 'layoutTermsConditions' and method 'onClick'");
    target.layoutTermsConditions = Utils.castView(view, ViewIds.layoutTermsConditions, "field 'layoutTermsConditions'", LinearLayout.class);
    viewLayoutTermsConditions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.textViewTermsConditionsTitle = Utils.findRequiredViewAsType(source, ViewIds.textViewTermsConditionsTitle, "field 'textViewTermsConditionsTitle'", TextView.class);
    target.imageViewTermsConditionsChev = Utils.findRequiredViewAsType(source, ViewIds.imageViewTermsConditionsChev, "field 'imageViewTermsConditionsChev'", ImageView.class);
    target.scrollViewTermsConditions = Utils.findRequiredViewAsType(source, ViewIds.scrollViewTermsConditions, "field 'scrollViewTermsConditions'", NestedScrollView.class);
    target.textViewTermsConditions = Utils.findRequiredViewAsType(source, ViewIds.textViewTermsConditions, "field 'textViewTermsConditions'", TextView.class);
    // These areas are bound as untyped Views, so any view class in the layout is accepted for
    // them.
    target.offerClaimedArea = Utils.findRequiredView(source, ViewIds.offerClaimedArea, "field 'offerClaimedArea'");
    target.buttonsArea = Utils.findRequiredView(source, ViewIds.buttonsArea, "field 'buttonsArea'");
    target.imageViewOfferClaimed = Utils.findRequiredViewAsType(source, ViewIds.imageViewOfferClaimed, "field 'imageViewOfferClaimed'", ImageView.class);
    target.textViewOfferClaimed = Utils.findRequiredViewAsType(source, ViewIds.textViewOfferClaimed, "field 'textViewOfferClaimed'", TextView.class);
    target.eligibleGamesArea = Utils.findRequiredView(source, ViewIds.eligibleGamesArea, "field 'eligibleGamesArea'");
    // Exactly four eligible-game image slots are bound, and a layout lacking any one of them fails
    // binding.
    target.eligibleGame1 = Utils.findRequiredViewAsType(source, ViewIds.eligibleGame1, "field 'eligibleGame1'", ImageView.class);
    target.eligibleGame2 = Utils.findRequiredViewAsType(source, ViewIds.eligibleGame2, "field 'eligibleGame2'", ImageView.class);
    target.eligibleGame3 = Utils.findRequiredViewAsType(source, ViewIds.eligibleGame3, "field 'eligibleGame3'", ImageView.class);
    target.eligibleGame4 = Utils.findRequiredViewAsType(source, ViewIds.eligibleGame4, "field 'eligibleGame4'", ImageView.class);
    view = Utils.findRequiredView(source, ViewIds.textViewViewAll, "field 'textViewViewAll' and method 'onTextViewViewAllClicked'");
    target.textViewViewAll = Utils.castView(view, ViewIds.textViewViewAll, "field 'textViewViewAll'", TextView.class);
    viewTextViewViewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike onClick, this handler takes no argument, so the clicked view is dropped.
        target.onTextViewViewAllClicked();
      }
    });
    target.textViewEligibleGames = Utils.findRequiredViewAsType(source, ViewIds.textViewEligibleGames, "field 'textViewEligibleGames'", TextView.class);
    target.progressBarContainer = Utils.findRequiredViewAsType(source, ViewIds.progressBarContainer, "field 'progressBarContainer'", FrameLayout.class);
    // The close area is looked up only to get a listener; no fragment field receives it.
    view = Utils.findRequiredView(source, ViewIds.linearLayoutImageClose, "method 'onLinearLayoutImageCloseClicked'");
    viewLinearLayoutImageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLinearLayoutImageCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are nulled.
    OfferDialogFragment target = this.target;
    // A second call finds null here and throws instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the view hierarchy, so the
    // fragment must not use these fields after unbind.
    target.imageViewOffer = null;
    target.textViewTitle = null;
    target.textViewDescription = null;
    target.positiveButton = null;
    target.negativeButton = null;
    target.viewDivider = null;
    target.layoutTermsConditions = null;
    target.textViewTermsConditionsTitle = null;
    target.imageViewTermsConditionsChev = null;
    target.scrollViewTermsConditions = null;
    target.textViewTermsConditions = null;
    target.offerClaimedArea = null;
    target.buttonsArea = null;
    target.imageViewOfferClaimed = null;
    target.textViewOfferClaimed = null;
    target.eligibleGamesArea = null;
    target.eligibleGame1 = null;
    target.eligibleGame2 = null;
    target.eligibleGame3 = null;
    target.eligibleGame4 = null;
    target.textViewViewAll = null;
    target.textViewEligibleGames = null;
    target.progressBarContainer = null;

    // Listeners are removed before the saved references are dropped. Otherwise the views would
    // keep the anonymous listeners, and through them the fragment.
    viewButtonPositive.setOnClickListener(null);
    viewButtonPositive = null;
    viewButtonNegative.setOnClickListener(null);
    viewButtonNegative = null;
    viewLayoutTermsConditions.setOnClickListener(null);
    viewLayoutTermsConditions = null;
    viewTextViewViewAll.setOnClickListener(null);
    viewTextViewViewAll = null;
    viewLinearLayoutImageClose.setOnClickListener(null);
    viewLinearLayoutImageClose = null;
  }
}
