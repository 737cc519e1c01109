/*
 * Generic over T, but getUnreadMessagesCount casts the data object to UnreadMessages, so the count
 * depends on the payload being that feed. TAG is the fully qualified class name.
 */
package com.calbeza.component.components.members_menu;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.orchestrator.feeds.UnreadMessages;

import app.meta.TypeMeta;

/**
 * The unread-messages feed's answer (UNREAD_MESSAGES_API); the data object is the UnreadMessages
 * feed.
 */
@TypeMeta(isPersistent = true)
@Parcel
public class UIEventMessage_UnreadMessages<T> extends UIEventMessage<T> {

    public static final String TAG = UIEventMessage_UnreadMessages.class.getName();

    public UIEventMessage_UnreadMessages() {
    }

    public UIEventMessage_UnreadMessages(UIEventMessageType messageType, T dataObject) {
        super(messageType, dataObject);
    }

    /**
     * 0 when no feed is attached.
     */
    public int getUnreadMessagesCount() {
        // A non-null payload of another type throws ClassCastException here. A null payload passes
        // the cast and gives 0.
        UnreadMessages unreadMessages = (UnreadMessages) getDataObject();
        return unreadMessages == null ? 0 : unreadMessages.getUnreadMessagesCount();
    }
}
