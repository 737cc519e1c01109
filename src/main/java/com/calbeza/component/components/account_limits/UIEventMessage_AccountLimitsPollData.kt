/*
 * Defines a UI event message whose payload is a Bundle holding account-limits poll data, and
 * decodes that Bundle on demand into the feed data type.
 */
package com.calbeza.component.components.account_limits

import android.os.Bundle
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_AccountLimitsPollData : UIEventMessage<Any> {
    /**
     * The no-argument constructor is the one the Parcelable wrapper calls before it fills in the
     * fields.
     */
    constructor() : super()

    constructor(
            messageType: UIEventMessageType,
            dataObject: Bundle
            ) : super(messageType, dataObject)

    /**
     * Both casts throw ClassCastException if dataObject is not a Bundle or if the decoded object
     * is not AccountLimitsPollFeedData.
     */
    fun getAccountLimitsPollFeedData(): AccountLimitsPollFeedData {
        return DataObject.fromBundle(dataObject as Bundle) as AccountLimitsPollFeedData
    }
}
