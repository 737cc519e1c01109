package core;

import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessageType;

import org.greenrobot.eventbus.Subscribe;

import app.core2.BaseUIEventHandler;
import app.galteria.HoldingPageResponse;
import app.navigation.UiEvent;
import app.ui.event.PresentationEventMessage;
import app.uievents.wrappers.AppStatusUIEventMessage;

/**
 * The holding page provider (AppDep's HOLDING_PAGE module, under the name AppDepWrapper gives it):
 * acts on the native app service's holding page answer. Response code 2 shows the holding page
 * with the answer's details; code 1 shows the version update page.
 */
public class OffersCancelFeed extends BaseUIEventHandler {

    private static final String DETAILS_KEY = "details";

    public OffersCancelFeed() {
        register();
    }

    @Override
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            UiEvent event = getUiEvent();
            if (event.getUIEventType() == UIEventMessageType.HOLDING_PAGE_API) {
                AppStatusUIEventMessage<?> holdingPageStatus = (AppStatusUIEventMessage<?>) event;
                if (holdingPageStatus.getShowHoldingPageV2()) {
                    Bundle args = new Bundle();
                    args.putString(DETAILS_KEY, ((HoldingPageResponse) holdingPageStatus.getDataObject()).getDetails());
                    PresentationEventMessage.Companion.invoke(UIEventMessageType.SHOW_HOLDING_PAGE, args);
                } else if (holdingPageStatus.getShouldUpdateAppVersion()) {
                    PresentationEventMessage.Companion.invoke(UIEventMessageType.SHOW_VERSION_UPDATE_PAGE);
                }
            }
            super.handleIncomingEvents(event);
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Subscribe
    public void onEventMessage(AppStatusUIEventMessage<?> event) {
        addToUIEventQueue(event);
    }
}
