/*
 * Wraps a UI event type and an optional payload as a Parcelable UiEvent whose members come from a
 * UIEventMessageImpl. Unlike a plain delegate, this one is built with two extra true arguments.
 * Callers go through the companion invoke, the init block passes the finished wrapper to the
 * delegate, and two getters cast the event's dataObject to poll or tickets data. Parceling writes
 * the type name, the payload and the delegate, and CREATOR reads them back in that order with the
 * delegate restored as stored.
 */
package app.uievents.wrappers

import android.os.Parcel
import android.os.Parcelable
import app.navigation.UiEvent
import com.calbeza.component.components.dualdrop_slider.JackpotClubPollData
import com.calbeza.component.components.dualdrop_slider.JackpotClubTicketsData
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

class JackpotUIEventMessage<T> private constructor(val messageType: UIEventMessageType,
                               val data: T? = null,
                               private val delegate: UIEventMessageImpl<T> = UIEventMessageImpl(messageType, data, true, true))
    : UiEvent by delegate, Parcelable {

    companion object {

        operator fun <T> invoke(messageType: UIEventMessageType, data: T? = null) =
                JackpotUIEventMessage(messageType, data)

        @JvmField
        val CREATOR: Parcelable.Creator<JackpotUIEventMessage<Any?>> = JackpotUIEventMessageCreator()

        private class JackpotUIEventMessageCreator
            : Parcelable.Creator<JackpotUIEventMessage<Any?>> {
            override fun createFromParcel(parcel: Parcel): JackpotUIEventMessage<Any?> {
                return JackpotUIEventMessage(
                        UIEventMessageType.valueOf(parcel.readString()!!),
                        parcel.readValue(JackpotUIEventMessage::class.java.classLoader),
                        parcel.readParcelable<UIEventMessageImpl<Any?>>(JackpotUIEventMessage::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<JackpotUIEventMessage<Any?>>(size)
        }
    }

    init {
        delegate.createMessage(this)
    }

    /**
     * This is an unchecked cast that throws if dataObject is null or is not poll data. Callers
     * must use the getter that matches the message's payload.
     */
    val jackpotData get() = dataObject as JackpotClubPollData

    val prisatiaTicketsData get() = dataObject as JackpotClubTicketsData

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageType.name)
        out.writeValue(data)
        out.writeParcelable(delegate, flags)
    }

    override fun describeContents(): Int = 0
}
