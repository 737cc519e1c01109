/*
 * Adapts the LanmeNo list to the unclaimed my-offers tab. It inflates the unclaimed layout,
 * reports the UNCLAIMED promotion state and builds holders that fill that layout from the
 * dictionary. In bind, the holder hands its title and T&C link views to the base class before
 * super.bind(). It then sets its texts and the accept action, and last adjusts the T&C link and
 * summary margin.
 */
package app.myoffers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.MyOffersTabUnclaimedBinding
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabPromotionState
import com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabLanmeNoAdapter
import com.calbeza.component.uiEvents.UIEventMessageType

class MyOffersLanmeNoAdapter: LanmeNoAdapter() {

    private val promotionState = MyOffersTabPromotionState.UNCLAIMED.state

    /**
     * The cast requires the binding to come from injectLayout.
     */
    override fun getLanmeNoViewHolderInstance(binding: ViewBinding) =
        MyOffersLanmeNoViewHolder(binding as MyOffersTabUnclaimedBinding)

    override fun getPromotionState(): Int = promotionState

    override fun injectLayout(parent: ViewGroup) = MyOffersTabUnclaimedBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    inner class MyOffersLanmeNoViewHolder(private val binding: MyOffersTabUnclaimedBinding) : LanmeNoViewHolder(binding) {

        override fun getBinding(): MyOffersTabUnclaimedBinding = binding

        // Read once, when the holder is created and before any bind changes it, so the original
        // bottom margin can be restored whenever the link is hidden.
        private val tcSummaryBottomMargin =
            (binding.textViewTCSummary.layoutParams as LinearLayout.LayoutParams).bottomMargin

        private fun adjustTCLink() {
            binding.apply {
                // tcsLinkText must not be null here. Empty text hides the link and restores the
                // summary's original bottom margin. Otherwise the link is shown and the summary's
                // bottom margin drops to 0.
                if (dictionary.tcsLinkText!!.isEmpty()) {
                    textViewTCLink.visibility = View.GONE
                    textViewTCSummary.apply {
                        (this.layoutParams as LinearLayout.LayoutParams).apply {
                            setMargins(leftMargin, topMargin, rightMargin, tcSummaryBottomMargin)
                        }
                    }
                } else {
                    textViewTCLink.apply {
                        text = dictionary.tcsLinkText
                    }
                    textViewTCLink.visibility = View.VISIBLE
                    textViewTCSummary.apply {
                        (this.layoutParams as LinearLayout.LayoutParams).apply {
                            setMargins(leftMargin, topMargin, rightMargin, 0)
                        }
                    }
                }
            }
        }

        override fun bind() {
            setTextViewTitle(binding.textViewTitle)
            setTextViewTCLink(binding.textViewTCLink)
            super.bind()

            binding.apply {
                textViewDesc.text = dictionary.notClaimedDescription
                textViewTCSummary.text = dictionary.tcsSummary
                buttonAccept.text = dictionary.claimButtonText

                // Does nothing when no click listener is set. Otherwise it notifies the listener
                // with null, then creates a deposit-clicked message if showDepositButton is set,
                // or else an accept-clicked message carrying the dictionary.
                buttonAccept.setOnClickListener {
                    myOffersClickListener?.let {
                        it.onItemClicked(null)

                        if (dictionary.showDepositButton){
                            UIEventMessage_MyOffersTabLanmeNoAdapter(UIEventMessageType.MYOFFERS_TAB_LANMENO_ADAPTER_DEPOSIT_CLICKED)
                        }else{
                            UIEventMessage_MyOffersTabLanmeNoAdapter(UIEventMessageType.MYOFFERS_TAB_LANMENO_ADAPTER_ACCEPT_CLICKED, dictionary)
                        }
                    }
                }
            }
            // Runs on every bind, so a reused holder gets the link visibility and margin for its
            // current dictionary.
            adjustTCLink()
        }
    }
}
