/*
 * Supplies the link strings for account pages such as deposit, withdraw, transfer, messages,
 * preferences and account history.
 */
package app.api;

public interface MembersConfiguration {
    String getAccountHistoryLink();

    String getBankLink();

    String getDepositLink();

    String getLostLoginLink();

    String getMessagesLink();

    String getMyAccountLink();

    String getOpenAccountLink();

    String getPreferencesLink();

    String getTransferLink();

    String getWithdrawLink();
}
