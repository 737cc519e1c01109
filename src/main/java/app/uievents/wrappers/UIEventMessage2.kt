/*
 * Pairs a message type and an optional payload with a UIEventMessageImpl that carries out the
 * UiEvent members by delegation, and makes the pair Parcelable. The init block passes each new
 * instance to delegate.createMessage, whether it was built through invoke or rebuilt by CREATOR.
 * writeToParcel writes the type name, the payload and the delegate, and createFromParcel reads
 * them back in that same order.
 */
package app.uievents.wrappers

import android.os.Parcel
import android.os.Parcelable
import app.navigation.UiEvent
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * An event with a message type and an optional payload, posted on creation; subscribers that take
 * this class see only these events, not the other wrappers'.
 */
class UIEventMessage2<T> private constructor(val messageType: UIEventMessageType,
                                             val data: T? = null,
                                             private val delegate: UIEventMessageImpl<T> = UIEventMessageImpl(messageType, data))
    : UiEvent by delegate, Parcelable {

    companion object {

        /**
         * Lets callers write UIEventMessage2(type, data) despite the private constructor; the
         * default argument then builds a fresh delegate from the same type and data.
         */
        operator fun <T> invoke(messageType: UIEventMessageType, data: T? = null) = UIEventMessage2(messageType, data)

        @JvmField
        val CREATOR: Parcelable.Creator<UIEventMessage2<Any?>> = UIEventMessage2Creator()

        private class UIEventMessage2Creator : Parcelable.Creator<UIEventMessage2<Any?>> {

            override fun createFromParcel(parcel: Parcel): UIEventMessage2<Any?> {
                // A null type name fails on !!, and a name that matches no UIEventMessageType
                // constant makes valueOf throw IllegalArgumentException.
                return UIEventMessage2(
                        UIEventMessageType.valueOf(parcel.readString()!!),
                        parcel.readValue(UIEventMessage2::class.java.classLoader),
                        parcel.readParcelable<UIEventMessageImpl<Any?>>(UIEventMessage2::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<UIEventMessage2<Any?>>(size)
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
