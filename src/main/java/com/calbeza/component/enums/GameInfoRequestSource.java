/*
 * Where a game-info request came from, with a flag that is true for both offer sources and false
 * for search.
 */
package com.calbeza.component.enums;

public enum GameInfoRequestSource {
    SEARCH(false),
    OFFER_DIALOG(true),
    OFFER_IN_MENU(true);

    private final boolean isFromOffer;

    GameInfoRequestSource(boolean isFromOffer) {
        this.isFromOffer = isFromOffer;
    }

    public final boolean isFromOffer() {
        return isFromOffer;
    }
}
