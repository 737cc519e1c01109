/*
 * Applies an account details response to the shared User held by the AuthContext, then notifies a
 * listener. For an authenticated response it first asks the content provider for further details
 * and an inactivity check, and updates the remaining session time. It then overwrites the user's
 * balances and profile fields from the response. Next it logs out if the response is
 * unauthenticated, or starts session expiry timing otherwise. Finally it reports completion or a
 * notifications-required error, passing the caller's completion callback through unchanged.
 */
package app.auth3;

import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.network.requests.LogoutRequest;
import com.calbeza.orchestrator.auth.user.User;

import java.util.Date;

import app.api.AuthContext;

import app.auth2.SessionController;

import app.auth.response.AccountDetailsResponse;

public class SessionResponseHandler {

    /**
     * Factor used to turn an elapsed session duration given in seconds into milliseconds.
     */
    private static final int MS_TO_SECONDS = 1000;
    private AuthContext managementInterface;

    public SessionResponseHandler(AuthContext managementInterface) {
        this.managementInterface = managementInterface;
    }

    /**
     * Back-dates the login moment from the current clock: 90 seconds elapsed gives now minus 90000
     * ms. A null duration yields null, and that null is stored as the logged-in time.
     */
    private Date calculateLoggedInTime(Integer sessionElapsedDuration) {
        Date loggedInDate = null;
        if (sessionElapsedDuration != null) {
            Date now = new Date();
            loggedInDate = new Date(now.getTime() - (sessionElapsedDuration * MS_TO_SECONDS)); //seconds to ms
        }
        return loggedInDate;
    }

    public void handleResponse(AccountDetailsResponse response, SessionResponseListener sessionResponseListener, SessionController.SessionCompletionCallback callback) {

        if (response.isAuthenticated()) {

            AppDep.getDep().getContentProvider().requestAlraDorDetails();
            AppDep.getDep().getContentProvider().requestInactivityCheckSession();

            Integer sessionRemaining = response.getRemainingSessionTime();
            // A missing remaining time leaves the session limit manager's previous value in place.
            if (sessionRemaining != null) {
                managementInterface.getSessionLimitManager().updateRemainingSessionTime(sessionRemaining);
            }
        }

        User user = managementInterface.getUser();

        // Every field is overwritten, including with nulls from the response, so the User reflects
        // only the latest response.
        user.setUsername(response.getUsername());
        user.setAuthenticated(response.isAuthenticated());
        user.setTotalBalance(response.getTotalBalance());
        user.setBonusBalance(response.getBonusBalance());
        user.setWithdrawableBalance(response.getWithdrawableBalance());
        user.setNonWithdrawableBalance(response.getNonWithdrawableBalance());
        user.setGamingTotalBalance(response.getGamingTotalBalance());
        user.setRingfencedBalance(response.getRingfencedBalance());
        user.setWithdrawableWithoutAffectingBonusAmount(response.getWithdrawableWithoutAffectingBonusAmount());
        user.setCurrencyCode(response.getCurrencyCode());
        user.setCountryCode(response.getCountryCode());
        user.setCustomerID(response.getCustomerID());
        user.setLastLoginTime(response.getLastLoginTime());
        user.setCodiceFiscale(response.getCodiceFiscale());
        user.setTelebetReference(response.getTelebetReference());
        user.setPlayAllowed(response.isPlayAllowed());
        user.setHasActiveOffers(response.hasActiveOffers());
        user.setUserHash(response.getUserHash());
        user.setIsShowOffersContent(response.isShowOffersContent());
        user.setLanguageId(response.getLanguageId());
        user.setLoggedInTime(calculateLoggedInTime(response.getSessionElapsedDuration()));

        user.getUserAuthenticationData().setAuthenticated(response.isAuthenticated());
        user.getUserAuthenticationData().setCurrency(response.getCurrencyCode());

        user.setSlotsSessionActive(response.hasSlotsSessionActive());

        // This reads back the flag just set from the response. So an unauthenticated response
        // always triggers an unauthenticated-type logout before the listener is called.
        if (!user.getUserAuthenticationData().isAuthenticated()) {
            managementInterface.getLogoutManager().logoutForType(LogoutRequest.LogoutType.unauthenticated);

        } else if (managementInterface.getSessionExpiryManager() != null) {
            managementInterface.getSessionExpiryManager().startTiming();
        }

        // Exactly one listener method runs, and only after all user state and logout handling are
        // done.
        if (response.isNotificationsRequired()) {
            sessionResponseListener.sessionResponseHandlerCompletedWithError(Error.notificationsRequired(), callback);
        } else {
            sessionResponseListener.sessionResponseHandlerCompleted(callback);
        }
    }

    public interface SessionResponseListener {
        void sessionResponseHandlerCompleted(SessionController.SessionCompletionCallback callback);
        void sessionResponseHandlerCompletedWithError(Error error, SessionController.SessionCompletionCallback callback);
    }
}
