package bonus.push

import com.calbeza.component.components.bonus_dialog.BelleRioType

/***
 * This one currently only contains a {@param messageType}
 */
data class SubsequentBonusPushMessageData(
    val messageType: BelleRioType
)
