/*
 * Requests the net position game configuration before a launch, but only when the feature is
 * enabled and the loaded core content carries a net position header; otherwise it completes at
 * once. The step then waits for a net position data event, handled on the looper of the thread
 * that delivers it. A game config event completes the step, and any other net position event type
 * fails it.
 */
package app.gamelaunch.steps;

import android.os.Handler;
import android.os.Looper;

import app.config.SiteConfig;
import app.core2.CoreContentController;
import app.gamelaunch.base.GameLaunchStep;
import app.rooms.PragmaticBingoHelper;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.net_position.NetPositionHeader;
import com.calbeza.component.components.net_position.UIEventMessage_NetPositionData;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.pipeline.gamelaunch.GameLaunchPipelineErrorCode;
import org.greenrobot.eventbus.Subscribe;

public final class NetPositionConfigStep extends GameLaunchStep {

    @Override
    public void execute() {
        boolean skip = true;
        if(isNetPositionEnabled()) {
            NetPositionHeader netPositionHeader = getNetPositionHeader();
            if(netPositionHeader != null) {
                // Clearing skip leaves the step pending, so only the later net position event can
                // complete or fail it.
                skip = false;
                AppDepComponent.getComponentDep().getContentProviderInterface().requestNetPositionGameConfig(getGameToken(), false, false);
            }
        }
        if (skip) {
            onComplete();
        }
    }

    @Subscribe
    public final void onEventMessage(final UIEventMessage_NetPositionData<Object> event) {
        Looper mainLooper = Looper.myLooper();
        new Handler(mainLooper).post(() -> checkNetPositionConfigResult(event, this));
    }

    private final boolean isNetPositionEnabled() {
        return AppDepComponent.getComponentDep().getContentProviderInterface().isNetPositionEnabled();
    }

    private final NetPositionHeader getNetPositionHeader() {
        CoreContentController coreContentProvider = AppDep.Companion.getDep().getCoreContentProvider();
        if(coreContentProvider != null) {
            SiteConfig coreContent = coreContentProvider.getCoreContent();
            if(coreContent != null) {
                return coreContent.getNetPositionHeader();
            }
        }
        // A missing provider and missing core content both yield null, which makes execute() skip
        // the request.
        return null;
    }

    private final String getGameToken() {
        String gameToken = getGameLaunchContext().getGameDictionary().getGameToken();
        // Games that do not start immediately request the config with the lobby game token instead
        // of their own.
        if(!getGameLaunchContext().getGameDictionary().getStartsImmediately()) {
            gameToken = PragmaticBingoHelper.Companion.getLobbyGameToken();
        }
        return gameToken;
    }

    private static void checkNetPositionConfigResult(final UIEventMessage_NetPositionData event, NetPositionConfigStep step) {
        if (event.getUIEventType() == UIEventMessageType.NET_POSITION_GAME_CONFIG_API) {
            step.onComplete();
        } else {
            step.onFailure(GameLaunchPipelineErrorCode.Companion.netPositionGameConfigError());
        }
    }
}
