/*
 * Maps each members-menu screen to a URL, an analytics screen tag and an authentication flag, and
 * packs the URL and tag into a Bundle for the screen that opens. Every constant except CUSTOM
 * fetches its link from the members configuration in AppDepComponent on each getUrl call. CUSTOM
 * returns whatever URL was last stored on it. Enum constants are single shared instances, so a URL
 * set on CUSTOM through the static helpers or setters is seen by every later user of CUSTOM until
 * it is replaced. getUrl also writes its result back into the constant, adding an accessibility
 * parameter first when that mode is on.
 */
package com.calbeza.component.components.members_menu;

import android.os.Bundle;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;

import app.links.LinkProvider;

import app.device2.AccessibilityHelper;
import app.device2.UrlString;
import app.device2.UrlStringUtilsKt;

import urls.UrlResolver;

/**
 * MembersData will define url and screen tag to be used for Members Menu
 */
public final class MembersData extends UrlResolver {

    public enum MembersScreenType {
        /**
         * OPEN_ACCOUNT and DEPOSIT carry their own screen tags and the rest share MEMBERS. Only
         * OPEN_ACCOUNT, LOST_LOGIN and CUSTOM are created without requiring authentication.
         */
        OPEN_ACCOUNT(AnalyticsTags.Screens.OPEN_ACCOUNT, false),
        DEPOSIT(AnalyticsTags.Screens.DEPOSIT, true),
        WITHDRAWAL(AnalyticsTags.Screens.MEMBERS, true),
        ACCOUNT_HISTORY(AnalyticsTags.Screens.MEMBERS, true),
        TRANSFER(AnalyticsTags.Screens.MEMBERS, true),
        LOST_LOGIN(AnalyticsTags.Screens.MEMBERS, false),
        ACCOUNT_LIMITS(AnalyticsTags.Screens.MEMBERS, true),
        CUSTOM(AnalyticsTags.Screens.MEMBERS, false),
        PREFERENCES(AnalyticsTags.Screens.MEMBERS, true);

        /**
         * Mutable state held on the shared constant, written by getUrl, setUrl and set_url alike.
         */
        private String _url;
        private String analyticsTag;
        private boolean shouldAuthenticate;
        private AnalyticsTags.Screens screenTag;

        MembersScreenType(AnalyticsTags.Screens screenTag,
                          boolean shouldAuthenticate) {
            this.screenTag = screenTag;
            this.shouldAuthenticate = shouldAuthenticate;
            // The tag string is captured once here, so a later setScreenTag changes getScreenTag
            // but not the tag that getParameterBundle sends.
            analyticsTag = screenTag.getTag();
        }

        //region Accessors

        public boolean getShouldAuthenticate() {
            return shouldAuthenticate;
        }

