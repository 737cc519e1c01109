/*
 * Carries an activity lifecycle event whose Boolean payload tells whether the app came from the
 * background.
 */
package com.calbeza.component.uiEvents

import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_ActivityLifeCycleInfo : UIEventMessage<Any> {

    constructor() : super()

    constructor(messageType: UIEventMessageType) : super(messageType)

    constructor(messageType: UIEventMessageType, eventData: Boolean) : super(
        messageType,
        eventData
    )

    val isFromBackground: Boolean
        get() = dataObject as Boolean
}
