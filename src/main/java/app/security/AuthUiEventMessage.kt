/*
 * Wraps an authentication UI event: a message type plus a Bundle that may hold a status ordinal, a
 * PIN, login credentials, a keep-logged-in flag, a confirmation flag and a result receiver.
 * Callers create instances only through the companion's invoke overloads. Each overload assembles
 * the Bundle with a private helper and passes it to the private constructor. Every UiEvent method
 * forwards to a UIEventMessageImpl delegate built from the same type and Bundle. The typed
 * properties read their values back out of the delegate's data object by key. Parceling writes the
 * type name, the Bundle and the delegate, and ParcelCreator reads them back in that order.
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
class AuthUiEventMessage private constructor(
    val messageType: UIEventMessageType,
    val data: Bundle? = null,
    private val delegate: UIEventMessageImpl<Bundle> =
        UIEventMessageImpl(
            messageType,
            data
        )
) : UiEvent, Parcelable {

    /**
     * This runs on every construction path, ParcelCreator included, so the delegate receives this
     * instance whether the message is new or restored from a parcel.
     */
    init {
        delegate.createMessage(this)
    }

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
     * Each property re-reads the Bundle on every access, and the cast requires the delegate's data
     * object to be a Bundle. Missing keys fall back to Bundle defaults: null for strings, false
     * for booleans and 0 for ints.
     */
    val pin: String?
        get() {
            return (getDataObject() as Bundle).getString(PARAM_KEY)
        }

    val status: Int
        get() {
            return (getDataObject() as Bundle).getInt(MESSAGE_STATUS_KEY)
        }

    /**
     * Holds ValueHolder.value as written by getBundle(status). When the holder or its value was
     * null, no entry exists and this reads 0.
     */
    val statusOrdinal: Int
        get() {
            return (getDataObject() as Bundle).getInt(STATUS_KEY)
        }

    val confirmation: Boolean
        get() {
            return (getDataObject() as Bundle).getBoolean(PARAM_KEY_BOOLEAN)
        }

    /**
     * Only the login and keep-me-logged-in factories write this key, so messages from the other
     * typed factories read false.
     */
    val keepMeLoggedIn: Boolean
        get () {
            return (getDataObject() as Bundle).getBoolean(PARAM_KEY_KEEP_ME_LOGGED_IN)
        }

    val callback: ConfirmationReceiver?
        get () {
            return (getDataObject() as Bundle).getParcelable(MESSAGE_RESULT_RECEIVER)
        }

    val username: String?
        get() {
            return (getDataObject() as Bundle).getString(PARAM_KEY_USERNAME)
        }

    val password: String?
        get() {
            return (getDataObject() as Bundle).getString(PARAM_KEY_PASSWORD)
        }

    /**
     * Goes through the callback getter, so it is true only when a ConfirmationReceiver was stored
     * under the result-receiver key.
     */
    fun hasCallback(): Boolean {
        return callback != null
    }

    override fun describeContents(): Int = 0

    /**
     * The write order of type name, Bundle and then delegate must match the read order in
     * createFromParcel. The type is stored by name, so it is restored with valueOf rather than by
     * ordinal.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageType.name)
        out.writeBundle(data)
        out.writeParcelable(delegate, flags)
    }

    companion object {
        private const val MESSAGE_TYPE_KEY = "MESSAGE_TYPE_KEY"
        private const val MESSAGE_STATUS_KEY = "MESSAGE_STATUS_KEY"
        private const val MESSAGE_RESULT_RECEIVER = "MESSAGE_RESULT_RECEIVER"
        private const val STATUS_KEY = "STATUS_KEY"
        private const val PARAM_KEY = "PARAM_KEY"
        private const val PARAM_KEY_BOOLEAN = "PARAM_KEY_BOOLEAN"
        const val PARAM_KEY_KEEP_ME_LOGGED_IN = "PARAM_KEY_KEEP_ME_LOGGED_IN"
        const val PARAM_KEY_USERNAME = "PARAM_KEY_USERNAME"
        const val PARAM_KEY_PASSWORD = "PARAM_KEY_PASSWORD"

        @JvmField
        val CREATOR: Parcelable.Creator<AuthUiEventMessage> = ParcelCreator()

        /**
         * Every typed factory starts from this Bundle. A null holder or null value leaves
         * STATUS_KEY out rather than writing a placeholder.
         */
        private fun getBundle(status: ValueHolder?): Bundle {
            val eBundle = Bundle()
            status?.value?.let { statusQuery ->
                eBundle.putInt(STATUS_KEY, statusQuery)
            }
            return eBundle
        }

        /**
         * This mutates and returns the caller's own Bundle, not a copy, so the caller and the new
         * message share one object.
         */
        private fun getBundle(bundle: Bundle, confirmation: Boolean) : Bundle {
            bundle.putBoolean(PARAM_KEY_BOOLEAN, confirmation)
            return bundle
        }

        private fun getBundle(status: ValueHolder?, callback: ConfirmationReceiver?): Bundle {
            val returnBundle = getBundle(status)
            callback?.let {
                returnBundle.putParcelable(MESSAGE_RESULT_RECEIVER, it)
            }
            return returnBundle
        }

        /**
         * putString accepts a null PIN and stores a null entry, so pin reads null either way.
         */
        private fun getBundle(status: ValueHolder?, pin: String?): Bundle {
            val returnBundle = getBundle(status)
            returnBundle.putString(PARAM_KEY, pin)
            return returnBundle
        }

        private fun getKeepMeLoggedInBundle(status: ValueHolder?, keepMeLoggedIn: Boolean): Bundle {
            val returnBundle = getBundle(status)
            returnBundle.putBoolean(PARAM_KEY_KEEP_ME_LOGGED_IN, keepMeLoggedIn)
            return returnBundle
        }

        private fun getLoginBundle(
            status: ValueHolder?,
            userName: String?,
            password: String?,
            keepMeLoggedIn: Boolean
        ): Bundle {
            val returnBundle = getBundle(status)
            returnBundle.putString(PARAM_KEY_USERNAME, userName)
            returnBundle.putString(PARAM_KEY_PASSWORD, password)
            returnBundle.putBoolean(PARAM_KEY_KEEP_ME_LOGGED_IN, keepMeLoggedIn)
            return returnBundle
        }

        /**
         * The invoke overloads let callers write AuthUiEventMessage(...) despite the private
         * constructor, and each overload picks one Bundle layout. For example, (type, holder with
         * value 3, "1234") stores STATUS_KEY=3 and PARAM_KEY="1234", so statusOrdinal is 3 and pin
         * is "1234".
         */
        operator fun invoke (type: UIEventMessageType, status: ValueHolder?): AuthUiEventMessage {
            return AuthUiEventMessage(
                messageType = type,
                getBundle(status = status)
            )
        }

        /**
         * A null callback leaves the receiver key out, so hasCallback returns false.
         */
        operator fun invoke (type: UIEventMessageType, status: ValueHolder, callback: ConfirmationReceiver?): AuthUiEventMessage {
            return AuthUiEventMessage(
                messageType = type,
                getBundle(status = status, callback = callback)
            )
        }

        operator fun invoke (type: UIEventMessageType, status: ValueHolder?, pin: String?): AuthUiEventMessage {
            return AuthUiEventMessage(
                messageType = type,
                getBundle(status = status, pin = pin)
            )
        }

        operator fun invoke (type: UIEventMessageType, status: ValueHolder, username: String, password: String, keepMeLoggedIn: Boolean): AuthUiEventMessage {
            return AuthUiEventMessage(
                messageType = type,
                getLoginBundle(status = status, userName = username, password = password, keepMeLoggedIn = keepMeLoggedIn)
            )
        }

        operator fun invoke (type: UIEventMessageType, status: ValueHolder, keepMeLoggedIn: Boolean): AuthUiEventMessage {
            return AuthUiEventMessage(
                messageType = type,
                getKeepMeLoggedInBundle(status = status, keepMeLoggedIn = keepMeLoggedIn)
            )
        }

        /**
         * Resolves the type from the int under MESSAGE_TYPE_KEY, which reads 0 if absent. The
         * given Bundle itself becomes the message data.
         */
        operator fun invoke(bundle: Bundle): AuthUiEventMessage {
            return AuthUiEventMessage(
                messageType = UIEventMessageType.getUIMessageType(bundle.getInt(MESSAGE_TYPE_KEY)),
                bundle
            )
        }

        /**
         * The confirmation flag is added to the passed Bundle in place before that Bundle becomes
         * the message data.
         */
        operator fun invoke(bundle: Bundle, confirmation: Boolean): AuthUiEventMessage {
            return AuthUiEventMessage(
                messageType = UIEventMessageType.getUIMessageType(bundle.getInt(MESSAGE_TYPE_KEY)),
                getBundle(bundle = bundle, confirmation = confirmation)
            )
        }
    }

    /**
     * Exposed as CREATOR so Android can rebuild the message from a parcel.
     */
    private class ParcelCreator : Parcelable.Creator<AuthUiEventMessage> {
        override fun createFromParcel(parcel: Parcel): AuthUiEventMessage {

            // The restored delegate is passed explicitly instead of the constructor default built
            // from type and Bundle. A null delegate in the parcel throws at the !!.
            val parcelable = AuthUiEventMessage(
                messageType = UIEventMessageType.valueOf(parcel.readString() ?: ""),
                data = parcel.readBundle(),
                delegate = parcel.readParcelable<UIEventMessageImpl<Bundle>>(
                    AuthUiEventMessage::class.java.classLoader
                )!!
            )
            return parcelable
        }

        override fun newArray(size: Int): Array<AuthUiEventMessage?> {
            return arrayOfNulls(size)
        }
    }
}
