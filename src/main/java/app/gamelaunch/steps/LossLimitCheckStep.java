/*
 * Gates the launch on a zero loss limit check whose answer arrives through a result receiver. A
 * result code that maps to TRUE completes the step, and any other code fails it with a loss limit
 * error.
 */
package app.gamelaunch.steps;

import android.os.Bundle;

import app.core2.ZeroLossLimitChecker;
import app.gamelaunch.base.GameLaunchStep;

import com.calbeza.component.interfaces.ResultReceiverWithSuccess;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.pipeline.gamelaunch.GameLaunchPipelineErrorCode;

public final class LossLimitCheckStep extends GameLaunchStep {

    @Override
    public void execute() {
        ResultReceiverWithSuccess resultReceiverWithSuccess = new ResultReceiverWithSuccess(null, 1, null) {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                ResultReceiverWithSuccess.SuccessResult successFromInt = ResultReceiverWithSuccess.SuccessResult.Companion.getByValue(resultCode);
                if (successFromInt == ResultReceiverWithSuccess.SuccessResult.TRUE) {
                    LossLimitCheckStep.this.onComplete();
                } else {
                    LossLimitCheckStep.this.onFailure(GameLaunchPipelineErrorCode.Companion.lossLimitError());
                }
            }
        };

        ZeroLossLimitChecker lossLimitProvider = AppDep.Companion.getDep().getLossLimitProvider();
        if(lossLimitProvider != null) {
            lossLimitProvider.checkForZeroLossLimit(resultReceiverWithSuccess);
        }else {
            // Without a loss limit provider no check runs. Instead of failing the launch, the
            // receiver's onComplete is called with true.
            resultReceiverWithSuccess.onComplete(true);
        }
    }
}
