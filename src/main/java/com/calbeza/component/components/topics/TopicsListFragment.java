/*
 * Shows the topic list as a grid whose cells come from the shared topic controller, and opens a
 * topic through the navigator when it is tapped or named by a "TOPIC_ID" argument. Event-bus
 * messages are queued, then drained in uiReadyToBeUpdated, which also fades a progress overlay in
 * while the controller has no topics. The selected topic index and the grid's scroll state are
 * saved either to the system bundle or, when the system has not saved state before the view is
 * destroyed, to the navigator under TAG. onViewStateRestored reads that state back and reopens the
 * selected topic.
 */
package com.calbeza.component.components.topics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TopicsListFragmentBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.adapter_framework.ViewHolderType;
import com.calbeza.component.uiEvents.UIEventMessageType;

import app.base.BaseFragment;

import app.navigation.MainNavigator;
import app.navigation.FragmentSwitcher;
import app.navigation.UiEvent;

import java.util.List;

import app.ui.adapter.ElementAdapter;
import app.ui.adapter.CommandUIEventMessage;
import app.ui.adapter.TopicDictionary;
import app.ui.adapter.TopicsController;
import app.ui.adapter.TopicsAdapter;

import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.adapter.AdapterDelegatesManager;

import app.spacer.SpacerAdapter;
import app.categories.NavBarScrollListener;
import app.resources2.AnimIds;
import app.resources2.DimenRes;
import app.resources2.IntegerRes;
import app.resources2.ViewIds;

import footer.FooterAdapterDelegate;

import org.greenrobot.eventbus.Subscribe;

import kotlin.text.StringsKt;

/**
 * Shows the topics in a grid and opens the selected topic through the presentation layer.
 */
public final class TopicsListFragment extends BaseFragment<TopicsListFragmentBinding> implements FragmentSwitcher {

    /**
     * Passed to Animation.setStartTime for every progress-overlay fade in setProgressBarVisible.
     */
    public static final int START_TIME_MILLIS = 1000;

    /**
     * Sentinel for selectedTopicDictionaryIndex when no topic detail is open; also the default
     * when the restored bundle has no saved index.
     */
    private static final int NO_SELECTED_DICTIONARY_INDEX = -1;

    /**
     * Used as the fragment tag in the replace transaction and as the key for state held by the
     * navigator, so both must stay equal.
     */
    private final static String TAG = TopicsListFragment.class.getCanonicalName();

    public static final TopicsListFragmentFactory Companion = new TopicsListFragmentFactory();

    /**
     * Index into getTopicDictionaryList() of the topic shown in detail. It is set on click or deep
     * link, reset when the detail is dismissed, and saved and restored with the instance state.
     */
    private int selectedTopicDictionaryIndex = NO_SELECTED_DICTIONARY_INDEX;

    /**
     * Set in saveInstanceState and cleared in onResume. When still false at onDestroyView, the
     * state has not reached the system bundle, so it is handed to the navigator instead.
     */
    private boolean onSaveInstanceWasCalled;

    private ElementAdapter recyclerAdapter;

    private NavBarScrollListener categoryNavBarScrollListener;

