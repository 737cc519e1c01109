/*
 * Carries the promotion item a claim or cancel request targets, plus the cancel flag, as a
 * parcelable feed payload whose equality covers both properties.
 */
package offers

import app.config.FeedDataBase
import kotlinx.parcelize.Parcelize

/**
 * Holds the dictionary that a claim action was requested for, together with the "isCancelAction" flag.
 */
@Parcelize
data class ClaimActionData(override var requestedDictionary: PromotionItem? = null, var isCancelAction: Boolean = false) : RequestedDictionaryHolder , FeedDataBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClaimActionData) return false

        if (requestedDictionary != other.requestedDictionary) return false
        if (isCancelAction != other.isCancelAction) return false

        return true
    }

    /**
     * The result is 31 times the item's hash, plus 1 for a cancel; a null item counts as 0, so a
     * cancel with no item hashes to 1.
     */
    override fun hashCode(): Int {
        var result = requestedDictionary?.hashCode() ?: 0
        result = 31 * result + if (isCancelAction) 1 else 0
        return result
    }

    override fun toString(): String =
        "MyOffersTabClaimActionDataV2(requestedDictionary=$requestedDictionary, isCancelAction=$isCancelAction)"

}
