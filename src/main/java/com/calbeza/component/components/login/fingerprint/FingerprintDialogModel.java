/*
 * Holds the text for the fingerprint login dialog and a shake animation, and asks for the dialog
 * to be shown through a UI event. The Companion factory builds a model, fills its text through
 * init, then tags it with a fixed UUID and dismiss-on-logout. init chooses between the offer texts
 * and the failed texts, and setFailedState can be called later to switch a model to the retry
 * texts. The text and the animation come from the app context held by AppDepComponent, so that
 * component must be set up before any model is created.
 */
package com.calbeza.component.components.login.fingerprint;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import com.calbeza.notabene.Parcel;

import app.navigation.DialogBuilder;

import app.resources2.AnimIds;
import app.resources2.StringResources;

@Parcel
public final class FingerprintDialogModel extends StackingDialogModel {
    private String messageText = "";
    private String buttonText = "";
    private static final String UUID;
    /**
     * Loaded once per instance, including instances rebuilt from a parcel.
     */
    private final Animation animation = AnimationUtils.loadAnimation(getContext(), AnimIds.auth_shake);
    public static final FingerprintDialogModelFactory Companion = new FingerprintDialogModelFactory();

    public static final class FingerprintDialogModelFactory {
        private FingerprintDialogModelFactory() {
        }

        public final DialogBuilder createModel(boolean bOffer) {
            FingerprintDialogModel fingerprintDialogModel = new FingerprintDialogModel();
            fingerprintDialogModel.init(bOffer);
            // Every fingerprint dialog gets the same UUID, the class's canonical name, so all
            // instances share one identity, and each one is marked to be dismissed on logout.
            return fingerprintDialogModel.withUUID(FingerprintDialogModel.UUID).withDismissOnLogout(true);
        }

        public final void show(boolean bOffer) {
            // The event is built here but not stored or passed on, so whether the dialog appears
            // depends on what its constructor does.
            new UIEventMessage_DisplayDialog(UIEventMessageType.FINGERPRINT_DIALOG_SHOW, createModel(bOffer));
        }
    }

    private final Context getContext() {
        return AppDepComponent.getComponentDep().getAppContext();
    }

    public final Animation getAnimation() {
        return this.animation;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    /**
     * true gives the fingerprint prompt with cancel text on the button. false goes straight to
     * setFailedState, with a retry message and a log-in-with-password button.
     */
    public final void init(boolean bOffer) {
        if (bOffer) {
            String string = getContext().getString(StringResources.use_your_fingerprint_to_log_in);
            this.messageText = string;
            String string2 = getContext().getString(StringResources.auth_cancel);
            this.buttonText = string2;
            return;
        }
        setFailedState();
    }

    public final void setButtonText(String str) {
        this.buttonText = str;
    }

    /**
     * Overwrites both texts, so a model already built with the offer texts can be switched to the
     * failed state after a failed attempt.
     */
    public final void setFailedState() {
        String string = getContext().getString(StringResources.please_try_again);
        this.messageText = string;
        String string2 = getContext().getString(StringResources.log_in_with_password);
        this.buttonText = string2;
    }

    public final void setMessageText(String str) {
        this.messageText = str;
    }

    static {
        // The canonical class name serves as the dialog's UUID
        String canonicalName = FingerprintDialogModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, and this fallback keeps
        // UUID non-null in that case.
        if (canonicalName == null) {
            canonicalName = "";
        }
        UUID = canonicalName;
    }
}
