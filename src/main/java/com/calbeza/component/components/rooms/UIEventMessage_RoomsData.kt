/*
 * Carries a room event whose payload is either room data or an error code string, with typed
 * getters that cast the base message's dataObject.
 */
package com.calbeza.component.components.rooms

import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_RoomsData<T> : UIEventMessage<T> {
    /**
     * This constructor has no arguments, which lets the parcel wrapper create an empty message and
     * then fill its fields.
     */
    constructor()
    {

    }

    constructor(messageType: UIEventMessageType) : super(messageType)

    constructor(messageType: UIEventMessageType, data: T) : super(messageType, data)

    /**
     * The safe cast returns null whenever the payload is not a RoomsData, including when it is
     * null.
     */
    val roomsData: RoomsData?
        get() = dataObject as? RoomsData

    /**
     * This is a hard cast: it throws when the payload is not a String, null included. Call it only
     * on messages built with an error code.
     */
    val errorCode: String
        get() = dataObject as String
}
