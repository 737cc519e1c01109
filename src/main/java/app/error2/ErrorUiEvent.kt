/*
 * Wraps a UIEventMessageType and an optional Bundle as a UI event that can be parcelled, with
 * UiEvent behaviour delegated to a UIEventMessageImpl. The companion invoke builds events with a
 * fresh delegate. CREATOR rebuilds them from a parcel with the delegate that was written.
 */
package app.error2

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.navigation.UiEvent
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

class ErrorUiEvent private constructor(
    val messageType: UIEventMessageType,
    val args: Bundle? = null,
    private val delegate: UIEventMessageImpl<Bundle> = UIEventMessageImpl(messageType, args)
) : UiEvent by delegate, Parcelable {

    /**
     * Runs for every construction path, including parcel restore.
     */
    init {
        delegate.createMessage(this)
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageType.name)
        out.writeBundle(args)
        // The order of name, bundle, then delegate must match createFromParcel.
        out.writeParcelable(delegate, flags)
    }

    /**
     * Returns null when the delegate's dataObject is not a Bundle.
     */
    fun getErrorBundle(): Bundle? = dataObject as? Bundle

    companion object {
        operator fun invoke(messageType: UIEventMessageType, bundle: Bundle? = null): ErrorUiEvent =
            ErrorUiEvent(messageType, bundle)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ErrorUiEvent> {
            override fun createFromParcel(parcel: Parcel): ErrorUiEvent {
                return ErrorUiEvent(
                    UIEventMessageType.valueOf(parcel.readString()!!),
                    parcel.readBundle(),
                    parcel.readParcelable<UIEventMessageImpl<Bundle>>(ErrorUiEvent::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<ErrorUiEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
