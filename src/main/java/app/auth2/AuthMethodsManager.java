/*
 * Caches which authentication methods are allowed for one country code and refreshes them on
 * request. A caller passes a country and a completion block to updateAuthenticationMethods. A
 * valid cache for the same country completes at once; otherwise the flags are reset to defaults
 * and a request goes out, either through the alternative provider, whose answer arrives as queued
 * events, or through the request service, which calls back on this object. Both paths end in the
 * list overload or the failure handler, which mark the cache valid and run the pending block.
 * Callers that overlap a request in flight are chained onto that block.
 */
package app.auth2;

import org.greenrobot.eventbus.Subscribe;

import app.security.ConfirmationReceiver;
import app.security.ParcelableUIEventMessage;
import app.navigation.UiEvent;
import app.authentication.Authentication;
import app.api.AuthContext;
import app.auth.response.AuthMethodsResponse;
import auth.AuthEventHandler;

import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.auth.AuthenticationConstants.AuthMethods;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.network.requests.AuthenticationMethodsRequest;

import java.util.List;

public class AuthMethodsManager extends AuthEventHandler implements AuthenticationMethodsRequest.AuthenticationMethodsListener, AuthMethodsApi {

    public static final String TAG = "t6.p";

    /**
     * Used only on the path without the alternative provider; it is set by init, so init must run
     * before a request on that path.
     */
    public AuthRequestService requestManager;
    /**
     * Callback for the request in flight; when callers overlap, this is a chain that runs each
     * earlier block before asking again for the later caller.
     */
    public AuthMethodsCompletion completionBlock;
    /**
     * Country that the cached flags, or the request in flight, belong to.
     */
    public String countryCode;

    /**
     * Becomes true once an answer or a failure has been recorded for countryCode; init, invalidate
     * and each fresh request set it back to false.
     */
    public boolean isValid = false;
    /**
     * Defaults, which resetAuthMethods restores: only standard authentication is allowed.
     */
    public boolean standardAuthenticationAllowed = true;
    public boolean passcodeAuthenticationAllowed = false;
    public boolean fingerprintAuthenticationAllowed = false;
    public boolean keepMeLoggedInAuthenticationAllowed = false;
    /**
     * Keeps a second concurrent request from starting; it is cleared before the completion block
     * runs.
     */
    public boolean isRequestingMethods = false;

    // region - Initialisation -

    public AuthMethodsManager(AuthContext managementInterface) {
        super(managementInterface);
        // Registration happens only in this configuration, which is the same one in which
        // updateAuthenticationMethods sends through the alternative provider, whose answers the
        // event handlers below consume.
        if (Authentication.getDep().getExternalAppConfiguration().supportsAuthenticationGoService()) {
            register();
        }
    }

    /**
     * Resets the request state so the manager can be reused and stores the service; the
     * allowed-method flags stay as they are until the next fresh request resets them.
     */
    public AuthMethodsManager init(AuthRequestService requestManager) {
        this.requestManager = requestManager;
        isValid = false;
        countryCode = null;
        isRequestingMethods = false;
        completionBlock = null;
        return this;
    }

    // endregion

    // region - Reset-- 

