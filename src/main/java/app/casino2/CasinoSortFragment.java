/*
 * Shows a sort button and a games-size switch in the navigation bar's upper preferences container.
 * initViews seeds both controls from the casino home page provider and attaches listeners that
 * call back into the static entry points. A sort tap asks the MainNavigator to toggle the sort
 * options. A switch change logs an analytics event and creates a games-view-type message.
 * Sort-option updates arrive through the event bus, are queued, and are applied to the button text
 * only when the base class reports the UI ready.
 */
package app.casino2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import app.base.CasinoBaseChildFragment;
import app.casino.CasinoHomePageContract;
import app.device2.InsetsPaddingListener;
import org.greenrobot.eventbus.Subscribe;
import app.lambdas.ClickDispatcher;
import app.navigation.FragmentSwitcher;
import app.navigation.MainNavigator;
import app.navigation.UiEvent;
import app.resources2.ViewIds;
import app.ui.binding.MyOffersActionFeed;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.casino.prefs.GamesViewType;
import com.calbeza.component.components.casino.prefs.UIEventMessage_SortGames;
import com.calbeza.component.components.casino.prefs.UIEventMessage_ToggleGamesViewType;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public final class CasinoSortFragment extends CasinoBaseChildFragment<MyOffersActionFeed> implements FragmentSwitcher {
        
    /**
     * Adds this fragment to the upper preferences container, tagged with its canonical class name,
     * and returns the same transaction it was given.
     */
    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft) {
        
        ft.add(ViewIds.navBarUpperPreferencesContainer,
                this,
                CasinoSortFragment.class.getCanonicalName());
        
        return ft;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        
        super.onViewCreated(view, savedInstanceState);

        // Window-inset padding is attached only when the FullScreenApp feature flag is on;
        // otherwise the view keeps its layout padding.
        if (AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp)) {
            
            InsetsPaddingListener l = new InsetsPaddingListener(true, false, true, false, null, 26, null);
            ViewCompat.setOnApplyWindowInsetsListener(view, l);
        }
        
        initViews();
    }
    
    
    @Override
    public MyOffersActionFeed injectLayout(LayoutInflater inflater, ViewGroup container) {
        return MyOffersActionFeed.inflate(inflater, container, false);
        
    }


    /**
     * requireNonNull turns a missing provider into an immediate NullPointerException here instead
     * of a later failure inside initViews.
     */
    private CasinoHomePageContract getCasinoHomePageProvider() {
        return Objects.requireNonNull(AppDepComponent.getComponentDep().getOrchestratorInterface().getCasinoHomePageProvider());
    }

    private void initViews() {

        // The selected sort item reports a string resource id, which is resolved here into the
        // button label.
        getBinding().sortButton.setText(
                getBinding().sortButton.getResources().getString(
                        getCasinoHomePageProvider().getSelectedSortListItem().getText()
                )
        );
        
        getBinding().sortButton.setOnClickListener(new ClickDispatcher(this, 1));
        

        // Checked means the Small grid. The initial state is set before the listener is attached,
        // so seeding it fires no change and logs no analytics event.
        getBinding().sizeSwitch.setChecked(getCasinoHomePageProvider().getSelectedGamesViewType() == GamesViewType.Small);
        // SwitchCheckedListener kind 0 casts its target to CasinoSortFragment and calls
        // onSizeSwitchChanged.
        getBinding().sizeSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, 0));
    }

    // Entry points for the listeners set in initViews
    public static void onSortButtonClick(CasinoSortFragment fragment, View view) {
        sortButtonClicked(fragment, view);
    }

    public static void onSizeSwitchChanged(CasinoSortFragment fragment, CompoundButton button, boolean isChecked) {
        sizeSwitchChanged(fragment, button, isChecked);
    }

    private static void sortButtonClicked(CasinoSortFragment fragment, View view) {

        MainNavigator presentationLayer = fragment.getPresentationLayer();

        // A null presentation layer makes the tap do nothing.
        if (presentationLayer != null) {
            // The current sort item is read from the content provider, not from the home page
            // provider that initViews uses.
            presentationLayer.toggleSortOptions(AppDepComponent.getComponentDep().getContentProviderInterface().getCasinoSelectedSortListItem());
        }
    }

    private static void sizeSwitchChanged(CasinoSortFragment fragment, CompoundButton button, boolean isChecked) {

        // Checked maps to Small and unchecked to Large, matching how initViews seeds the switch.
        GamesViewType viewType = isChecked ? GamesViewType.Small : GamesViewType.Large;

        // The enum name, for example "Small", becomes the analytics value.
        fragment.logSizeSwitchEvent(viewType.name());

        new UIEventMessage_ToggleGamesViewType(UIEventMessageType.UPDATED_SELECTED_GAMES_VIEW_TYPE, viewType);
    }

    private void logSizeSwitchEvent(String eventText) {
        final String text = eventText;

        Map<String, String> propertiesMap = new LinkedHashMap<>();
        // The event tag doubles as the only property key, so the payload is one entry mapping the
        // GAMES_GRID_TAPPED tag to "Small" or "Large".
        propertiesMap.put(AnalyticsTags.Events.GAMES_GRID_TAPPED.getTag(), text);

        AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(AnalyticsTags.Events.GAMES_GRID_TAPPED.getTag(), propertiesMap);
    }

    
// BEGIN - UI Events/Message

    @Subscribe
    public void onEventMessage(UIEventMessage_SortGames eventMessage) {
        // Sort updates are only queued here; uiReadyToBeUpdated applies them later.
        addToUIEventQueue(eventMessage);
    }
    
    @Override
    public void uiReadyToBeUpdated() {
        // Drains the whole queue. Only an UPDATED_SELECTED_SORT_OPTION event carrying a SortOption
        // changes the button text. Every event, matching or not, still goes to the base handler.
        while (hasUIEvents()) {
            UiEvent event = getUiEvent();
            if(event.getUIEventType() == UIEventMessageType.UPDATED_SELECTED_SORT_OPTION){
                // A data object of another type, or null, yields null and leaves the text
                // unchanged.
                SortOption sortOption = (event.getDataObject() instanceof SortOption ? (SortOption) event.getDataObject() : null);
                if(sortOption != null){
                    getBinding().sortButton.setText(getResources().getString(sortOption.getText()));
                }
            }
            
            super.uiReadyToBeUpdated(event);
        }
    }
    
}
