package com.calbeza.component.analytics;

/**
 * Analytics attribute keys. AUTH_TYPE's key contains a space, unlike the others.
 */
public enum AnalyticsTags$AttributeKeys {
    DEFAULT(""),
    SOURCE("Source"),
    CATEGORY_KEY("Category"),
    FOOTER_LINK("FooterLink"),
    DESTINATION("Destination"),
    GAME_TOKEN("GameToken"),
    PROMOTION_PAGE("PromotionPage"),
    USER_ACTION("UserAction"),
    PROMOTION_TOKEN("PromotionToken"),
    TOPIC("Topic"),
    SHOW("Show"),
    HIDE("Hide"),
    CLAIM_SOURCE("ClaimSource"),
    AUTH_TYPE("Auth Type");

    private final String key;

    AnalyticsTags$AttributeKeys(String str) {
        this.key = str;
    }

    public final String getKey() {
        return this.key;
    }

    /**
     * Returns the raw key, so string concatenation sends the key itself; DEFAULT gives an empty
     * string.
     */
    public String toString() {
        return this.key;
    }
}
