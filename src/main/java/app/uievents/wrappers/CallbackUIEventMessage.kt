/*
 * Carries a UI event type and an optional payload as a Parcelable UiEvent whose members are
 * forwarded to a UIEventMessageImpl. It can also carry a session completion callback: the callback
 * is wrapped in a ResultReceiver that becomes the payload, so it is parceled like any other data.
 * When a result bundle is sent to that receiver, its user and error entries are unwrapped and
 * passed to the callback. Parceling writes the type name, the payload and the delegate, and
 * CREATOR reads them back in that order.
 */
package app.uievents.wrappers

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import app.auth2.SessionController
import app.navigation.UiEvent
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcels

class CallbackUIEventMessage<T> private constructor(val messageType: UIEventMessageType,
                                val data: T? = null,
                                private val delegate: UIEventMessageImpl<T> = UIEventMessageImpl(messageType, data))
    : UiEvent by delegate, Parcelable {

    // Forwards the user and error carried in the result bundle to the callback.
    private class ResultReceiverCallback(private val callback: SessionController.SessionCompletionCallback) :
            ResultReceiver(null) {

        /**
         * With a null Handler, the ResultReceiver does not post this call, so it runs on whichever
         * thread delivers the result. The two keys must match the ones the sender puts in the
         * bundle.
         */
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            callback.onComplete(
                    Parcels.unwrap(
                            resultData.getParcelable("USER_PARCELABLE")
                    ),
                    Parcels.unwrap(
                            resultData.getParcelable("ERROR_PARCELABLE")
                    )
            )
        }
    }

    companion object {

        /**
         * canonicalName is null for local or anonymous classes, and the Elvis fallback keeps TAG
         * non-null in that case.
         */
        val TAG = CallbackUIEventMessage::class.java.canonicalName ?: ""

        operator fun <T> invoke(messageType: UIEventMessageType, data: T? = null) =
                CallbackUIEventMessage(messageType, data)

        /**
         * Passing a SessionCompletionCallback selects this overload over the generic one because
         * it is more specific. The resulting message's data is the receiver, typed as
         * ResultReceiver.
         */
        operator fun invoke(messageType: UIEventMessageType, callback: SessionController.SessionCompletionCallback) =
                CallbackUIEventMessage<ResultReceiver>(messageType, ResultReceiverCallback(callback))


        @JvmField
        val CREATOR: Parcelable.Creator<CallbackUIEventMessage<Any?>> = CallbackUIEventMessageCreator()

        private class CallbackUIEventMessageCreator : Parcelable.Creator<CallbackUIEventMessage<Any?>> {

            override fun createFromParcel(parcel: Parcel): CallbackUIEventMessage<Any?> {
                return CallbackUIEventMessage(
                        UIEventMessageType.valueOf(parcel.readString()!!),
                        parcel.readValue(CallbackUIEventMessage::class.java.classLoader),
                        parcel.readParcelable<UIEventMessageImpl<Any?>>(CallbackUIEventMessage::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CallbackUIEventMessage<Any?>>(size)
        }
    }

    init {
        delegate.createMessage(this)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageType.name)
        out.writeValue(data)
        out.writeParcelable(delegate, flags)
    }

    override fun describeContents(): Int = 0
}
