package com.calbeza.component.analytics;

/**
 * Screen names as reported. Several tags contain spaces or differ from the constant name; for
 * example, OPEN_ACCOUNT reports "Registration".
 */
public enum AnalyticsTags$Screens {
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
    INACTIVITY_DIALOG("Inactivity Dialog"),
    FINGERPRINT_LOGIN_DIALOG("Fingerprint Login Dialog"),
    FINGERPRINT_OFFER_DIALOG("Offer Fingerprint Dialog"),
    PASSCODE_LOGIN_DIALOG("Passcode Login Dialog"),
    OFFER_PASSCODE_DIALOG("Offer Passcode Dialog"),
    RECENT("Recent"),
    REALITY_CHECK_DIALOG("Reality Check Dialog"),
    RESPONSIBLE_GAMBLING("Responsible Gambling");
    
    public static final ScreensCompanion Companion = new ScreensCompanion();
    private final String tag;

    AnalyticsTags$Screens(String str) {
        this.tag = str;
    }

    /**
     * Static shortcut that delegates to Companion, so callers can get the GAME_PLAY tag without
     * going through it.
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

    /**
     * The private constructor makes Companion the only instance.
     */
    public static final class ScreensCompanion {

        private ScreensCompanion() {
        }

        /**
         * Empty body; calling it does nothing.
         */
        public static void getGamePlayTag$annotations() {
        }

        public final String getFeaturedTag() {
            return AnalyticsTags$Screens.FEATURED.getTag();
        }

        public final String getGameInfoTag() {
            return AnalyticsTags$Screens.GAME_INFO.getTag();
        }

        public final String getGamePlayTag() {
            return AnalyticsTags$Screens.GAME_PLAY.getTag();
        }
    }
}
