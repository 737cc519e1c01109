package com.calbeza.component.uiEvents

import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_UiUtility : UIEventMessage<Any> {

    /**
     * A listener receiving the result code sent through the result receiver
     */
    interface SystemUiVisibilityListener {
        /**
         * This receives the raw result code passed to ResultReceiver.send, which is the value
         * given to setSystemOrientation.
         */
        fun systemOrientation(systemUIVisibility: Int)
    }

    /**
     * An companion object for the class
     */
    companion object {

        /**
         * This is the Bundle key under which the ResultReceiver is stored. setSystemOrientation
         * reads it back with this same key.
         */
        const val SYSTEM_RESULT_RECEIVER_KEY = "SYSTEM_RESULT_RECEIVER"

        /**
         * Visible
         */
        const val VISIBLE = 20

        /**
         * Hidden
         */
        const val HIDDEN = 51

        /**
         * Adjustable
         */
        const val ADJUSTABLE = 16

        /**
         * Pre generated bundle containing a result receiver
         */
        private fun createResultReceiver(systemUIVisibility: SystemUiVisibilityListener): Bundle {

            // With a null Handler, an in-process send calls onReceiveResult directly on the
            // sending thread, so the listener runs on whatever thread calls setSystemOrientation.
            class SystemResultReceiver(
                    val systemUIVisibility: SystemUiVisibilityListener
            ) : ResultReceiver(null) {

                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    // The result code itself is the value handed on. resultData is ignored, and
                    // send passes null for it.
                    systemUIVisibility.systemOrientation(resultCode)
                }
            }

            // Wrapping the receiver in a Bundle lets it travel as the data object and be parceled
            // with the message. ResultReceiver is Parcelable.
            val receiver = SystemResultReceiver(systemUIVisibility)
            return Bundle().apply { putParcelable(SYSTEM_RESULT_RECEIVER_KEY, receiver) }
        }
    }

    /**
     * A constructor for the class
     * Sets [uiEventType] to @param messageType
     * Sets [dataObject] to @param systemUIVisibility
     */
    constructor(messageType: UIEventMessageType, systemUIVisibility: Int) : super(messageType, systemUIVisibility)

    /**
     * A constructor for the class
     * Sets [uiEventType] to @param messageType
     * Sets [dataObject] to @param systemUIVisibility
     * Passes in an interface to the listener, then creates a result receiver to parse data back
     */
    constructor(messageType: UIEventMessageType, systemUIVisibility: SystemUiVisibilityListener) : super(messageType, createResultReceiver(systemUIVisibility))

    /**
     * A constructor for the class
     * Sets [uiEventType] to @param messageType
     * Sets [dataObject] to @param onBackKeyListener
     */
    constructor(messageType: UIEventMessageType, onBackKeyListener: Bundle) : super(messageType, onBackKeyListener)

    /**
     * Gets an integer value for the [dataObject]
     */
    val systemUIVisibility: Int
        get() = dataObject as Int

    /**
     * Sends [type] to the [ResultReceiver] stored in the [dataObject] bundle,
     * which passes it back to the [SystemUiVisibilityListener]
     */
    fun setSystemOrientation(type: Int) {
        ((dataObject as Bundle).getParcelable<Parcelable>(SYSTEM_RESULT_RECEIVER_KEY) as ResultReceiver).send(type, null)
    }

    /**
     * This no-argument constructor lets UIEventMessage_UiUtilityParcelable create an empty
     * instance and then fill its fields from a Parcel.
     */
    constructor() : super()
}
