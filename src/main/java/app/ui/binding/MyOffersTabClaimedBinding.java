/*
 * Builds a typed holder for the claimed-offer tab layout, exposing a bonus dial, a chevron button,
 * seven text views and two nested bindings for included layouts. Callers inflate through one of
 * the inflate overloads or pass an existing root to bind, which resolves everything in field
 * order. A missing direct child is reported by the message built at the end of bind. A missing
 * view inside an included layout is reported instead by that layout's own bind, whose exception
 * passes straight through.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.component.widgets.BonusDial;
import com.calbeza.component.widgets.ChevronButton;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;

/** ViewBinding for {@code resources/layout/my_offers_tab_claimed}. */
public final class MyOffersTabClaimedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BonusDial bonusDial;

  @NonNull
  public final ChevronButton chevronButton;

  /**
   * Binding of an included layout, produced by its own bind method from the view found under this
   * ID.
   */
  @NonNull
  public final MyOffersMenuGamesAreaBinding myOffersMenuGamesArea;

  /**
   * Also a nested binding; its views are reached through its own fields.
   */
  @NonNull
  public final MyOffersTabBonusBinding myOffersTabBonus;

  @NonNull
  public final TextView textViewCancelOffer;

  @NonNull
  public final TextView textViewCancellationText;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewOfferExpires;

  @NonNull
  public final TextView textViewTCLink;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewWageringProgress;

  /**
   * Private; bind is the only caller and supplies every value already checked for null.
   */
  private MyOffersTabClaimedBinding(@NonNull LinearLayout rootView,
      @NonNull BonusDial bonusDial, @NonNull ChevronButton chevronButton,
      @NonNull MyOffersMenuGamesAreaBinding myOffersMenuGamesArea,
      @NonNull MyOffersTabBonusBinding myOffersTabBonus,
      @NonNull TextView textViewCancelOffer, @NonNull TextView textViewCancellationText,
      @NonNull TextView textViewDesc, @NonNull TextView textViewOfferExpires,
      @NonNull TextView textViewTCLink, @NonNull TextView textViewTitle,
      @NonNull TextView textViewWageringProgress) {
    this.rootView = rootView;
    this.bonusDial = bonusDial;
    this.chevronButton = chevronButton;
    this.myOffersMenuGamesArea = myOffersMenuGamesArea;
    this.myOffersTabBonus = myOffersTabBonus;
    this.textViewCancelOffer = textViewCancelOffer;
    this.textViewCancellationText = textViewCancellationText;
    this.textViewDesc = textViewDesc;
    this.textViewOfferExpires = textViewOfferExpires;
    this.textViewTCLink = textViewTCLink;
    this.textViewTitle = textViewTitle;
    this.textViewWageringProgress = textViewWageringProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOffersTabClaimedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached and its root layout attributes are
    // not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOffersTabClaimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayout root; attaching, if requested, happens on the
    // next lines.
    View root = inflater.inflate(LayoutIds.my_offers_tab_claimed, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOffersTabClaimedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // Each failed check breaks out with id naming the view it missed; returning from inside the
    // block is the only success path.
    missingId: {
      id = ViewIds.bonusDial;
      BonusDial bonusDial = ViewBindings.findChildViewById(rootView, id);
      if (bonusDial == null) {
        break missingId;
      }

      id = ViewIds.chevronButton;
      ChevronButton chevronButton = ViewBindings.findChildViewById(rootView, id);
      if (chevronButton == null) {
        break missingId;
      }

      id = ViewIds.myOffersMenuGamesArea;
      // Fetched as a plain View because it is the root of an included layout, which is bound on
      // the next statement.
      View myOffersMenuGamesArea = ViewBindings.findChildViewById(rootView, id);
      if (myOffersMenuGamesArea == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, this call throws a NullPointerException
      // naming that inner view, so the checks after it never run.
      MyOffersMenuGamesAreaBinding binding_myOffersMenuGamesArea = MyOffersMenuGamesAreaBinding
          .bind(myOffersMenuGamesArea);

      id = ViewIds.myOffersTabBonus;
      View myOffersTabBonus = ViewBindings.findChildViewById(rootView, id);
      if (myOffersTabBonus == null) {
        break missingId;
      }
      // Same delegation as above. It runs only after the games area bound successfully, because of
      // the order of the statements.
      MyOffersTabBonusBinding binding_myOffersTabBonus = MyOffersTabBonusBinding.bind(myOffersTabBonus);

      // The text view checks start only after both nested bindings succeed, so a fault in an
      // included layout is reported before any missing text view.
      id = ViewIds.textViewCancelOffer;
      TextView textViewCancelOffer = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelOffer == null) {
        break missingId;
      }

      id = ViewIds.textViewCancellationText;
      TextView textViewCancellationText = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancellationText == null) {
        break missingId;
      }

      id = ViewIds.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = ViewIds.textViewOfferExpires;
      TextView textViewOfferExpires = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfferExpires == null) {
        break missingId;
      }

      id = ViewIds.textViewTCLink;
      TextView textViewTCLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewTCLink == null) {
        break missingId;
      }

      id = ViewIds.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = ViewIds.textViewWageringProgress;
      TextView textViewWageringProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewWageringProgress == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new MyOffersTabClaimedBinding((LinearLayout) rootView, bonusDial, chevronButton,
          binding_myOffersMenuGamesArea, binding_myOffersTabBonus, textViewCancelOffer,
          textViewCancellationText, textViewDesc, textViewOfferExpires, textViewTCLink, textViewTitle,
          textViewWageringProgress);
    }
    // Converts the ID of the first missing direct child into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
