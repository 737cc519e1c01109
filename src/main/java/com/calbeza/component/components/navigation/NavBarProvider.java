/*
 * Keeps the navigation bar in step with app-wide events. The @Subscribe handlers only put incoming
 * auth, feature, currency, home-page, dropdown and bottom-nav messages on the inherited UI event
 * queue. handleIncomingEvents later drains that queue and turns each recognised type into a
 * NavBarUpdate.Event, which sendUIEvent wraps in a UIEventMessage_NavBarUpdate. Login status,
 * feature flags and the slots session are read from AppDepComponent on every call rather than
 * cached, and the only local state is the dropdown flag. showSessionHeader picks at most one
 * regulatory session header to present, and shutdown ends with a RESET update.
 */
package com.calbeza.component.components.navigation;

import android.os.Bundle;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.currency_formatter.UIEventMessage_CurrencyFormatUpdated;
import com.calbeza.component.components.home_page.UIEventMessage_HomePageUpdate;
import com.calbeza.component.components.members_menu.UIEventMessage_MembersDropDown;
import com.calbeza.component.components.members_menu.UIEventMessage_ShowMembersPage;
import com.calbeza.component.components.session_header.SessionHeaderType;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_FeaturesUpdated;
import com.calbeza.component.uiEvents.UIEventMessage_SelectBottomNavItem;
import com.calbeza.component.uiEvents.UIEventMessage_ShowPage;

import app.events.EventHandler;

import app.home.LoginCallbacks;
import app.home.UIEventBundleFactory;

import app.navigation.UiEvent;

import app.session.BaseSessionHeaderFragment;
import app.session.SessionHeaderFragment2;
import app.session.RegulatoryHeaderFragment;
import app.session.SessionHeaderFragment;
import app.session.RegulatoryHeaderFragment2;

import app.ui.event.ParcelableUiEventMessage;
import app.ui.event.PresentationEventMessage;

public final class NavBarProvider extends EventHandler {
    /**
     * False until setDropdownMenuExpanded sets it; handling MEMBERS_DROPDOWN_REMOVED sets it back
     * to false before that update is sent.
     */
    private boolean isDropdownMenuExpanded;

    public NavBarProvider() {
        super();
        // The inherited register() is called here, at construction, rather than left to the
        // caller.
        this.register();
    }

    /**
     * Asked fresh from the dependency component on each call, so showSessionHeader sees the
     * current slots session state.
     */
    private final boolean getHasActiveSlotsSession() {
        return AppDepComponent.getComponentDep().getSlotsActiveSessionProvider().getHasActiveSlotsSession();
    }

    private final LoginCallbacks getNavBarProviderInterface() {
        LoginCallbacks navBarProviderInterface = AppDepComponent.getComponentDep().getOrchestratorInterface().getNavBarProviderInterface();
        // Looked up at call time; onButtonLoginClicked forwards the click to it.
        return navBarProviderInterface;
    }

    private final boolean isFeatureEnabled(HardcodedFeaturesProvider.ConfigurableFeature feature) {
        return AppDepComponent.getComponentDep().isFeatureEnabled(feature);
    }

    public final boolean getMembersShowBalancePreference() {
        return AppDepComponent.getComponentDep().getClientConstantsInterface().getMembersShowBalancePreference();
    }

    @Subscribe
    public final void handleAuthEvent(ParcelableUiEventMessage event) {
        this.addToUIEventQueue(event);
    }

    @Subscribe
    public final void handleFeaturesUpdated(UIEventMessage_FeaturesUpdated event) {
        this.addToUIEventQueue(event);
    }

