/*
 * Parses an account-details JSON reply into fields. An "E" object with a positive "C" stores an
 * error and stops. Otherwise each of the "UD" user block, the "UB" balance block, "SED" elapsed
 * time, "SL" session limit and "SS" slots session is read only if its key is present. The getters
 * only return parsed values, so callers should check getError() first, because an error leaves
 * every other field at its default.
 */
package app.auth.response;

import com.calbeza.orchestrator.auth.error.Error;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountDetailsResponse {

    private String username;
    private String countryCode;
    /**
     * The boolean initializers in this block are what remain when "UD" is absent, and they match
     * the opt defaults the constructor uses when "UD" is present but a key is missing.
     */
    private boolean authenticated = false;
    private String customerID;
    private boolean notificationsRequired = false;
    private String lastLogin;
    private String codiceFiscale;
    private String telebetReference;
    private boolean playAllowed = true;
    private boolean hasActiveOffers = false;
    private String userHash;
    private boolean showOffersContent = true;
    /**
     * Stays 0 when "UD" is absent, but becomes 1 when "UD" is present without an "LI" key, because
     * of the optInt default.
     */
    private int languageId;

    /**
     * Balances stay 0.0 when "UB" is absent, but a key missing from a present "UB" block gives
     * NaN, since optDouble without a default returns NaN; for example {"UB":{"TB":5}} leaves
     * bonusBalance as NaN.
     */
    private double totalBalance;
    private double bonusBalance;
    private double withdrawableBalance;
    private String currencyCode;
    private double nonWithdrawableBalance;
    private double gamingTotalBalance;
    private double ringfencedBalance;
    private double withdrawableWithoutAffectingBonusAmount;

    /**
     * Boxed so that null means the key was absent, which the primitive fields cannot tell apart
     * from zero.
     */
    private Integer sessionElapsedDuration;
    private Integer remainingSessionTime;


    private boolean slotsSessionActive = false;

    private Error error;

    public AccountDetailsResponse(JSONObject json) throws JSONException {
        if (json.has("E")) {
            JSONObject errorJson = json.optJSONObject("E");

            // An "E" that is not an object, or whose "C" is zero or less, is ignored and parsing
            // goes on; an object "E" without an integer "C" makes getInt throw JSONException out
            // of the constructor.
            if (errorJson != null && errorJson.getInt("C") > 0) {
                error = Error.errorFromJSONError(errorJson);
                return;
            }
        }

        if (json.has("UD")) {
            // getJSONObject throws if "UD" holds a value that is not an object, even though the
            // key's presence was checked.
            JSONObject accountDetailsObject = json.getJSONObject("UD");
            username = accountDetailsObject.optString("UN", null);
            countryCode = accountDetailsObject.optString("CN", null);
            authenticated = accountDetailsObject.optBoolean("A", false);
            customerID = accountDetailsObject.optString("GR", null);
            notificationsRequired = accountDetailsObject.optBoolean("NR");
            lastLogin = accountDetailsObject.optString("LL", null);
            // "CF" and "TB" use the one-argument optString, so a missing key gives an empty
            // string, not null as for the other string keys.
            codiceFiscale = accountDetailsObject.optString("CF");
            telebetReference = accountDetailsObject.optString("TB");
            playAllowed = accountDetailsObject.optBoolean("PA", true);
            hasActiveOffers = accountDetailsObject.optBoolean("AO", false);
            userHash = accountDetailsObject.optString("UH", null);
            showOffersContent = accountDetailsObject.optBoolean("SOC", true);
            languageId = accountDetailsObject.optInt("LI",1);
        }

        if (json.has("UB")) {
            JSONObject accountBalancesObject = json.getJSONObject("UB");
            totalBalance = accountBalancesObject.optDouble("TB");
            bonusBalance = accountBalancesObject.optDouble("BB");
            withdrawableBalance = accountBalancesObject.optDouble("WB");
            currencyCode = accountBalancesObject.optString("CC", null);
            nonWithdrawableBalance = accountBalancesObject.optDouble("NWB");
            gamingTotalBalance = accountBalancesObject.optDouble("GTB");
            ringfencedBalance = accountBalancesObject.optDouble("RB");
            withdrawableWithoutAffectingBonusAmount = accountBalancesObject.optDouble("WWABA");
        }

        if (json.has("SED")) {
            // getInt throws JSONException when "SED" is present but cannot be read as an int.
            sessionElapsedDuration = json.getInt("SED");
        }

        if (json.has("SL")) {
            JSONObject sessionLimitObject = json.getJSONObject("SL");
            // A present "SL" object must contain "TU", or getInt throws and the whole response
            // fails to parse.
            remainingSessionTime = sessionLimitObject.getInt("TU");
        }

        if (json.has("SS")) {
            JSONObject slotsSessionObject = json.getJSONObject("SS");
            slotsSessionActive = slotsSessionObject.optBoolean("A", false);
        }
    }


    public double getBonusBalance() {
        return bonusBalance;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCustomerID() {
        return customerID;
    }

    public Error getError() {
        return error;
    }

    public double getGamingTotalBalance() {
        return gamingTotalBalance;
    }

    public int getLanguageId(){
        return languageId;
    }

    public String getLastLoginTime() {
        return lastLogin;
    }

    public double getNonWithdrawableBalance() {
        return nonWithdrawableBalance;
    }

    public Integer getRemainingSessionTime() {
        return remainingSessionTime;
    }

    public double getRingfencedBalance() {
        return ringfencedBalance;
    }

    public Integer getSessionElapsedDuration() {
        return sessionElapsedDuration;
    }

    public String getTelebetReference() {
        return telebetReference;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public String getUserHash() {
        return userHash;
    }

    public String getUsername() {
        return username;
    }

    public double getWithdrawableBalance() {
        return withdrawableBalance;
    }

    public double getWithdrawableWithoutAffectingBonusAmount() {
        return withdrawableWithoutAffectingBonusAmount;
    }

    public boolean hasActiveOffers() {
        return hasActiveOffers;
    }

    public boolean hasSlotsSessionActive() { return slotsSessionActive; }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public boolean isNotificationsRequired() {
        return notificationsRequired;
    }

    public boolean isPlayAllowed() {
        return playAllowed;
    }

    public boolean isShowOffersContent() {
        return showOffersContent;
    }
}
