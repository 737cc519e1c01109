/*
 * Wraps a typed payload as a parcelable UI event and hands every UiEvent query and flag change to
 * an inner UIEventMessageImpl. Callers build it through the companion invoke, which creates that
 * helper. Restoring from a Parcel instead reuses the parcelled helper. Either way, the init block
 * registers the new wrapper with its helper.
 */
package app.ui.event

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.navigation.UiEvent
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType
import java.util.concurrent.atomic.AtomicLong

class EventMessage<out T> private constructor(
    val messageType: UIEventMessageType,
    val data: T? = null,
    private val uiEventMessageImpl: UIEventMessageImpl<T?> = UIEventMessageImpl(messageType, data, true, true)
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
     * Runs after the constructor properties are set, so the helper already exists. It also runs
     * for instances rebuilt by CREATOR.
     */
    init { uiEventMessageImpl.createMessage(this) }

    override fun setUniqueEventId(uniqueEventId: AtomicLong) { uiEventMessageImpl.setUniqueEventId(uniqueEventId) }

    override fun persistEvent() { uiEventMessageImpl.persistEvent() }
    override fun persistEvent(message: UiEvent) { uiEventMessageImpl.persistEvent(message) }

    /**
     * Field order must match createFromParcel: type name, then payload, then helper. writeValue
     * only accepts value types that Parcel supports.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageType.name)
        out.writeValue(data)
        out.writeParcelable(uiEventMessageImpl, flags)
    }

    override fun describeContents(): Int { return 0 }

    companion object {

        var TAG: String = EventMessage::class.java.canonicalName

        /**
         * Takes the place of the private constructor, so outside code cannot pass in its own
         * helper.
         */
        operator fun <T> invoke(messageType: UIEventMessageType, data: T? = null): EventMessage<T>
                = EventMessage(messageType, data)

        @JvmField val CREATOR: Parcelable.Creator<EventMessage<Any?>> = object: Parcelable.Creator<EventMessage<Any?>> {

            @Suppress("UNCHECKED_CAST")
            @SuppressLint("ParcelClassLoader")
            override fun createFromParcel(parcel: Parcel): EventMessage<Any?> {
                // valueOf throws for a type name absent from the enum. The payload comes back
                // untyped, which is why the creator yields EventMessage<Any?>.
                return EventMessage(
                    UIEventMessageType.valueOf(parcel.readString()!!),
                    parcel.readValue(EventMessage::class.java.classLoader),
                    parcel.readParcelable<UIEventMessageImpl<Any?>>(EventMessage::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<EventMessage<Any?>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
