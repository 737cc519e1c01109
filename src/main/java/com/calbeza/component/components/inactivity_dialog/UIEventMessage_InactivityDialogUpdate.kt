/*
 * Carries an inactivity dialog UI event, optionally with an expiry time string as its payload.
 * expiryTime reads that string back, or returns an empty string when there is no payload.
 */
package com.calbeza.component.components.inactivity_dialog

import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_InactivityDialogUpdate : UIEventMessage<Any> {
    constructor() : super()
    constructor(messageType: UIEventMessageType) : super(messageType)
    constructor(messageType: UIEventMessageType, expiryTime: String) : super(messageType, expiryTime)

    val expiryTime: String
        get() = dataObject as String? ?: ""
}
