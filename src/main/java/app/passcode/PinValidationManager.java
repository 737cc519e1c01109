/*
 * Fetches PIN rules from the network and checks candidate PINs against them. requestPinRules
 * clears the stored rules and starts the request, and the success callback stores the response in
 * rulesResponse, which validatePin later reads. validatePin rejects a PIN that fully matches any
 * forbidden pattern or appears in the list of specific invalid PINs. It reports the resulting
 * status and any error to its callback synchronously.
 */
package app.passcode;

import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.login.passcode.PasscodeSetupStatus;
import com.calbeza.orchestrator.auth.network.requests.PinValidationRulesRequest;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import app.api.AuthContext;
import app.auth.response.PinPatternsResponse;
import app.auth2.AuthModuleBase;

public class PinValidationManager extends AuthModuleBase implements PinValidationRulesRequest.PinValidationRulesListener {

    public static final String TAG = "r6.f";

    public PinPatternsResponse rulesResponse;

    private static final String MISSING_PIN = "Pin is missing";

    public PinValidationManager(AuthContext authContext) {
        super(authContext);
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    public void requestPinRules() {
        // The rules are cleared before the request, so a failed or skipped request leaves no stale
        // rules. The request is sent only when both the auth token and the device ID are present.
        rulesResponse = null;
        UserAuthenticationData userAuthenticationData = getUserAuthenticationData();
        String authToken = userAuthenticationData.getAuthToken();
        String deviceID = userAuthenticationData.getDeviceID();
        if (authToken != null && deviceID != null) {
            getNetworkRequestManager().executePinValidationRulesRequest(authToken, deviceID, AuthenticationConstants.AuthMethods.Pin.getAuthType(), this);
        }
    }

    /**
     * PinValidationRulesListener
     */
    @Override
    public void pinValidationRulesRequestCompletedSuccessfully(PinPatternsResponse response) {
        rulesResponse = response;
    }

    @Override
    public void pinValidationRulesRequestDidFail(Error error) { }

    public void validatePin(String pin, PasscodeSetupStatus status, PinValidationCallback callback) {

        // These defaults apply only to a null PIN: it gets PIN_INVALID plus a "Pin is missing"
        // error.
        Error error = Error.pinSetupValidationError(MISSING_PIN);
        PasscodeSetupStatus retStatus = PasscodeSetupStatus.PIN_INVALID;

        if (pin != null) {

            boolean valid = true;
            error = null;
            Map<String, String> patterns = (rulesResponse != null) ? rulesResponse.getPatterns() : null;
            if (patterns != null) {
                for (String pattern : patterns.values()) {
                    try {
                        // Pattern.matches requires the whole PIN to match, and a match makes the
                        // PIN invalid. For example, the pattern "(\\d)\\1{3}" matches "1111", so
                        // "1111" is rejected and the loop stops at that pattern.
                        valid = !Pattern.matches(pattern, pin);
                    } catch (PatternSyntaxException e) {
                        // A malformed rule pattern marks the PIN invalid and sets an error, so the
                        // presenter shows the failure alert rather than a PIN_INVALID update.
                        error = Error.pinSetupValidationError(pin);
                        valid = false;
                    }
                    if (!valid) {
                        break;
                    }
                }
            }

            // check pin against list of invalid pins
            List<String> invalidPins = (rulesResponse != null) ? rulesResponse.getSpecificInvalidPins() : null;
            if (invalidPins != null) {
                // The invalid-PIN list is checked only if no pattern has already rejected the PIN.
                // A rejection on either check leaves the error null and the status PIN_INVALID.
                if (valid) {
                    valid = !invalidPins.contains(pin);
                }
            }

            if (valid) {
                // A valid PIN entered at the CONFIRM step reports PIN_VAlID_AND_CONFIRM, and at
                // any other step it reports PIN_VAlID.
                retStatus = (status == PasscodeSetupStatus.CONFIRM) ? PasscodeSetupStatus.PIN_VAlID_AND_CONFIRM : PasscodeSetupStatus.PIN_VAlID;
            }
        }

        callback.complete(retStatus, error);
    }

    public interface PinValidationCallback {
        void complete(PasscodeSetupStatus status, Error error);
    }
}
