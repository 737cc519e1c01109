/*
 * Declares the view contract for a slots gaming session. It covers the session over, reminder, end
 * and restricted dialogs, an active flag, and running balance, stakes and wins held as Strings for
 * both the session and a header. It also covers validation of user-entered amounts and the start,
 * update and end of the session. Entered amounts arrive as raw Strings and are checked separately
 * for validity, against the minimum and against the current balance.
 */
package app.session2;

import android.text.SpannableStringBuilder;

import com.calbeza.component.components.slots.SessionStartModel;
import com.calbeza.component.interfaces.ResultReceiverWithSuccess;

import app.events.DialogEvent;
import app.session.dialog.ActiveSessionProcess;

public interface SlotsSessionView {
    void showGameSessionOverDialog();
    void showGameSessionReminder();
    void showGameSessionEndDialog();
    void showGameSessionRestrictedDialog(String sessionType, String reference);
    void makeSlotsSessionInactive();
    void makeSlotsSessionActive();
    boolean getHasActiveSlotsSession();
    SpannableStringBuilder displayResponsibleGamblingContent();
    String getResponsibleGamblingContent();
    String getSessionBalance();
    String getTotalStakes();
    String getTotalWins();
    void sessionUpdate(String amount, int errorCode);
    void startSession(SessionStartModel startModel);
    void setSessionBalance(String balance);
    void setTotalStakes(String stakes);
    void setTotalWins(String wins);
    double getUserBalance();
    void startActiveSessionProcess(ActiveSessionProcess activeSessionProcess);
    String getFormattedAmount(double amount);
    boolean isUserInputAmountValid(String userInputAmount);
    boolean isAmountGreaterThanMinimum(String userInputAmount);
    boolean isAmountLessThanCurrentBalance(String userInputAmount);
    String getLessThanCurrentBalanceMessage();
    String getEmptyValueErrorMessage();
    boolean hasActiveSessionDialogs();
    void cancelGameLaunch();
    void dispatchDialogConfirmed(DialogEvent event);
    String getHeaderSessionBalance();
    String getHeaderTotalStakes();
    String getHeaderTotalWins();
    void setHeaderSessionBalance(String balance);
    void setHeaderTotalStakes(String stakes);
    void setHeaderTotalWins(String wins);
    /**
     * Ending the session reports back through a ResultReceiverWithSuccess.
     */
    void gamingSessionEnd(ResultReceiverWithSuccess receiver);
    String getResponsibleGamblingText();
    /**
     * Countdown values are boxed Integers, so the type allows null where a plain int would not.
     */
    Integer getHeaderSecondsRemaining();
    Integer getMinutesRemaining();
    Integer getMinutesPlayed();
    void setHeaderSecondsRemaining(Integer seconds);
}
