/*
 * Listens on the event bus for home page updated, core content updated and pipeline status
 * messages, calling register() in its constructor, and queues each one. handleIncomingEvents
 * drains that queue: pipeline status and core content events lead to constructing a
 * HOME_PAGE_UPDATE message, and a HOME_PAGE_UPDATED event leads to constructing a HANDLE_DEEPLINK
 * message. Every event is then handed to the superclass.
 */
package app.homepage;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.home_page.UIEventMessage_HomePageUpdate;
import com.calbeza.component.components.home_page.UIEventMessage_HomePageUpdated;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_CoreContentUpdated;
import com.calbeza.component.uiEvents.UIEventMessage_HandlePendingDeepLink;
import com.calbeza.component.uiEvents.UIEventMessage_PipelineStatusUpdate;

import app.events.EventHandler;
import app.navigation.UiEvent;

public final class HomePageEventHandler extends EventHandler {

    /**
     * Registering here means events are received as soon as the instance exists.
     */
    public HomePageEventHandler() {
        register();
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_HomePageUpdated event){
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_CoreContentUpdated event){
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_PipelineStatusUpdate event){
        addToUIEventQueue(event);
    }

    @Override
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            UIEventMessageType uiEventType = uiEvent.getUIEventType();
            if (uiEventType != null) {
                // Types outside these three cases do nothing here but still reach the superclass
                // below.
                switch (uiEventType) {
                    case APP_STARTUP_PIPELINE_STATUS_UPDATE:
                    case CORE_CONTENT_UPDATED:
                        new UIEventMessage_HomePageUpdate(UIEventMessageType.HOME_PAGE_UPDATE);
                        break;
                    case HOME_PAGE_UPDATED:
                        new UIEventMessage_HandlePendingDeepLink(UIEventMessageType.HANDLE_DEEPLINK);
                        break;
                }
            }
            super.handleIncomingEvents(uiEvent);
        }
    }

    /**
     * Asks the content provider directly whether core content has loaded.
     */
    public final boolean hasCoreContent(){
        return  AppDepComponent.getComponentDep().getContentProviderInterface().hasCoreContent();
    }

    /**
     * Children may be created once the content provider reports that the startup pipeline has
     * completed.
     */
    public final boolean shouldCreateChildFragments() {
        return AppDepComponent.getComponentDep().getContentProviderInterface().hasPipelineCompleted();
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }
}
