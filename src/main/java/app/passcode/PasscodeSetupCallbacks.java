/*
 * Adapts one PasscodeSetupPresenter to two callback interfaces. An error-only completion triggers
 * retryPinRulesRequest, and a completion with status and error triggers onPinValidated, both
 * through static methods that receive the presenter.
 */
package app.passcode;

import com.calbeza.orchestrator.auth.login.passcode.PasscodeSetupStatus;

import app.auth2.AlternativeAuthController;

public final class PasscodeSetupCallbacks implements AlternativeAuthController.AlternativeTokenCheckCallback, PinValidationManager.PinValidationCallback {
    public final PasscodeSetupPresenter handler;

    public PasscodeSetupCallbacks(PasscodeSetupPresenter handler) {
        this.handler = handler;
    }

    @Override
    public void complete(com.calbeza.orchestrator.auth.error.Error error) {
        PasscodeSetupPresenter.retryPinRulesRequest(this.handler, error);
    }

    @Override
    public void complete(PasscodeSetupStatus status, com.calbeza.orchestrator.auth.error.Error error) {
        PasscodeSetupPresenter.onPinValidated(this.handler, status, error);
    }
}
