/*
 * Carries a UI event type with an optional payload as a Parcelable UiEvent. UiEvent members are
 * delegated to a UIEventMessageImpl made from the same type and data, and the wrapper is handed to
 * that delegate in init. Instances are made through the companion invoke because the constructor
 * is private.
 */
package app.uievents.wrappers

import android.os.Parcel
import android.os.Parcelable
import app.navigation.UiEvent
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

class UIEventDataMessage<T> private constructor(val messageType: UIEventMessageType,
                                 val data: T? = null,
                                 private val delegate: UIEventMessageImpl<T> = UIEventMessageImpl(messageType, data))
    : UiEvent by delegate, Parcelable {

    companion object {

        operator fun <T> invoke(messageType: UIEventMessageType, data: T? = null) = UIEventDataMessage(messageType, data)

        @JvmField
        val CREATOR: Parcelable.Creator<UIEventDataMessage<Any?>> = UIEventDataMessageCreator()

        private class UIEventDataMessageCreator : Parcelable.Creator<UIEventDataMessage<Any?>> {

            // Fields are read in the order writeToParcel wrote them. A missing type name fails the
            // !!, and an unknown name makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): UIEventDataMessage<Any?> {
                return UIEventDataMessage(
                        UIEventMessageType.valueOf(parcel.readString()!!),
                        parcel.readValue(UIEventDataMessage::class.java.classLoader),
                        parcel.readParcelable<UIEventMessageImpl<Any?>>(UIEventDataMessage::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<UIEventDataMessage<Any?>>(size)
        }
    }

    init {
        delegate.createMessage(this)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageType.name)
        // writeValue throws for payload types that Parcel cannot write.
        out.writeValue(data)
        out.writeParcelable(delegate, flags)
    }

    override fun describeContents(): Int = 0
}
