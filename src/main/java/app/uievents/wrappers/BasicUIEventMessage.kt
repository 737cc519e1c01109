/*
 * Wraps a UI event type and an optional payload as a Parcelable UiEvent. Every UiEvent member is
 * forwarded to a UIEventMessageImpl built from the same type and data. Callers construct it
 * through the companion invoke, and the init block then hands the finished wrapper to the
 * delegate. Parceling writes the type name, the payload and the delegate in that order. CREATOR
 * reads them back in the same order and restores the stored delegate instead of building a new
 * one.
 */
package app.uievents.wrappers

import android.os.Parcel
import android.os.Parcelable
import app.navigation.UiEvent
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

class BasicUIEventMessage<T> private constructor(val messageType: UIEventMessageType,
                         val data: T? = null,
                         private val delegate: UIEventMessageImpl<T> = UIEventMessageImpl(messageType, data))
    : UiEvent by delegate, Parcelable {

    companion object {

        operator fun <T> invoke(messageType: UIEventMessageType, data: T? = null) = BasicUIEventMessage(messageType, data)

        @JvmField
        val CREATOR: Parcelable.Creator<BasicUIEventMessage<Any?>> = BasicUIEventMessageCreator()

        private class BasicUIEventMessageCreator : Parcelable.Creator<BasicUIEventMessage<Any?>> {

            override fun createFromParcel(parcel: Parcel): BasicUIEventMessage<Any?> {
                return BasicUIEventMessage(
                        UIEventMessageType.valueOf(parcel.readString()!!),
                        parcel.readValue(BasicUIEventMessage::class.java.classLoader),
                        parcel.readParcelable<UIEventMessageImpl<Any?>>(BasicUIEventMessage::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<BasicUIEventMessage<Any?>>(size)
        }
    }

    init {
        // This also runs after unparceling, so the restored delegate is given the newly built
        // wrapper.
        delegate.createMessage(this)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageType.name)
        out.writeValue(data)
        out.writeParcelable(delegate, flags)
    }

    override fun describeContents(): Int = 0
}
