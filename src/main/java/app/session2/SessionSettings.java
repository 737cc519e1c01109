/*
 * Getter and setter pairs for session length, time restriction and activity as ints, plus a
 * transfer amount kept as a String.
 */
package app.session2;

public interface SessionSettings {
    int getSessionLength();
    void setSessionLength(int sessionLength);
    int getTimeRestriction();
    void setTimeRestriction(int timeRestriction);
    int getSessionActivity();
    void setSessionActivity(int sessionActivity);
    void setTransferAmount(String transferAmount);
    String getTransferAmount();
}
