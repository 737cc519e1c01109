/*
 * Holds the signed-in account's profile, balances and flags in memory, and hands session tokens,
 * cookies and persisted authentication values to a UserAuthenticationData it owns. Plain fields
 * live only in this object. Anything reached through the authentication data is stored in a shared
 * preferences file, so two User instances built here read the same stored values. clone copies the
 * in-memory fields into a fresh User. reset returns them to their initial defaults and clears
 * session state, while resetUserAuthData wipes the stored authentication data.
 */
package com.calbeza.orchestrator.auth.user;

import com.calbeza.notabene.Parcel;

import java.util.Date;

/**
 * Represents a User.
 */
@Parcel public class User {

    /**
     * In-memory flag only, set by setAuthenticated, copied by clone and cleared by reset; the
     * persisted flag is isAuthenticated on the authentication data.
     */
    private boolean authenticated;
    private String username;

    /**
     * Balances are boxed so they can be null before they are set, and reset puts every one back to
     * null.
     */
    private Double totalBalance;
    private Double bonusBalance;
    private Double withdrawableBalance;
    private Double nonWithdrawableBalance;
    private Double gamingTotalBalance;
    private Double ringfencedBalance;
    private Double withdrawableWithoutAffectingBonusAmount;
    private String currencyCode;
    private String countryCode;

    private String customerID;
    private String lastLoginTime;
    private String codiceFiscale;
    private String telebetReference;
    /**
     * reset restores these defaults: play allowed, no active offers, offers content shown,
     * language 1 and no slots session.
     */
    private boolean playAllowed = true;
    private boolean hasActiveOffers = false;
    private boolean isShowOffersContent = true;
    private String userHash;

    private Date loggedInTime;

    private int languageId = 1;

    private boolean slotsSessionActive = false;

    private UserAuthenticationData userAuthenticationData = new UserAuthenticationData();

    public User() {
        // Opens the authentication preferences now; if no application context exists yet, the
        // preferences are opened lazily on first access instead.
        userAuthenticationData.init();
    }

    /**
     * Copies every in-memory field into a new User, but its authentication data is a new object
     * that receives only the authenticated flag and currency. Both objects use the same
     * preferences file, so those two calls write the source's values back to storage. Mutable
     * values such as loggedInTime are shared by reference, not copied.
     */
    public static User clone(User user) {
        User newUser = new User();
        newUser.authenticated = user.authenticated;
        newUser.username = user.username;
        newUser.totalBalance = user.totalBalance;
        newUser.bonusBalance = user.bonusBalance;
        newUser.withdrawableBalance = user.withdrawableBalance;
        newUser.nonWithdrawableBalance = user.nonWithdrawableBalance;
        newUser.gamingTotalBalance = user.gamingTotalBalance;
        newUser.ringfencedBalance = user.ringfencedBalance;
        newUser.withdrawableWithoutAffectingBonusAmount = user.withdrawableWithoutAffectingBonusAmount;
        newUser.currencyCode = user.currencyCode;
        newUser.countryCode = user.countryCode;
        newUser.customerID = user.customerID;
        newUser.lastLoginTime = user.lastLoginTime;
        newUser.codiceFiscale = user.codiceFiscale;
        newUser.telebetReference = user.telebetReference;
        newUser.playAllowed = user.playAllowed;
        newUser.hasActiveOffers = user.hasActiveOffers;
        newUser.userHash = user.userHash;
        newUser.loggedInTime = user.loggedInTime;
        newUser.userAuthenticationData.init();
        newUser.userAuthenticationData.setAuthenticated(user.userAuthenticationData.isAuthenticated());
        newUser.userAuthenticationData.setCurrency(user.userAuthenticationData.getCurrency());
        newUser.isShowOffersContent = user.isShowOffersContent;
        newUser.languageId = user.languageId;
        newUser.slotsSessionActive = user.slotsSessionActive;

        return newUser;
    }

    /**
     * Delegates to the cookie store, which chooses which session token to return.
     */
    public String getAnySessionToken() {
        return userAuthenticationData.getAnySessionToken();
    }

