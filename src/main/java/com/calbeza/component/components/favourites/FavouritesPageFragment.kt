/*
 * Shows the favourites page as a RecyclerView whose adapter comes from FavouritesPageHandler, with
 * grid and footer delegates added. The layout manager state and the grid delegate's state are
 * saved through the normal instance-state path. When the view is destroyed without that, they are
 * stashed in the presentation layer under TAG instead. onViewStateRestored uses whichever bundle
 * is available. Event-bus messages are queued and drained in uiReadyToBeUpdated, which refreshes
 * the adapter on NOTIFY_DATASET_CHANGED.
 */
package com.calbeza.component.components.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.Subscribe
import app.base.BaseFragment
import app.navigation.FragmentSwitcher
import app.resources2.ColorResources
import app.resources2.StringResources
import app.resources2.ViewIds
import app.rooms.PragmaticBingoHelper
import app.ui.binding.FavouritesPageBinding
import app.adapter.DisplayAdapter
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_SelectBottomNavItem
import favourites.FavouritesAdapter
import favourites.FavouritesPageHandler
import footer.FooterAdapterDelegate

class FavouritesPageFragment : BaseFragment<FavouritesPageBinding>(), FragmentSwitcher {

    /**
     * Looked up again on each access, not cached.
     */
    private val favouritesProvider: FavouritesPageHandler
        get() = AppDepComponent.getComponentDep().favouritesProvider

    private var pageRecyclerAdapter: DisplayAdapter? = null

    /**
     * True from a state save until the next onResume. onDestroyView reads it to decide whether it
     * must stash state itself.
     */
    private var onSaveInstanceWasCalled: Boolean = false


    private fun init() {
        val binding = binding

        updatePragmaticColours()

        // The callback reapplies the add-to-favourites text and its colours whenever the handler
        // invokes it.
        pageRecyclerAdapter = favouritesProvider.setPageRecyclerAdapter(
            binding,
            presentationLayer
        ) {
            updateAddToFavouritesText()
        }

        // The delegates are registered only after the adapter exists. FAVOURITES_GRID and FOOTER
        // view types would otherwise have no delegate.
        pageRecyclerAdapter?.let {
            it.delegatesManager?.apply {
                addDelegate(ViewHolderType.FAVOURITES_GRID, FavouritesAdapter())
                addDelegate(ViewHolderType.FOOTER, FooterAdapterDelegate())
            }
        }

        with(binding.favouritesPageRecyclerView){
            adapter = pageRecyclerAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            favouritesProvider.setAccessibilityDelegate(this)
        }

        pageRecyclerAdapter?.notifyDataSetChanged()
    }

    private fun restoreInstanceState(savedInstanceState: Bundle) {
        // The list stays hidden while the scroll position and grid state are applied, and is shown
        // again at the end.
        binding.favouritesPageRecyclerView.visibility = View.GONE
        binding.favouritesPageRecyclerView.layoutManager?.onRestoreInstanceState(
            savedInstanceState.getParcelable(KEY_FAVOURITES_LAYOUT_MANAGER_STATE)
        )

        (pageRecyclerAdapter?.delegatesManager?.getDelegateForViewType(ViewHolderType.FAVOURITES_GRID.value) as FavouritesAdapter)
            .onRestoreInstanceState(savedInstanceState)

        binding.favouritesPageRecyclerView.visibility = View.VISIBLE
    }

    private fun updateAddToFavouritesText() {
        binding.addToFavouritesDescription.setText(
            favouritesProvider.getAddToFavouritesText(
                getString(StringResources.look_for_the_x_icon)
            )
        )
        updatePragmaticColours()
    }

    /**
     * Builds a standalone bundle for the onDestroyView path, where no system bundle exists.
     */
    private fun saveInstanceState() = Bundle().apply {
        saveInstanceState(this)
    }

