/*
 * Read and write access to net-position values for a session, plus polling flags and a way to stop
 * event polling.
 */
package app.netposition;

public interface NetPositionStore {
    double getNetPositionAmount();
    String getNetPositionText();

    int getSessionDuration();
    String getSessionDurationText();

    boolean isNetPositionRequired();
    boolean isPolling();
    boolean getStartsImmediately();
    void setNetPositionAmount(final double amount);
    void setSessionDuration(final int duration);
    void setStartsImmediately(final boolean immediately);

    void stopEventPolling();
}
