/*
 * Wraps a UIEventMessageType and an optional Bundle in a Parcelable UiEvent whose UiEvent members
 * are forwarded to a UIEventMessageImpl delegate. Callers build it through the companion invoke,
 * and the parcel round trip restores the type, the args and the delegate.
 */
package app.gameinfo

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.navigation.UiEvent
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType
import java.util.concurrent.atomic.AtomicLong

class UiEventMessageWrapper private constructor(
    val messageType: UIEventMessageType,
    val args: Bundle? = null,
    private val delegate: UIEventMessageImpl<Bundle> = UIEventMessageImpl(messageType, args)
) : Parcelable, UiEvent by delegate {

    /**
     * Runs for every instance, including ones rebuilt by CREATOR, so createMessage is also called
     * on a delegate read back from a parcel.
     */
    init {
        delegate.createMessage(this)
    }

    /**
     * The write order here must match the read order in createFromParcel: type name, then bundle,
     * then delegate.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageType.name)
        dest.writeBundle(args)
        dest.writeParcelable(delegate, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UiEventMessageWrapper> {
            override fun createFromParcel(parcel: Parcel): UiEventMessageWrapper {
                // valueOf throws if the stored name matches no constant, and each !! throws on a
                // null string or delegate.
                return UiEventMessageWrapper(
                    messageType = UIEventMessageType.valueOf(parcel.readString()!!),
                    args = parcel.readBundle(),
                    delegate = parcel.readParcelable(UiEventMessageWrapper::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<UiEventMessageWrapper?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Lets callers write UiEventMessageWrapper(type, args) despite the private constructor,
         * always with a fresh delegate built from those two values.
         */
        operator fun invoke(messageType: UIEventMessageType, args: Bundle? = null): UiEventMessageWrapper {
            return UiEventMessageWrapper(messageType, args)
        }
    }
}