    /**
     * Footer and spacer rows fill a whole grid row and every other cell takes one column; with 3
     * columns a footer gets span 3 and a topic pod span 1.
     */
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup =
            new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    final Integer viewType = recyclerAdapter == null? null :
                            recyclerAdapter.getItemViewType(position);
                    return (viewType != null && (viewType == ViewHolderType.FOOTER.getValue() ||
                            viewType == ViewHolderType.SPACER.getValue()))?
                            getColumnsNumber() : 1;
                }
            };

    /**
     * Only TopicDictionary items react to a click. The item's index is recorded before showTopic
     * so a later save can reopen the same topic.
     */
    private final ItemClickListener onItemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(DisplayableItem item, int position, Bundle parameters) {
            if (item instanceof TopicDictionary) {
                selectedTopicDictionaryIndex = getTopicDictionaryList().indexOf((TopicDictionary) item);
                final MainNavigator navigator = getPresentationLayer();
                if (navigator != null) {
                    navigator.showTopic(getChildFragmentManager(),
                            (TopicDictionary) item, true);
                }
            }
        }
    };

    /**
     * Searches the whole view tree from the recycler's root, because the nav bar is outside this
     * fragment's binding; it can be null, which init checks.
     */
    private FrameLayout getCategoriesNavBarContainer() {
        return getRecyclerView().getRootView().
                findViewById(ViewIds.categoriesNavBarContainer);
    }

    private int getColumnsNumber() {
        return getBinding().getRoot().getResources()
                .getInteger(IntegerRes.topics_list_fragment_num_of_columns);
    }

    private boolean getEventDependencyCheckFailed() {
        return !getTopicProvider().hasTopics();
    }

    private ViewGroup getProgressBarContainer() {
        return getBinding().categoryPageContainerInclude.progressBarContainer;
    }

    private RecyclerView getRecyclerView() {
        return getBinding().categoryPageContainerInclude.categoryRecyclerView;
    }

    /**
     * The navbar-height dimension is truncated to whole pixels and given to the controller as the
     * height of the spacer row.
     */
    private int getSpacerHeight()
    {
        return (int) getBinding().getRoot().getResources().getDimension(DimenRes.categories_navbar_height);
    }

    private List<TopicDictionary> getTopicDictionaryList() {
        return getTopicProvider().getTopicDictionaryList();
    }

    private List<DisplayableItem> getTopicListDataSet() {
        return getTopicProvider().getTopicListDataSet(getSpacerHeight());
    }

    private TopicsController getTopicProvider() {
        return AppDepComponent.getComponentDep().getTopicProvider();
    }

    @Override
    public void uiReadyToBeUpdated()
    {
        // Drains every queued event. Events of any type other than TOPIC_UPDATE, or without a
        // TopicUpdate payload, are consumed and ignored.
        while(hasUIEvents())
        {
            final UiEvent event = getUiEvent();

            final UIEventMessageType type = event.getUIEventType();

            if(type == UIEventMessageType.TOPIC_UPDATE) {

                final Object dataObject = event.getDataObject();

                final TopicUpdate topicUpdate = dataObject instanceof TopicUpdate? (TopicUpdate) dataObject: null;

                TopicUpdate.Event topicEvent = topicUpdate == null? null: topicUpdate.getEvent();

                if (topicEvent != null) {
                    switch (topicEvent) {
                        case TAG_SCREEN:
                            getTopicProvider().tagTopicListScreen();
                            break;
                        case TOPICS_DETAIL_DISMISSED:
                            selectedTopicDictionaryIndex = NO_SELECTED_DICTIONARY_INDEX;
                            break;
                        case CONTENT_UPDATED:
                            if (recyclerAdapter != null)
                                recyclerAdapter.notifyDataSetChanged();
                            break;
                        case CATEGORIES_ON_NAVBAR_SAME_BUTTON_CLICKED:
                            // Tapping the already-active navbar button scrolls the grid back to
                            // the top.
                            getRecyclerView().smoothScrollToPosition(0);
                    }
                }
            }
        }
        // Runs after each drain, so the overlay follows whether the controller has topics at that
        // moment.
        setProgressBarVisible(getEventDependencyCheckFailed());
    }

    @Subscribe
    public final void onEventMessage(CommandUIEventMessage<?> event) {
        // Bus events are only queued here; the views are touched later in uiReadyToBeUpdated.
        addToUIEventQueue(event);
    }

    public enum BundleKey {
        LAYOUT_MANAGER_STATE, TOPIC_DICTIONARY_LIST_KEY, SELECTED_TOPIC_DICTIONARY
    }

    @Override
    public void analyticsTagScreen() {
    }

    @Override
    public String getAnalyticsTag() {
        return AppDepComponent.getComponentDep().getTopicProvider().getTopicsListAnalyticsTag();
    }

    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction transaction) {
        // Fade animations must be set before replace so that they apply to this operation; the
        // caller commits the returned transaction.
        transaction.setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                        );
        transaction.replace(ViewIds.homeScreenChildContainer,
                this, TAG);
        return transaction;
    }

    @Override
    public TopicsListFragmentBinding injectLayout(
            LayoutInflater inflater, ViewGroup container
    ) {
        return TopicsListFragmentBinding.inflate(inflater, container, false);
    }

    /**
     * inner helpers for @link {@link TopicsListFragment}.onViewCreated
     */
    private void init() {
        // The data set is fetched from the controller again on every call, so notifyDataSetChanged
        // picks up new content without swapping lists; no extra parameters are supplied.
        final ElementAdapter.AdapterDataSource dataSource = new ElementAdapter.AdapterDataSource() {
            @Override
            public <T> List<DisplayableItem> getDataSet() {
                return getTopicListDataSet();
            }

            @Override
            public Bundle getParameters() {
                return null;
            }
        };

        final ElementAdapter recyclerAdapter = new ElementAdapter(dataSource, onItemClickListener);
        // One delegate per view type; the spacer and footer types match the full-row cases in
        // spanSizeLookup.
        AdapterDelegatesManager manager = recyclerAdapter.getDelegatesManager();
        manager.addDelegate(ViewHolderType.SPACER, new SpacerAdapter());
        manager.addDelegate(ViewHolderType.TOPIC_POD, new TopicsAdapter());
        manager.addDelegate(ViewHolderType.FOOTER, new FooterAdapterDelegate());

        // Stored only once the delegates are registered, because spanSizeLookup reads this field.
        this.recyclerAdapter = recyclerAdapter;

        final RecyclerView recyclerView = getRecyclerView();
        recyclerView.setAdapter(this.recyclerAdapter);

        // The column count comes from an integer resource and can differ by configuration; it must
        // match what spanSizeLookup returns for full rows.
        GridLayoutManager layoutManager = new GridLayoutManager(
                recyclerView.getContext(),
                getColumnsNumber(), LinearLayoutManager.VERTICAL, false);

        layoutManager.setSpanSizeLookup(spanSizeLookup);
        recyclerView.setLayoutManager(layoutManager);

        // The scroll listener is attached only when the nav bar exists; onDestroyView removes it
        // using the same field.
        if (getCategoriesNavBarContainer() != null) {
            categoryNavBarScrollListener = new NavBarScrollListener(getCategoriesNavBarContainer());
            recyclerView.addOnScrollListener(categoryNavBarScrollListener);
        }

        if (this.recyclerAdapter != null)
            this.recyclerAdapter.notifyDataSetChanged();

        // Runs on each view creation, but the argument is removed after the first use, so a deep
        // link opens at most once.
        handleDeepLinkNavigation();
    }

    private void handleDeepLinkNavigation() {
        String topicIdDeepLink;
        final Bundle parameters = getArguments();
        // The assignment inside the condition reads the deep-link id only when arguments exist.
        if (parameters != null && (topicIdDeepLink = parameters.getString("TOPIC_ID")) != null) {
            TopicDictionary dictionary = null;

            for (TopicDictionary entry: getTopicDictionaryList()) {
                // Case-insensitive match on the URL-friendly name; the first matching entry wins.
                if (StringsKt.equals(entry.getUrlFriendlyName(), topicIdDeepLink, true)) {
                    dictionary = entry;
                    break;
                }
            }

            // Removed whether or not a topic matched, so an unknown id is not retried on the next
            // view creation.
            parameters.remove("TOPIC_ID");

            if (dictionary != null) {
                selectedTopicDictionaryIndex = getTopicDictionaryList().indexOf(dictionary);
                final MainNavigator mainNavigator = getPresentationLayer();
                if (mainNavigator != null) {
                    mainNavigator.showTopic(getChildFragmentManager(), dictionary, true);
                }
            }
        }
    }

    private boolean isProgressBarContainerVisible() {
        return getProgressBarContainer().getVisibility() == View.VISIBLE;
    }

    @Override
    public void onDestroyView()
    {
        // Read into a local so the null check and the removal act on the same reference.
        final NavBarScrollListener scrollListener = categoryNavBarScrollListener;
        if (scrollListener != null) {
            getRecyclerView().removeOnScrollListener(scrollListener);
        }

        // Covers a view destroyed while the fragment stays alive, such as a replace kept in the
        // back stack, where the system may not save state; the navigator keeps it under TAG.
        if(!onSaveInstanceWasCalled)
        {
            final MainNavigator navigator = getPresentationLayer();
            if(navigator != null)
                navigator.saveSavedStateBundle(TAG, saveInstanceState());
        }

        super.onDestroyView();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Reset so a later onDestroyView without a save hands state to the navigator again.
        onSaveInstanceWasCalled = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Delegates to the helper that records the flag and calls super itself.
        saveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // init builds the layout manager, which onViewStateRestored needs later to restore the
        // scroll position.
        init();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        // No system bundle, so state the navigator stored under TAG in onDestroyView is used
        // instead.
        if(savedInstanceState == null)
        {
            final MainNavigator navigator = getPresentationLayer();
            savedInstanceState = navigator == null ? null : navigator.getAndConsumeSavedStateBundle(TAG);
        }

        if(savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }

        // super receives the resolved bundle, which may come from the navigator.
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Sets a copy of the given bundle as the arguments and removes the topic id from the original.
     */
    public void setParameterBundle(Bundle parameterBundle) {
        if (parameterBundle == null) {
            return;
        }

        // The copy is kept as arguments while the id is removed from the caller's bundle, so the
        // caller's bundle no longer carries it.
        Bundle arg = new Bundle(parameterBundle);
        parameterBundle.remove("TOPIC_ID");
        setArguments(arg);
    }

    /** inner helpers for / supporting {@link #onSaveInstanceState}, {@link #onViewStateRestored} */
    private void restoreInstanceState(Bundle savedInstanceState)
    {
        // Restore RecyclerView scroll position/state
        final RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if(layoutManager != null) layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable(BundleKey.LAYOUT_MANAGER_STATE.name()));

        selectedTopicDictionaryIndex =
                savedInstanceState.getInt(BundleKey.SELECTED_TOPIC_DICTIONARY.name(), NO_SELECTED_DICTIONARY_INDEX);

        // The bounds check skips reopening when the topic list has shrunk since the save, for
        // example an index of 5 with only 3 topics. Reopening passes false where a click or deep
        // link passes true.
        if (selectedTopicDictionaryIndex != NO_SELECTED_DICTIONARY_INDEX &&

                getTopicDictionaryList().size() > selectedTopicDictionaryIndex) {
            final MainNavigator navigator = getPresentationLayer();
            if (navigator != null) {
                navigator.showTopic(getChildFragmentManager(),
                        getTopicDictionaryList().get(selectedTopicDictionaryIndex), false);
            }
        }
    }

    /**
     * Builds a fresh bundle for the navigator path in onDestroyView.
     */
    private Bundle saveInstanceState()
    {
        final Bundle outState = new Bundle();
        saveInstanceState(outState);
        return outState;
    }

    private void saveInstanceState(Bundle outState) {
        // Set first, so any save, including the navigator path, marks state as saved until the
        // next onResume.
        onSaveInstanceWasCalled = true;
        // Save RecyclerView scroll position/state
        outState.putParcelable(
                BundleKey.LAYOUT_MANAGER_STATE.name(),
                getRecyclerView().getLayoutManager() == null
                ? null :
                getRecyclerView().getLayoutManager().onSaveInstanceState());

        // Stored even when it is the -1 sentinel, which restore treats as no selection.
        outState.putInt(BundleKey.SELECTED_TOPIC_DICTIONARY.name(), selectedTopicDictionaryIndex);

        super.onSaveInstanceState(outState);
    }

    private void setProgressBarVisible(boolean visible) {

        final ViewGroup progressBarContainer = getProgressBarContainer();

        final boolean wasVisible = isProgressBarContainerVisible();

        // Visibility changes and a fade runs only on a real change, so repeated calls with the
        // same value do not restart the animation.
        if(visible != wasVisible) {
            progressBarContainer.setVisibility(visible ? View.VISIBLE : View.GONE);

            Animation fadeAnimation = AnimationUtils.loadAnimation(
                    AppDepComponent.getComponentDep().getAppContext(),
                    visible? AnimIds.fade_in :AnimIds.fade_out
            );
            fadeAnimation.setStartTime(START_TIME_MILLIS);

            progressBarContainer.startAnimation(fadeAnimation);
        }
        // Applied on every call; a clickable visible overlay takes taps meant for the grid below.
        progressBarContainer.setClickable(visible);
    }

    /**
     * Reached through the static Companion field; the private constructor keeps that the only
     * instance.
     */
    public static final class TopicsListFragmentFactory {
        private TopicsListFragmentFactory() {
        }

        /**
         * Creates the fragment with its parameter bundle set.
         */
        public final TopicsListFragment getInstance(final Bundle params) {
            // With null params setParameterBundle returns early and the fragment has no arguments,
            // so no deep link is handled.
            TopicsListFragment instance = new TopicsListFragment();
            instance.setParameterBundle(params);
            return instance;
        }

        public final String getTAG() {
            return TopicsListFragment.TAG;
        }
    }
}