    public Double getBonusBalance() {
        return bonusBalance;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Reads the persisted currency from the authentication data, so a value passed to
     * setCurrencyCode is not what this returns.
     */
    public String getCurrencyCode() {
        return userAuthenticationData.getCurrency();
    }

    public String getCustomerID() {
        return customerID;
    }

    public Double getGamingTotalBalance() {
        return gamingTotalBalance;
    }

    /**
     * Returns a boolean represents whether offers content should be shown or not
     *
     * @return returns true if offers content should be shown; false otherwise
     */
    public boolean getIsShowOffersContent() {
        return isShowOffersContent;
    }

    public int getLanguageId() {
        return languageId;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public Date getLoggedInTime() {
        return loggedInTime;
    }

    public Double getNonWithdrawableBalance() {
        return nonWithdrawableBalance;
    }

    public String getPstkSessionToken() {
        return userAuthenticationData.getPstkSessionToken();
    }

    public Double getRingfencedBalance() {
        return ringfencedBalance;
    }

    public String getTelebetReference() {
        return telebetReference;
    }

    public Double getTotalBalance() {
        return totalBalance;
    }

    public UserAuthenticationData getUserAuthenticationData() {
        return userAuthenticationData;
    }

    public String getUserHash() {
        return userHash;
    }

    public String getUsername() {
        return username;
    }

    public Double getWithdrawableBalance() {
        return withdrawableBalance;
    }

    public Double getWithdrawableWithoutAffectingBonusAmount() {
        return withdrawableWithoutAffectingBonusAmount;
    }

    /**
     * True when the cookie store has at least one 04 session cookie, because the authentication
     * data returns the first such cookie or null.
     */
    public boolean has04SessionCookie() {
        return userAuthenticationData.get04SessionCookie() != null;
    }

    public boolean hasActiveOffers() {
        return hasActiveOffers;
    }

    public boolean hasSlotsSessionActive() {
        return slotsSessionActive;
    }

    public boolean isPlayAllowed() {
        return playAllowed;
    }

    /**
     * Resets the current user object.
     */
    public void reset() {
        // Restores the field defaults and then clears only the session cookies, the persisted
        // authenticated flag and the currency. The stored auth token, PIN, state and username
        // remain for resetUserAuthData to handle.
        username = null;
        authenticated = false;
        totalBalance = null;
        bonusBalance = null;
        withdrawableBalance = null;
        nonWithdrawableBalance = null;
        gamingTotalBalance = null;
        ringfencedBalance = null;
        withdrawableWithoutAffectingBonusAmount = null;
        currencyCode = null;
        countryCode = null;
        customerID = null;
        lastLoginTime = null;
        codiceFiscale = null;
        telebetReference = null;
        playAllowed = true;
        hasActiveOffers = false;
        userHash = null;
        loggedInTime = null;
        isShowOffersContent = true;
        languageId = 1;
        slotsSessionActive = false;
        // These three calls change shared preferences and the cookie store, so their effect
        // outlives this object.
        userAuthenticationData.removeSessionCookies();
        userAuthenticationData.setAuthenticated(false);
        userAuthenticationData.setCurrency(null);
    }

    public void resetUserAuthData() {
        // Runs the authentication reset with status code 0, then removes the stored username,
        // which that reset leaves in place.
        userAuthenticationData.resetAuthenticationData();
        userAuthenticationData.setUsername(null);
    }

    /**
     * Sets only the in-memory flag; persisted authentication is set through the authentication
     * data.
     */
    public void setAuthenticated(boolean b) {
        this.authenticated = b;
    }

    public void setBonusBalance(Double bonusBalance) {
        this.bonusBalance = bonusBalance;
    }

    public void setCodiceFiscale(String codiceFiscale) {
        this.codiceFiscale = codiceFiscale;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Stores the in-memory code only; getCurrencyCode does not read it.
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setGamingTotalBalance(Double gamingTotalBalance) {
        this.gamingTotalBalance = gamingTotalBalance;
    }

    public void setHasActiveOffers(boolean hasActiveOffers) {
        this.hasActiveOffers = hasActiveOffers;
    }

    /**
     * Writes the same field as setSlotsSessionActive, so either setter has the same effect.
     */
    public void setHasActiveSlotsSession(boolean slotsSessionActive) {
        this.slotsSessionActive = slotsSessionActive;
    }

    /**
     * Sets a boolean which represents whether offers content should be shown or not
     *
     * @param isShowOffersContent boolean value where true means show content, false means do not show content
     */
    public void setIsShowOffersContent(boolean isShowOffersContent) {
        this.isShowOffersContent = isShowOffersContent;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLoggedInTime(Date loggedInTime) {
        this.loggedInTime = loggedInTime;
    }

    public void setNonWithdrawableBalance(Double nonWithdrawableBalance) {
        this.nonWithdrawableBalance = nonWithdrawableBalance;
    }

    public void setPlayAllowed(boolean playAllowed) {
        this.playAllowed = playAllowed;
    }

    public void setRingfencedBalance(Double ringfencedBalance) {
        this.ringfencedBalance = ringfencedBalance;
    }

    public void setSlotsSessionActive(boolean slotsSessionActive) {
        this.slotsSessionActive = slotsSessionActive;
    }

    public void setTelebetReference(String telebetReference) {
        this.telebetReference = telebetReference;
    }

    public void setTotalBalance(Double totalBalance) {
        this.totalBalance = totalBalance;
    }

    /**
     * Replaces the owned authentication data, and later delegating getters, clone and reset act on
     * the new object; a null argument makes them throw.
     */
    public void setUserAuthenticationData(UserAuthenticationData userAuthenticationData) {
        this.userAuthenticationData = userAuthenticationData;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWithdrawableBalance(Double withdrawableBalance) {
        this.withdrawableBalance = withdrawableBalance;
    }

    public void setWithdrawableWithoutAffectingBonusAmount(Double withdrawableWithoutAffectingBonusAmount) {
        this.withdrawableWithoutAffectingBonusAmount = withdrawableWithoutAffectingBonusAmount;
    }
}
