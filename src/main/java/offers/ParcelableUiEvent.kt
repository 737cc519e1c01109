/*
 * Wraps a UI event type and an optional payload so they can cross a Parcel, forwarding UiEvent
 * members to a UIEventMessageImpl delegate. The companion invoke is the public way to build one,
 * and CREATOR rebuilds instances from a parcel.
 */
package offers

import android.os.Parcel
import android.os.Parcelable
import app.navigation.UiEvent
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType
import java.util.concurrent.atomic.AtomicLong

/**
 *  A simple Parcelable implementation of the message impl.
 */
public class ParcelableUiEvent<T> private constructor(
    public val messageType: UIEventMessageType,
    public val data: T? = null,
    private val delegate: UIEventMessageImpl<T> = UIEventMessageImpl(
        messageType,
        data
    )
) : UiEvent by delegate, Parcelable {

    init {
        // Runs for every instance, including ones rebuilt by CREATOR.
        delegate.createMessage(this)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the name, then data, then the delegate, and createFromParcel must read them in
        // this same order. data must be a type that Parcel.writeValue supports.
        out.writeString(messageType.name)
        out.writeValue(data)
        out.writeParcelable(delegate, flags)
    }

    public companion object {
        @JvmField public val CREATOR: Parcelable.Creator<ParcelableUiEvent<*>> = object : Parcelable.Creator<ParcelableUiEvent<*>> {
            // An unknown enum name makes valueOf throw, and a missing delegate fails on the !!
            // check. Restored events are typed as ParcelableUiEvent<Any>.
            override fun createFromParcel(parcel: Parcel) = ParcelableUiEvent<Any>(
                messageType = UIEventMessageType.valueOf(parcel.readString() as String),
                data = parcel.readValue(ParcelableUiEvent::class.java.classLoader),
                delegate = parcel.readParcelable<UIEventMessageImpl<Any>>(ParcelableUiEvent::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<ParcelableUiEvent<*>?> = arrayOfNulls(size)
        }

        operator fun <T> invoke(
            messageType: UIEventMessageType,
            data: T? = null
        ): ParcelableUiEvent<T> = ParcelableUiEvent<T>(messageType, data)
    }
}
