/*
 * Keeps the fixed strings sent to analytics as four nested enums, each constant carrying its
 * string. In every enum the getter and toString return that string, so a constant can be
 * concatenated or passed through String.valueOf and still give the reported name, while name()
 * gives the Java constant name. Screens adds a companion with shortcuts to three screen tags.
 * AttributeValues alone lets its string be changed at run time.
 */
package com.calbeza.component.analytics;

/**
 * Names reported to analytics, one nested enum per kind (events, screens, attribute keys and
 * values).
 */
public final class AnalyticsTags {

    /**
     * Private, so the holder cannot be instantiated from outside; only the nested enums are used.
     */
    private AnalyticsTags() {
    }

/**
 * The reported name is the string argument, not the constant name, and the two may differ, as here
 * and for FOOTER. Renaming a constant leaves analytics unchanged; editing a string changes it.
 */
public enum Events {
    CATEGORY_CHANGED("CategoryChanged"),
    BOTTOM_TAB_BAR_TAPPED("BottomTabBarTapped"),
    GAME_POD_TAPPED("MelneVelTapped"),
    JACKPOT_BANNER_GAME_TAPPED("JackpotBannerGameTapped"),
    SEARCH_GAME_TAPPED("SearchGameTapped"),
    REGISTRATION_COMPLETED("RegistrationCompleted"),
    PROMO_DETAIL_VIEWED("PromoDetailViewed"),
    FOOTER_LINK_TAPPED("FooterLinkTapped"),
    MY_OFFERS_TC_TAPPED("MyOffersTCTapped"),
    MY_OFFERS_TAPPED("MyOffersTapped"),
    MY_OFFERS_CLAIMED("MyOffersClaimed"),
    MY_OFFERS_CANCEL_TAPPED("MyOffersCancelTapped"),
    MY_OFFERS_GAME_LAUNCHED("MyOffersGameLaunched"),
    PROMOTION_CANCELLED("PromotionCancelled"),
    PROMOTION_DIALOG_CLOSED("PromotionDialogClosed"),
    PROMOTION_POPUP_CLAIMED("PromotionPopUpClaimed"),
    PROMOTION_POPUP_TC_TAPPED("PromotionPopUpTCTapped"),
    PROMOTION_POPUP_CANCEL_TAPPED("PromotionPopUpCancelTapped"),
    PROMOTION_POPUP_NOT_INTERESTED("PromotionPopUpNotInterested"),
    PROMOTION_POPUP_GAME_LAUNCHED("PromotionPopUpGameLaunched"),
    PROMOTION_POPUP_CLOSE_TAPPED("PromotionPopUpCloseTapped"),
    PLAY_BUTTON_TAPPED("PlayButtonTapped"),
    DEMO_BUTTON_TAPPED("DemoButtonTapped"),
    GAME_INFO_SWIPED("GameInfoSwiped"),
    DUALDROP_JACKPOT_BANNER_GAME_TAPPED("DualDropJackpotBannerGameTapped"),
    DUALDROP_JACKPOT_DETAILS_TAPPED("DualDropJackpotDetailsTapped"),
    SKIP_INTRO_TAPPED("SkipIntroTapped"),
    FOOTER("FooterShown"),
    NAVIGATION_BAR_TAPPED("NavigationBarTapped"),
    LANMENO_CLAIM_BANNER_TAPPED("LanmeNoClaimBannerTapped"),
    SORT_BY_DEFAULT_TAPPED_EVENT("SortByDefaultTapped"),
    SORT_BY_AZ_TAPPED_EVENT("SortByAZTapped"),
    CATEGORY_SHOW_ALL_TAPPED("CategoryShowAllTapped"),
    CATEGORY_SHOW_SELECTED_TAPPED("CategoryShowSelectedTapped"),
    CATEGORY_FILTER_CLOSED("CategoryFilterClosed"),
    CATEGORY_FILTER_VIEWED("CategoryFilterViewed"),
    GAMES_GRID_TAPPED("GamesGridTapped"),
    SMALL_GAMES_GRID_VIEWED("SmallGamesGridViewed"),
    LARGE_GAMES_GRID_VIEWED("LargeGamesGridViewed"),
    GAME_SWIPED("GameSwiped"),
    GAME_INFO_DETAILS_VIEWED("GameInfoDetailsViewed"),
    SEARCH_EXAMPLE_TAPPED("SearchExampleTapped"),
    INACTIVITY_REMAIN_LOGGED_IN("InactivityRemainLoggedIn"),
    INACTIVITY_LOGGED_OUT("InactivityLoggedOut"),
    LOGIN("Login");

