/*
 * A UI event message whose data object is an ElleRiaUpdate, tagged FEATURED_PAGE_UPDATE when built
 * from a command; the empty constructor serves parcel restoring.
 */
package com.calbeza.component.components.featured_page;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_ElleRiaUpdate<T> extends UIEventMessage<ElleRiaUpdate> {

    public UIEventMessage_ElleRiaUpdate() {
    }

    /**
     * The message type is fixed here; callers supply only the command.
     */
    public UIEventMessage_ElleRiaUpdate(ElleRiaUpdate command) {
        super(UIEventMessageType.FEATURED_PAGE_UPDATE, command);
    }

    /**
     * Throws ClassCastException if the data object holds anything other than a ElleRiaUpdate.
     */
    public final ElleRiaUpdate getElleRiaUpdateCommand() {
        return (ElleRiaUpdate) getDataObject();
    }
}
