/*
 * Runs the gaming session start flow before a game launches. It skips the flow when sessions are
 * disabled, a slots session is already active, or the user profile does not allow play. When the
 * flow runs, the listener decides the outcome: cancelling fails the launch with a
 * session-start-cancelled error, and continuing completes the step.
 */
package app.gamelaunch.steps;

import app.gamelaunch.base.GameLaunchStep;
import app.session.dialog.GamingSessionListener;

import com.calbeza.component.AppDepComponent;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.pipeline.gamelaunch.GameLaunchPipelineErrorCode;

public final class GamingSessionStep extends GameLaunchStep {


    @Override
    public void execute() {
        boolean skip = false;
        if(isGamingSessionDisabled()) {
            skip = true;
        }
        else if(hasActiveSession()) {
            skip = true;
        }
        else if(bypassGamingSessionStartToShowACSTA()) {
            skip = true;
        }
        // The checks run in order and stop at the first that holds, and any one of them alone
        // skips the start flow.
        if(skip) {
            onComplete();
        }
        else {
            AppDepComponent.getComponentDep().getContentProviderInterface().gamingSessionStartProcess(new GamingSessionListener(){
                @Override
                public void cancelGameLaunch() {
                    GamingSessionStep.this.onFailure(GameLaunchPipelineErrorCode.Companion.slotsSessionStartCancelled());
                }

                @Override
                public void continueGameLaunch() {
                    GamingSessionStep.this.onComplete();
                }
            });
        }
    }

    private final boolean isGamingSessionDisabled() {
        return !AppDepComponent.getComponentDep().getContentProviderInterface().isGamingSessionEnabled();
    }
    private final boolean hasActiveSession() {
        return AppDepComponent.getComponentDep().getSlotsActiveSessionProvider().getHasActiveSlotsSession();
    }

    /**
     * Returns true when play is not allowed, so the session start flow is bypassed.
     */
    private final boolean bypassGamingSessionStartToShowACSTA() {
        return !(AppDep.Companion.getDep().getUserProfileProvider().isPlayAllowed());
    }
}
