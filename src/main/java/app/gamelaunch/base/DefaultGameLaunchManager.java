package app.gamelaunch.base;

import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.config.ErrorDictionary;
import app.gamelaunch.steps.AuthenticationStep;
import app.gamelaunch.steps.CoreContentWaitStep;
import app.gamelaunch.steps.GameDictionaryStep;
import app.gamelaunch.steps.GamingSessionStep;
import app.gamelaunch.steps.GeoLocationStep;
import app.gamelaunch.steps.LossLimitCheckStep;
import app.gamelaunch.steps.NetPositionConfigStep;
import app.gamelaunch.steps.OfferDialogStep;
import app.gamelaunch.steps.SessionLimitStep;
import app.navigation.GamePlayController;
import app.navigation.ResultCallback2;
import pipeline.BaseOperationEnqueuer;
import pipeline.PipelineContext;
import pipeline.PipelineListener;
import pipeline.PipelineOperation;
import pipeline.PipelineRunner;

/**
 * Runs the game launch steps one after another for a game that is not preloaded. The first step
 * that fails ends the launch with its error; the result goes to the caller's callback.
 */
public class DefaultGameLaunchManager extends PipelineRunner implements GamePlayController.GameLaunchManager {

    /**
     * The steps in launch order: content and the game are checked first, then the user is signed
     * in, then the checks that need a user (location, limits, gaming session), and last what
     * prepares the game itself (net position config, pre-game offers).
     */
    public static class GameLaunchOperations extends BaseOperationEnqueuer {
        @Override
        public List<Callable<PipelineOperation>> getOperations(PipelineContext context) {
            List<Callable<PipelineOperation>> ops = new ArrayList<>();
            enqueueOperation(ops, context, new CoreContentWaitStep());
            enqueueOperation(ops, context, new GameDictionaryStep());
            enqueueOperation(ops, context, new AuthenticationStep());
            enqueueOperation(ops, context, new GeoLocationStep());
            enqueueOperation(ops, context, new SessionLimitStep());
            enqueueOperation(ops, context, new LossLimitCheckStep());
            enqueueOperation(ops, context, new GamingSessionStep());
            enqueueOperation(ops, context, new NetPositionConfigStep());
            enqueueOperation(ops, context, new OfferDialogStep());
            return ops;
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Override
    public void performGameLaunchProcedure(GameDictionary gameDictionary, final ResultCallback2 callback) {
        new UIEventMessage_PipelineStatus(UIEventMessageType.GAME_LAUNCH_PIPELINE_STATUS_STARTED, null);
        boolean isGeoLocationRequired = AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.GeoLocation);
        runPipeline(new GameLaunchContext(gameDictionary, isGeoLocationRequired), new GameLaunchOperations(), new PipelineListener() {
            @Override
            public void success() {
                callback.success();
            }

            @Override
            public void failure(ErrorDictionary error) {
                callback.failure(error);
            }
        });
    }
}
