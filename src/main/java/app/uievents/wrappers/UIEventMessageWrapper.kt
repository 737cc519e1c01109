/*
 * Wraps a message type and optional payload as a Parcelable UiEvent, delegating the UiEvent
 * interface to a UIEventMessageImpl. The companion invoke is the public way to create one, and
 * CREATOR restores it from a parcel. Parcel writes and reads must keep the same order: type name,
 * then payload, then delegate. Two helpers pull country-allowed fields from the payload.
 */
package app.uievents.wrappers

import android.os.Parcel
import android.os.Parcelable
import app.galteria.CountryAllowedResponse
import app.navigation.UiEvent
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The constructor is private, so outside code goes through invoke, which builds a fresh delegate
 * from the type and payload.
 */
class UIEventMessageWrapper<T> private constructor(val messageType : UIEventMessageType, val data : T? = null, private val delegate: UIEventMessageImpl<T> = UIEventMessageImpl(messageType, data)) : UiEvent by delegate, Parcelable {

    init {
        // The wrapper registers itself with its delegate on each construction, including parcel
        // restoration.
        delegate.createMessage(this)
    }

    companion object {
        val TAG : String = UIEventMessageWrapper::class.java.canonicalName ?: ""

        operator fun <T> invoke(messageType: UIEventMessageType, o: T? = null): UIEventMessageWrapper<T> = UIEventMessageWrapper(messageType, o)

        @JvmField
        val CREATOR = ParcelCreator<Any>()

        class ParcelCreator<T> : Parcelable.Creator<UIEventMessageWrapper<T>> {
            override fun createFromParcel(parcel: Parcel): UIEventMessageWrapper<T> {
                // Throws if the string is null or names no UIEventMessageType constant.
                val messageType = UIEventMessageType.valueOf(parcel.readString()!!)
                val data = parcel.readValue(UIEventMessageWrapper::class.java.classLoader) as T?
                val delegate = parcel.readParcelable<UIEventMessageImpl<T>>(UIEventMessageWrapper::class.java.classLoader)
                return UIEventMessageWrapper(messageType, data, delegate!!)
            }

            override fun newArray(size: Int): Array<UIEventMessageWrapper<T>?> = arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    /**
     * Keep this write order in step with createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(messageType.name)
        writeValue(data)
        writeParcelable(delegate, flags)
    }

    fun isCountryAllowed() : Boolean {
        val data = dataObject
        // Any payload that is not a CountryAllowedResponse, including none, counts as not allowed.
        return if (data is CountryAllowedResponse) {
            data.isCountryAllowed
        } else {
            false
        }
    }

    fun getPerformantDomain() : String {
        val data = dataObject
        return if (data is CountryAllowedResponse) {
            // A null domain, or a payload of another type, gives "".
            data.performantDomain ?: ""
        } else {
            ""
        }
    }
}