    private fun saveInstanceState(outState: Bundle){
        onSaveInstanceWasCalled = true

        // Layout manager state is captured before the adapter is detached below.
        outState.putParcelable(
            KEY_FAVOURITES_LAYOUT_MANAGER_STATE,
            binding.favouritesPageRecyclerView.layoutManager?.onSaveInstanceState()
        )

        // Detach and reattach the adapter so its current views are recycled
        binding.favouritesPageRecyclerView.apply {
            adapter = null
            adapter = pageRecyclerAdapter
        }

        (pageRecyclerAdapter?.delegatesManager?.getDelegateForViewType(ViewHolderType.FAVOURITES_GRID.value) as FavouritesAdapter?)?.onSaveInstanceState(
            outState
        )
        // The base save runs last, on the same bundle already holding the favourites state.
        super.onSaveInstanceState(outState)
    }

    override fun getShowFragmentTransaction(ft: FragmentTransaction) = ft.apply {
        // The bottom navigation message is created only after the transaction commits.
        runOnCommit { UIEventMessage_SelectBottomNavItem(UIEventMessageType.BOTTOM_NAVBAR_SELECT_FAVOURITES_TAB) }
        replace(ViewIds.homeScreenChildContainer, this@FavouritesPageFragment, TAG)
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?) =
        FavouritesPageBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the base class sees it during creation.
        receiveEventsInBackground = true
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        if (!onSaveInstanceWasCalled) {
            // The view goes without a state save, so keep its state in the presentation layer
            presentationLayer?.saveSavedStateBundle(TAG, saveInstanceState())
        }

        // Clears both the view's adapter and the field so neither outlives the view.
        binding.favouritesPageRecyclerView.adapter = null
        pageRecyclerAdapter = null
        super.onDestroyView()
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_FavouritesUiUpdate) {
        // Only queued here; the work happens in uiReadyToBeUpdated.
        addToUIEventQueue(eventMessage)
    }

    override fun onResume() {
        super.onResume()
        // Resetting here means a later destroy without a save stores the state in the presentation
        // layer.
        onSaveInstanceWasCalled = false
    }

    override fun onSaveInstanceState(outState: Bundle){
        // No direct super call, because saveInstanceState calls it after adding its own entries.
        saveInstanceState(outState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Prefers the system bundle. Otherwise it takes the bundle stashed at onDestroyView, which
        // is consumed so it is restored only once. Either one is then passed to super.
        val savedState = savedInstanceState ?: presentationLayer?.getAndConsumeSavedStateBundle(TAG)
        if (savedState != null) {
            restoreInstanceState(savedState)
        }
        super.onViewStateRestored(savedState)
    }

    override fun uiReadyToBeUpdated() {
        // Drains the whole queue. Every event goes to the base handler, and only
        // FAVOURITES_UI_UPDATE carrying NOTIFY_DATASET_CHANGED also refreshes the list.
        while (hasUIEvents()) {
            val pendingEventMessage = uiEvent
            if (pendingEventMessage.uiEventType === UIEventMessageType.FAVOURITES_UI_UPDATE) {
                // The safe cast skips any payload that is not a FavouritesUiUpdate.
                if ((pendingEventMessage.dataObject as? FavouritesUiUpdate<*>)?.get() == FavouritesUiUpdate.Event.NOTIFY_DATASET_CHANGED) {
                    pageRecyclerAdapter?.notifyDataSetChanged()
                }
            }
            super.uiReadyToBeUpdated(pendingEventMessage)
        }
    }

    private fun updatePragmaticColours() {
        binding.apply {
            // Without a context, for example when detached, the colours are left unchanged.
            context?.let { context ->
                PragmaticBingoHelper.setBingoPragmaticBackground(context, favouritesPageContainer)
                PragmaticBingoHelper.setBingoPragmaticTextColour( context, favTitle, ColorResources.Header_Text)
                PragmaticBingoHelper.setBingoPragmaticTextColour( context, addToFavouritesTitle, ColorResources.addToFavouritesTitleColor)
                PragmaticBingoHelper.setBingoPragmaticTextColour( context, addToFavouritesDescription, ColorResources.addToFavouritesDescriptionColor)
            }
        }
    }

    companion object {
        private const val KEY_FAVOURITES_LAYOUT_MANAGER_STATE = "KEY_FAVOURITES_LAYOUT_MANAGER_STATE"
        /**
         * Serves both as the fragment tag in replace and as the presentation-layer key for saved
         * state.
         */
        val TAG = FavouritesPageFragment::class.java.canonicalName
    }
}
