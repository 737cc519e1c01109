/*
 * A parcelable UI event that carries incentive status data. Its UiEvent behaviour is delegated to
 * a UIEventMessageImpl built from the type and the args, and init registers this instance with
 * that delegate.
 */
package app.casino.incentive

import android.os.Parcelable
import app.navigation.UiEvent
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType
import kotlinx.parcelize.Parcelize

@Parcelize
class IncentiveStatusMessage @JvmOverloads constructor(
    val messageType: UIEventMessageType,
    val args: IncentiveStatusData? = null,
    private val delegate: UIEventMessageImpl<IncentiveStatusData> = UIEventMessageImpl(messageType, args),
    ): UiEvent by delegate, Parcelable {
    /**
     * The cast throws when dataObject is null or is not an IncentiveStatusData.
     */
    val incentiveStatus: IncentiveStatusData
        get() = dataObject as IncentiveStatusData
    init {
        delegate.createMessage(this)
    }

}
