/*
 * Confirmation dialog for cancelling an offer, built on an inflated CancelOfferDialogBinding.
 * Button listeners are attached in onViewStateRestored. A positive click confirms and then
 * disables the negative button, and that enabled flag is carried across recreation through the
 * saved state. Queued members drop-down and offers feed messages close the dialog through the
 * negative path once the UI is ready. The companion opens the dialog by sending a display request
 * that carries the data bundle and a callback; the callback logs a close or sends a
 * cancel-confirmed message.
 */
package offers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseDialogFragment2;
import app.navigation.ConfirmationListener2;
import app.navigation.DialogBuilder;
import app.navigation.UiEvent;
import app.ui.binding.CancelOfferDialogBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.members_menu.UIEventMessage_MembersDropDown;
import com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabCancelDialog;
import com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabFeedUpdated;
import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

public final class OfferCancelDialog extends BaseDialogFragment2<CancelOfferDialogBinding> {
   static final public OfferCancelDialog.OfferCancelDialogCompanion Companion = new OfferCancelDialog.OfferCancelDialogCompanion(null);
   /**
    * Canonical name of this top-level class, used as the tag of the dialog model.
    */
   private static final String TAG = OfferCancelDialog.class.getCanonicalName();

   /**
    * Static entry points called by ButtonClickListener; each forwards the same dialog to a private
    * handler.
    */
   public static void onPositiveClick(OfferCancelDialog dialog, View view) {
      onPositiveButtonClick(dialog, view);
   }

   public static void onNegativeClick(OfferCancelDialog dialog, View view) {
      onNegativeButtonClick(dialog, view);
   }

   private static final void onNegativeButtonClick(OfferCancelDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      dialog.clickNegative();
   }

   /**
    * Confirms first, then disables the negative button so it cannot be clicked after a positive
    * choice; the positive button stays enabled.
    */
   private static final void onPositiveButtonClick(OfferCancelDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      dialog.clickPositive();
      ((CancelOfferDialogBinding)dialog.getBinding()).btnNegative.setEnabled(false);
   }

   @Override
   public CancelOfferDialogBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated without attaching to the container, as the false argument requests.
      CancelOfferDialogBinding binding = CancelOfferDialogBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
      return binding;
   }

   @Subscribe
   public final void onEventMessage(UIEventMessage_MembersDropDown event) {
       // Only queued here; uiReadyToBeUpdated decides whether to close.
       addToUIEventQueue(event);
   }


   @Subscribe
   public final void onEventMessage(UIEventMessage_MyOffersTabFeedUpdated eventMessage) {
       addToUIEventQueue(eventMessage);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      Intrinsics.checkNotNullParameter(outState, "outState");
      // Without a view the key is not written, so a later restore falls back to an enabled
      // negative button.
      if (this.getView() != null) {
         outState.putBoolean("IS_BTN_NEGATIVE_ENABLED", ((CancelOfferDialogBinding)this.getBinding()).btnNegative.isEnabled());
      }

      super.onSaveInstanceState(outState);
   }

   @Override
   public void onViewStateRestored(Bundle savedInstanceState) {
      super.onViewStateRestored(savedInstanceState);
      // Listeners are bound here, so they are set again on each restore while a view exists, even
      // when there is no saved state.
      if (this.getView() != null) {
         if (savedInstanceState != null) {
            // A missing key reads true, which leaves the negative button enabled.
            boolean negativeEnabled = savedInstanceState.getBoolean("IS_BTN_NEGATIVE_ENABLED", true);
            ((CancelOfferDialogBinding)this.getBinding()).btnNegative.setEnabled(negativeEnabled);
         }

         ((CancelOfferDialogBinding)this.getBinding()).btnPositive.setOnClickListener(new ButtonClickListener(this, 0));
         ((CancelOfferDialogBinding)this.getBinding()).btnNegative.setOnClickListener(new ButtonClickListener(this, 1));
      }

   }

   @Override
   public void uiReadyToBeUpdated() {
      // Every queued event reaches the base handler after the check, including the ones that
      // trigger clickNegative.
      while(this.hasUIEvents()) {
         UiEvent event = getUiEvent();

         // Close the dialog when the offers feed is updated or the members drop down is removed
         if (event.getUIEventType() == UIEventMessageType.MY_OFFERS_TAB_CLAIM_ACTION_DATA_FEED_UPDATED ||
                 event.getUIEventType() == UIEventMessageType.MEMBERS_DROPDOWN_REMOVAL_REQUEST) {
            clickNegative();
         }

         super.uiReadyToBeUpdated(event);
      }
   }

   public static final class OfferCancelDialogCompanion {
       private OfferCancelDialogCompanion() {
       }

       public OfferCancelDialogCompanion(DefaultConstructorMarker marker) {
           this();
       }

       /**
        * Wraps the bundle and callback in a stacking dialog model keyed by TAG.
        */
       private final DialogBuilder createModel(Bundle bundle, ConfirmationListener2 callback) {
           String tag = OfferCancelDialog.TAG;
           Intrinsics.checkNotNullExpressionValue(tag, "TAG");
           return StackingDialogModel.Companion.create(tag).withDialogData(bundle).withCallback(callback);
       }

       public final void show(Bundle bundle) {
           // The message is built with the show type and the model; no reference to it is kept.
           new UIEventMessage_DisplayDialog(UIEventMessageType.MY_OFFERS_PROVIDER_CANCEL_DIALOG_SHOW,
                   createModel(bundle, new CancelDialogCallback()));
       }

       public static final class CancelDialogCallback implements ConfirmationListener2 {
           @Override
           public void onConfirmedNegative(Bundle data) {
               // Logs only the analytics close event; the data bundle is not read.
               AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(AnalyticsTags.Events.PROMOTION_DIALOG_CLOSED.getTag());
           }

           @Override
           public void onConfirmedPositive(Bundle bundle) {
               // A null bundle sends nothing; otherwise the same bundle goes out with the
               // clicked-yes type.
               if (bundle != null) {
                   new UIEventMessage_MyOffersTabCancelDialog(UIEventMessageType.MY_OFFERS_PROVIDER_CANCEL_DIALOG_CLICKED_YES, bundle);
               }

           }
       }
   }
}
