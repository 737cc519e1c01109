/*
 * Holds everything needed to show one stacked dialog (texts, button style, flags, priority,
 * receivers, data and a uuid), filled through chained with* calls that set a field and return the
 * same object. Button presses are reported by click, clickPositive and clickNegative as
 * ResultReceiver sends: code 1 for positive and 2 for negative, the codes PositiveNegativeReceiver
 * dispatches on. The static helpers forward to Companion, which builds a model from a uuid and
 * moves models and a dismissed-by-user flag into and out of Bundles. A uuid must be set through
 * create or withUUID before getUuid or withModel reads it.
 */
package com.calbeza.component.providers;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.notabene.Parcels;

import app.navigation.ConfirmationListener;
import app.navigation.ConfirmationListener2;
import app.navigation.DialogBuilder;
import app.navigation.PresentationListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.resources2.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public class StackingDialogModel implements DialogBuilder {

    @Override
    public CharSequence getMessage() {
        return message;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getButtonPositiveText() {
        return buttonPositiveText;
    }

    @Override
    public CharSequence getButtonNegativeText() {
        return buttonNegativeText;
    }

    @Override
    public Integer getButtonPositiveStyle() {
        return buttonPositiveStyle;
    }

    @Override
    public ResultReceiver getResultReceiver() {
        return resultReceiver;
    }

    @Override
    public ResultReceiver getStackingDialogResultReceiver() {
        return stackingDialogResultReceiver;
    }

    @Override
    public boolean getAutoDismiss() {
        return autoDismiss;
    }

    @Override
    public boolean getDismissOnLogout() {
        return dismissOnLogout;
    }

    @Override
    public Bundle getDialogData() {
        return dialogData;
    }

    @Override
    public UIEventMessageType getDialogEventType() {
        return dialogEventType;
    }

    @Override
    public DialogPriorities getDialogPriorities() {
        return dialogPriorities;
    }

    @Override
    public boolean getHasShadedBackground() {
        return hasShadedBackground;
    }

    @Override
    public boolean getHasCloseIcon() {
        return hasCloseIcon;
    }

    @Override
    public PresentationListener getPresentationLayerDisplayInterface() {
        return presentationLayerDisplayInterface;
    }

    /**
     * Single shared instance; the static methods below do nothing but delegate to it.
     */
    public static final Companion Companion = new Companion(null);

    public static final DialogBuilder create(String str) {
        return Companion.create(str);
    }

    public static final Bundle createBundleForResultData(boolean z) {
        return Companion.createBundleForResultData(z);
    }

    public static final Bundle createBundleFromModel(DialogBuilder dialogBuilder) {
        return Companion.createBundleFromModel(dialogBuilder);
    }

    public static final DialogBuilder getDialogModelFromBundle(Bundle bundle) {
        return Companion.getDialogModelFromBundle(bundle);
    }

    public static final boolean retrieveDismissedViaUserAction(Bundle bundle) {
        return Companion.retrieveDismissedViaUserAction(bundle);
    }

    @Override
    public String getUuid() {
        String uuid = this.uuid;
        // uuid must have been set before it is read
        if (uuid == null) {
            // Throws an UninitializedPropertyAccessException naming uuid, so the next line is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("uuid");
            throw null;
        }
        return uuid;
    }

    /**
     * Key of the boolean written by createBundleForResultData and read by
     * retrieveDismissedViaUserAction.
     */
    private static final String BUNDLE_KEY_DISMISSED_VIA_USER_ACTION = "BUNDLE_KEY_DISMISSED_VIA_USER_ACTION";

    /**
     * Key under which createBundleFromModel stores the wrapped model and getDialogModelFromBundle
     * looks it up.
     */
    private static final String DIALOG_MODEL_KEY = "DIALOG_MODEL_KEY";
    private CharSequence message;
    private CharSequence title;
    private CharSequence buttonPositiveText;
    private CharSequence buttonNegativeText;
    /**
     * Defaults are a green positive button style, auto-dismiss on, shaded background and close
     * icon on, and SYSTEM_DEFAULT priority; withModel overwrites each of these from its source.
     */
    private Integer buttonPositiveStyle = ResourceIds.buttonGreen_OfDialog_v8;
    private ResultReceiver resultReceiver;
    private ResultReceiver stackingDialogResultReceiver;
    private boolean autoDismiss = true;
    private boolean dismissOnLogout;
    private DialogPriorities dialogPriorities = DialogPriorities.SYSTEM_DEFAULT;
    private PresentationListener presentationLayerDisplayInterface;
    private Bundle dialogData;
    private UIEventMessageType dialogEventType;
    /**
     * Public so the Parcelable wrapper can write and read it directly; it stays null until set,
     * which getUuid treats as an error.
     */
    public String uuid;
    private boolean hasShadedBackground = true;
    private boolean hasCloseIcon = true;

    /**
     * Result codes sent to resultReceiver; PositiveNegativeReceiver maps 1 and 2 to positive and
     * negative, while ConfirmedReceiver calls onConfirmed for both.
     */
    private static final int CLICK_OR_CLICK_POSITIVE = 1;
    private static final int CLICK_NEGATIVE = 2;

    @Override
    public void setMessage(CharSequence charSequence) {
        this.message = charSequence;
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        this.title = charSequence;
    }

    @Override
    public void setButtonPositiveText(CharSequence charSequence) {
        this.buttonPositiveText = charSequence;
    }

    @Override
    public void setButtonNegativeText(CharSequence charSequence) {
        this.buttonNegativeText = charSequence;
    }

    @Override
    public void setButtonPositiveStyle(Integer num) {
        this.buttonPositiveStyle = num;
    }

    @Override
    public void setResultReceiver(ResultReceiver resultReceiver) {
        this.resultReceiver = resultReceiver;
    }

    @Override
    public void setStackingDialogResultReceiver(ResultReceiver resultReceiver) {
        this.stackingDialogResultReceiver = resultReceiver;
    }

    @Override
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    @Override
    public void setDismissOnLogout(boolean dismissOnLogout) {
        this.dismissOnLogout = dismissOnLogout;
    }

    @Override
    public void setDialogPriorities(DialogPriorities dialogPriorities) {
        this.dialogPriorities = dialogPriorities;
    }

    @Override
    public void setPresentationLayerDisplayInterface(PresentationListener presentationLayerDisplayInterface) {
        this.presentationLayerDisplayInterface = presentationLayerDisplayInterface;
    }

    @Override
    public void setDialogData(Bundle bundle) {
        this.dialogData = bundle;
    }

    @Override
    public void setDialogEventType(UIEventMessageType uiEventMessageType) {
        this.dialogEventType = uiEventMessageType;
    }

    @Override
    public void setUuid(String str) {
        // Rejects null, so once any uuid has been set, getUuid can no longer throw.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.uuid = str;
    }

    @Override
    public void setHasShadedBackground(boolean hasShadedBackground) {
        this.hasShadedBackground = hasShadedBackground;
    }

    @Override
    public void setHasCloseIcon(boolean hasCloseIcon) {
        this.hasCloseIcon = hasCloseIcon;
    }

    public final CharSequence getString(int i) {
        // Resolves a string resource through the application context held by AppDepComponent, so
        // the int overloads of withTitle, withMessage and the button setters fix the text at call
        // time.
        String string = AppDepComponent.getComponentDep().getAppContext().getString(i);
        // Kotlin null check on the platform result; it throws if getString ever returns null.
        Intrinsics.checkNotNullExpressionValue(string, "getComponentDep().appContext.getString(stringRes)");
        return string;
    }

    @Override
    public void clickNegative(Bundle bundle) {
        // Unlike click, a negative press neither stores the bundle as dialogData nor notifies the
        // stacking-dialog receiver; with no result receiver it is simply dropped.
        ResultReceiver receiver = getResultReceiver();
        if (receiver == null) {
            return;
        }
        receiver.send(CLICK_NEGATIVE, bundle);
    }

    @Override
    public void click(Bundle bundle) {
        // Stores the result bundle first, so the model holds the click data even when no receiver
        // is set.
        setDialogData(bundle);
        // Notify the dialog stack first, then the caller's receiver
        ResultReceiver stackingDialogReceiver = getStackingDialogResultReceiver();
        if (stackingDialogReceiver != null) {
            // Sends code 0 with no data, so the stacking receiver cannot tell which button was
            // pressed.
            stackingDialogReceiver.send(0, null);
        }

        ResultReceiver receiver = getResultReceiver();
        if (receiver == null) {
            return;
        }
        // Example: with a PositiveNegativeReceiver set, clickPositive(b) stores b, sends 0 to the
        // stacking receiver, then code 1 reaches onConfirmedPositive(b).
        receiver.send(CLICK_OR_CLICK_POSITIVE, bundle);
    }

    @Override
    public void clickPositive(Bundle bundle) {
        // Positive and plain clicks share one path, so both produce code 1.
        click(bundle);
    }

    @Override
    public DialogBuilder withMessage(int i) {
        setMessage(getString(i));
        return this;
    }

    @Override
    public DialogBuilder withMessage(CharSequence charSequence) {
        setMessage(charSequence);
        return this;
    }

    @Override
    public DialogBuilder withButtonPositiveStyle(int i) {
        // Boxed because the style is stored as a nullable Integer, which withModel may fill with
        // null.
        setButtonPositiveStyle(Integer.valueOf(i));
        return this;
    }

    @Override
    public DialogBuilder withTitle(int i) {
        setTitle(getString(i));
        return this;
    }

    @Override
    public DialogBuilder withTitle(CharSequence charSequence) {
        setTitle(charSequence);
        return this;
    }

    @Override
    public DialogBuilder withButtonPositive(int i) {
        setButtonPositiveText(getString(i));
        return this;
    }

    @Override
    public DialogBuilder withButtonPositive(CharSequence charSequence) {
        setButtonPositiveText(charSequence);
        return this;
    }

    @Override
    public DialogBuilder withButtonNegative(int i) {
        setButtonNegativeText(getString(i));
        return this;
    }

    @Override
    public DialogBuilder withButtonNegative(CharSequence charSequence) {
        setButtonNegativeText(charSequence);
        return this;
    }

    @Override
    public DialogBuilder withResultReceiver(ResultReceiver resultReceiver) {
        setResultReceiver(resultReceiver);
        return this;
    }

    @Override
    public DialogBuilder withCallback(ConfirmationListener confirmationListener) {
        // ConfirmedReceiver accepts a null listener and then ignores every result.
        setResultReceiver(new ConfirmedReceiver(confirmationListener));
        return this;
    }

    @Override
    public DialogBuilder withCallback(ConfirmationListener2 confirmationListener2) {
        Intrinsics.checkNotNullParameter(confirmationListener2, "callback");
        // Replaces any receiver set earlier; only one result receiver is kept, so the last
        // withCallback or withResultReceiver call wins.
        setResultReceiver(new PositiveNegativeReceiver(confirmationListener2));
        return this;
    }

    @Override
    public DialogBuilder withStackingDialogResultReceiver(ResultReceiver resultReceiver) {
        Intrinsics.checkNotNullParameter(resultReceiver, "resultReceiver");
        setStackingDialogResultReceiver(resultReceiver);
        return this;
    }

    @Override
    public DialogBuilder withAutoDismiss(boolean z) {
        setAutoDismiss(z);
        return this;
    }

    @Override
    public DialogBuilder withDismissOnLogout(boolean z) {
        setDismissOnLogout(z);
        return this;
    }

    @Override
    public DialogBuilder withPriority(DialogPriorities dialogPriorities) {
        Intrinsics.checkNotNullParameter(dialogPriorities, "priorities");
        setDialogPriorities(dialogPriorities);
        return this;
    }

    @Override
    public DialogBuilder withPresentationLayerCallback(PresentationListener presentationListener) {
        setPresentationLayerDisplayInterface(presentationListener);
        return this;
    }

    public DialogBuilder withUUID(String str) {
        // Used by create; null is rejected here and again in setUuid.
        Intrinsics.checkNotNullParameter(str, "uuid");
        setUuid(str);
        return this;
    }

    @Override
    public DialogBuilder withDialogEventType(UIEventMessageType uiEventMessageType) {
        Intrinsics.checkNotNullParameter(uiEventMessageType, "uiEventMessageType");
        setDialogEventType(uiEventMessageType);
        return this;
    }

    @Override
    public DialogBuilder withEventType(UIEventMessageType uiEventMessageType) {
        Intrinsics.checkNotNullParameter(uiEventMessageType, "uiEventMessageType");
        // Same effect as withDialogEventType; both write dialogEventType.
        setDialogEventType(uiEventMessageType);
        return this;
    }

    @Override
    public DialogBuilder withDialogData(Bundle bundle) {
        // A null bundle becomes an empty one here, unlike setDialogData, which stores null as
        // given.
        setDialogData(bundle != null ? bundle : new Bundle());
        return this;
    }

    @Override
    public DialogBuilder withModel(DialogBuilder dialogBuilder) {
        Intrinsics.checkNotNullParameter(dialogBuilder, "model");
        // Copies the source's values over this model's; the stacking-dialog receiver and the
        // presentation listener are not copied and keep their current values.
        setMessage(dialogBuilder.getMessage());
        setTitle(dialogBuilder.getTitle());
        setButtonPositiveText(dialogBuilder.getButtonPositiveText());
        setButtonNegativeText(dialogBuilder.getButtonNegativeText());
        setButtonPositiveStyle(dialogBuilder.getButtonPositiveStyle());
        setResultReceiver(dialogBuilder.getResultReceiver());
        setDialogPriorities(dialogBuilder.getDialogPriorities());
        setAutoDismiss(dialogBuilder.getAutoDismiss());
        setDismissOnLogout(dialogBuilder.getDismissOnLogout());
        setDialogData(dialogBuilder.getDialogData());
        setDialogEventType(dialogBuilder.getDialogEventType());
        // If the source never got a uuid, getUuid throws here after the earlier fields have
        // already been overwritten.
        setUuid(dialogBuilder.getUuid());
        setHasShadedBackground(dialogBuilder.getHasShadedBackground());
        setHasCloseIcon(dialogBuilder.getHasCloseIcon());
        return this;
    }

    @Override
    public DialogBuilder withShadedBackground(boolean z) {
        setHasShadedBackground(z);
        return this;
    }

    @Override
    public DialogBuilder withCloseIcon(boolean z) {
        setHasCloseIcon(z);
        return this;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Called with null by the Companion field; the marker argument is unused.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DialogBuilder create(String str) {
            Intrinsics.checkNotNullParameter(str, "uuid");
            // A model made through create starts with the field defaults plus the given uuid.
            return new StackingDialogModel().withUUID(str);
        }

        public final Bundle createBundleForResultData(boolean z) {
            Bundle bundle = new Bundle();
            // Example: createBundleForResultData(true) gives a Bundle whose entry under the
            // user-action key is true.
            bundle.putBoolean(StackingDialogModel.BUNDLE_KEY_DISMISSED_VIA_USER_ACTION, z);
            return bundle;
        }

        public final boolean retrieveDismissedViaUserAction(Bundle bundle) {
            // A null bundle and a bundle without the key both read as false, the default of
            // Bundle.getBoolean.
            return bundle == null ? false : bundle.getBoolean(StackingDialogModel.BUNDLE_KEY_DISMISSED_VIA_USER_ACTION);
        }

        public final DialogBuilder getDialogModelFromBundle(Bundle bundle) {
            // A null bundle sends null straight to Parcels.unwrap instead of failing on
            // getParcelable.
            return (DialogBuilder) Parcels.unwrap(bundle == null ? null : bundle.getParcelable(StackingDialogModel.DIALOG_MODEL_KEY));
        }

        public final Bundle createBundleFromModel(DialogBuilder dialogBuilder) {
            Bundle bundle = new Bundle();
            // A null model gives an empty Bundle; read back, getParcelable finds no entry and null
            // reaches Parcels.unwrap.
            if (dialogBuilder != null) {
                bundle.putParcelable(StackingDialogModel.DIALOG_MODEL_KEY, Parcels.wrap(dialogBuilder));
            }
            return bundle;
        }
    }
}
