/*
 * Holds the members-area link paths that Gson parses from JSON, binding each field to a short key.
 * Each getter returns its link with one leading "/" removed, while the public field keeps the raw
 * value. The parcel wrapper reads and writes these fields directly, so a parcelled copy carries
 * the untrimmed strings.
 */
package com.calbeza.component.components.members;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

@Parcel
public final class MembersConfigurationDictionary {

    private final String urlPrefix = "/";
    /**
     * Derived from urlPrefix, so it is 1 and matches however many characters the prefix check
     * removes.
     */
    private final int prefixLength = urlPrefix.length();

    /**
     * Gson fills this field from the JSON key "OA". Each link field below likewise takes the key
     * named in its annotation.
     */
    @SerializedName("OA")
    public String openAccountLink;

    @SerializedName("D")
    public String depositLink;

    @SerializedName("W")
    public String withdrawLink;

    @SerializedName("T")
    public String transferLink;

    @SerializedName("LL")
    public String lostLoginLink;

    @SerializedName("H")
    public String historyLink;

    @SerializedName("MA")
    public String myAccountLink;

    @SerializedName("M")
    public String messagesLink;

    @SerializedName("P")
    public String preferencesLink;

    @SerializedName("B")
    public String bankLink;

    @SerializedName("AL")
    public String accountLimitsLink;

    @SerializedName("GR")
    public String greeceFooterLink;

    //region Url Link Reset
    public final String getOpenAccountLink() {
        // Every getter in this region passes its raw field through getProcessedPathString, so
        // callers never see the leading slash.
        return getProcessedPathString(openAccountLink);
    }

    public final String getDepositLink() {
        return getProcessedPathString(depositLink);
    }

    public final String getWithdrawLink() {
        return getProcessedPathString(withdrawLink);
    }

    public final String getTransferLink() {
        return getProcessedPathString(transferLink);
    }

    public final String getLostLoginLink() {
        return getProcessedPathString(lostLoginLink);
    }

    public final String getHistoryLink() {
        return getProcessedPathString(historyLink);
    }

    public final String getMyAccountLink() {
        return getProcessedPathString(myAccountLink);
    }

    public final String getMessagesLink() {
        return getProcessedPathString(messagesLink);
    }

    public final String getPreferencesLink() {
        return getProcessedPathString(preferencesLink);
    }

    public final String getBankLink() {
        return getProcessedPathString(bankLink);
    }

    public final String getAccountLimitsLink() {
        return getProcessedPathString(accountLimitsLink);
    }

    public final String getGreeceFooterLink() {
        return getProcessedPathString(greeceFooterLink);
    }

    //endregion

    // Strips the leading "/" from a configured link, if present.
    private final String getProcessedPathString(String url) {
        // Worked cases: "/deposit" becomes "deposit", "deposit" is returned unchanged, and "//x"
        // becomes "/x" because only one prefix is removed. Null passes through as null.
        if (url != null && url.startsWith(urlPrefix)) {
            return url.substring(prefixLength);
        }
        return url;
    }
}