    @Override
    public void handleIncomingEvents() {
        // Drains the whole queue. Each event, whether mapped or not and even one whose type is
        // null, is passed to super.handleIncomingEvents after the switch.
        while (this.hasUIEvents()) {
            UiEvent event = this.getUiEvent();
            UIEventMessageType uiEventType = event.getUIEventType();
            // Stays null unless an offers-page event carries a Bundle, so SHOW_OFFERS_PAGE can go
            // out without a URL.
            String url = null;
            if (uiEventType != null) {
                switch (uiEventType) {
                    case AUTH_SESSION_REQUEST_STARTED:
                        this.sendUIEvent(NavBarUpdate.Event.DISPLAY_PROGRESS_INDICATOR);
                        break;
                    case AUTH_LOGGED_OUT:
                    // Logging out, a finished session request and a home-page update all rebuild
                    // the bar through the same INITIALISE update.
                    case AUTH_SESSION_REQUEST_FINISHED:
                    case HOME_PAGE_UPDATE:
                        this.sendUIEvent(NavBarUpdate.Event.INITIALISE);
                        break;
                    case ENABLED_FEATURES_UPDATED:
                        this.sendUIEvent(NavBarUpdate.Event.ENABLED_FEATURES_UPDATED);
                        break;
                    case CURRENCY_FORMAT_UPDATED:
                        this.sendUIEvent(NavBarUpdate.Event.CURRENCY_FORMAT_UPDATED);
                        break;
                    case MEMBERS_DROPDOWN_REMOVED:
                        this.isDropdownMenuExpanded = false;
                        this.sendUIEvent(NavBarUpdate.Event.MEMBERS_DROPDOWN_REMOVED);
                        break;
                    case BOTTOM_NAVBAR_SHOW_OFFERS_PAGE:
                        NavBarUpdate.Event showOffersEvent = NavBarUpdate.Event.SHOW_OFFERS_PAGE;
                        // The data object must be a Bundle or null, because any other type makes
                        // this cast throw ClassCastException. Example: a null data object leaves
                        // url null and sends SHOW_OFFERS_PAGE with a null URL.
                        Bundle bundle = (Bundle) event.getDataObject();
                        if (bundle != null) {
                            url = UIEventBundleFactory.Companion.getUrl(bundle);
                        }
                        this.sendUIEvent(showOffersEvent, url);
                        break;
                    case BOTTOM_NAVBAR_SELECT_FEATURED_TAB:
                        this.sendUIEvent(NavBarUpdate.Event.SELECT_FEATURED_TAB);
                        break;
                    case BOTTOM_NAVBAR_SELECT_GAMES_TAB:
                        this.sendUIEvent(NavBarUpdate.Event.SELECT_GAMES_TAB);
                        break;
                    case BOTTOM_NAVBAR_SELECT_FAVOURITES_TAB:
                        this.sendUIEvent(NavBarUpdate.Event.SELECT_FAVOURITES_TAB);
                        break;
                    case BOTTOM_NAVBAR_SELECT_OFFERS_TAB:
                        this.sendUIEvent(NavBarUpdate.Event.SELECT_OFFERS_TAB);
                        break;
                    case BOTTOM_NAVBAR_SELECT_ROOMS_TAB:
                        this.sendUIEvent(NavBarUpdate.Event.SELECT_ROOMS_TAB);
                        break;
                    // Other types change nothing in the nav bar but still reach the super call
                    // below.
                    default:
                        break;
                }
            }
            super.handleIncomingEvents(event);
        }
    }

    @Subscribe
    public final void handleMembersDropDownRemoval(UIEventMessage_MembersDropDown event) {
        this.addToUIEventQueue(event);
    }

    public final boolean isDropdownMenuExpanded() {
        return this.isDropdownMenuExpanded;
    }

    @Override
    public boolean isShutdownRequired() {
        // Always true for this provider, whose shutdown() sends a RESET update.
        return true;
    }

    public final boolean isUserAuthenticated() {
        return AppDepComponent.getComponentDep().getUserConstantsInterface().isUserAuthenticated();
    }

    public final void onButtonJoinClicked() {
        // Builds a MEMBERS_SHOW_JOIN message; no reference to it is kept.
        new UIEventMessage_ShowMembersPage(UIEventMessageType.MEMBERS_SHOW_JOIN);
    }

    public final void onButtonLoginClicked() {
        getNavBarProviderInterface().onButtonLoginClicked();
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_CurrencyFormatUpdated event) {
        this.addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_HomePageUpdate event) {
        this.addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_SelectBottomNavItem event) {
        this.addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_ShowPage event) {
        this.addToUIEventQueue(event);
    }

