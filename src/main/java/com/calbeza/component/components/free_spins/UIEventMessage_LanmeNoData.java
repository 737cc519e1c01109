package com.calbeza.component.components.free_spins;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type parameter is not checked when the message is built, so each getter tests the runtime
 * type of the data object.
 */
@Parcel
public final class UIEventMessage_LanmeNoData<T> extends UIEventMessage<T> {

    // Empty constructor used when unparceling
    public UIEventMessage_LanmeNoData(){}

    public UIEventMessage_LanmeNoData(UIEventMessageType messageType, T dataObject) {
        super(messageType, dataObject);
        Intrinsics.checkNotNullParameter(messageType, "messageType");
    }

    /**
     * Returns the data object only when it is a LanmeNoEligibility. Otherwise, including when
     * the data object is null, it returns null, and the other getters behave the same way.
     */
    public final LanmeNoEligibility getLanmeNoEligibility(){

        T eligibility = getDataObject();

        return eligibility instanceof LanmeNoEligibility ? (LanmeNoEligibility) eligibility : null;
    }

    public final LanmeNoClaim getLanmeNoClaim() {
        T lanmeNoClaim = getDataObject();

        return lanmeNoClaim instanceof LanmeNoClaim ? (LanmeNoClaim) lanmeNoClaim : null;
    }

    public final LanmeNoCount getLanmeNoCount() {
        T freeSpinstCount = getDataObject();

        return freeSpinstCount instanceof LanmeNoCount ? (LanmeNoCount) freeSpinstCount : null;
    }

    public final LanmeNoContent getLanmeNoContent() {
        T freeSpinstContent = getDataObject();

        return freeSpinstContent instanceof LanmeNoContent ? (LanmeNoContent) freeSpinstContent : null;
    }

}