    @Override
    public void invalidate() {
        // Only validity is cleared, so the flags and the country stay readable; the next update
        // outside a request in flight sends a new request even for the same country.
        isValid = false;
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    // endregion


    // region - Retrieve Authentication Methods Request --

    @Override
    public void updateAuthenticationMethods(String countryCode, AuthMethodsCompletion completionBlock) {
        // Cache hit: country codes are compared ignoring case, so a cache for "GB" answers a call
        // for "gb" at once, with no request.
        if (isValid && countryCode.equalsIgnoreCase(this.countryCode)) {
            if (completionBlock != null) {
                completionBlock.completion(this);
            }
            return;
        }
        // While a request is in flight, each earlier block still runs when it ends, and then this
        // caller asks again: the cache answers for the same country, another country is requested.
        if (isRequestingMethods) {
            // Capturing the earlier block lets any number of overlapping callers queue in call
            // order.
            AuthMethodsCompletion earlier = this.completionBlock;
            this.completionBlock = manager -> {
                if (earlier != null) {
                    earlier.completion(manager);
                }
                updateAuthenticationMethods(countryCode, completionBlock);
            };
            return;
        }
        this.completionBlock = completionBlock;

        // Flags fall back to defaults before sending, so anything read during the request shows
        // only standard authentication allowed.
        resetAuthMethods();
        this.countryCode = countryCode;
        this.isValid = false;
        this.isRequestingMethods = true;

        // Same check as in the constructor: on this path the answer comes back through
        // onEventMessage and handleIncomingEvents; on the other path the request service calls
        // back this object as listener.
        if (Authentication.getDep().getExternalAppConfiguration().supportsAuthenticationGoService()) {
            AppDep.getDep().getAlternativeAuthenticationProvider().requestAuthenticationMethods(this.countryCode);
        } else {
            this.requestManager.executeGetAuthenticationMethodsRequest(this.countryCode, this);
        }
    }

    @Override
    public void authenticationMethodsRequestCompletedSuccessfully(AuthMethodsResponse response) {
        // The list may be null, in which case the list overload keeps the current flags, which
        // after a fresh request are the defaults.
        List<String> authenticationMethods = response.methods;
        updateAuthenticationMethods(authenticationMethods);
    }

    public void updateAuthenticationMethods(List<String> authenticationMethods){
        // A null list keeps the current flags but still marks the cache valid. The block is cleared
        // before it runs, so a request that it starts keeps its own block.
        isRequestingMethods = false;
        if (authenticationMethods != null) {
            // Each flag becomes whether its type appears in the list, so an absent method is
            // turned off, standard included: a list holding only the Fingerprint and Pin types
            // gives standard false, fingerprint true, passcode true and keep-me-logged-in false.
            standardAuthenticationAllowed = authenticationMethods.contains(AuthMethods.Standard.getAuthType());
            fingerprintAuthenticationAllowed = authenticationMethods.contains(AuthMethods.Fingerprint.getAuthType());
            keepMeLoggedInAuthenticationAllowed = authenticationMethods.contains(AuthMethods.AutoLogin.getAuthType());
            passcodeAuthenticationAllowed = authenticationMethods.contains(AuthMethods.Pin.getAuthType());
        }
        isValid = true;
        AuthMethodsCompletion completion = completionBlock;
        completionBlock = null;
        if (completion != null) {
            completion.completion(this);
        }
    }

    @Override
    public void authenticationMethodsRequestDidFail(Error error) {
        isRequestingMethods = false;
        // A failure is cached like an answer: the defaults count as valid for this country, so
        // later updates for it complete from cache until invalidate is called.
        isValid = true;
        resetAuthMethods();
        AuthMethodsCompletion completion = completionBlock;
        completionBlock = null;
        if (completion != null) {
            completion.completion(this);
        }
    }
    // endregion

    // region - Getters --


    public String getCountryCode() {
        return countryCode;
    }

    public boolean isValid() {
        return isValid;
    }

    public boolean isStandardAuthenticationAllowed() {
        return standardAuthenticationAllowed;
    }

    public boolean isPasscodeAuthenticationAllowed() {
        return passcodeAuthenticationAllowed;
    }

    public boolean isFingerprintAuthenticationAllowed() {
        return fingerprintAuthenticationAllowed;
    }

    public boolean isKeepMeLoggedInAuthenticationAllowed() {
        return keepMeLoggedInAuthenticationAllowed;
    }


    // endregion

    // region - EventSystem --
    public void handleIncomingEvents() {
        // Drains the queue that onEventMessage fills; each event, whether handled here or not, is
        // then passed on to the base handler.
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();

            switch (uiEvent.getUIEventType()) {

                case AUTHENTICATION_METHODS_API:
                    // Events of this type are expected to be ParcelableUIEventMessage instances
                    // that carry the methods list.
                    ParcelableUIEventMessage callback = ((ParcelableUIEventMessage) uiEvent);
                    updateAuthenticationMethods(callback.getAuthenticationMethods());
                    break;

                case AUTHENTICATION_METHODS_FAIL:
                    // No error object comes with this event, so the failure handler receives null,
                    // which it does not read.
                    authenticationMethodsRequestDidFail(null);
                    break;
            }

            super.handleIncomingEvents(uiEvent);
        }
    }

    @Override
    public void genericDismissRequest(ConfirmationReceiver sender) {
        //Unused
    }

    @Subscribe
    public void onEventMessage(ParcelableUIEventMessage event) {
        // Delivery only queues the event; the state changes happen later, when
        // handleIncomingEvents drains the queue.
        addToUIEventQueue(event);
    }
    // endregion



    public void resetAuthMethods() {
        standardAuthenticationAllowed = true;
        passcodeAuthenticationAllowed = false;
        fingerprintAuthenticationAllowed = false;
        keepMeLoggedInAuthenticationAllowed = false;
    }

    /**
     * Called with this manager once the flags for the requested country are settled, whether from
     * cache, from an answer or from a failure.
     */
    public interface AuthMethodsCompletion {
        void completion(AuthMethodsManager manager);
    }
}
