/*
 * Routes callbacks from several listener interfaces to static handlers on other classes, passing
 * along a stored target and argument. Each instance is built with a target, an argument and an
 * integer type. When a callback fires, the target and argument are cast to the types the chosen
 * handler needs and handed to it along with the callback's own parameters. The type matters only
 * in onComplete() and onReceiveGamePlayStatus, where it picks among several handlers; the other
 * callbacks have a single handler and ignore it. A type that does not match the target's real
 * class fails with a ClassCastException when the callback fires, not at construction.
 */
package app.gameinfo;

import android.os.Bundle;
import android.os.ResultReceiver;

import app.auth2.AlternativeAuthController;
import app.auth2.LoginPresenter;
import app.bridge.PromotionPayload;
import app.core2.AuthManager;
import app.core2.LanmeNoClaimFeed;
import app.device2.ViewSlideAnimator;
import app.gameplay.GamePlayManager;
import app.geolocation.GeoLocationManager;
import app.geolocation.sdk.LocationCheckCallback;
import app.navigation.CompletionCallback;
import app.navigation.CompletionListener;
import app.navigation.GamePlayController;
import app.navigation.LoggingOutListener;
import app.navigation.UiEvent;
import app.pipeline.PipelineCallback;
import app.taldenix.TaldeNixProvider;
import presentation.PresentationLayer;

import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.members_menu.MembersMenuFragment;
import com.calbeza.orchestrator.auth.listener.ResultReceiverWithSuccess;
import com.calbeza.orchestrator.auth.user.User;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import offers2.OffersDialog;

public final class CallbackRouter implements GamePlayController.GamePlayStatusListener, CompletionCallback, OnCompleteListener, LocationCheckCallback, PresentationLayer.ScreenAllowedListener, LoggingOutListener {

    // Selects which callback the target and argument are forwarded to.
    public final int type;
    /**
     * Passed as the first parameter of the chosen handler, so its class must match the cast used
     * for the type.
     */
    public final Object target;
    /**
     * Extra value for the handler, such as a callback, a Bundle or a User depending on the route;
     * it is cast without checks, so a null reaches the handler as null.
     */
    public final Object argument;

    public CallbackRouter(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void isAllowed(boolean allowed) {
        // The flag from the screen check is passed unchanged to the session validation step.
        AuthManager.finishValidateSessionData((AuthManager) this.target, (PipelineCallback) this.argument, allowed);
    }

    @Override
    public void loggingOutFlowCanProceed() {
        AuthManager.willLogoutCallback((AuthManager) this.target, (ResultReceiverWithSuccess) this.argument);
    }

    @Override
    public void onComplete() {
        // Types 1, 4, 5, 6, 9 and 10 have their own handlers. Every other value, including 0, 2
        // and 3, falls to the promotion payload handler, so the target must then be a
        // LanmeNoClaimFeed.
        switch (this.type) {
            case 1:
                MembersMenuFragment.sendReceiverResult((ResultReceiver) this.target, (Bundle) this.argument);
                break;
            case 4:
                ViewSlideAnimator.onSlideComplete((ViewSlideAnimator) this.target, (CompletionCallback) this.argument);
                break;
            case 5:
                AlternativeAuthController.runAlternativeTokenCheck((AlternativeAuthController) this.target, (AlternativeAuthController.AlternativeTokenCheckCallback) this.argument);
                break;
            case 6:
                LoginPresenter.onFinishWithLoginError((LoginPresenter) this.target, (com.calbeza.orchestrator.auth.error.Error) this.argument);
                break;
            case 9:
                AuthManager.postModalFinished((AuthManager) this.target, (User) this.argument);
                break;
            case 10:
                AuthManager.handleAuthenticationCallback((AuthManager) this.target, (CompletionCallback) this.argument);
                break;
            default:
                LanmeNoClaimFeed.handlePromotionPayload((LanmeNoClaimFeed) this.target, (PromotionPayload) this.argument);
                break;
        }
    }

    @Override
    public void onComplete(Task task) {
        // The finished Task is forwarded as it is; this route does not look at type.
        TaldeNixProvider.handleReviewFlowLaunched((TaldeNixProvider) this.target, (ResultReceiver) this.argument, task);
    }

    @Override
    public void onComplete(boolean completed) {
        GeoLocationManager.handleCompletion((GeoLocationManager) this.target, (CompletionListener) this.argument, completed);
    }

    @Override
    public void onReceiveGamePlayStatus(String status, String detail, boolean flag, String extra) {
        // Only 0 and 2 are named here; any other type goes to the reload handler, which needs a
        // GamePlayManager target and a GameDictionary argument.
        switch (this.type) {
            case 0:
                GameInfoSubFragment.onPreloadingChecked((GameInfoSubFragment) this.target, (UiEvent) this.argument, status, detail, flag, extra);
                break;
            case 2:
                OffersDialog.handleGameLaunchClose((OffersDialog) this.target, (String) this.argument, status, detail, flag, extra);
                break;
            default:
                GamePlayManager.invokeReloadGameLambda((GamePlayManager) this.target, (GameDictionary) this.argument, status, detail, flag, extra);
                break;
        }
    }
}
