/*
 * Collects UI events from subscriber methods and turns the relevant ones into TopicUpdate command
 * messages, and builds the item lists for the topic list and topic detail screens. Each @Subscribe
 * method adds the event to the queue inherited from EventHandler; error events are queued only for
 * two types. handleIncomingEvents then drains the queue, maps each event type to a
 * TopicUpdate.Event or skips it, and wraps each result in a CommandUIEventMessage. The data set
 * builders read topics, games, footer and help links from the content provider reached through
 * AppDepComponent on each call, and the analytics helpers derive screen tags and attributes from a
 * topic's URL-friendly name.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.categories.UIEventMessage_Categories;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.topics.TopicDetailFragment;
import com.calbeza.component.components.topics.TopicUpdate;
import com.calbeza.component.feeds.HelpLinksDictionary;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_CoreContentUpdated;
import com.calbeza.component.uiEvents.UIEventMessage_EventCacheRequestData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.DisplayableItem;
import app.error2.ErrorUiEvent;
import app.events.EventHandler;
import app.navigation.CasinoHomeCallback;
import app.navigation.UiEvent;
import app.spacer.SpacerItem;
import app.ui.event.EventMessage;
import footer.FooterDisplayableItem;
import footer.NativeFooter;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

/**
 * TopicsController queues incoming UI events, turns them into {@link TopicUpdate} messages and builds
 * the data sets for the topic list and topic detail screens.
 */
public final class TopicsController extends EventHandler {

    public TopicsController() {
        super();
        register();
    }

    private CasinoHomeCallback getContentProviderInterface() {
        // The provider is fetched again on each call and is not stored; a null result throws here
        // rather than failing later.
        CasinoHomeCallback contentProviderInterface = AppDepComponent.getComponentDep().getContentProviderInterface();
        Intrinsics.checkNotNullExpressionValue(contentProviderInterface, "getComponentDep().contentProviderInterface");
        return contentProviderInterface;
    }

    private List<GameDictionary> getGameListForTopic(TopicDictionary topicDictionary) {
        return getContentProviderInterface().getGameListForTopic(topicDictionary, true);
    }

    private List<HelpLinksDictionary> getHelpLinksDictionaryElements() {
        List<HelpLinksDictionary> helpLinksDictionaryElements = getContentProviderInterface().getHelpLinksDictionaryElements();
        Intrinsics.checkNotNullExpressionValue(helpLinksDictionaryElements, "contentProviderInterface…lpLinksDictionaryElements");
        return helpLinksDictionaryElements;
    }

    private NativeFooter getNativeFooter() {
        NativeFooter nativeFooter = getContentProviderInterface().getNativeFooter();
        Intrinsics.checkNotNullExpressionValue(nativeFooter, "contentProviderInterface.nativeFooter");
        return nativeFooter;
    }

    private boolean hasNativeFooter() {
        return getContentProviderInterface().hasNativeFooter();
    }

    /**
     * Building the message is the whole step: the factory gives it type TOPIC_UPDATE and a new
     * delegate, and the constructor passes the message to that delegate through createMessage.
     */
    private void sendTopicUpdate(TopicUpdate.Event event) {
        CommandUIEventMessage.Companion.invoke(new TopicUpdate(event));
    }

    @Override
    public void handleIncomingEvents() {
        // Each pass takes one queued event; events whose type is null are skipped without sending
        // an update.
        while (hasUIEvents()) {
            TopicUpdate.Event event;
            UiEvent uiEvent = getUiEvent();
            Intrinsics.checkNotNullExpressionValue(uiEvent, "uiEvent");
            UIEventMessageType uiEventType = uiEvent.getUIEventType();
            if (uiEventType != null) {
                switch (uiEventType) {
                    case CONNECTIVITY_FAIL_RETRY:
                    case EVENT_CACHE_REQUEST_DATA:
                    case CHANGELOG_FEED_API:
                        AppDepComponent.getComponentDep().getEventCacheInterface().postEvents(this);
                        // after posting the cached events these also report a content update
                    case CORE_CONTENT_UPDATED:
                    case TOPICS_GAMES_FEED_API:
                        event = TopicUpdate.Event.CONTENT_UPDATED;
                        break;
                    case NETWORK_REQUEST_FAILURE_TOPICS_GAMES:
                        event = TopicUpdate.Event.NETWORK_REQUEST_FAILURE_TOPICS_GAMES;
                        break;
                    case CATEGORIES_NAVBAR_FULLY_SHOW:
                        event = TopicUpdate.Event.CATEGORIES_NAVBAR_FULLY_SHOW;
                        break;
                    case CATEGORIES_TOPICS_SELECTED:
                        event = TopicUpdate.Event.TAG_SCREEN;
                        break;
                    case CATEGORIES_ON_NAVBAR_SAME_BUTTON_CLICKED:
                        // The cast relies on this type being carried only by
                        // UIEventMessage_Categories; only a selected position of -2 yields an
                        // update, and any other position skips the event.
                        if (((UIEventMessage_Categories) uiEvent).getSelectedPosition() == -2) {
                            event = TopicUpdate.Event.CATEGORIES_ON_NAVBAR_SAME_BUTTON_CLICKED;
                            break;
                        } else {
                            continue;
                        }
                    case CATEGORIES_TOPICS_DETAIL_DISMISSED:
                        event = TopicUpdate.Event.TOPICS_DETAIL_DISMISSED;
                        break;
                    // Types not listed produce no update, and continue moves on to the next queued
                    // event.
                    default:
                        continue;
                }
                // Reached only through a break, so event is always assigned here.
                sendTopicUpdate(event);
            }
        }
    }

