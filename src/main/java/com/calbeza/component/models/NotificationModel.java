/*
 * Data for a notification dialog: a url and a flag for whether to report that the notification was
 * dismissed. getDialogData wraps the model with Parcels.wrap and puts it under
 * NOTIFICATION_MODEL_KEY in a new Bundle. Companion.getModel reverses this: it finds the dialog
 * model in a Bundle through StackingDialogModel, takes that model's dialog data and unwraps the
 * stored NotificationModel. getModel returns null when the bundle holds no dialog model.
 */
package com.calbeza.component.models;

import android.os.Bundle;
import android.os.Parcelable;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.notabene.Parcel;
import com.calbeza.notabene.Parcels;

import app.navigation.DialogBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcel
public final class NotificationModel {
    public NotificationModel() {
    }

    public NotificationModel(String url, boolean sendNotificationDismissed) {
        this.url = url;
        this.sendNotificationDismissed = sendNotificationDismissed;
    }

    public String url;
    public boolean sendNotificationDismissed;

    public final Bundle getDialogData() {
        Bundle extras = new Bundle();
        // The wrapper is stored under the same key that Companion.getModel reads.
        extras.putParcelable(NOTIFICATION_MODEL_KEY, Parcels.wrap(this));
        return extras;
    }

    public static final String NOTIFICATION_MODEL_KEY = "NOTIFICATION_MODEL_KEY";

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NotificationModel getModel(Bundle bundle) {
            DialogBuilder stackingDialogModel = StackingDialogModel.Companion.getDialogModelFromBundle(bundle);

            Parcelable parcelable = null;
            NotificationModel notificationModel = null;
            // When no dialog model is found, the method returns null without touching the dialog
            // data.
            if (stackingDialogModel != null) {
                Bundle dialogData = stackingDialogModel.getDialogData();
                notificationModel = (NotificationModel)Parcels.unwrap(dialogData != null ? dialogData.getParcelable(NOTIFICATION_MODEL_KEY) : parcelable);
            }
            return notificationModel;
        }
    }
}