    private final String tag;

    Events(String str) {
        this.tag = str;
    }

    public final String getTag() {
        return this.tag;
    }

    /**
     * Returns the tag instead of the constant name, so string building yields the analytics name.
     */
    public String toString() {
        return this.tag;
    }
}

public enum Screens {
    DEFAULT(""),
    FEATURED("Featured"),
    CATEGORY("GamesCategory"),
    GAMES("Games"),
    ROOMS("Rooms"),
    FAVOURITES("Favourites"),
    OFFERS("Offers"),
    MY_OFFERS_TAB("MembersMyOffers"),
    GAME_PLAY("GamePlay"),
    OPEN_ACCOUNT("Registration"),
    SEARCH("Search"),
    TOPIC("Topic"),
    TOPIC_LIST("TopicList"),
    GAME_INFO("GameInfo"),
    PROMOTION_POPUP("PromotionPopUp"),
    MEMBERS("Members"),
    DEPOSIT("Deposit"),
    /**
     * Some screen tags contain spaces, unlike the camel-case ones; they are sent exactly as
     * written.
     */
    INACTIVITY_DIALOG("Inactivity Dialog"),
    FINGERPRINT_LOGIN_DIALOG("Fingerprint Login Dialog"),
    FINGERPRINT_OFFER_DIALOG("Offer Fingerprint Dialog"),
    PASSCODE_LOGIN_DIALOG("Passcode Login Dialog"),
    OFFER_PASSCODE_DIALOG("Offer Passcode Dialog"),
    RECENT("Recent"),
    REALITY_CHECK_DIALOG("Reality Check Dialog"),
    RESPONSIBLE_GAMBLING("Responsible Gambling");
    
    /**
     * Single instance through which the static getGamePlayTag shortcut is answered.
     */
    public static final ScreensCompanion Companion = new ScreensCompanion();
    private final String tag;

    Screens(String str) {
        this.tag = str;
    }

    /**
     * Forwards to Companion, which reads GAME_PLAY's tag, giving "GamePlay".
     */
    public static final String getGamePlayTag() {
        return Companion.getGamePlayTag();
    }

    public final String getTag() {
        return this.tag;
    }

    public String toString() {
        return this.tag;
    }

    public static final class ScreensCompanion {

        private ScreensCompanion() {
        }

        public static void getGamePlayTag$annotations() {
        }

        /**
         * Each companion getter reads one constant's tag at call time, so the result follows that
         * constant's string.
         */
        public final String getFeaturedTag() {
            return Screens.FEATURED.getTag();
        }

        public final String getGameInfoTag() {
            return Screens.GAME_INFO.getTag();
        }

        public final String getGamePlayTag() {
            return Screens.GAME_PLAY.getTag();
        }
    }
}

public enum AttributeKeys {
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
    /**
     * This key contains a space, unlike the other keys.
     */
    AUTH_TYPE("Auth Type");

    private final String key;

    AttributeKeys(String str) {
        this.key = str;
    }

    public final String getKey() {
        return this.key;
    }

    public String toString() {
        return this.key;
    }
}

public enum AttributeValues {
    DEFAULT(""),
    TAP("Tap"),
    SWIPE("Swipe");

    /**
     * Not final, unlike the strings of the other enums, because setValue can replace it.
     */
    private String value;

    AttributeValues(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Replaces the string on the enum constant itself. Each constant is a single shared instance,
     * so every later getValue and toString in the process sees the new value until it is set
     * again.
     */
    public final void setValue(String str) {
        this.value = str;
    }

    public String toString() {
        return this.value;
    }
}
}