    /**
     * Topics count as present whenever the provider reports core content; no separate topic check
     * is made.
     */
    public final boolean hasTopics() {
        return getContentProviderInterface().hasCoreContent();
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_Categories event) {
        Intrinsics.checkNotNullParameter(event, "event");
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(EventMessage<?> eventMessage) {
        Intrinsics.checkNotNullParameter(eventMessage, "event");
        addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_CoreContentUpdated event) {
        Intrinsics.checkNotNullParameter(event, "event");
        addToUIEventQueue(event);
    }

    /**
     * Only CONNECTIVITY_FAIL_RETRY and NETWORK_REQUEST_FAILURE_TOPICS_GAMES errors are queued;
     * other error events are dropped.
     */
    @Subscribe
    public final void onEventMessage(ErrorUiEvent errorUiEvent) {
        Intrinsics.checkNotNullParameter(errorUiEvent, "event");
        UIEventMessageType uiEventType = errorUiEvent.getUIEventType();
        if (uiEventType == UIEventMessageType.CONNECTIVITY_FAIL_RETRY || uiEventType == UIEventMessageType.NETWORK_REQUEST_FAILURE_TOPICS_GAMES) {
            addToUIEventQueue(errorUiEvent);
        }
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_EventCacheRequestData event) {
        Intrinsics.checkNotNullParameter(event, "event");
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(BundleUIEventMessage bundleUIEventMessage) {
        Intrinsics.checkNotNullParameter(bundleUIEventMessage, "event");
        addToUIEventQueue(bundleUIEventMessage);
    }

    /**
     * Items are ordered spacer, topics, footer; for example, with 3 topics and a native footer the
     * list holds 5 items, and with no core content and no footer it holds only the spacer.
     */
    public final List<DisplayableItem> getTopicListDataSet(int fragHeight) {
        List<DisplayableItem> list = new ArrayList<>();
        list.add(new SpacerItem(fragHeight));
        if (hasTopics()) {
            list.addAll(getTopicDictionaryList());
        }
        if (hasNativeFooter()) {
            list.add(new FooterDisplayableItem(getNativeFooter(), getHelpLinksDictionaryElements(), getTopicsListAnalyticsTag()));
        }
        return list;
    }

    /**
     * Unlike the topic list, the game pods are added without a hasTopics check, and the footer
     * uses the topic's detail tag instead of the list tag.
     */
    public final List<DisplayableItem> getTopicDetailsDataSet(TopicDictionary topicDictionary, int fragHeight) {
        List<DisplayableItem> list = new ArrayList<>();
        list.add(new SpacerItem(fragHeight));
        list.addAll(GameDictionary.Companion.getGamepods(getGameListForTopic(topicDictionary)));
        if (hasNativeFooter()) {
            list.add(new FooterDisplayableItem(getNativeFooter(), getHelpLinksDictionaryElements(), getTopicsDetailAnalyticsTag(topicDictionary)));
        }
        return list;
    }

    /**
     * Returns a new list each time, which is empty when there is no core content, so callers may
     * change it without touching the provider's list.
     */
    public final List<TopicDictionary> getTopicDictionaryList() {
        List<TopicDictionary> list = new ArrayList<>();
        if (hasTopics()) {
            List<TopicDictionary> topicDictionaryElements = getContentProviderInterface().getTopicDictionaryElements();
            Intrinsics.checkNotNullExpressionValue(topicDictionaryElements, "contentProviderInterface.topicDictionaryElements");
            list.addAll(topicDictionaryElements);
        }
        return list;
    }

    /**
     * Returns null when the bundle is null, when the key is missing, or when the stored value is
     * not a TopicDictionary; the key is the enum constant's name.
     */
    public final TopicDictionary getTopicsDictionaryFromBundle(Bundle bundle) {
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable(TopicDetailFragment.BundleKey.TOPIC_DICTIONARY.name());
            if (!(parcelable instanceof TopicDictionary)) {
                parcelable = null;
            }
            TopicDictionary topicDictionary = (TopicDictionary) parcelable;
            if (topicDictionary != null) {
                return topicDictionary;
            }
        }
        return null;
    }

    public final String getTopicsListAnalyticsTag() {
        return AnalyticsTags.Screens.TOPIC_LIST.getTag();
    }

    public final void tagTopicListScreen() {
        AppDepComponent.getComponentDep().getAnalyticsHandler().tagScreen(getTopicsListAnalyticsTag(), null);
    }

    public final String getTopicsDetailAnalyticsTag(TopicDictionary topicDictionary) {
        String result = "";
        if (topicDictionary != null) {
            // For a topic named "slots" this gives the TOPIC screen tag, a space and "slots"; a
            // null name is concatenated as the text "null".
            String tag = AnalyticsTags.Screens.TOPIC.getTag() + " " + topicDictionary.getUrlFriendlyName();
            if (tag != null) {
                result = tag;
            }
        }
        return result;
    }

    /**
     * No screen is tagged for a null topic, while the tag getter would return an empty string for
     * it.
     */
    public final void tagTopicDetailScreen(TopicDictionary topicDictionary) {
        if (topicDictionary != null) {
            AppDepComponent.getComponentDep().getAnalyticsHandler().tagScreen(getTopicsDetailAnalyticsTag(topicDictionary), null);
        }
    }

    /**
     * Returns an empty map for a null topic or a null name; otherwise the map holds exactly one
     * entry under the TOPIC attribute key.
     */
    public final Map<String, String> getTopicsDetailAnalyticsAttributes(TopicDictionary topicDictionary) {
        Map<String, String> hashMap = new HashMap<>();
        if (topicDictionary != null) {
            String urlFriendlyName = topicDictionary.getUrlFriendlyName();
            if (urlFriendlyName != null) {
                hashMap.put(AnalyticsTags.AttributeKeys.TOPIC.getKey(), urlFriendlyName);
            }
        }
        return hashMap;
    }
}
