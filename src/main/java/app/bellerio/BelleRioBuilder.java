/*
 * Declares the builder contract for bonus dialogs. It restates the DialogBuilder getters, setters
 * and with-methods, and it adds a bonus type, an amount and an offer id. BelleRioHandler starts
 * from a builder made by BelleRioModel's companion and chains these with-calls. It then turns the
 * builder into a bundle and stores that bundle as the builder's own dialog data. BelleRioFragment
 * later rebuilds a BelleRioModel from that bundle to lay itself out, so a field shows on screen
 * only if it was set before the bundle was built.
 */
package app.bellerio;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.calbeza.component.components.bonus_dialog.BelleRioType;
import com.calbeza.component.providers.DialogPriorities;
import com.calbeza.component.uiEvents.UIEventMessageType;

import app.navigation.ConfirmationListener;
import app.navigation.ConfirmationListener2;
import app.navigation.DialogBuilder;
import app.navigation.PresentationListener;

public interface BelleRioBuilder extends DialogBuilder {
    @Override
    void click(Bundle bundle);

    @Override
    void clickNegative(Bundle bundle);

    @Override
    void clickPositive(Bundle bundle);

    /**
     * Returns BelleRioBuilder rather than DialogBuilder, so a caller can keep chaining the
     * bonus-specific with-methods after it.
     */
    BelleRioBuilder createDialogDataBundleFromModel();

    /**
     * Read back by BelleRioHandler right after withAmount to format the bet-limit message.
     */
    Float getAmount();

    @Override
    boolean getAutoDismiss();

    @Override
    CharSequence getButtonNegativeText();

    @Override
    Integer getButtonPositiveStyle();

    @Override
    CharSequence getButtonPositiveText();

    @Override
    Bundle getDialogData();

    @Override
    UIEventMessageType getDialogEventType();

    @Override
    DialogPriorities getDialogPriorities();

    @Override
    boolean getDismissOnLogout();

    @Override
    boolean getHasCloseIcon();

    @Override
    boolean getHasShadedBackground();

    @Override
    CharSequence getMessage();

    @Override
    PresentationListener getPresentationLayerDisplayInterface();

    @Override
    ResultReceiver getResultReceiver();

    @Override
    ResultReceiver getStackingDialogResultReceiver();

    @Override
    CharSequence getTitle();

    @Override
    String getUuid();

    /**
     * Takes the amount as a Float. withAmount instead takes the String that BelleRioHandler reads
     * from the push data.
     */
    void setAmount(Float amount);

    @Override
    void setAutoDismiss(boolean autoDismiss);

    @Override
    void setButtonNegativeText(CharSequence charSequence);

    @Override
    void setButtonPositiveStyle(Integer num);

    @Override
    void setButtonPositiveText(CharSequence charSequence);

    @Override
    void setDialogData(Bundle bundle);

    @Override
    void setDialogEventType(UIEventMessageType uIEventMessageType);

    @Override
    void setDialogPriorities(DialogPriorities dialogPriorities);

    @Override
    void setDismissOnLogout(boolean dismissOnLogout);

    @Override
    void setHasCloseIcon(boolean hasCloseIcon);

    @Override
    void setHasShadedBackground(boolean hasShadedBackground);

    @Override
    void setMessage(CharSequence charSequence);

    @Override
    void setPresentationLayerDisplayInterface(PresentationListener presentationListener);

    @Override
    void setResultReceiver(ResultReceiver resultReceiver);

    @Override
    void setStackingDialogResultReceiver(ResultReceiver resultReceiver);

    @Override
    void setTitle(CharSequence charSequence);

    @Override
    void setUuid(String str);

    /**
     * Returns BelleRioBuilder, so no cast is needed after it. BelleRioHandler calls it for
     * WageringCompletion, NowPlayingWithBonusFunds and MaxAllowedBetExceeded.
     */
    BelleRioBuilder withAmount(String str);

    @Override
    DialogBuilder withAutoDismiss(boolean autoDismiss);

    /**
     * Sets the type that BelleRioFragment.layoutDialog switches on to choose a layout.
     */
    BelleRioBuilder withBonusType(BelleRioType belleRioType);

    /**
     * Inherited with methods return DialogBuilder, so chains need a cast back to
     * BelleRioBuilder, as BelleRioHandler does.
     */
    @Override
    DialogBuilder withButtonNegative(int resId);

    @Override
    DialogBuilder withButtonNegative(CharSequence charSequence);

    @Override
    DialogBuilder withButtonPositive(int resId);

    @Override
    DialogBuilder withButtonPositive(CharSequence charSequence);

    @Override
    DialogBuilder withButtonPositiveStyle(int styleRes);

    /**
     * BelleRioHandler attaches a dismiss callback here only for the lost, redeemed-by-threshold
     * and bet-limit types; the other two types get none from it.
     */
    @Override
    DialogBuilder withCallback(ConfirmationListener confirmationListener);

    @Override
    DialogBuilder withCallback(ConfirmationListener2 confirmationListener2);

    @Override
    DialogBuilder withCloseIcon(boolean hasCloseIcon);

    /**
     * BelleRioHandler passes a bundle built from this same builder, so this call has to come after
     * every other field is set.
     */
    @Override
    DialogBuilder withDialogData(Bundle bundle);

    @Override
    DialogBuilder withDialogEventType(UIEventMessageType uIEventMessageType);

    @Override
    DialogBuilder withDismissOnLogout(boolean dismissOnLogout);

    @Override
    DialogBuilder withEventType(UIEventMessageType uIEventMessageType);

    @Override
    DialogBuilder withMessage(int resId);

    @Override
    DialogBuilder withMessage(CharSequence charSequence);

    @Override
    DialogBuilder withModel(DialogBuilder dialogBuilder);

    /**
     * BelleRioHandler gives every dialog it builds a PresentationCallback through this method.
     */
    @Override
    DialogBuilder withPresentationLayerCallback(PresentationListener presentationListener);

    @Override
    DialogBuilder withPriority(DialogPriorities dialogPriorities);

    @Override
    DialogBuilder withResultReceiver(ResultReceiver resultReceiver);

    @Override
    DialogBuilder withShadedBackground(boolean hasShadedBackground);

    @Override
    DialogBuilder withStackingDialogResultReceiver(ResultReceiver resultReceiver);

    @Override
    DialogBuilder withTitle(int resId);

    @Override
    DialogBuilder withTitle(CharSequence charSequence);

    /**
     * Stores the promotion terms token. When the terms link is tapped, BelleRioFragment sends the
     * model's urlOfferId with the offers-page event.
     */
    BelleRioBuilder withUrlOfferId(String str);
}
