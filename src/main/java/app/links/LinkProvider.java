/*
 * Contract returning link strings for account, messaging, login, banking and preference pages,
 * with one getter per destination.
 */
package app.links;

public interface LinkProvider {
	String getMyAccountLink();
	String getMessagesLink();
	String getGreeceFooterLink();
	String getLostLoginLink();
	String getOpenAccountLink();
	String getBankLink();
	String getDepositLink();
	String getWithdrawLink();
	String getTransferLink();
	String getAccountLimitsLink();
	String getAccountHistoryLink();
	String getPreferencesLink();
}
