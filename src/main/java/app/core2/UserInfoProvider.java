/*
 * Implements the user session by forwarding most calls to the current User from Authentication.
 * The user is looked up again on every call, so results follow whoever is signed in at that
 * moment. Two flags, validated and pipeline completed, are kept in the client constants
 * preferences instead of on the user. Country checks compare the user's country code without
 * regard to case. setCurrentState maps the component auth state to the user's own auth state enum.
 */
package app.core2;

import com.calbeza.component.components.login.UserAuthenticationState;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.auth.user.User;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;

import java.util.Date;

import app.authentication.Authentication;
import app.navigation.UserSession;
import kotlin.NoWhenBranchMatchedException;

public final class UserInfoProvider implements UserSession {
    /**
     * Shared instance of the empty nested Companion class.
     */
    public static final Companion Companion = new Companion();
    /**
     * Compared without regard to case, so "ca" or "Ca" also count as Canada.
     */
    private static final String CANADA_USER = "CA";
    private static final String UK_USER = "GB";
    private static final String ONTARIO_USER = "ON";

    /**
     * Preference key; a missing entry reads as the default, false.
     */
    private static final String PIPELINE_FULLY_COMPLETED_KEY = "PIPELINE_FULLY_COMPLETED_KEY";
    private static final boolean PIPELINE_FULLY_COMPLETED_DEFAULT = false;

    /**
     * Preference key behind isValidated; a missing entry reads as false.
     */
    private static final String USER_VALIDATED_KEY = "USER_VALIDATED_KEY";
    private static final boolean USER_VALIDATED_DEFAULT = false;

    @Override
    public Double getBonusBalance() { return getUser().getBonusBalance(); }

    @Override
    public String getCodiceFiscale() {
        return getUser().getCodiceFiscale();
    }

    @Override
    public String getCurrencyCode() {
        return getUser().getCurrencyCode();
    }

    @Override
    public Double getGamingTotalBalance() {
        return getUser().getGamingTotalBalance();
    }

    @Override
    public int getLanguageId() {
        return getUser().getLanguageId();
    }

    @Override
    public String getLastLoginTime() {
        return getUser().getLastLoginTime();
    }

    @Override
    public Date getLoggedInTime() {
        return getUser().getLoggedInTime();
    }

    @Override
    public Double getNonWithdrawableBalance() {
        return getUser().getNonWithdrawableBalance();
    }

    @Override
    public int getPinEntryAttempts() {
        // The PIN and touch counters live on the user's authentication data, not on the user
        // itself.
        return getUser().getUserAuthenticationData().getPinEntryAttempts();
    }

    @Override
    public Double getRingfencedBalance() {
        return getUser().getRingfencedBalance();
    }

    @Override
    public String getTelebetReference() {
        return getUser().getTelebetReference();
    }

    @Override
    public int getTimesPinAuthOffered() {
        return getUser().getUserAuthenticationData().getTimesPinAuthOffered();
    }

    @Override
    public int getTimesTouchAuthOffered() {
        return getUser().getUserAuthenticationData().getTimesTouchAuthOffered();
    }

    @Override
    public Double getTotalBalance() {
        return getUser().getTotalBalance();
    }

    public final User getUser() {
        // Looked up from Authentication on each call and never stored in this class.
        User user = Authentication.getDep().getUser();
        return user;
    }

    @Override
    public String getUsername() {
        String username = getUser().getUsername();
        // A null username comes back as an empty string.
        return username != null ? username : "";
    }

    @Override
    public Double getWithdrawableBalance() {
        return getUser().getWithdrawableBalance();
    }

    @Override
    public Double getWithdrawableWithoutAffectingBonusAmount() {
        return getUser().getWithdrawableWithoutAffectingBonusAmount();
    }

    @Override
    public boolean hasActiveOffers() {
        // Needs both active offers and the show-offers setting.
        return getUser().hasActiveOffers() && isShowOffersContent();
    }

    @Override
    public boolean hasSlotsSessionActive() {
        return getUser().hasSlotsSessionActive();
    }

    @Override
    public void incrementTimesPinOffered() {
        getUser().getUserAuthenticationData().incrementTimesPinOffered();
    }

    public final boolean isCanadaUser() {
        // Kotlin's equals with ignoreCase true returns false for a null country code, because the
        // constant is never null.
        return kotlin.text.StringsKt.equals(getUser().getCountryCode(), CANADA_USER, true);
    }

