/*
 * Carries a presentation-layer UI event whose optional Bundle payload can hold ResultReceiver
 * callbacks, while UiEvent queries and flags go to an inner UIEventMessageImpl. The companion
 * builds those Bundles. One receiver relays onPresented data back to a PresentationListener, and
 * another relays a fragment's resumed or paused state as result codes 1 and 2. The receiving side
 * pulls these receivers out of the payload, through getPresentationLayerCallback or the instance
 * isPresented, and sends into them. Parcelling writes and reads the fields in one fixed order.
 */
package app.ui.event

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import app.navigation.PresentationListener
import app.navigation.PresentationStateListener
import app.navigation.UiEvent
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicLong

/**
 * @param [messageType] holds the type of notification message
 * @param [args] holds possible arguments that message may carry
 * @param [presentationLayerCallback] holds [PresentationListener]
 */
class PresentationEventMessage private constructor(
    val messageType: UIEventMessageType,
    val args: Bundle? = null,
    val presentationLayerCallback: PresentationListener? = null,
    private val uiEventMessageImpl: UIEventMessageImpl<Bundle?> = UIEventMessageImpl(messageType, args)
) : UiEvent, Parcelable {

    override fun getDataObject(): Any? = uiEventMessageImpl.dataObject
    override fun getUIEventType(): UIEventMessageType = uiEventMessageImpl.uiEventType
    override fun getUiEventCacheTag(): String = uiEventMessageImpl.uiEventCacheTag
    override fun getUniqueEventId(): Long = uiEventMessageImpl.uniqueEventId
    override fun isAllowedToBeStoredInOnSavedInstanceState(): Boolean = uiEventMessageImpl.isAllowedToBeStoredInOnSavedInstanceState
    override fun isPersistent(): Boolean = uiEventMessageImpl.isPersistent
    override fun setPersistent(persistent: Boolean) { uiEventMessageImpl.isPersistent = persistent }
    override fun isTransient(): Boolean = uiEventMessageImpl.isTransient
    override fun setTransient(_transient: Boolean) { uiEventMessageImpl.isTransient = _transient }

    /**
     * Null when the payload is absent or carries no tag; only the bundle from the tag-and-state
     * builder sets it.
     */
    val fragmentTag: String? get() = (getDataObject() as Bundle?)?.getString(PRESENTATION_LAYER_FRAGMENT_TAG_KEY)

    init {
        uiEventMessageImpl.createMessage(this)
    }

    override fun setUniqueEventId(uniqueEventId: AtomicLong) { uiEventMessageImpl.setUniqueEventId(uniqueEventId) }

    override fun persistEvent() { uiEventMessageImpl.persistEvent() }
    override fun persistEvent(message: UiEvent) { uiEventMessageImpl.persistEvent(message) }

    /**
     * Sends code 1 for true or code 2 for false into the state receiver stored in the payload.
     */
    fun isPresented(isPresented: Boolean) {
        presentationStateListener().isPresented(isPresented)
    }

    private fun presentationStateListener(): PresentationStateListener {
        return object : PresentationStateListener {
            override fun isPresented(isPresented: Boolean) {
                // The cast needs a non-null Bundle payload. A bundle without the state receiver
                // simply sends nothing.
                val resultReceiver: ResultReceiver? =
                    (getDataObject() as Bundle).getParcelable(PRESENTATION_LAYER_FRAGMENT_STATUS_KEY)
                resultReceiver?.send(
                    if (isPresented) FRAGMENT_RESUMED else FRAGMENT_PAUSED,
                    null
                )
            }
        }
    }

    /**
     * Order must match createFromParcel. writeValue needs presentationLayerCallback to be a type
     * Parcel can write, and it is null for every event built by the companion.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageType.name)
        out.writeBundle(args)
        out.writeValue(presentationLayerCallback)
        out.writeParcelable(uiEventMessageImpl, flags)
    }

    override fun describeContents(): Int { return 0 }

    companion object {

        /**
         * Result codes shared by the instance isPresented sender and the state receiver's when
         * block; any other code is ignored.
         */
        private const val FRAGMENT_RESUMED = 1
        private const val FRAGMENT_PAUSED = 2

        private const val PRESENTATION_LAYER_FRAGMENT_TAG_KEY = "PRESENTATION_LAYER_FRAGMENT_TAG_KEY"
        private const val PRESENTATION_LAYER_FRAGMENT_STATUS_KEY = "PRESENTATION_LAYER_FRAGMENT_STATUS_KEY"
        private const val PRESENTATION_LAYER_CALLBACKS_KEY = "presentation_layer_callbacks_resultReceiver"

        private fun addPresentationLayerCallbacks(presentationLayerCallback: PresentationListener): Bundle {
            // Both builders create receivers with no Handler, so onReceiveResult runs directly on
            // whatever thread delivers the send.
            val resultReceiver = object : ResultReceiver(null) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    presentationLayerCallback.onPresented(resultData)
                }
            }
            return Bundle().apply {
                putParcelable(PRESENTATION_LAYER_CALLBACKS_KEY, resultReceiver)
            }
        }

        /**
         * Stores the tag under its own key, which fragmentTag reads back. Beside it sits a
         * receiver that turns code 1 into isPresented(true) and code 2 into isPresented(false).
         */
        private fun addPresentationLayerCallbacks(fragmentTag: String, fragmentStateListener: PresentationStateListener): Bundle {
            val resultReceiver = object : ResultReceiver(null) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    when (resultCode) {
                        FRAGMENT_RESUMED -> fragmentStateListener.isPresented(true)
                        FRAGMENT_PAUSED -> fragmentStateListener.isPresented(false)
                    }
                }
            }
            return Bundle().apply {
                putParcelable(PRESENTATION_LAYER_FRAGMENT_STATUS_KEY, resultReceiver)
                putString(PRESENTATION_LAYER_FRAGMENT_TAG_KEY, fragmentTag)
            }
        }

        operator fun invoke(messageType: UIEventMessageType): PresentationEventMessage
                = PresentationEventMessage(messageType)

        operator fun invoke(messageType: UIEventMessageType, args: Bundle? = null): PresentationEventMessage
                = PresentationEventMessage(messageType, args)

        /**
         * The listener travels as a receiver inside args, not in presentationLayerCallback, which
         * stays null.
         */
        operator fun invoke(messageType: UIEventMessageType, callback: PresentationListener): PresentationEventMessage
                = PresentationEventMessage(messageType, addPresentationLayerCallbacks(callback))

        /**
         * Builds a check event carrying a one-shot state listener, then waits on a latch of count
         * one. A report writes the flag and counts down before await returns. An interrupt ends
         * the wait early and returns false unless a report already came in.
         */
        fun isPresented(fragmentTag: String): Boolean {

            var isFragmentPresented = false
            val latch = CountDownLatch(1)

            val fragmentStateListener = object : PresentationStateListener {
                override fun isPresented(isPresented: Boolean) {
                    isFragmentPresented = isPresented
                    latch.countDown()
                }
            }

            // The new event is not stored; its init block hands it to the helper's createMessage.
            PresentationEventMessage(
                UIEventMessageType.PRESENTATION_LAYER_CHECK_FRAGMENT_IS_RESUMED,
                addPresentationLayerCallbacks(fragmentTag, fragmentStateListener))

            // Blocks until the state listener reports back and counts down the latch
            try {
                latch.await()
            } catch (ignored: InterruptedException) { }
            return isFragmentPresented
        }

        /**
         * Always returns a listener. Its onPresented sends the data with code 0 into the receiver
         * stored by the callback builder, which then calls the original listener's onPresented. It
         * does nothing if the bundle or receiver is missing, and onDismissed does nothing at all.
         */
        fun getPresentationLayerCallback(bundle: Bundle?): PresentationListener? {
            return object : PresentationListener {
                override fun onPresented(data: Bundle?) {
                    val receiver: ResultReceiver? = bundle?.getParcelable(PRESENTATION_LAYER_CALLBACKS_KEY)
                    receiver?.send(0, data)
                }
                override fun onDismissed() {}
            }
        }

        @JvmField val CREATOR: Parcelable.Creator<PresentationEventMessage> = object: Parcelable.Creator<PresentationEventMessage> {

            @Suppress("UNCHECKED_CAST")
            @SuppressLint("ParcelClassLoader")
            override fun createFromParcel(parcel: Parcel): PresentationEventMessage {
                // Reads in writeToParcel's order and reuses the parcelled helper instead of
                // building a new one. A non-null callback value must be a PresentationListener, or
                // the cast throws.
                return PresentationEventMessage(
                    UIEventMessageType.valueOf(parcel.readString()!!),
                    parcel.readBundle(),
                    parcel.readValue(PresentationEventMessage::class.java.classLoader) as PresentationListener?,
                    parcel.readParcelable<UIEventMessageImpl<Bundle?>>(PresentationEventMessage::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<PresentationEventMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
