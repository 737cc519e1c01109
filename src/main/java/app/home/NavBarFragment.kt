/*
 * Base fragment for the top navigation bar. It switches a ViewFlipper between logged-in,
 * logged-out and busy panels, shows the user's formatted balance, and drives a members dropdown
 * whose account icon grows or shrinks through a ValueAnimator. The expanded flag lives in the
 * shared navBarProvider and is saved to and restored from the instance-state bundle. NavBarUpdate
 * messages arrive through the event-bus subscriber, are queued, and are applied when
 * uiReadyToBeUpdated runs. Opening the dropdown takes effect locally at once, but closing takes
 * two steps: hideMembersMenu asks for removal, and a later MEMBERS_DROPDOWN_REMOVED event restores
 * the balance and icon size.
 */
package app.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.FragmentTransaction
import app.base.BaseFragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.Subscribe
import app.navigation.FragmentSwitcher
import app.navigation.UiEvent
import app.session.UiEventMessage
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.navigation.NavBarProvider
import com.calbeza.component.components.navigation.NavBarUpdate
import com.calbeza.component.components.navigation.UIEventMessage_NavBarUpdate
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * Subclasses choose the binding type and must implement checkUserOffersVisibility, which runs on
 * every initView.
 */
abstract class NavBarFragment<V : ViewBinding?> : BaseFragment<V>(),
    FragmentSwitcher {
    /**
     * This is the only animator for the account icon size; each scale call replaces it, it is
     * paused and resumed with the lifecycle, and it is torn down in onDestroyView.
     */
    private var valueAnimator: ValueAnimator? = null
    /**
     * These sizes and the duration are loaded in onAttach, so they stay zero until then; the
     * collapsed size is used while the balance is shown and the expanded size while it is hidden.
     */
    private var accountDropdownMenuCollapsedSize = 0
    private var accountDropdownMenuExpandedSize = 0
    private var animationDuration = 0
    val navBarProvider: NavBarProvider = AppDepComponent.getComponentDep().navBarProvider

    /**
     * The tag is the runtime subclass's canonical name rather than TAG, so each subclass is added
     * under its own tag.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        ft.add(
            R.id.navBarUpperContainer,
            this,
            javaClass.canonicalName
        )
        return ft
    }

    abstract fun checkUserOffersVisibility()

    /**
     * Re-applies balance visibility after the enabled features change, and keeps the balance
     * hidden while the dropdown is open.
     */
    private fun handleFeaturesUpdated() {
        handleMembersIconAndBalance(
            if (navBarProvider.isDropdownMenuExpanded) NavBarProvider.MembersBalanceVisibility.INVISIBLE else NavBarProvider.MembersBalanceVisibility.LOAD_FROM_SETTINGS,
            true
        )
    }

    /**
     * Example: LOAD_FROM_SETTINGS with the balance preference on gives showBalance true, so the
     * icon moves to the collapsed size and the balance container is visible; INVISIBLE, or the
     * preference off, gives the expanded size and an invisible container. A non-animated call
     * passes duration 0, so the icon snaps straight to the target size.
     */
    private fun handleMembersIconAndBalance(
        balanceVisibility: NavBarProvider.MembersBalanceVisibility,
        animated: Boolean
    ) {
        val showBalance: Boolean =
            balanceVisibility == NavBarProvider.MembersBalanceVisibility.LOAD_FROM_SETTINGS && navBarProvider.membersShowBalancePreference
        val menuSize: Int =
            if (showBalance) accountDropdownMenuCollapsedSize else accountDropdownMenuExpandedSize
        scaleAccountMenuImageView(if (animated) animationDuration else 0, menuSize)
        val loginInfoContainer: View? = view?.findViewById(R.id.navBarLoggedInContainer)
        val accountViewBalanceContainer: View? =
            loginInfoContainer?.findViewById(R.id.accountViewBalanceContainer)
        accountViewBalanceContainer?.visibility = if (!showBalance) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Does nothing when logged out; the nullable total balance is passed straight to the currency
     * formatter, and its output becomes the balance text.
     */
    private fun initBalanceView() {
        if (isAuthenticated) {
            val userBalance: Double? =
                AppDepComponent.getComponentDep().userConstantsInterface.totalBalance
            val symbolSuffixStringFormat: String? =
                AppDepComponent.getComponentDep().currencyFormatterProvider.getFormattedAmount(userBalance)
            val loginInfoContainer: View? =
                view?.findViewById(R.id.navBarLoggedInContainer)
            val balance: TextView? =
                loginInfoContainer?.findViewById(R.id.txtViewAccountBalanceValue)
            balance?.setText(symbolSuffixStringFormat)
        }
    }

    /**
     * Runs on every onResume and on each INITIALISE event. When logged out, it also clears the
     * dropdown flag through hideMembersMenu. The flipper child index comes from NavBarState.value,
     * so the layout's child order must match those values.
     */
    private fun initView() {
        val navBarState: NavBarProvider.NavBarState
        if (isAuthenticated) {
            initBalanceView()
            navBarState = NavBarProvider.NavBarState.LOGGED_IN
        } else {
            hideMembersMenu()
            navBarState = NavBarProvider.NavBarState.LOGGED_OUT
        }
        (view?.findViewById<View>(R.id.viewFlipperNavBarLoggedInOut) as ViewFlipper?)?.displayedChild = navBarState.value
        AppDepComponent.getComponentDep().navBarProvider.showSessionHeader()
        checkUserOffersVisibility()
    }

    /**
     * Read fresh on each access, so a change in login state is picked up the next time initView
     * runs.
     */
    private val isAuthenticated: Boolean
        private get() = AppDepComponent.getComponentDep().orchestratorInterface
            .authenticationProviderInterfaceLimited.isAuthenticated

    /**
     * Opening takes effect at once: the flag is set, the balance is hidden and the icon grows to
     * the expanded size before the presentation layer shows the menu.
     */
    fun showMembersMenu() {
        navBarProvider.isDropdownMenuExpanded = true
        val loginInfoContainer: View? = view?.findViewById(R.id.navBarLoggedInContainer)
        val accountViewBalanceContainer: View? =
            loginInfoContainer?.findViewById(R.id.accountViewBalanceContainer)
        accountViewBalanceContainer?.visibility = View.INVISIBLE
        handleMembersIconAndBalance(
            NavBarProvider.MembersBalanceVisibility.INVISIBLE,
            true
        )
        presentationLayer?.showMembersMenu()
    }

    private fun toggleMembersMenu() {
        if (navBarProvider.isDropdownMenuExpanded) {
            hideMembersMenu()
        } else {
            showMembersMenu()
        }
    }

    private fun removeSessionHeader() {
        UiEventMessage.Companion.invoke(UIEventMessageType.SESSION_HEADER_REMOVE)
    }

    /**
     * Events are only queued here; they are applied later, when uiReadyToBeUpdated drains the
     * queue.
     */
    @Subscribe
    fun handleNavBarUpdate(event: UIEventMessage_NavBarUpdate<*>) {
        addToUIEventQueue(event)
    }

    /**
     * Only clears the flag and requests removal; the balance and icon are restored later by
     * membersMenuRemoved when the MEMBERS_DROPDOWN_REMOVED event arrives.
     */
    fun hideMembersMenu() {
        navBarProvider.isDropdownMenuExpanded = false
        presentationLayer?.removeMembersMenu()
    }

    fun membersMenuRemoved() {
        val loginInfoContainer: View? = view?.findViewById(R.id.navBarLoggedInContainer)
        val accountViewBalanceContainer: View? =
            loginInfoContainer?.findViewById(R.id.accountViewBalanceContainer)
        accountViewBalanceContainer?.visibility = View.VISIBLE
        navBarProvider.isDropdownMenuExpanded = false
        handleMembersIconAndBalance(
            NavBarProvider.MembersBalanceVisibility.LOAD_FROM_SETTINGS,
            true
        )
    }

    /**
     * Loaded at attach time because onViewCreated already needs these values when it sizes the
     * icon.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val resources: Resources = resources
        accountDropdownMenuExpandedSize =
            resources.getDimensionPixelSize(R.dimen.navbar_members_menu_icon_expanded_size)
        accountDropdownMenuCollapsedSize =
            resources.getDimensionPixelSize(R.dimen.navbar_members_menu_icon_collapsed_size)
        animationDuration =
            resources.getInteger(R.integer.navbar_members_menu_icon_animation_duration)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the flag is already set when the base onCreate runs.
        setReceiveEventsInBackground(true)
        super.onCreate(savedInstanceState)
    }

    public override fun onDestroyView() {
        // end() jumps the icon to its final size and fires the end listener, which re-enables the
        // icon, before the listeners are dropped and the reference is cleared.
        if (valueAnimator != null) {
            valueAnimator!!.end()
            valueAnimator!!.removeAllUpdateListeners()
            valueAnimator!!.removeAllListeners()
        }
        valueAnimator = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Only a running animation is paused; a finished or unstarted one is left alone.
        valueAnimator?.let {
            if (it.isRunning) {
                it.pause()
            }
        }
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        // Only a started animator is resumed; initView then refreshes the panel and balance every
        // time the fragment returns to the foreground.
        valueAnimator?.let {
            if (it.isStarted) {
                it.resume()
            }
        }
        initView()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Stored so that a recreated view can restore the dropdown state in onViewCreated.
        bundle.putBoolean(ACCOUNT_DROPDOWN_STATE_KEY, navBarProvider.isDropdownMenuExpanded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a restore, the saved flag decides whether the balance stays hidden; in every case the
        // first sizing is applied without animation.
        val membersMenuFeaturesVisibility: NavBarProvider.MembersBalanceVisibility =
            if (savedInstanceState != null) {
                navBarProvider.isDropdownMenuExpanded = savedInstanceState.getBoolean(
                    ACCOUNT_DROPDOWN_STATE_KEY,
                    false
                )
                if (navBarProvider.isDropdownMenuExpanded) NavBarProvider.MembersBalanceVisibility.INVISIBLE else NavBarProvider.MembersBalanceVisibility.LOAD_FROM_SETTINGS
            } else {
                NavBarProvider.MembersBalanceVisibility.LOAD_FROM_SETTINGS
            }
        handleMembersIconAndBalance(membersMenuFeaturesVisibility, false)
        val navBarLoggedOutContainer: View =
            view.findViewById<View>(R.id.navBarLoggedOutContainer)!!
        navBarLoggedOutContainer.findViewById<Button>(R.id.btnLogin)!!
            .setOnClickListener { navBarProvider.onButtonLoginClicked() }
        navBarLoggedOutContainer.findViewById<Button>(R.id.btnJoin)!!
            .setOnClickListener { navBarProvider.onButtonJoinClicked() }
        // A tap on the bar background only closes an open menu and otherwise does nothing.
        view.findViewById<View>(R.id.lnNavBar)!!.setOnClickListener {
            if (navBarProvider.isDropdownMenuExpanded) {
                hideMembersMenu()
            }
        }
        val navBarLoggedInContainer: View? = view.findViewById(R.id.navBarLoggedInContainer)
        // Taps that arrive while the icon is animating are ignored, so the menu cannot be toggled
        // mid-animation.
        navBarLoggedInContainer?.setOnClickListener { v: View ->
            if (valueAnimator?.isRunning == true) {
                return@setOnClickListener
            }
            toggleMembersMenu()
            // Blocks further taps until the icon animation has finished
            v.findViewById<View>(R.id.imgViewAccountDropdown)!!.isEnabled = false
        }
        // While the menu is open, the search icon closes it instead of opening search.
        view.findViewById<View>(R.id.imgViewSearchIcon)!!.setOnClickListener {
            if (!navBarProvider.isDropdownMenuExpanded) {
                presentationLayer?.showSearchFragment(true)
            } else {
                hideMembersMenu()
            }
        }
    }

    /**
     * A running animation is ended first, so its final size becomes the start height of the new
     * one. Example: with the icon at 40 px and a target of 24 px, it animates from 40 to 24 and
     * sets both width and height on each frame. Nothing happens when the logged-in container is
     * missing, and the end listener re-enables the icon that the click handler disabled.
     */
    open fun scaleAccountMenuImageView(animationDuration: Int, size: Int) {
        if (valueAnimator != null && valueAnimator!!.isRunning) {
            valueAnimator!!.end()
        }
        val navBarLoggedInContainer: View? = view?.findViewById(R.id.navBarLoggedInContainer)
        if (navBarLoggedInContainer != null) {
            val userAccountDropdown: View? =
                navBarLoggedInContainer.findViewById(R.id.imgViewAccountDropdown)
            valueAnimator = ValueAnimator.ofInt(userAccountDropdown!!.height, size)
            if (valueAnimator != null) {
                valueAnimator!!.addUpdateListener { animator: ValueAnimator -> onMenuSizeAnimationUpdate(userAccountDropdown, animator) }
                valueAnimator!!.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        userAccountDropdown!!.isEnabled = true
                    }
                })
                valueAnimator!!.interpolator = DecelerateInterpolator()
                valueAnimator!!.duration = animationDuration.toLong()
                valueAnimator!!.start()
            }
        }
    }

    /**
     * Hands queued events one at a time to the single-event overload for as long as hasUIEvents
     * reports more.
     */
    override fun uiReadyToBeUpdated() {
        while (hasUIEvents()) {
            uiReadyToBeUpdated(uiEvent)
        }
    }

    /**
     * A null or unmatched NavBarUpdate falls through to the empty branch, and every event, handled
     * or not, is then passed on to the base implementation.
     */
    override fun uiReadyToBeUpdated(uiEvent: UiEvent) {
        if (uiEvent.uiEventType === UIEventMessageType.NAVBAR_UPDATE) {
            when ((uiEvent.dataObject as NavBarUpdate?)?.event) {
                NavBarUpdate.Event.MEMBERS_DROPDOWN_REMOVED -> membersMenuRemoved()
                NavBarUpdate.Event.DISPLAY_PROGRESS_INDICATOR -> (view?.findViewById<View>(R.id.viewFlipperNavBarLoggedInOut) as ViewFlipper?)?.displayedChild = NavBarProvider.NavBarState.BUSY.value
                NavBarUpdate.Event.INITIALISE -> initView()
                NavBarUpdate.Event.ENABLED_FEATURES_UPDATED -> handleFeaturesUpdated()
                NavBarUpdate.Event.CURRENCY_FORMAT_UPDATED -> initBalanceView()
                NavBarUpdate.Event.RESET -> removeSessionHeader()
                else -> {}
            }
        }
        super.uiReadyToBeUpdated(uiEvent)
    }

    companion object {
        private const val ACCOUNT_DROPDOWN_STATE_KEY = "ACCOUNT_DROPDOWN_STATE"
        val TAG: String? = NavBarFragment::class.java.canonicalName

        @JvmStatic
        fun onMenuSizeAnimationUpdate(userAccountDropdown: View, animator: ValueAnimator) {
            userAccountDropdown.layoutParams.height = animator.animatedValue as Int
            userAccountDropdown.layoutParams.width = animator.animatedValue as Int
            userAccountDropdown.requestLayout()
        }
    }
}
