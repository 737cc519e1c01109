/*
 * Shows one topic's games in a vertical grid below a header, as a fragment that adds itself to a
 * back stack through its own transaction. onCreate reads the topic from the arguments through the
 * topic provider, and onViewCreated builds the adapter, grid and header scroll listener. Event bus
 * messages are queued and later drained in uiReadyToBeUpdated, which reacts to topic updates. The
 * grid's scroll state is saved either by onSaveInstanceState or, if that has not run since the
 * last resume, into the presentation layer when the view is destroyed. onViewStateRestored
 * restores it from whichever of the two exists.
 */
package com.calbeza.component.components.topics

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DisplayAdapter
import app.adapter.DisplayableItem
import app.base.BaseFragment
import app.categories.MelnevelAdapter
import app.categories.MelnevelListData
import app.categories.HeaderScrollListener
import app.device2.LifecycleUtilsKt.addSiblingViewsFocusabilityBlocker
import app.error2.FailToLoadBasicFragment
import app.fenlevo.MelneVelClickListener
import app.navigation.FragmentSwitcher
import app.resources2.AnimIds
import app.resources2.DimenRes
import app.resources2.IntegerRes
import app.resources2.ViewIds
import app.spacer.SpacerAdapter
import app.ui.adapter.CommandUIEventMessage
import app.ui.adapter.TopicDictionary
import app.ui.adapter.TopicsController
import app.ui.binding.TopicDetailFragmentBinding
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.components.categories.UIEventMessage_Categories
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.widgets.CustomRecyclerView
import footer.FooterAdapterDelegate

class TopicDetailFragment : BaseFragment<TopicDetailFragmentBinding>(), FragmentSwitcher {
    companion object {
        val TAG = TopicDetailFragment::class.java.canonicalName

        private const val SPAN = 1

        /**
         * Equal to SPAN, so 1; it is handed to the adapter as the index where games start.
         */
        private const val START_OF_GAMES_INDEX = SPAN

        /**
         * getShowFragmentTransaction reads the WITH_ENTER_ANIMATION flag written here to choose
         * the enter animation.
         */
        fun getNewArgumentsInstance(topic: TopicDictionary, withEnterAnimation: Boolean): Bundle = Bundle().apply {
            this.putParcelable(BundleKey.TOPIC_DICTIONARY.name, topic)
            this.putBoolean(BundleKey.WITH_ENTER_ANIMATION.name, withEnterAnimation)
        }
    }

    /**
     * Looked up from the dependency component on every access rather than held in a field.
     */
    private val topicProvider: TopicsController
        get() = AppDepComponent.getComponentDep().getTopicProvider()

    private var topicDictionary: TopicDictionary? = null

    private var categoriesNavBarContainer: View? = null

    private var categoryNavBarScrollListener: HeaderScrollListener? = null

    private var pageRecyclerAdapter: DisplayAdapter? = null

    /**
     * True from a save until the next onResume; onDestroyView reads it so the state is not also
     * stashed in the presentation layer.
     */
    private var onSaveInstanceWasCalled = false

    private val recyclerView: CustomRecyclerView
        get() = binding.topicRecyclerView

    override fun getAnalyticsAttributes(): Map<String, String>? =
        topicProvider.getTopicsDetailAnalyticsAttributes(topicDictionary)

    override fun getAnalyticsTag(): String =
        topicProvider.getTopicsDetailAnalyticsTag(topicDictionary)

    private fun getTopicName(topic: TopicDictionary): String? = topic.description

    private val topicHeaderFrame: FrameLayout
        get() = binding.topicHeaderFrame
    private val topicName: TextView
        get() = binding.topicHeaderFrameInclude.topicName
    private val imageButtonClose: ImageView
        get() = binding.topicHeaderFrameInclude.imageButtonClose

    private val melneVelVerticalGapMargin: Int
        get() = binding.root.resources.getDimension(DimenRes.game_pod_item_top_margin).toInt()

    /**
     * Calls the header listener with zero scroll deltas, so it runs once against the current
     * position without an actual scroll; it is posted after state restore.
     */
    private val scrollListenerRunnable = Runnable {
        categoryNavBarScrollListener?.onScrolled(recyclerView, 0, 0)
    }
    /**
     * Footer and spacer rows take the full row width and every other item takes one column. For
     * example, with 3 columns a footer spans 3 and a game pod spans 1. With no adapter, every
     * position gets 1.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            pageRecyclerAdapter?.run {
                val type = getItemViewType(position)

                return if (type == ViewHolderType.FOOTER.value || type == ViewHolderType.SPACER.value) {
                    topicsRowGamepodsNumber
                } else {
                    SPAN
                }
            }

            return SPAN
        }

    }

    /**
     * Clicks without an adapter bundle are ignored. The infinite scroll flag defaults to false
     * when absent.
     */
    private val onItemClickListener = object : MelneVelClickListener {
        override fun onItemClick(item: DisplayableItem, position: Int, adapterData: Bundle?) {
            if (adapterData != null) {
                presentationLayer?.showGameInfoPage(
                    position,
                    adapterData.getParcelable("BUNDLE_KEY_GAMES_DICTIONARY_WRAPPER"),
                    adapterData.getBoolean("BUNDLE_KEY_INFINITE_SCROLL", false)
                )
            }
        }
    }

