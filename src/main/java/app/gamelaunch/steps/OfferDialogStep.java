/*
 * Shows pre-game offers before a launch, but only when the MyOffers feature is enabled and the
 * offer provider reports it is handling offers for this game; otherwise it completes at once.
 * While offers are handled, the step waits for a dialog action result event, processed on the
 * looper of the thread that delivers it. The chosen action then maps to completion or an offer
 * error.
 */
package app.gamelaunch.steps;

import android.os.Handler;
import android.os.Looper;

import app.gamelaunch.base.GameLaunchStep;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.offers.OfferActionResult;
import com.calbeza.component.components.offers.UIEventMessage_OfferDialogActionResult;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.pipeline.gamelaunch.GameLaunchPipelineErrorCode;
import org.greenrobot.eventbus.Subscribe;

public final class OfferDialogStep extends GameLaunchStep {

    @Override
    public void execute() {
        boolean skip = true;
        if(AppDep.Companion.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.MyOffers)) {
            boolean result = AppDepComponent.getComponentDep().getOfferDialogProvider().handlePreGameOffers(getGameLaunchContext().getGameDictionary());
            // A false result leaves skip set, so the step completes without waiting for any event.
            if(result) {
                skip = false;
            }
        }
        if (skip) {
            onComplete();
        }
    }

    private void handlePregameDialogOfferActionResult(OfferActionResult result) {
        switch(result) {
            case CONTINUE_GAME_LAUNCH: onComplete();break;
            // Reloading the game also completes the step, the same as continuing, and only ABORT
            // fails the launch.
            case RELOAD_GAME: onComplete();break;
            case ABORT: onFailure(GameLaunchPipelineErrorCode.Companion.offerError());break;
            // Other actions leave the step pending until a later result event.
            default: {
                //do nothing
            }
        }
    }

    @Subscribe
    public final void onEventMessage(final UIEventMessage_OfferDialogActionResult event) {
        Looper mainLooper = Looper.myLooper();
        new Handler(mainLooper).post(() -> checkPregameOfferResult(event, this));
    }

    private static void checkPregameOfferResult(final UIEventMessage_OfferDialogActionResult event, OfferDialogStep step) {
        if (event.getUIEventType() == UIEventMessageType.PREGAME_OFFER_DIALOG_ACTION_RESULT) {
            OfferActionResult offerDialogActionResult = event.getOfferDialogActionResult();
            // Events of another type, or with no action result, are ignored and keep the step
            // waiting.
            if(offerDialogActionResult != null) {
                step.handlePregameDialogOfferActionResult(offerDialogActionResult);
            }
        }
    }
}
