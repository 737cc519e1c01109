package com.calbeza.component.uiEvents

import android.os.Bundle
import com.calbeza.component.components.slots.SessionCheckData
import com.calbeza.component.components.slots.SessionEndData
import com.calbeza.component.components.slots.SessionStartModel
import com.calbeza.component.components.slots.session_poll.SessionPollData
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_GameSession<T> : UIEventMessage<T> {

    /**
     * The TAG is the canonical class name. It can be null because canonicalName is null for local
     * and anonymous classes.
     */
    companion object {
        /**
         * The TAG for this class.
         */
        val TAG: String? = UIEventMessage_GameSession::class.java.canonicalName
    }
    /**
     * A constructor for the class
     * Sets [uiEventType] to @param messageType
     */
    constructor(messageType: UIEventMessageType) : super(messageType)

    /**
     * A constructor for the class
     * Sets [uiEventType] to @param messageType
     * Sets [dataObject] to @param data
     */
    constructor(messageType: UIEventMessageType, data: T) : super(messageType, data)

    /**
     * Gets the  [SessionStartModel] from the [dataObject]
     */
    val sessionStartModel: SessionStartModel
        get() = SessionStartModel.Companion.getSessionStartModel(dataObject as Bundle)

    /**
     * Gets the [SessionPollData] from the [dataObject]
     */
    val sessionEventData: SessionPollData?
        get() = dataObject as? SessionPollData

    /**
     * Gets the [SessionEndData] from the [dataObject]
     */
    val sessionEndData: SessionEndData?
        get() = dataObject as? SessionEndData

    /**
     * Gets the [SessionCheckData] from the [dataObject]
     */
    val sessionCheckData: SessionCheckData?
        get() = dataObject as? SessionCheckData

    /**
     * This no-argument constructor lets UIEventMessage_GameSessionParcelable create an empty
     * instance and then fill its fields from a Parcel.
     */
    constructor() : super()
}
