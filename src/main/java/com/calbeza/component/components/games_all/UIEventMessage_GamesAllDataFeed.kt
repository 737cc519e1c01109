/*
 * Wraps a games feed payload in a UI event message and reads it back in typed form. The payload
 * may be stored as a Bundle, which DataObject.fromBundle turns back into an object.
 */
package com.calbeza.component.components.games_all

import android.os.Bundle
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel
import app.config.FeedResponseBase

@Parcel
class UIEventMessage_GamesAllDataFeed<T> : UIEventMessage<T> {
    constructor() : super()
    constructor(messageType: UIEventMessageType, data: T) : super(messageType, data, false, false, true)

    /**
     * This getter requires the payload to be a Bundle that rebuilds into GamesAllData. Any other
     * payload makes one of the casts throw.
     */
    val gamesAllFeedData: GamesAllData
        get() = DataObject.fromBundle(dataObject as Bundle) as GamesAllData

    companion object {
        val TAG: String? = UIEventMessage_GamesAllDataFeed::class.java.canonicalName
    }

    /**
     * A Bundle payload is rebuilt first; anything else is cast straight to FeedResponseBase. A
     * null payload, or a Bundle that rebuilds into some other type, gives -1. A non-Bundle payload
     * of another type fails the cast.
     */
    val version: Int
        get() {
            val data = dataObject
            if (data is Bundle) {
                return (DataObject.fromBundle(data) as? FeedResponseBase)?.version ?: -1
            }
            return (data as FeedResponseBase?)?.version ?: -1
        }
}
