/*
 * Exposes the logged-in user's state: identity, balances, authentication and validation flags,
 * language, and counters for PIN and touch authentication offers. Most members are getters. The
 * setters, reset, setPipelineFullyCompleted, incrementTimesPinOffered and
 * resetAlternativeAuthOfferedCount are the only ways this interface lets callers change that
 * state.
 */
package app.navigation;

import com.calbeza.component.components.login.UserAuthenticationState;

import java.util.Date;

public interface UserSession {

    Date getLoggedInTime();

    String getUsername();

    /**
     * Balances are boxed Double values, so a null return throws NullPointerException if a caller
     * unboxes it to double.
     */
    Double getWithdrawableBalance();

    Double getTotalBalance();

    Double getGamingTotalBalance();

    Double getWithdrawableWithoutAffectingBonusAmount();

    Double getBonusBalance();

    boolean isUserAuthenticated();

    boolean isShowOffersContent();

    boolean hasActiveOffers();

    int getLanguageId();

    void setLanguageId(int languageId);

    boolean isUKUser();

    String getCodiceFiscale();

    String getLastLoginTime();

    boolean isValidated();

    void reset();

    boolean pipelinePostChecksCompleted();

    void setValidated(boolean isValidated);

    void setPipelineFullyCompleted();

    int getPinEntryAttempts();

    void setPinEntryAttempts(int pinEntryAttempts);

    void setHasSlotsSessionActive(boolean bool);

    boolean hasSlotsSessionActive();

    String getCurrencyCode();

    int getTimesTouchAuthOffered();

    int getTimesPinAuthOffered();

    void incrementTimesPinOffered();

    void resetAlternativeAuthOfferedCount();

    void setCurrentState(UserAuthenticationState userAuthenticationState);

    String getTelebetReference();

    boolean isPlayAllowed();

    Double getNonWithdrawableBalance();

    Double getRingfencedBalance();
}
