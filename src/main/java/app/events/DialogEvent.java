/*
 * Describes one dialog request: a string id, an event type, a priority, an optional DialogBuilder
 * and whether the dialog has been shown. Instances can be changed after creation, and only the id
 * is checked for null, in both the constructor and its setter. The nested Companion holds shared
 * helpers. It packs a dismissed-via-user-action flag into a Bundle, reads it back, and fetches a
 * unique event id from the app's dependency component. createBundle and getDismissedViaUserAction
 * must use the same key string, or neither will see the other's value.
 */
package app.events;

import android.os.Bundle;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.providers.DialogPriorities;

import app.navigation.DialogBuilder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogEvent {
    public static final Companion Companion = new Companion(null);
    private DialogBuilder dialogModel;
    private int eventType;
    private int priority;
    private boolean shown;
    private String uuid;

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Bundle createBundle(boolean dismissedViaUserAction) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("BUNDLE_KEY_DISMISSED_VIA_USER_ACTION", dismissedViaUserAction);
            return bundle;
        }

        public final long generateUUID() {
            // Gets the id from the dependency component's unique event id provider and returns it
            // as a long, while an event's own uuid field is a String.
            return AppDepComponent.getComponentDep().getClientConstantsInterface().getUniqueEventId().get();
        }

        public final boolean getDismissedViaUserAction(Bundle bundle) {
            // A missing bundle counts as not dismissed by the user.
            if (bundle == null) {
                return false;
            }
            // Bundle.getBoolean returns false when the key is absent, so a bundle that
            // createBundle did not build also reads as false.
            return bundle.getBoolean("BUNDLE_KEY_DISMISSED_VIA_USER_ACTION");
        }

        private Companion() {
        }
    }

    public DialogEvent(String uuid, int eventType, int priority, DialogBuilder dialogBuilder) {
        // Events built this way start as not yet shown.
        this(uuid, eventType, priority, dialogBuilder, false);
    }

    public DialogEvent(String uuid, int eventType, int priority, DialogBuilder dialogBuilder, boolean shown) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.uuid = uuid;
        this.eventType = eventType;
        this.priority = priority;
        this.dialogModel = dialogBuilder;
        this.shown = shown;
    }

    public final DialogBuilder getDialogModel() {
        return this.dialogModel;
    }

    public final int getEventType() {
        return this.eventType;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final boolean getShown() {
        return this.shown;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setDialogModel(DialogBuilder dialogBuilder) {
        this.dialogModel = dialogBuilder;
    }

    public final void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setShown(boolean shown) {
        this.shown = shown;
    }

    public final void setUuid(String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "<set-?>");
        this.uuid = uuid;
    }

    // Default-argument constructor: bit 4 defaults the priority, bit 8 the dialog model.
    public DialogEvent(String uuid, int eventType, int priority, DialogBuilder dialogBuilder, boolean shown, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 4 replaces the given priority with the value of
        // DialogPriorities.SYSTEM_DEFAULT, and mask 12 also sets the dialog builder to null. Mask
        // bits 1, 2 and 16 have no effect here, so uuid, eventType and shown are always used as
        // passed.
        this(uuid, eventType, (mask & 4) != 0 ? DialogPriorities.SYSTEM_DEFAULT.getValue() : priority, (mask & 8) != 0 ? null : dialogBuilder, shown);
    }
}
