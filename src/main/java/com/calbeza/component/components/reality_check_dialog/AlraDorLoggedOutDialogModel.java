/*
 * Builds a simple one-button dialog whose message substitutes a timeout value into the logged-out
 * string resource. The factory goes through StackingDialogModel.Companion with a fixed UUID, a
 * title, the formatted message and a close button. The builder is tagged with SHOW_SIMPLE_DIALOG.
 */
package com.calbeza.component.components.reality_check_dialog;

import android.content.Context;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import com.calbeza.notabene.Parcel;

import app.navigation.DialogBuilder;

import java.util.Arrays;

import app.resources2.StringResources;

@Parcel
public final class AlraDorLoggedOutDialogModel extends StackingDialogModel {
    public static final LoggedOutDialogModelFactory Companion = new LoggedOutDialogModelFactory();
    /**
     * Canonical class name, shared by every dialog this factory builds.
     */
    private static final String UUID = AlraDorLoggedOutDialogModel.class.getCanonicalName();

    public static final class LoggedOutDialogModelFactory {
        private LoggedOutDialogModelFactory() {
        }

        /**
         * No AlraDorLoggedOutDialogModel instance is created and no priority is set. The builder
         * from StackingDialogModel.Companion.create carries only the UUID, title, message, close
         * button and event type.
         */
        public final DialogBuilder createModel(String timeoutMinutes) {
            StackingDialogModel.Companion companion = StackingDialogModel.Companion;
            String UUID = AlraDorLoggedOutDialogModel.UUID;
            DialogBuilder withEventType = companion.create(UUID).withTitle(StringResources.reality_check).withMessage(getLoggedOutText(timeoutMinutes)).withButtonPositive(StringResources.rc_close).withEventType(UIEventMessageType.SHOW_SIMPLE_DIALOG);
            return withEventType;
        }

        /**
         * timeoutMinutes is substituted as given into the resource's format string. This
         * String.format uses the default locale, unlike the Locale.US time formatting in
         * AlraDorDialogModel.
         */
        public final String getLoggedOutText(String timeoutMinutes) {
            String text = getContext().getString(StringResources.rc_you_are_now_logged_out_of_your_account);
            String format = String.format(text, Arrays.copyOf(new Object[]{timeoutMinutes}, 1));
            return format;
        }

        /**
         * Resolved through AppDepComponent on each call, so AppDepComponent must be ready before
         * any text is formatted.
         */
        private final Context getContext() {
            Context appContext = AppDepComponent.getComponentDep().getAppContext();
            return appContext;
        }

        /**
         * SHOW_SIMPLE_DIALOG serves both as the builder's event type and as the display message
         * type.
         */
        public final void show(String timeoutMinutes) {
            new UIEventMessage_DisplayDialog(UIEventMessageType.SHOW_SIMPLE_DIALOG, createModel(timeoutMinutes));
        }
    }
}
