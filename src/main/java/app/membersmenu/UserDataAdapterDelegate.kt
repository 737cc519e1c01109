/*
 * Draws the members menu header row for the MenuLink of user data type. The row shows the user
 * name and total balance, a breakdown of withdrawable, non-withdrawable, bonus and total balances,
 * and refresh and deposit buttons. All values come from the MembersMenuProvider reached through
 * AppDepComponent and are read again on every bind. A refresh tap disables the button, spins its
 * icon and asks the provider to refresh the session. RefreshCallback then redraws the balances and
 * re-enables the button. The balances section hides rows whose value is null and sizes its height
 * from the rows that hold text.
 */
package app.membersmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.DataSetProvider
import app.adapter.DisplayableItem
import app.adapter.ItemClickListener
import app.config.MenuLink
import app.navigation.RedirectionCheckCallback
import app.resources2.AnimIds
import app.resources2.DimenRes
import app.ui.binding.MembersMenuUserInfoBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.enums.LinkType
import java.util.Objects

/**
 * AdapterDelegate for the members menu user data row: user name, balances, refresh and deposit buttons.
 */
internal class UserDataAdapterDelegate : AdapterDelegate<List<DisplayableItem>>() {

    override fun isForViewType(items: List<DisplayableItem>, position: Int): Boolean {
        // Only MenuLinks of the user data type, such as the one generateMenuLink builds, are
        // claimed by this delegate.
        return items[position].let {
            it is MenuLink && it.type == LinkType.LINK_TYPE_USER_DATA
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = MembersMenuUserInfoBinding.inflate(layoutInflater, parent, false)
        return UserDataViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<DisplayableItem>,
        itemClickListener: ItemClickListener?,
        metaData: Bundle?,
        dataSetProvider: DataSetProvider?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // Expects a holder created by onCreateViewHolder; a holder of any other type throws
        // ClassCastException.
        val userInfoViewHolder = holder as UserDataViewHolder
        val menuElement = items[position]
        userInfoViewHolder.bind(menuElement, itemClickListener)
    }

    class UserDataViewHolder(val binding: MembersMenuUserInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept in a field because the click handlers run after bind returns; a null listener makes
         * a deposit tap throw.
         */
        private var onItemClickListener: ItemClickListener? = null
        /**
         * Set on every bind; reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var menuElement: DisplayableItem
        /**
         * Null until the first bind. While a refresh runs, its repeatCount is infinite. Setting
         * the count back to 0 lets the current turn finish and then stops it.
         */
        private var rotateAnimation: Animation? = null

        fun bind(menuElement: DisplayableItem, onItemClickListener: ItemClickListener?) {
            this.onItemClickListener = onItemClickListener
            this.menuElement = menuElement

            // Loads the Animation instance on the first bind and reuses it on later binds.
            initRotateAnimation()
            initHeaderSection()
            // Filled after the header; this call also recomputes the height of the balances
            // section.
            initBalancesSection()

            binding.membersMenuHeaderRow.imageButtonRefreshBalance.setOnClickListener {
                refreshBalanceTapped()
            }

            binding.membersMenuHeaderRow.buttonDeposit.setOnClickListener {
                depositButtonClicked(it)
            }
        }

        companion object {
            /**
             * Static entry points that forward a click to the holder's private handlers; the
             * refresh entry ignores the view it receives.
             */
            @JvmStatic
            fun onRefreshClick(holder: UserDataViewHolder, view: View) = holder.refreshBalanceTapped()

            @JvmStatic
            fun onDepositClick(holder: UserDataViewHolder, view: View) = holder.depositButtonClicked(view)
        }

        private fun initRotateAnimation() {
            rotateAnimation = rotateAnimation
                ?: AnimationUtils.loadAnimation(itemView.context, AnimIds.animate_rotation)
        }

        private fun initHeaderSection() {
            getMembersMenuProvider().initIsBalancesVisible()
            updateHeaderSectionVisibility()
            updateHeaderBalance()

            val userName = getUserName()
            binding.membersMenuHeaderRow.textViewUsername.text = userName
        }

        private fun updateHeaderSectionVisibility() {
            binding.membersMenuHeaderRow.textViewBalance.setVisibility(View.VISIBLE)
        }

        /**
         * Called from bind and, after a successful refresh, from RefreshCallback. It shows the
         * provider's formatted total as it stands, and a null total shows as empty text.
         */
        internal fun updateHeaderBalance() {
            binding.membersMenuHeaderRow.textViewBalance.text =
                getMembersMenuProvider().totalBalance
        }

        private fun getUserName(): String? = getMembersMenuProvider().userName

        private fun getMembersMenuProvider(): MembersMenuProvider =
            AppDepComponent.getComponentDep().membersMenuProvider

        private fun depositButtonClicked(view: View) {
            val bundle = Bundle()
            bundle.putInt("BUNDLE_KEY_VIEW_ID", view.id)
            // The holder does not track its adapter position, so -1 is reported and listeners tell
            // this tap apart by the view id in the bundle. The !! requires that bind received a
            // non-null listener.
            onItemClickListener!!.onItemClick(menuElement, -1, bundle)
        }

        private fun refreshBalanceTapped() {
            // Set before the spin starts, so the icon keeps turning until RefreshCallback sets the
            // count back to 0.
            rotateAnimation?.repeatCount = Animation.INFINITE
            with(binding.membersMenuHeaderRow.imageButtonRefreshBalance) {
                // Blocks repeat taps while a refresh is pending. RefreshCallback re-enables the
                // button when the refresh completes.
                isEnabled = false
                // The start is posted to the button's message queue, so it runs after the current
                // click handling returns.
                post { runRefreshAnimation() }
            }

            // The callback keeps a reference to this holder, so the results land on whatever row
            // the holder shows when the refresh completes.
            getMembersMenuProvider().refreshSession(RefreshCallback(this))
        }

        private fun runRefreshAnimation() {
            with(binding.membersMenuHeaderRow.imageButtonRefreshBalance) {
                clearFocus()
                startAnimation(rotateAnimation)
            }
        }

        class RefreshCallback(private val holder: UserDataViewHolder) : RedirectionCheckCallback {

            override fun onComplete(success: Boolean) {
                // On failure the balances are not updated, but the button and animation are reset.
                if (!success) {
                    holder.rotateAnimation?.repeatCount = 0
                    holder.binding.membersMenuHeaderRow.imageButtonRefreshBalance.isEnabled = true
                    return
                }
                // On success the header total and the breakdown are redrawn first, and the
                // breakdown also recomputes the section height. Only then is the spin stopped and
                // the button re-enabled.
                holder.updateHeaderBalance()
                with(holder) {
                    initBalancesSection()
                    rotateAnimation?.repeatCount = 0
                    binding.membersMenuHeaderRow.imageButtonRefreshBalance.isEnabled = true
                }
            }
        }

        internal fun initBalancesSection() {
            // The height pass at the end reads the texts written here by updateBalanceView, so it
            // must run after them.
            with(binding.membersMenuBalancesSection) {
                updateBalanceView(
                    getMembersMenuProvider().getNonWithdrawableBalance(),
                    textViewNonWithdrawableBalance,
                    linearLayoutNonWithdrawableBalance
                )
                updateBalanceView(
                    getMembersMenuProvider().getWithdrawableBalance(),
                    textViewWithdrawable,
                    linearLayoutWithdrawableBalance
                )
                updateBalanceView(
                    getMembersMenuProvider().getBonusBalance(),
                    textViewBonusBalance,
                    linearLayoutBonusBalance
                )

                /**
                 * Update 'Total Balance' row
                 */
                updateBalanceView(
                    getMembersMenuProvider().getGamingTotalBalance(),
                    textViewTotalBalance,
                    linearLayoutTotalBalance
                )

                updateBalanceView(getMembersMenuProvider().getBonusText(), textViewBonusText, bonusTextRow)

                /**
                 * Update withdrawable row - when non withdrawable balance row is invisible the 'withdrawable' row
                 * should have bigger bottom margin before 'spacer' row
                 */
                updateSpacingRow(
                    getMembersMenuProvider().getNonWithdrawableBalance(),
                    linearLayoutWithdrawableBalance
                )

                /**
                 * Update bonus balance row - its bottom margin depends on whether there is a total balance
                 */
                updateSpacingRow(getMembersMenuProvider().getGamingTotalBalance(), linearLayoutBonusBalance)
            }

            updateBalancesSectionHeight()
        }

        /**
         * A null value clears the text and hides the row. Any non-null value, even an empty one,
         * shows the row. The cleared text is what getBalancesSectionHeight later tests.
         */
        private fun updateBalanceView(s: String?, view: TextView?, layout: LinearLayout?) {
            view?.text = s ?: ""
            layout?.visibility = if (s != null) View.VISIBLE else View.GONE
        }

        private fun updateSpacingRow(s: String?, layout: LinearLayout?) {
            layout?.let {
                val layoutParams = it.layoutParams
                // If the row has no layout params yet, this throws NullPointerException with this
                // message before the cast below runs. The cast itself needs the row's parent to
                // give it LinearLayout params.
                Objects.requireNonNull(
                    layoutParams,
                    "null cannot be cast to non-null type android.widget.LinearLayout.LayoutParams"
                )
                val linearLayoutParams: LinearLayout.LayoutParams = layoutParams as LinearLayout.LayoutParams
                // A missing value gives cellMarginBottom and any value gives cellSpacing. For
                // example, a null non-withdrawable balance gives the withdrawable row the
                // cellMarginBottom margin.
                val bottomMargin: Int = if (s == null) cellMarginBottom else cellSpacing
                linearLayoutParams.setMargins(
                    linearLayoutParams.leftMargin,
                    linearLayoutParams.topMargin,
                    linearLayoutParams.rightMargin,
                    bottomMargin
                )
                // Assigning the params back makes the view request a new layout, so the changed
                // margin takes effect.
                it.layoutParams = linearLayoutParams
            }
        }

        /**
         * getDimension returns pixels as a float and toInt truncates, so 12.7 px becomes 12;
         * missing resources give 0.
         */
        private val cellMarginBottom: Int
            get() = itemView.resources?.getDimension(DimenRes.membersMenuBalanceCellMarginBottom)
                ?.toInt() ?: 0
        private val cellSpacing: Int
            get() = itemView.resources?.getDimension(DimenRes.membersMenuBalanceCellSpacing)
                ?.toInt() ?: 0

        private fun updateBalancesSectionHeight() {
            val layoutParams =
                binding.membersMenuBalancesSection.linearLayoutBalancesSection.layoutParams
            layoutParams?.let {
                it.height = getBalancesSectionHeight()
            }
        }

        /**
         * Only three rows add height: the withdrawable row, the non-withdrawable or total row, and
         * the bonus text row. The bonus balance row never adds height. Take singleRowHeight 40,
         * cellMarginBottom 16, cellSpacing 8 and balanceTextRowHeight 24. With withdrawable and
         * total text set, the height is 40, then 40 - 16 + 8 + 40 = 72. Bonus text adds 24 for a
         * total of 96. Without withdrawable text, the second row adds just 40.
         */
        private fun getBalancesSectionHeight(): Int {
            var height = 0
            with(binding.membersMenuBalancesSection) {
                if (textViewWithdrawable.text.isNotEmpty()) {
                    height += singleRowHeight
                }
                if (textViewNonWithdrawableBalance.text.isNotEmpty() || textViewTotalBalance.text.isNotEmpty()) {
                    // When the withdrawable row sits above, one cellMarginBottom in the running
                    // height is replaced by cellSpacing between the two rows.
                    if (height != 0) {
                        height -= cellMarginBottom
                        height += cellSpacing
                    }
                    height += singleRowHeight
                }
                if (textViewBonusText.text.isNotEmpty()) {
                    height += balanceTextRowHeight
                }
            }
            return height
        }

        private val balanceTextRowHeight: Int
            get() = itemView.resources?.getDimension(DimenRes.membersMenuBalanceTextRowHeight)
                ?.toInt() ?: 0

        private val singleRowHeight: Int
            get() = itemView.resources?.getDimension(DimenRes.membersMenuBalanceSingleRowHeight)
                ?.toInt() ?: 0
    }

    companion object {
        /**
         * Builds the link that isForViewType recognises; the header row only appears if the data
         * source includes such an item.
         */
        fun generateMenuLink(): MenuLink {
            val menuLink = MenuLink()
            menuLink.type = LinkType.LINK_TYPE_USER_DATA
            return menuLink
        }
    }
}