    /**
     * Called from onViewCreated after the binding exists, since every view accessor reads binding.
     */
    private fun init() {
        pageRecyclerAdapter = DisplayAdapter(object : MelnevelListData {
            override fun getStartOfGamesIndex(): Int = START_OF_GAMES_INDEX

            override fun getParameters() = Bundle()

            // The adapter pulls its items through this each time. It passes the current topic and
            // spacer height to the provider, so a later notifyDataSetChanged picks up new provider
            // data.
            override fun <T> getDataSet(): List<DisplayableItem>? = topicProvider.getTopicDetailsDataSet(
                topicDictionary, spacerHeight
            )
        }, onItemClickListener).apply {
            // One delegate per view type; these are the spacer, game pod and footer types that
            // spanSizeLookup checks.
            with(delegatesManager) {
                addDelegate(ViewHolderType.SPACER, SpacerAdapter())
                addDelegate(ViewHolderType.GAME_POD, MelnevelAdapter())
                addDelegate(ViewHolderType.FOOTER, FooterAdapterDelegate())
            }
        }

        recyclerView.run {
            adapter = pageRecyclerAdapter
            // The column count comes from an integer resource and must match what spanSizeLookup
            // returns for full-width rows.
            layoutManager = GridLayoutManager(context, topicsRowGamepodsNumber, RecyclerView.VERTICAL, false).apply {
                spanSizeLookup = this@TopicDetailFragment.spanSizeLookup
            }

            addItemDecoration(gridSpacingDecorator)

            // The nav bar is looked up in the root view. If it is absent, no header scroll
            // listener is attached and the list is not laid out below it, and later handlers that
            // use the container do nothing.
            categoriesNavBarContainer = rootView.findViewById<View>(ViewIds.categoriesNavBarContainer)?.also { navBar ->
                UIEventMessage_Categories(UIEventMessageType.CATEGORIES_NAVBAR_FULLY_SHOW)
                categoryNavBarScrollListener = HeaderScrollListener(
                    navBar,
                    topicHeaderFrame,
                    this
                ).also(::addOnScrollListener)
                // Moves the list's top edge down to the nav bar's height so the first rows are not
                // hidden under it.
                layout(left, navBar.height, right, bottom)
            }
            adapter?.notifyDataSetChanged()
        }

        // Left null when there is no topic.
        topicName.text = topicDictionary?.run { getTopicName(this) }

        // The close button takes the same path as the back key, popping this entry and posting the
        // dismissal messages.
        imageButtonClose.setOnClickListener{ _ -> onBackKeyPressed() }
    }

    private val spacerHeight: Int
        get() = binding.root.resources.getDimension(DimenRes.topic_details_header_height).toInt()

    private val topicsRowGamepodsNumber: Int
        get() = binding.root.resources.getInteger(IntegerRes.categories_row_gamepods_number)

