/*
 * Lists the adapter row types, and each one exposes its declaration position as its numeric value.
 * Inserting or reordering constants therefore changes the value of every later one.
 */
package com.calbeza.component.adapter_framework;

import app.adapter.BasePresenter;

public enum ViewHolderType implements BasePresenter {
    HORIZONTAL_CATEGORY_SLIDER, JACKPOT_HORIZONTAL_CATEGORY_SLIDER, PROMO_HEADER_ROW, PROMO_HEADER, FOOTER,
    FEATURED_ROW, GAME_POD, SPACER, SEARCH_RESULT_GAME_POD, SEARCH_RESULT_IMAGE_FULL, SEARCH_RESULT_GAME_NOT_FOUND,
    SEARCH_RESULT_EXAMPLE_HEADER, SEARCH_RESULT_EXAMPLE_GAME, TOPIC_POD, DUALDROP_JACKPOT_SLIDER, FAVOURITES_GRID,
    LANMENO, CASINO_GAMES_VIEWPAGER, CASINO_CATEGORY_INDICATOR, BINGO_ROOMS_HORIZONTAL_SLIDER, BINGO_ROOM,
    BINGO_ROOM_PAGE, RECENT_RESULT_IMAGE_FULL, RECENT_RESULT_GAME_NOT_FOUND, INCENTIVE_BANNER
    ;

    /**
     * E.g. HORIZONTAL_CATEGORY_SLIDER is 0 and FEATURED_ROW is 5.
     */
    @Override public int getValue() { return ordinal(); }
}
