package com.calbeza.component.uiEvents;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navigation.DialogBuilder;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_DialogBase extends UIEventMessage<Object> {


    /**
     * Needed by the Parcelable wrapper, which fills the fields after construction.
     */
    public UIEventMessage_DialogBase() {}

    /**
     * A UIEventMessage use for dialog interfaces.
     *
     * @param type the UIEventMessageType.
     */
    public UIEventMessage_DialogBase(@NonNull UIEventMessageType type) {
        // Passes a null model, so the data object is whatever createBundleFromModel returns for
        // null.
        this(type, null);
    }

    /**
     * A UIEventMessage use for dialog interfaces.
     * @param type the UIEventMessageType.
     * @param dialogModel the dialog model interface
     */
    public UIEventMessage_DialogBase(@NonNull UIEventMessageType type, DialogBuilder dialogModel) {
        super(type, StackingDialogModel.Companion.createBundleFromModel(dialogModel));
    }

    public final @Nullable Bundle getDialogBundle() {
        // Throws ClassCastException if the data object is anything other than a Bundle or null.
        return (Bundle) getDataObject();
    }

    public final DialogBuilder getStackingDialogModel() {
        return StackingDialogModel.Companion.getDialogModelFromBundle(getDialogBundle());
    }
}
