/*
 * Analytics event names. toString and getTag both return the tag, so GAME_LAUNCH_ACTION_TAPPED is
 * sent as "GameLaunchActionTapped".
 */
package com.calbeza.orchestrator.analytics;

public enum AnalyticsTags$Events {
    DEFAULT(""),
    GEOLOOKUP_TELEHONY("GeoLookupTelehony"),
    GEOLOOKUP_GEOCODER("GeoLookupGeoCoder"),
    DEPOSIT_ACTION_TAPPED("DepositActionTapped"),
    JOIN_ACTION_TAPPED("JoinActionTapped"),
    OPT_IN_ACTION_TAPPED("OptInActionTapped"),
    GAME_LAUNCH_ACTION_TAPPED("GameLaunchActionTapped"),
    LOBBY_ACTION_TAPPED("LobbyActionTapped");

    /**
     * DEFAULT gives an empty event tag.
     */
    private final String tag;
    AnalyticsTags$Events(String tag) {
        this.tag = tag;
    }

    public final String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return tag;
    }
}
