/*
 * Pairs a message type and optional payload as a Parcelable UiEvent, forwarding the UiEvent
 * interface to a UIEventMessageImpl delegate. Callers build instances through the companion
 * invoke, and Android rebuilds them through CREATOR. writeToParcel and createFromParcel must use
 * the same field order: type name, payload, delegate. Two helpers read a holding-page response
 * code from the payload.
 */
package app.uievents.wrappers

import android.os.Parcel
import android.os.Parcelable
import app.galteria.HoldingPageResponse
import app.navigation.UiEvent
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The constructor is private: invoke builds a fresh delegate, while the parcel path passes in the
 * restored one.
 */
class AppStatusUIEventMessage<T> private constructor(val messageType : UIEventMessageType, val data : T? = null, private val delegate: UIEventMessageImpl<T> = UIEventMessageImpl(messageType, data)) : UiEvent by delegate, Parcelable {

    init {
        // Runs on every construction, including restoration from a parcel.
        delegate.createMessage(this)
    }

    companion object {
        val TAG : String = AppStatusUIEventMessage::class.java.canonicalName ?: ""

        operator fun <T> invoke(messageType: UIEventMessageType, o: T? = null): AppStatusUIEventMessage<T> = AppStatusUIEventMessage(messageType, o)

        @JvmField
        val CREATOR = ParcelCreator<Any>()

        class ParcelCreator<T> : Parcelable.Creator<AppStatusUIEventMessage<T>> {
            override fun createFromParcel(parcel: Parcel): AppStatusUIEventMessage<T> {
                // valueOf throws if the stored name matches no UIEventMessageType constant.
                val messageType = UIEventMessageType.valueOf(parcel.readString()!!)
                val data = parcel.readValue(AppStatusUIEventMessage::class.java.classLoader) as T?
                val delegate = parcel.readParcelable<UIEventMessageImpl<T>>(AppStatusUIEventMessage::class.java.classLoader)
                return AppStatusUIEventMessage(messageType, data, delegate!!)
            }

            override fun newArray(size: Int): Array<AppStatusUIEventMessage<T>?> = arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(messageType.name)
        writeValue(data)
        writeParcelable(delegate, flags)
    }

    fun getShowHoldingPageV2() : Boolean {
        // True only for a HoldingPageResponse with code 2; any other payload, or none, gives
        // false.
        return (dataObject as? HoldingPageResponse)?.responseCode == 2
    }

    fun getShouldUpdateAppVersion(): Boolean {
        return (dataObject as? HoldingPageResponse)?.responseCode == 1
    }
}