    public final boolean isOntarioUser() {
        // Uses the same country code field as the other checks, compared with "ON".
        return kotlin.text.StringsKt.equals(getUser().getCountryCode(), ONTARIO_USER, true);
    }

    @Override
    public boolean isPlayAllowed() { return getUser().isPlayAllowed(); }

    @Override
    public boolean isShowOffersContent() {
        return getUser().getIsShowOffersContent();
    }

    @Override
    public boolean isUKUser() {
        return kotlin.text.StringsKt.equals(getUser().getCountryCode(), UK_USER, true);
    }

    @Override
    public boolean isUserAuthenticated() {
        return getUser().getUserAuthenticationData().isAuthenticated();
    }

    @Override
    public boolean isValidated() {
        // Returns false until setValidated(true) has been stored.
        return AppDep.Companion.getDep().getClientConstantsPrefs().loadBoolean(USER_VALIDATED_KEY, USER_VALIDATED_DEFAULT);
    }

    @Override
    public boolean pipelinePostChecksCompleted() {
        // Post-checks count as complete exactly when the user is validated.
        return isValidated();
    }

    private UserAuthenticationData.UserAuthenticationState getConvertedState(UserAuthenticationState userAuthenticationState) {
        // Maps one to one by name. The default throws NoWhenBranchMatchedException for any value
        // not listed, and a null argument throws NullPointerException at the switch.
        switch (userAuthenticationState) {
            case STANDARD:
                return UserAuthenticationData.UserAuthenticationState.Standard;
            case PREFERS_PIN:
                return UserAuthenticationData.UserAuthenticationState.PrefersPin;
            case PREFERS_TOUCH:
                return UserAuthenticationData.UserAuthenticationState.PrefersTouch;
            case PIN_ENABLED:
                return UserAuthenticationData.UserAuthenticationState.PinEnabled;
            case TOUCH_ENABLED:
                return UserAuthenticationData.UserAuthenticationState.TouchEnabled;
            case KML_ENABLED:
                return UserAuthenticationData.UserAuthenticationState.KMLEnabled;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private boolean isPipelineFullyCompleted() {
        return AppDep.Companion.getDep().getClientConstantsPrefs().loadBoolean(PIPELINE_FULLY_COMPLETED_KEY, PIPELINE_FULLY_COMPLETED_DEFAULT);
    }

    @Override
    public void reset() {
        // Clears both preference flags to false and leaves the user's own data untouched.
        setValidated(false);
        AppDep.Companion.getDep().getClientConstantsPrefs().persistBoolean(PIPELINE_FULLY_COMPLETED_KEY, PIPELINE_FULLY_COMPLETED_DEFAULT);
    }

    @Override
    public void resetAlternativeAuthOfferedCount() {
        getUser().getUserAuthenticationData().resetAlternativeAuthOfferedCount();
    }

    @Override
    public void setCurrentState(UserAuthenticationState userAuthenticationState) {
        // The offered counters are reset before the new state is set, on every state change.
        getUser().getUserAuthenticationData().resetAlternativeAuthOfferedCount();
        getUser().getUserAuthenticationData().setCurrentState(getConvertedState(userAuthenticationState));
    }

    @Override
    public void setHasSlotsSessionActive(boolean active) {
        getUser().setHasActiveSlotsSession(active);
    }

    @Override
    public void setLanguageId(int languageId) {
    }

    @Override
    public void setPinEntryAttempts(int pinEntryAttempts) {
        getUser().getUserAuthenticationData().setPinEntryAttempts(pinEntryAttempts);
    }

    @Override
    public void setPipelineFullyCompleted() {
        // Stores true; only reset sets the flag back to false.
        AppDep.Companion.getDep().getClientConstantsPrefs().persistBoolean(PIPELINE_FULLY_COMPLETED_KEY, true);
    }

    @Override
    public void setValidated(boolean valid) {
        // Stored under USER_VALIDATED_KEY, which isValidated and pipelinePostChecksCompleted read.
        AppDep.Companion.getDep().getClientConstantsPrefs().persistBoolean(USER_VALIDATED_KEY, valid);
    }

    /**
     * Has no members beyond a private constructor.
     */
    public static final class Companion {
        private Companion() {}
    }

}
