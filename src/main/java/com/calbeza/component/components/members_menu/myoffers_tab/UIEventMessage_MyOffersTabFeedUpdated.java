/*
 * Defines the feed-updated event of the my-offers tab as a UIEventMessage with no payload of its
 * own; the parcel wrapper uses the no-argument constructor before it fills the fields directly.
 */
package com.calbeza.component.components.members_menu.myoffers_tab;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class UIEventMessage_MyOffersTabFeedUpdated extends UIEventMessage<Object>{

    public UIEventMessage_MyOffersTabFeedUpdated() {
        super();
    }

    public UIEventMessage_MyOffersTabFeedUpdated(UIEventMessageType messageType) {
        super(messageType);
        Intrinsics.checkNotNullParameter(messageType, "messageType");
    }
}
