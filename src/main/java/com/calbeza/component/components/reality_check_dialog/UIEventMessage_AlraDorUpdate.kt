/*
 * Dialog event message whose payload type depends on the event. Each getter casts dataObject to
 * one fixed type, so a caller must use the getter that matches the event type or get
 * ClassCastException. The no-argument constructor lets the parcel wrapper create an empty instance
 * and then fill its fields.
 */
package com.calbeza.component.components.reality_check_dialog

import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_AlraDorUpdate<T> : UIEventMessage<T> {

    constructor() : super()

    constructor(uiEventMessageType: UIEventMessageType) : super(uiEventMessageType)

    constructor(uiEventMessageType: UIEventMessageType, dataObject: T) : super(uiEventMessageType, dataObject)

    val alraDorData: AlraDorData
        get() {
            return dataObject as AlraDorData
        }

    val logoutTimeout: Int
        get() {
            // A null dataObject also throws, because the cast target is a non-null Int.
            return dataObject as Int
        }

    val alraDorWinLossData: AlraDorWinLossData
        get() {
            return dataObject as AlraDorWinLossData
        }

    val isSuppress: Boolean
        get() {
            return dataObject as Boolean
        }
}
