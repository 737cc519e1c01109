/*
 * Holds one incentive banner: its id, game token, texts, optional image references, and whether to
 * hide it once played. Sort position comes from order, which is 0 unless given.
 */
package app.casino.incentive

import app.adapter.DisplayableItem2

/**
 * As a data class, equals and hashCode cover every constructor field, including the mutable text
 * fields. Changing promoText or playBtnText therefore changes equality.
 */
data class IncentiveDisplayableItem(val id: Int,
                                    val gameToken: String,
                                    val hideBannerWhenPlayed: Boolean,
                                    var promoText: String = "",
                                    var playAgainText: String? = "",
                                    var localPlayAgainTime: String? = "",
                                    var playBtnText: String = "",
                                    val backgroundImage: String?,
                                    val splashImage: String?,
                                    val logoImage: String?,
                                    val characterLeftImage: String?,
                                    val characterRightImage: String?,
                                    val order: Int = 0) : DisplayableItem2 {

    /**
     * Reports the order field to the DisplayableItem2 contract, so items left at the default all
     * report 0.
     */
    override fun getDisplayOrder(): Int {
        return order
    }
}
