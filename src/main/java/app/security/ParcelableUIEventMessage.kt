/*
 * Wraps one UIEventMessageImpl and forwards every UiEvent call to it, so ids, cache tag and
 * persistence flags live in that delegate. The constructor is private, so instances come only from
 * the invoke operators or from CREATOR. Each keyed invoke stores one value in a fresh Bundle under
 * a private key. The callback, errorCode and shouldEnableAlternativeLogin getters read that key
 * back. Parcelling writes the type name, the data and the delegate, and CREATOR rebuilds the
 * object through the same constructor.
 */
package app.security

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.auth.AuthMethods
import app.navigation.UiEvent
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType
import java.util.concurrent.atomic.AtomicLong

/**
 * The UI event of the alternative (PIN and fingerprint) authentication flow. It carries either a
 * feed's Parcelable data object or a Bundle with an error code, an enable flag or a receiver, and
 * is posted when it is built.
 */
class ParcelableUIEventMessage<T> private constructor(
    val messageType: UIEventMessageType,
    val data: Parcelable? = null,
    private val delegate: UIEventMessageImpl<Parcelable?> =
        UIEventMessageImpl(
            messageType,
            data
        )
) : UiEvent, Parcelable {

    /**
     * Runs for every instance, including ones CREATOR rebuilds from a parcel, and passes this
     * wrapper rather than the delegate to createMessage.
     */
    init {
        delegate.createMessage(this)
    }

    /**
     * These overrides hold no state of their own; each reads or writes the delegate, so a change
     * of flags or id is seen by both objects.
     */
    override fun getDataObject(): Any? = delegate.dataObject

    override fun getUIEventType(): UIEventMessageType? = delegate.uiEventType

    override fun setTransient(transientEvent: Boolean) {
        delegate.isTransient = transientEvent
    }

    override fun isTransient(): Boolean = delegate.isTransient

    override fun getUniqueEventId(): Long = delegate.uniqueEventId

    override fun getUiEventCacheTag(): String? = delegate.uiEventCacheTag

    override fun setUniqueEventId(uniqueEventId: AtomicLong) {
        delegate.setUniqueEventId(uniqueEventId)
    }

    override fun setPersistent(persistent: Boolean) {
        delegate.isPersistent = persistent
    }

    override fun isPersistent(): Boolean = delegate.isPersistent

    override fun persistEvent() = delegate.persistEvent()

    override fun persistEvent(message: UiEvent) {
        delegate.persistEvent(message)
    }

    override fun isAllowedToBeStoredInOnSavedInstanceState(): Boolean =
        delegate.isAllowedToBeStoredInOnSavedInstanceState

    /**
     * Null when data is not a Bundle, or when the bundle has no receiver under its key.
     */
    val callback: ConfirmationReceiver?
        get() = (data as? Bundle)?.getParcelable(MESSAGE_RESULT_RECEIVER)

    /**
     * Gives 0 both when data is not a Bundle and when the key is absent, since Bundle.getInt
     * defaults to 0. A real error code of 0 cannot be told apart from no code.
     */
    val errorCode: Int
        get() = (data as? Bundle)?.getInt(ERROR_CODE_KEY) ?: 0

    /**
     * Gives false both when data is not a Bundle and when the key is absent, since
     * Bundle.getBoolean defaults to false.
     */
    val shouldEnableAlternativeLogin: Boolean
        get() = (data as? Bundle)?.getBoolean(ENABLE_KEY) ?: false

    /**
     * The allowed methods of an AuthMethods data object; null for any other data.
     */
    val authenticationMethods: List<String>?
        get() = (data as? AuthMethods)?.authenticationMethods

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order (type name, data, delegate) must match the read order in CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum's name is written, not its ordinal, so CREATOR restores it with valueOf.
        out.writeString(messageType.name)
        out.writeParcelable(data, flags)
        out.writeParcelable(delegate, flags)
    }

    companion object {
        private const val MESSAGE_RESULT_RECEIVER = "MESSAGE_RESULT_RECEIVER"
        private const val ERROR_CODE_KEY = "ERROR_CODE_KEY"
        private const val ENABLE_KEY = "ENABLE_KEY"

        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableUIEventMessage<*>> = object : Parcelable.Creator<ParcelableUIEventMessage<*>> {
            // Reads in the write order: name, data, delegate. The !! means a parcel without a
            // delegate throws NullPointerException instead of building a half-made event.
            override fun createFromParcel(parcel: Parcel): ParcelableUIEventMessage<*> =
                ParcelableUIEventMessage<Any>(
                    messageType = UIEventMessageType.valueOf(parcel.readString() ?: ""),
                    data = parcel.readParcelable(ParcelableUIEventMessage::class.java.classLoader),
                    delegate = parcel.readParcelable<UIEventMessageImpl<Parcelable?>>(
                        ParcelableUIEventMessage::class.java.classLoader
                    )!!
                )

            // Required by Parcelable.Creator for arrays of this type; the slots start null.
            override fun newArray(size: Int): Array<ParcelableUIEventMessage<*>?> = arrayOfNulls(size)
        }

        /**
         * Builds an event with no data, so every data getter returns its default: null, 0 or
         * false.
         */
        operator fun invoke(type: UIEventMessageType): ParcelableUIEventMessage<Parcelable> =
            ParcelableUIEventMessage(type, null)

        operator fun invoke(type: UIEventMessageType, errorCode: Int): ParcelableUIEventMessage<Parcelable> =
            ParcelableUIEventMessage(type, Bundle().apply { putInt(ERROR_CODE_KEY, errorCode) })

        operator fun invoke(type: UIEventMessageType, shouldEnableAlternativeLogin: Boolean): ParcelableUIEventMessage<Parcelable> =
            ParcelableUIEventMessage(type, Bundle().apply { putBoolean(ENABLE_KEY, shouldEnableAlternativeLogin) })

        operator fun invoke(type: UIEventMessageType, callback: ConfirmationReceiver?): ParcelableUIEventMessage<Parcelable> =
            ParcelableUIEventMessage(type, Bundle().apply { putParcelable(MESSAGE_RESULT_RECEIVER, callback) })

        /**
         * A caller's bundle is kept as is, so the keyed getters see its values only if it uses the
         * same private keys.
         */
        operator fun invoke(type: UIEventMessageType, bundle: Bundle?): ParcelableUIEventMessage<Parcelable> =
            ParcelableUIEventMessage(type, bundle)

        /**
         * For feed objects such as AuthMethods; authenticationMethods reads such data back, while
         * the Bundle getters give their defaults.
         */
        operator fun invoke(type: UIEventMessageType, dataObject: Parcelable?): ParcelableUIEventMessage<Parcelable> =
            ParcelableUIEventMessage(type, dataObject)
    }
}
