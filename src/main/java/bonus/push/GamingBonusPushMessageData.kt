/*
 * Gson-mapped bonus push payload with a message type, an optional terms token, and an amount read
 * from the JSON key "amount".
 */
package bonus.push

import com.calbeza.component.components.bonus_dialog.BelleRioType
import com.google.gson.annotations.SerializedName

data class GamingBonusPushMessageData(
    val messageType: BelleRioType,
    val promotionTermsToken: String?,

    @SerializedName("amount")
    val bonusAmount: String?
)
