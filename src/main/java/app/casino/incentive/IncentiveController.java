/*
 * Contract for requesting incentive banner status, turning banner data into displayable items, and
 * attaching listeners that receive canPlay updates.
 */
package app.casino.incentive;

public interface IncentiveController {
    void checkBannerStatus(String gameToken);

    IncentiveStatusData getIncentiveBannerStatusData();

    IncentiveDisplayableItem getIncentiveDisplayableItem(IncentiveBannerData incentiveBannerData);

    void onAttached(IncentiveStatusListener incentiveStatusListener);

    void onDetached(IncentiveStatusListener incentiveStatusListener);

    void setShouldGetIncentiveStatus(boolean shouldGetStatusData);
}
