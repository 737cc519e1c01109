/*
 * Turns a gaming bonus push message into a bonus dialog and shows it. handleBonusType accepts five
 * message types and builds the dialog through createDialogModel. It passes the result to
 * BelleRioModel's companion for display and returns true only when it built one. createDialogModel
 * chooses the content, close-icon setting and dismiss callback for each type. It then stores a
 * bundle built from the finished builder as that builder's dialog data, which the fragment reads
 * back. The ShutdownHandler methods hold no state and do nothing.
 */
package app.bellerio;

import android.content.Context;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.bonus_dialog.BelleRioModel;
import com.calbeza.component.components.bonus_dialog.BelleRioType;

import app.navigation.ConfirmationListener;
import app.navigation.DialogBuilder;
import app.navigation.ShutdownHandler;
import app.resources2.StringResources;

import bonus.push.GamingBonusPushMessageData;

import kotlin.jvm.internal.Intrinsics;

public final class BelleRioHandler implements ShutdownHandler {
    private final DialogBuilder createDialogModel(GamingBonusPushMessageData gamingBonusPushMessageData) {
        BelleRioModel.Companion companion = BelleRioModel.Companion;
        // Keys the builder by the message type's string form and records the type itself, which
        // the fragment later switches on.
        BelleRioBuilder belleRioBuilderWithBonusType = (BelleRioBuilder) companion.create(gamingBonusPushMessageData.getMessageType().toString()).withBonusType(gamingBonusPushMessageData.getMessageType());
        String string = getContext().getString(StringResources.bonus_dialog_positive_button);
        ConfirmationListener dismissCallback = null;
        // Every type gets the same positive button text and a PresentationCallback.
        BelleRioBuilder belleRioBuilderWithPresentationLayerCallback = (BelleRioBuilder) belleRioBuilderWithBonusType.withButtonPositive(string).withPresentationLayerCallback(new PresentationCallback());
        BelleRioType belleRioTypeMessageType = gamingBonusPushMessageData.getMessageType();
        switch (belleRioTypeMessageType) {
            case WageringCompletion:
            case NowPlayingWithBonusFunds:
                // Only these two types get the amount and the offer id; the fragment builds the
                // terms link for these types from the model.
                belleRioBuilderWithPresentationLayerCallback.withAmount(gamingBonusPushMessageData.getBonusAmount());
                belleRioBuilderWithPresentationLayerCallback.withUrlOfferId(gamingBonusPushMessageData.getPromotionTermsToken());
                break;
            case LostBonusFunds:
            case RedeemedByThreshold:
                // Lost and redeemed-by-threshold types share the fixed finished title and message,
                // hide the close icon and use RedeemedDismissCallback.
                belleRioBuilderWithPresentationLayerCallback.withTitle(getContext().getString(StringResources.bonus_dialog_title_finished));
                belleRioBuilderWithPresentationLayerCallback.withMessage(getContext().getString(StringResources.bonus_dialog_description_finished));
                belleRioBuilderWithPresentationLayerCallback.withCloseIcon(false);
                dismissCallback = new RedeemedDismissCallback();
                break;
            case MaxAllowedBetExceeded:
                belleRioBuilderWithPresentationLayerCallback.withTitle(getContext().getString(StringResources.bonus_dialog_title_finished));
                belleRioBuilderWithPresentationLayerCallback.withAmount(gamingBonusPushMessageData.getBonusAmount());
                // The amount is read back as a Float and formatted by the currency formatter, and
                // that text fills the bet-limit message resource.
                belleRioBuilderWithPresentationLayerCallback.withMessage(getContext().getString(StringResources.bonus_dialog_limitation, AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(belleRioBuilderWithPresentationLayerCallback.getAmount())));
                belleRioBuilderWithPresentationLayerCallback.withCloseIcon(false);
                dismissCallback = new LimitDismissCallback();
                break;
            default:
                break;
        }
        // Only the three types that chose a dismiss callback register one here; the two offer
        // types register none.
        if (dismissCallback != null) {
            belleRioBuilderWithPresentationLayerCallback.withCallback(dismissCallback);
        }
        // Runs last so the bundle is made after every field above is set; the fragment rebuilds
        // its model from this bundle.
        return belleRioBuilderWithPresentationLayerCallback.withDialogData(companion.createBundleFromModel(belleRioBuilderWithPresentationLayerCallback));
    }

    public final Context getContext() {
        Context appContext = AppDepComponent.getComponentDep().getAppContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getComponentDep().appContext");
        return appContext;
    }

    /**
     * Returns true only for the five listed types; any other type builds nothing, shows nothing
     * and returns false.
     */
    public final boolean handleBonusType(GamingBonusPushMessageData messageData) {
        DialogBuilder dialogBuildercreateDialogModel;
        Intrinsics.checkNotNullParameter(messageData, "messageData");
        DialogBuilder dialogBuilder = null;
        switch (messageData.getMessageType()) {
            case WageringCompletion:
            case NowPlayingWithBonusFunds:
            case LostBonusFunds:
            case RedeemedByThreshold:
            case MaxAllowedBetExceeded:
                dialogBuildercreateDialogModel = createDialogModel(messageData);
                break;
            default:
                dialogBuildercreateDialogModel = null;
                break;
        }
        if (dialogBuildercreateDialogModel != null) {
            BelleRioModel.Companion.show(dialogBuildercreateDialogModel);
            dialogBuilder = dialogBuildercreateDialogModel;
        }
        return dialogBuilder != null;
    }

    @Override // app.navigation.ShutdownHandler
    public boolean isShutdownRequired() {
        // Reports that no shutdown work is needed, which matches the empty methods below.
        return false;
    }

    @Override // app.navigation.ShutdownHandler
    public void reInitialise() {
    }

    @Override // app.navigation.ShutdownHandler
    public void shutdown() {
    }

    @Override // app.navigation.ShutdownHandler
    public void shutdownProcess() {
    }
}
