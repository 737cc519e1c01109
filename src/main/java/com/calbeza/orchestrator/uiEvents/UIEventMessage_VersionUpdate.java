/*
 * A UI event that carries a version update's auxiliary data list and description, with a null data
 * object.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.feeds.AuxiliaryData;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.orchestrator.AppDep;

import java.util.List;

@Parcel
public class UIEventMessage_VersionUpdate extends UIEventMessage {

    public List<AuxiliaryData> auxiliaryData;
    public String description;

    public UIEventMessage_VersionUpdate() {}

    /**
     * Building an event with this overload also posts it to the app's event bus. The no-argument
     * constructor, which is used when rebuilding from a Parcel, does not post.
     */
    public UIEventMessage_VersionUpdate(UIEventMessageType messageType, List<AuxiliaryData> auxiliaryData, String description) {
        super(messageType, null, false);
        this.auxiliaryData = auxiliaryData;
        this.description = description;
        AppDep.getDep().getEventBus().post(this);
    }

    public List<AuxiliaryData> getAuxiliaryData() {
        return auxiliaryData;
    }

    public String getDescription() {
        return description;
    }
}
