/*
 * Holds the latest core content feed and its search data, fed by bus messages that are queued and
 * later drained by handleIncomingEvents. Content is set when a core content feed event arrives,
 * and cleared on a cache request for that feed type or on shutdown; each change is followed by a
 * core-content-updated message. sendUpdateIfRequired decides whether to ask for a fresh feed from
 * a change-log version check.
 */
package app.core2;

import com.calbeza.component.feeds.Search;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_CoreContentUpdated;
import com.calbeza.component.uiEvents.UIEventMessage_EventCacheRequestData;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.feeds.CoreContent;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_CoreContent;

import app.config.SiteConfig;
import app.navigation.UiEvent;
import org.greenrobot.eventbus.Subscribe;

public class CoreContentController extends BaseUIEventHandler {

    private SiteConfig coreContent;

    public CoreContentController() {
        register();
    }

    public CoreContent getCoreContent() {
        // The field is declared as SiteConfig, so this cast fails if the stored object is not a
        // CoreContent.
        return (CoreContent) coreContent;
    }

    public Search getSearchData() {
        return hasCoreContent() ? coreContent.getSearch() : null;
    }

    @Subscribe
    public void handleCoreContentRequest(UIEventMessage_CoreContent<SiteConfig> uiEventMessage_coreContent) {
        // Only queues the message; the content changes when handleIncomingEvents drains the queue.
        addToUIEventQueue(uiEventMessage_coreContent);
    }

    @Override
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();

            switch (uiEvent.getUIEventType()) {
                case CORE_CONTENT_FEED_API:
                    coreContent = ((UIEventMessage_CoreContent<SiteConfig>)uiEvent).getCoreContent();
                    new UIEventMessage_CoreContentUpdated(UIEventMessageType.CORE_CONTENT_UPDATED);
                    break;
                case EVENT_CACHE_REQUEST_DATA:
                    // Cache requests for other event types are ignored; an updated message goes
                    // out only when there was content to clear.
                    if (((UIEventMessage_EventCacheRequestData) uiEvent).isForEventType(UIEventMessageType.CORE_CONTENT_FEED_API)) {
                        if (hasCoreContent()) {
                            coreContent = null;
                            new UIEventMessage_CoreContentUpdated(UIEventMessageType.CORE_CONTENT_UPDATED);
                        }
                    }
                    break;
            }

            super.handleIncomingEvents(uiEvent);
        }
    }

    public boolean hasCoreContent() {
        return coreContent != null;
    }

    public boolean hasSearchData() {
        return hasCoreContent() && coreContent.getSearch() != null;
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    public void sendUpdateIfRequired(Integer version, final UIEventMessageType eventType, final boolean requestData) {
        boolean update = true;    //  Request whenever no core content is held yet

        if (version != null) {
            boolean needsUpdate = AppDep.Companion.getDep().getChangeLogProvider().needsUpdate(AppDep.Companion.getDep().getChangeLogProvider().getHFCIdentifier(eventType), version, eventType.toString());

            // Worked cases: a null version keeps update true; needsUpdate true gives true;
            // needsUpdate false with content held gives false; needsUpdate false with nothing held
            // leaves update true, so a missing feed is still requested.
            if (needsUpdate || hasCoreContent()) {
                update = needsUpdate;
            }
        }

        // requestData false suppresses the request even when an update is due.
        if (update && requestData) {
            CoreContent.sendRequestMessage();
        }
    }

    @Override
    public void shutdownProcess() {
        coreContent = null;
        new UIEventMessage_CoreContentUpdated(UIEventMessageType.CORE_CONTENT_UPDATED);
    }
}