    /**
     * Only positions greater than the column count get a top gap. With 3 columns, positions 0 to 3
     * get none and position 4 onward gets the margin. A view with no adapter position (-1) also
     * gets none.
     */
    private val gridSpacingDecorator: RecyclerView.ItemDecoration =
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val adapterPosition = parent.getChildAdapterPosition(view)
                val spanCount = topicsRowGamepodsNumber
                if (adapterPosition > spanCount) {
                    outRect.top = melneVelVerticalGapMargin
                }
            }
        }

    /**
     * Lays the list out again below the nav bar's current height and shifts the header down by the
     * same amount, matching the layout done in init.
     */
    private fun onCategoriesNavbarFullyShow() {
        categoriesNavBarContainer?.run {
            recyclerView.layout(
                recyclerView.left,
                height,
                recyclerView.right,
                recyclerView.bottom
            )
            topicHeaderFrame.translationY = height.toFloat()
        }
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?) =
        TopicDetailFragmentBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the topic is already set when the base class runs.
        topicDictionary = topicProvider.getTopicsDictionaryFromBundle(arguments)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addSiblingViewsFocusabilityBlocker(lifecycle, view.parent as View)
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // The framework bundle wins. Otherwise the bundle stashed under TAG by onDestroyView is
        // taken, and the presentation layer consumes it.
        val state = savedInstanceState ?: presentationLayer?.getAndConsumeSavedStateBundle(
            TAG
        )
        state?.run(::restoreInstanceState)
        super.onViewStateRestored(state)
        // Posted to the nav bar's queue rather than run directly, so the listener runs after the
        // restored layout is applied.
        categoriesNavBarContainer?.post(scrollListenerRunnable)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The private overload calls super itself after adding the layout manager state.
        saveInstanceState(outState)
    }

    /**
     * Builds a fresh bundle for onDestroyView to hand to the presentation layer.
     */
    private fun saveInstanceState(): Bundle {
        return Bundle().also(::saveInstanceState)
    }

    private fun saveInstanceState(outState: Bundle) {
        onSaveInstanceWasCalled = true
        // Save the layout manager's state
        recyclerView.layoutManager?.run {
            outState.putParcelable(BundleKey.LAYOUT_MANAGER_STATE.name, onSaveInstanceState())
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * If the key is missing, null is passed to the layout manager.
     */
    private fun restoreInstanceState(savedInstanceState: Bundle) {
        recyclerView.layoutManager?.run {
            onRestoreInstanceState(
                savedInstanceState.getParcelable(
                    BundleKey.LAYOUT_MANAGER_STATE.name
                )
            )
        }
    }

    enum class BundleKey {
        TOPIC_DICTIONARY,
        LAYOUT_MANAGER_STATE,
        WITH_ENTER_ANIMATION
    }

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        // The back stack entry is named TAG so onBackKeyPressed can pop it by name.
        ft.addToBackStack(TAG)

        arguments?.run {
            // Enter animation 0 means none when the flag is false. Pop-enter always uses the
            // opening animation. With null arguments, no custom animations are set at all.
            val enterAnimation =
                if (getBoolean(BundleKey.WITH_ENTER_ANIMATION.name)) AnimIds.open_topic_detail else 0
            val exitAnimation = AnimIds.close_topic_detail
            ft.setCustomAnimations(
                enterAnimation,
                exitAnimation,
                AnimIds.open_topic_detail,
                exitAnimation
            )
        }

        ft.add(
            ViewIds.topicDetail,
            this,
            TAG
        )
        return ft
    }

    /**
     * Pops this entry and everything above it, then reports the back key as handled by always
     * returning true.
     */
    override fun onBackKeyPressed(): Boolean {
        UIEventMessage_Categories(UIEventMessageType.CATEGORIES_NAVBAR_FULLY_SHOW)
        fragmentManager?.popBackStack(
            TAG,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        UIEventMessage_Categories(UIEventMessageType.CATEGORIES_TOPICS_DETAIL_DISMISSED)

        return true
    }

    override fun uiReadyToBeUpdated() {
        // Drains every queued event. Only TOPIC_UPDATE events whose data is a TopicUpdate are
        // acted on; the rest are discarded.
        while (hasUIEvents()) {
            val uiEvent = this.uiEvent
            val uiType = uiEvent.getUIEventType()

            when(uiType) {
                UIEventMessageType.TOPIC_UPDATE -> {
                    when (((uiEvent.dataObject as? TopicUpdate)?.event)) {
                        TopicUpdate.Event.CONTENT_UPDATED ->
                            pageRecyclerAdapter?.notifyDataSetChanged()
                        TopicUpdate.Event.CATEGORIES_NAVBAR_FULLY_SHOW ->
                            onCategoriesNavbarFullyShow()
                        TopicUpdate.Event.TAG_SCREEN ->
                            topicProvider.tagTopicDetailScreen(topicDictionary)
                        TopicUpdate.Event.CATEGORIES_ON_NAVBAR_SAME_BUTTON_CLICKED ->
                            recyclerView.smoothScrollToPosition(0)
                        TopicUpdate.Event.NETWORK_REQUEST_FAILURE_TOPICS_GAMES ->
                            presentationLayer?.showChildFailToLoad(
                                FailToLoadBasicFragment::class.java,
                                childFragmentManager
                            )
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-arms the destroy-time save after a resume, since any earlier framework save is stale
        // by then.
        onSaveInstanceWasCalled = false
    }

    override fun onDestroyView() {
        // When the framework did not save since the last resume, the bundle is stashed under TAG
        // for onViewStateRestored to consume.
        if (!onSaveInstanceWasCalled) {
            presentationLayer?.saveSavedStateBundle(
                TAG,
                saveInstanceState()
            )
        }
        // Detached here, along with the pending runnable below, so neither touches the list after
        // the view is gone.
        categoryNavBarScrollListener?.run {
            recyclerView.removeOnScrollListener(this)
        }
        clearScrollListenerRunnable()
        super.onDestroyView()
    }

    private fun clearScrollListenerRunnable() {
        categoriesNavBarContainer?.run {
            // The handler is null when the container is not attached, and then nothing is removed.
            handler?.removeCallbacks(scrollListenerRunnable)
        }
    }

    @Subscribe
    fun onEventMessage(message: CommandUIEventMessage<*>) {
        // Messages are only queued here and are processed later in uiReadyToBeUpdated.
        addToUIEventQueue(message)
    }
}
