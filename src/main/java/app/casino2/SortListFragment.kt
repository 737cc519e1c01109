/*
 * Shows the sort dropdown as a fragment added to the nav bar sort container and pushed onto the
 * back stack. It builds two sort options from its arguments and hands them to SortAdapter. Home
 * page update events are queued as they arrive and drained once the UI is ready. A
 * HIDE_DISPLAY_SORT_MENU event animates the menu's height to zero and then pops the fragment.
 */
package app.casino2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.base.BaseFragment
import app.ui.binding.SortLayoutBinding
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.components.casino.homepage.CasinoHomePageUpdate
import com.calbeza.component.components.casino.homepage.UIEventMessage_CasinoHomePageUpdate
import com.calbeza.component.components.casino.prefs.SortListIdentifier
import com.calbeza.component.uiEvents.UIEventMessageType
import app.navigation.CompletionCallback
import app.navigation.FragmentSwitcher
import app.resources2.IntegerRes
import app.resources2.StringResources
import app.resources2.ViewIds

class SortListFragment : BaseFragment<SortLayoutBinding>(), FragmentSwitcher {

    private var valueAnimator: ValueAnimator? = null
    /**
     * Cleared when closing starts, so repeated hide events start only one collapse animation.
     */
    private var openMenu: Boolean = true
    private lateinit var sortAdapter: SortAdapter

    companion object {
        /**
         * Serves as both the back stack name and the fragment tag, which lets
         * removeSortListFragment pop this entry by name.
         */
        val TAG: String = SortListFragment::class.java.canonicalName!!
    }

    override fun getShowFragmentTransaction(fragmentTransaction: FragmentTransaction): FragmentTransaction {
        return fragmentTransaction.addToBackStack(TAG).add(ViewIds.navBarSortMenuContainer, this, TAG)
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): SortLayoutBinding {
        return SortLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {

            var identifier: SortListIdentifier? = null
            var direction: String? = null
            if (arguments != null) {
                // Only the AZ option takes the passed direction, and only when the passed
                // identifier is AZ. For example, AZ with "DESC" opens with the descending icon,
                // while Default leaves both options without a direction.
                identifier = arguments!!.get("SORT_IDENTIFIER_BUNDLE_KEY") as SortListIdentifier?
                direction = arguments!!.getString("SORT_DIRECTION_BUNDLE_KEY")
            }

            sortOptions.addAll(
                listOf(
                    SortOption(StringResources.sort_by_default_option, SortListIdentifier.Default, null),
                    SortOption(StringResources.sort_by_az_option, SortListIdentifier.AZ, if (identifier == SortListIdentifier.AZ) direction else null)
                )
            )
            // The adapter wraps sortOptions itself, so direction changes made on tap are visible
            // through that list.
            sortAdapter = SortAdapter(it, sortOptions)
            binding.sortOptionsList.adapter = sortAdapter
        }
    }

    @Subscribe
    fun onEventMessage(uiEventMessage: UIEventMessage_CasinoHomePageUpdate<CasinoHomePageUpdate>) {
        // Messages are queued instead of handled here and are processed later in
        // uiReadyToBeUpdated.
        addToUIEventQueue(uiEventMessage)
    }

    override fun uiReadyToBeUpdated() {
        // Drains the queue. Only a home page update carrying HIDE_DISPLAY_SORT_MENU acts, and
        // every event, handled or not, is still passed to the base class.
        while(hasUIEvents()) {
            val uiEvent = getUiEvent()
            when {
                uiEvent.uiEventType == UIEventMessageType.CASINO_HOME_PAGE_UPDATE -> {
                    val homePageUpdate = (uiEvent as UIEventMessage_CasinoHomePageUpdate<CasinoHomePageUpdate>).command
                    when (homePageUpdate?.event) {
                        CasinoHomePageUpdate.Event.HIDE_DISPLAY_SORT_MENU -> closeMenu(null)
                        else -> {
                        }
                    }
                }
            }
            super.uiReadyToBeUpdated(uiEvent)
        }
    }

    private fun closeMenu(completeListener: CompletionCallback?) {
        if (!this.openMenu) return
        openMenu = false
        // Collapses from the root's current height to 0. On end, the fragment is popped first and
        // the optional callback runs afterwards.
        valueAnimator = ValueAnimator.ofInt(binding.sortOptionsRoot.height, 0)
            .apply {
                addUpdateListener { valueAnimator -> updateHeightFromAnimation(valueAnimator) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        removeSortListFragment()
                        completeListener?.onComplete()
                    }
                })
                interpolator = DecelerateInterpolator()
                duration = animationDuration
                start()
            }
    }

    private fun updateHeightFromAnimation(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Int
        updateLayoutHeight(animatedValue)
    }
    private val animationDuration: Long
        get() = resources.getInteger(IntegerRes.sort_menu_dropdown_slide_anim_duration).toLong()

    private fun removeSortListFragment() {
        // Skips the pop when the fragment is already detached or on its way out, for example after
        // a back press during the animation.
        if (isAdded && !isRemoving) {
            fragmentManager?.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private fun updateLayoutHeight(height: Int) {
        binding.sortOptionsRoot?.apply {
            // Writing the height into the existing layout params does not resize the view until
            // requestLayout is called.
            layoutParams.height = height
            requestLayout()
        }
    }

    /**
     * Filled in onViewCreated and shared with the adapter.
     */
    val sortOptions = ArrayList<SortOption>()


}
