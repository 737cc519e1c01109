/*
 * Asks the server whether this account belongs on another domain and applies the switch.
 * doRedirectionCheck sends the redirect request with a listener that forwards each of its three
 * outcomes to a handler here. Every handler ends by calling the session completion with the
 * current user and either the error or null. Only a required redirect to a domain other than the
 * current performant domain changes state: cookies are synced, the configuration gets the new
 * domain and country code, and the management interface is told.
 */
package app.auth2;

import app.api.AuthContext;
import app.auth.response.RedirectResponse;

import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.network.requests.RedirectRequest;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RedirectionManager extends AuthModuleBase implements RedirectionApi {

    public static final Companion Companion = new Companion(null);
    /**
     * Canonical name of the nested Companion class, so the tag ends in
     * RedirectionManager.Companion.
     */
    private static final String TAG = Companion.getClass().getCanonicalName();

    public RedirectionManager(AuthContext authenticationManagementInterface) {
        super(authenticationManagementInterface);
    }

    @Override
    public String getModuleTag() {
        String tag = TAG;
        return tag;
    }

    public void doRedirectionCheck(final SessionController.SessionCompletionCallback sessionCompletion) {
        RedirectRequest.RedirectListener delegate = new RedirectRequest.RedirectListener() {

            @Override
            public void redirectRequestCompletedSuccessfully(RedirectResponse response) {
                onRedirectRequestCompletedSuccessfully(response, sessionCompletion);
            }

            @Override
            public void redirectRequestCompletedWithNoContent() {
                onRedirectRequestCompletedWithNoContent(sessionCompletion);
            }

            @Override
            public void redirectRequestDidFail(Error error) {
                onRedirectRequestDidFail(error, sessionCompletion);
            }
        };

        getNetworkRequestManager().executeRedirectRequest(delegate);

    }

    public final void onRedirectRequestCompletedSuccessfully(
            RedirectResponse response,
            final SessionController.SessionCompletionCallback sessionCompletion) {

        if (response.isRedirectRequired()) {

            final String newDomain = response.getDomain();

            // Read before setRedirectionData runs; syncCookies receives this value together with
            // the new domain.
            String currentDomain = this.getExternalAppConfiguration().getPerformantDomain();
            // case-insensitive, null-safe comparison
            boolean redirectAndCurrentDomainsAreEqual = kotlin.text.StringsKt.equals(currentDomain, newDomain, true);

            // Example: "Example.com" against "example.com" counts as equal, so no redirect work
            // happens and only the completion runs.
            if (!redirectAndCurrentDomainsAreEqual) {
                this.getUserAuthenticationData().syncCookies(currentDomain, newDomain);
                this.getExternalAppConfiguration().setRedirectionData(newDomain, response.getAccountCountryISO2Code());
                this.getManagementInterface().redirectCompleted();
            }
        }

        // Runs whether or not a redirect took place.
        sessionCompletion.onComplete(this.getUser(), null);
    }

    public final void onRedirectRequestCompletedWithNoContent(final SessionController.SessionCompletionCallback sessionCompletion) {
        sessionCompletion.onComplete(this.getUser(), null);
    }

    public final void onRedirectRequestDidFail(
            Error error,
            final SessionController.SessionCompletionCallback sessionCompletion) {
        sessionCompletion.onComplete(this.getUser(), error);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Ignores the marker and delegates to the private constructor; the Companion field above
         * is created this way with null.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final String getTAG() {
            return RedirectionManager.TAG;
        }
    }
}