    public final void sendUIEvent(NavBarUpdate.Event event) {
        // Wraps the event in a NavBarUpdate with no URL and builds a NAVBAR_UPDATE message around
        // it. The message object is not kept.
        new UIEventMessage_NavBarUpdate<>(new NavBarUpdate(event));
    }

    public final void setDropdownMenuExpanded(boolean isDropdownMenuExpanded) {
        this.isDropdownMenuExpanded = isDropdownMenuExpanded;
    }

    /**
     * Walks the feature flags in a fixed priority order and presents at most one header. It does
     * this by sending SESSION_HEADER_SHOW with a bundle holding the chosen header type and
     * fragment tag.
     */
    public final void showSessionHeader() {
        SessionHeaderType sessionHeaderType;
        String tag;
        // The slots-session flag outranks every other check. When it is on, the only possible
        // header is NAV_BAR_SLOTS, and only while a slots session is active; otherwise nothing is
        // shown, even if a country flag is also on.
        if (isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SlotsGamingSession)) {
            if (getHasActiveSlotsSession()) {
                tag = SessionHeaderFragment.Companion.getTAG();
                sessionHeaderType = SessionHeaderType.NAV_BAR_SLOTS;
            } else {
                sessionHeaderType = null;
                tag = null;
            }
        } else {
            // Sweden needs all three checks to pass: the feature flag, the content setting and the
            // provider's decision. If any one is false, the code falls through to Denmark and the
            // rest.
            if (!isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderSweden) || !AppDepComponent.getComponentDep().getContentProviderInterface().isSessionHeaderSwedenEnabled() || !AppDepComponent.getComponentDep().getSessionHeaderProvider().shouldShowSeSessionHeader()) {
                if (isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderDenmark)) {
                    sessionHeaderType = SessionHeaderType.DENMARK_HEADER;
                    tag = RegulatoryHeaderFragment.Companion.getTAG();
                } else if ((!isUserAuthenticated() || !isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderDisplay)) && !isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderAlwaysDisplay)) {
                    if (isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderNetherlands)) {
                        sessionHeaderType = SessionHeaderType.NAV_BAR_NL;
                        tag = SessionHeaderFragment2.Companion.getTAG();
                    } else if (isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderOntario)) {
                        sessionHeaderType = SessionHeaderType.ONTARIO;
                        tag = SessionHeaderFragment2.Companion.getTAG();
                    } else {
                        tag = null;
                        sessionHeaderType = null;
                    }
                } else {
                    sessionHeaderType = SessionHeaderType.NAV_BAR;
                    tag = SessionHeaderFragment2.Companion.getTAG();
                }
            } else {
                sessionHeaderType = SessionHeaderType.SWEDEN_HEADER;
                tag = RegulatoryHeaderFragment2.Companion.getTAG();
            }
        }
        // Every branch sets type and tag together, both non-null or both null, so this skips the
        // event only when no header was chosen.
        if (sessionHeaderType != null && tag != null) {
            PresentationEventMessage.Companion.invoke(UIEventMessageType.SESSION_HEADER_SHOW, BaseSessionHeaderFragment.Companion.createBundle(sessionHeaderType, tag));
        }
    }

    @Override
    public void shutdown() {
        // The parent shutdown runs first, and the RESET update is sent after it.
        super.shutdown();
        this.sendUIEvent(NavBarUpdate.Event.RESET);
    }

    /**
     * Same as the single-argument overload but carries a URL; handleIncomingEvents uses it for
     * SHOW_OFFERS_PAGE.
     */
    public final void sendUIEvent(NavBarUpdate.Event event, String url) {
        new UIEventMessage_NavBarUpdate<>(new NavBarUpdate(event, url));
    }

    /**
     * Each state keeps a fixed int, from 0 to 2, which getValue returns.
     */
    public enum NavBarState {
        LOGGED_OUT(0),
        BUSY(1),
        LOGGED_IN(2);
        
        private final int value;

        NavBarState(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    public enum MembersBalanceVisibility {
        INVISIBLE,
        LOAD_FROM_SETTINGS
    }
}
