/*
 * Drives the upper casino nav bar: it inflates the layout, wires the offers and recent icons,
 * shows or hides the offers icon from the user profile, and opens the offers page on an icon tap
 * or when a queued nav-bar update asks for it. Taps on the offers icon reach this class through
 * the shared ClickDispatcher with index 0, which calls the static onOffersIconClick and then the
 * private handler. Queued UI events are drained in uiReadyToBeUpdated, and every event goes on to
 * the base class after the offers check.
 */
package app.lambdas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import app.ui.binding.CasinoNavbarUpperLayoutBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.navigation.NavBarUpdate;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl;

import app.ui.event.PresentationEventMessage;
import app.device2.InsetsPaddingListener;
import app.home.NavBarFragment;
import app.navigation.UiEvent;
import app.listeners.PlayButtonListener;

public final class MainPageFragment extends NavBarFragment<CasinoNavbarUpperLayoutBinding> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Window-inset padding is attached to the content container only when the full-screen
        // feature is enabled; otherwise no insets listener is installed here.
        if (AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp)) {
            LinearLayout contentContainer = (LinearLayout) ((CasinoNavbarUpperLayoutBinding) getBinding()).content;
            int i = 24;
            InsetsPaddingListener insetsListener = new InsetsPaddingListener(true, true, true, false, null, i, null);
            ViewCompat.setOnApplyWindowInsetsListener(contentContainer, insetsListener);
        }
        ((CasinoNavbarUpperLayoutBinding) getBinding()).imgViewOffersIcon.setOnClickListener(new ClickDispatcher(this, 0));
        ((CasinoNavbarUpperLayoutBinding) getBinding()).imgViewRecentIcon.setOnClickListener(PlayButtonListener.RECENT_ICON_CLICK);
    }

    public static void onOffersIconClick(MainPageFragment fragment, View view) {
        onOffersIconClicked$lambda$1(fragment, view);
    }

    private static final void onOffersIconClicked$lambda$1(MainPageFragment this$0, View view) {
        // A tap while the dropdown menu is expanded is ignored.
        if (!this$0.getNavBarProvider().isDropdownMenuExpanded()) {
            this$0.handleShowOffersPage(AppDepComponent.getComponentDep().getOffersWebViewUrlDataProvider().getAsRootOffersPageUrlData().getUrl());
        }
    }


    private final void handleShowOffersPage(String str) {
        new UIEventMessage_InAppBrowserUrl(str, UIEventMessage_InAppBrowserUrl.InAppBrowserType.CASINO_OFFERS);
    }

    public static void onRecentIconClick(View view) {
        onRecentIconClicked$lambda$2(view);
    }

    private static final void onRecentIconClicked$lambda$2(View view) {
        PresentationEventMessage.Companion.invoke(UIEventMessageType.SHOW_RECENT_PAGE);
    }

    /**
     * Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden offers icon still keeps
     * its space in the bar.
     */
    @Override
    public void checkUserOffersVisibility() {
        ((CasinoNavbarUpperLayoutBinding) getBinding()).imgViewOffersIcon.setVisibility(AppDepComponent.getComponentDep().getOrchestratorInterface().getUserProfileProviderInterface().isShowOffersContent() ? 0 : 4);
    }

    @Override
    public CasinoNavbarUpperLayoutBinding injectLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        CasinoNavbarUpperLayoutBinding casinoNavbarUpperLayoutBindingInflate = CasinoNavbarUpperLayoutBinding.inflate(layoutInflater, viewGroup, false);
        return casinoNavbarUpperLayoutBindingInflate;
    }

    @Override
    public void scaleAccountMenuImageView(int i, int i2) {
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Drains the whole queue in one call, and each event of any type is passed to super after
        // the offers check.
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            UIEventMessageType uIEventType = uiEvent.getUIEventType();
            if (uIEventType != null && uIEventType == UIEventMessageType.NAVBAR_UPDATE) {
                // The cast assumes a NAVBAR_UPDATE event carries a NavBarUpdate or null; any other
                // data object throws here, before the instanceof check below.
                NavBarUpdate navBarUpdate = (NavBarUpdate) uiEvent.getDataObject();
                if ((navBarUpdate != null ? navBarUpdate.getEvent() : null) == NavBarUpdate.Event.SHOW_OFFERS_PAGE) {
                    Object dataObject2 = uiEvent.getDataObject();
                    NavBarUpdate navBarUpdate2 = dataObject2 instanceof NavBarUpdate ? (NavBarUpdate) dataObject2 : null;
                    if (navBarUpdate2 != null) {
                        String url = navBarUpdate2.getUrl();
                        // An update without a URL opens nothing; a non-null URL is passed through
                        // the offers URL provider first, unlike the icon tap, which uses the root
                        // offers URL.
                        if (url != null) {
                            handleShowOffersPage(AppDepComponent.getComponentDep().getOffersWebViewUrlDataProvider().getAsOffersWebViewUrlData(url).getUrl());
                        }
                    }
                }
            }
            super.uiReadyToBeUpdated(uiEvent);
        }
    }
}
