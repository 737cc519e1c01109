package app.casino.incentive;

/**
 * Receives canPlay each time new incentive status data is applied, and on attaching once a status
 * has arrived.
 */
public interface IncentiveStatusListener {
    void onIncentiveStatusUpdated(boolean canPlay);
}
