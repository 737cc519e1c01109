/*
 * Wraps a status UI event: a message type plus a Bundle that may hold a status ordinal and a
 * ConfirmationReceiver. The companion's invoke overloads build that Bundle through getBundle and
 * pass it to the private constructor. Every UiEvent method forwards to a UIEventMessageImpl
 * delegate created from the same type and Bundle. statusOrdinal and getCallback read values back
 * from the delegate's data object. Parceling writes and reads the type name, the Bundle and the
 * delegate in matching order.
 */
package app.security

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.navigation.UiEvent
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType
import java.util.concurrent.atomic.AtomicLong

/**
 * The UI event.
 */
class StatusUiEventMessage private constructor(
    val messageType: UIEventMessageType,
    val data: Bundle? = null,
    private val delegate: UIEventMessageImpl<Bundle> =
        UIEventMessageImpl(
            messageType,
            data
        )
) : UiEvent, Parcelable {

    /**
     * This runs on every construction path, ParcelCreator included, and hands this instance to the
     * delegate.
     */
    init {
        delegate.createMessage(this)
    }

    override fun getDataObject(): Any? = delegate.dataObject

    override fun getUIEventType(): UIEventMessageType?  = delegate.uiEventType

    override fun setTransient(isTransient: Boolean) {
        delegate.isTransient = isTransient
    }

    override fun isTransient(): Boolean =  delegate.isTransient

    override fun getUniqueEventId(): Long = delegate.uniqueEventId

    override fun getUiEventCacheTag(): String? = delegate.uiEventCacheTag

    override fun setUniqueEventId(uniqueEventId: AtomicLong) {delegate.setUniqueEventId(uniqueEventId)}

    override fun setPersistent(isPersistent: Boolean) {
        delegate.isPersistent = isPersistent
    }

    override fun isPersistent(): Boolean = delegate.isPersistent

    override fun persistEvent() = delegate.persistEvent()

    override fun persistEvent(message: UiEvent) {
        delegate.persistEvent(message)
    }

    override fun isAllowedToBeStoredInOnSavedInstanceState(): Boolean = delegate.isAllowedToBeStoredInOnSavedInstanceState

    /**
     * Reads 0 when no status was given, because getBundle writes STATUS_KEY only for a non-null
     * holder.
     */
    val statusOrdinal: Int
        get() {
            return (getDataObject() as Bundle).getInt(STATUS_KEY)
        }

    /**
     * The safe cast returns null instead of throwing when the stored parcelable is not a
     * ConfirmationReceiver.
     */
    fun getCallback(): ConfirmationReceiver? {
        return (getDataObject() as Bundle).getParcelable<Parcelable>(MESSAGE_RESULT_RECEIVER) as? ConfirmationReceiver
    }

    override fun describeContents(): Int = 0

    /**
     * The order must match createFromParcel: type name, then Bundle, then delegate.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageType.name)
        out.writeBundle(data)
        out.writeParcelable(delegate, flags)

    }

    companion object {
        const val MESSAGE_TYPE_KEY = "MESSAGE_TYPE_KEY"
        const val MESSAGE_STATUS_KEY = "MESSAGE_STATUS_KEY"
        const val MESSAGE_RESULT_RECEIVER = "MESSAGE_RESULT_RECEIVER"
        const val STATUS_KEY = "STATUS_KEY"


        @JvmField
        val CREATOR: Parcelable.Creator<StatusUiEventMessage> = ParcelCreator()

        /**
         * Writes only the keys whose arguments are non-null, so getBundle(null, null) yields an
         * empty Bundle.
         */
        fun getBundle(status: ValueHolder?, callback: ConfirmationReceiver?): Bundle {
            val eBundle = Bundle()
            status?.let { statusQuery ->
                eBundle.putInt(STATUS_KEY, statusQuery.value)
            }
            callback?.let {
                eBundle.putParcelable(MESSAGE_RESULT_RECEIVER,it)
            }
            return eBundle
        }

        /**
         * This behaves like the three-argument overload with a null callback, so getCallback
         * returns null for these messages.
         */
        operator fun invoke (messageType: UIEventMessageType, status: ValueHolder?): StatusUiEventMessage {
            return StatusUiEventMessage(
                messageType = messageType,
                getBundle(status = status, callback = null)
            )
        }

        operator fun invoke (messageType: UIEventMessageType, status: ValueHolder?, callback: ConfirmationReceiver?): StatusUiEventMessage {
            return StatusUiEventMessage(
                messageType = messageType,
                getBundle(status = status, callback = callback)
            )
        }

    }

    private class ParcelCreator : Parcelable.Creator<StatusUiEventMessage> {
        override fun createFromParcel(parcel: Parcel): StatusUiEventMessage {

            // The delegate is restored from the parcel rather than rebuilt by the constructor
            // default. A null delegate throws at the !!.
            val parcelable = StatusUiEventMessage(
                messageType = UIEventMessageType.valueOf(parcel.readString() ?: ""),
                data = parcel.readBundle(),
                delegate = parcel.readParcelable<UIEventMessageImpl<Bundle>>(
                    StatusUiEventMessage::class.java.classLoader
                )!!
            )
            return parcelable
        }

        override fun newArray(size: Int): Array<StatusUiEventMessage?> {
            return arrayOfNulls(size)
        }
    }
}
