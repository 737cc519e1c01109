package app.casino.incentive;

/**
 * Receives canPlay each time new incentive status data is applied.
 */
public interface IncentiveStatusListener {
    void onIncentiveStatusUpdated(boolean canPlay);
}