        public String getUrl() {
            // The configuration is fetched again on every call, so the result follows whatever
            // configuration is current at that moment.
            final LinkProvider membersConfig = AppDepComponent
                    .getComponentDep().getMembersConfiguration();

            // Stays empty when the configuration or the chosen link is null. Outside accessibility
            // mode, the fixed screen types therefore return "" rather than null.
            String membersUrl = "";
            switch (this) {
                case OPEN_ACCOUNT:
                    if (membersConfig != null) {
                        final String openAccountLink = membersConfig.getOpenAccountLink();
                        if (openAccountLink != null) {
                            membersUrl = openAccountLink;
                        }
                    }
                    break;
                case DEPOSIT:
                    if (membersConfig != null) {
                        final String depositLink = membersConfig.getDepositLink();
                        if (depositLink != null) {
                            membersUrl = depositLink;
                        }
                    }
                    break;
                case WITHDRAWAL:
                    if (membersConfig != null) {
                        final String withdrawLink = membersConfig.getWithdrawLink();
                        if (withdrawLink != null) {
                            membersUrl = withdrawLink;
                        }
                    }
                    break;
                case ACCOUNT_HISTORY:
                    if (membersConfig != null) {
                        final String accountHistoryLink = membersConfig.getAccountHistoryLink();
                        if (accountHistoryLink != null) {
                            membersUrl = accountHistoryLink;
                        }
                    }
                    break;
                case TRANSFER:
                    if (membersConfig != null) {
                        final String transferLink = membersConfig.getTransferLink();
                        if (transferLink != null) {
                            membersUrl = transferLink;
                        }
                    }
                    break;
                case LOST_LOGIN:
                    if (membersConfig != null) {
                        final String lostLoginLink = membersConfig.getLostLoginLink();
                        if (lostLoginLink != null) {
                            membersUrl = lostLoginLink;
                        }
                    }
                    break;
                case ACCOUNT_LIMITS:
                    if (membersConfig != null) {
                        final String accountLimitsLink = membersConfig.getAccountLimitsLink();
                        if (accountLimitsLink != null) {
                            membersUrl = accountLimitsLink;
                        }
                    }
                    break;
                case CUSTOM:
                    // The stored URL is used as it is, and it may be null if nothing was set.
                    membersUrl = _url;
                    break;
                case PREFERENCES:
                    if (membersConfig != null) {
                        final String preferencesLink = membersConfig.getPreferencesLink();
                        if (preferencesLink != null) {
                            membersUrl = preferencesLink;
                        }
                    }
                    break;
            }
            // Stored before the accessibility step, which may overwrite it again below.
            _url = membersUrl;

            final AccessibilityHelper accessibilityHelper = AccessibilityHelper.INSTANCE;

            // When the URL is null, or asUrlString yields null, the result becomes null instead of
            // falling back to the plain URL.
            if (accessibilityHelper.isAccessibilityMode()) {
                UrlString urlWithAccessibilityParam = null;
                if (_url != null) {
                    final UrlString urlString = UrlStringUtilsKt.asUrlString(_url);
                    if (urlString != null) {
                        urlWithAccessibilityParam = accessibilityHelper.applyAccessibilityParam(urlString);
                    }
                }
                _url = urlWithAccessibilityParam == null ? null : String.valueOf(urlWithAccessibilityParam);
            }

            return _url;
        }

        public String get_url() {
            return _url;
        }

        /**
         * Same effect as setUrl. Both replace the shared URL on this constant.
         */
        public void set_url(String _url) {
            this._url = _url;
        }

        public void setUrl(String url) {
            _url = url;
        }

        public AnalyticsTags.Screens getScreenTag() {
            return screenTag;
        }

        public void setScreenTag(AnalyticsTags.Screens screenTag) {
            this.screenTag = screenTag;
        }

        public void setShouldAuthenticate(boolean shouldAuthenticate) {
            this.shouldAuthenticate = shouldAuthenticate;
        }

        public Bundle getParameterBundle() {
            Bundle bundle = new Bundle();
            // Calling getUrl here also updates the stored URL as a side effect.
            String url = getUrl();
            // Null comes from CUSTOM, or in accessibility mode from a link that does not parse. In
            // that case the bundle carries the analytics tag alone.
            if (url != null) {
                // setUrlToLoad returns the bundle to use from here on, and the local variable is
                // replaced by it.
                bundle = UrlResolver.Companion.setUrlToLoad(bundle, url);
            }
            // The tag is added last, so it lands in whichever bundle setUrlToLoad returned.
            bundle.putString(ANALYTICS_TAG_KEY, this.analyticsTag);
            return bundle;
        }

        //endregion
    }

    /**
     * Key under which getParameterBundle stores the analytics tag.
     */
    public static final String ANALYTICS_TAG_KEY = "AnalyticsTagKey";
    /**
     * Single shared instance, since the constructor is private.
     */
    public static final MembersData INSTANCE = new MembersData();

    private MembersData() {}

    //region Members Helper

    public static MembersScreenType getScreenTypeForMembers(final String url) {
        // All three helpers do the same thing: they store the URL on the shared CUSTOM constant
        // and return that constant.
        MembersScreenType screenType = MembersScreenType.CUSTOM;
        screenType.setUrl(url);
        return screenType;
    }

    public static MembersScreenType getScreenTypeForNotifications(final String url) {
        MembersScreenType screenType = MembersScreenType.CUSTOM;
        screenType.setUrl(url);
        return screenType;
    }

    public static MembersScreenType getScreenTypeWithCustomURL(final String url) {
        MembersScreenType screenType = MembersScreenType.CUSTOM;
        screenType.setUrl(url);
        return screenType;
    }

    //endregion
}
