/*
 * Keeps the list of enabled feature keys from the features feed and answers feature toggle queries
 * against it. Feed messages arrive on the bus and are queued, then applied in
 * handleIncomingEvents, which stores the keys, resets the members menu provider, applies the
 * balance preference rule and then signals an enabled-features update. Until the first feed is
 * applied the list is null and every feature reads as disabled. Keys are kept as raw strings, so
 * known and unknown keys can be split apart on request.
 */
package app.core2;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.providers.EnabledFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_FeaturesUpdated;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.feeds.FeaturesEnabled;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_FeaturesEnabled;

import app.navigation.FeatureToggles;
import app.navigation.UiEvent;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FeaturesController extends BaseUIEventHandler implements FeatureToggles {

    /**
     * Null means no feed has been applied yet, which differs from an empty list received from the
     * feed.
     */
    private List<String> enabledFeatures;

    public FeaturesController() {
        register();
    }

    private void getEnabledFeaturesContent() {
        // Asks the event cache to post its stored event again, passing null as the first argument
        // and naming only the features event type.
        AppDep.Companion.getDep().getEventCache().postSpecificEvents(null, new UIEventMessageType[]{ UIEventMessageType.FEATURES_ENABLED_LIST_API });
    }

    private void handleLegacyToggleBalanceUsers() {
        // When TOGGLE_BALANCE is absent, the show-balance preference is forced to true.
        if (!isFeatureEnabled(EnabledFeaturesProvider.Feature.TOGGLE_BALANCE)) {
            AppDep.Companion.getDep().getClientConstantsProvider().setMembersShowBalancePreference(true);
        }
    }

    private boolean isEnabled(final EnabledFeaturesProvider.Feature feature) {
        return (enabledFeatures != null && EnabledFeaturesProvider.Feature.hasFeature(enabledFeatures, feature));
    }

    public List<EnabledFeaturesProvider.Feature> getEnabledFeatures() {
        List<EnabledFeaturesProvider.Feature> availableFeatures = new ArrayList<>();

        if (enabledFeatures != null && enabledFeatures.size() > 0) {
            for (String f : enabledFeatures) {
                // Keys that fromKey does not recognise give null and are left out here;
                // getUnknownFeatureIdentifiers returns them instead.
                EnabledFeaturesProvider.Feature key = EnabledFeaturesProvider.Feature.Companion.fromKey(f);

                if (key != null) {
                    availableFeatures.add(key);
                }
            }
        }

        return availableFeatures;
    }

    public List<String> getUnknownFeatureIdentifiers() {
        List<String> unknownFeatures = new ArrayList<>();

        if (enabledFeatures != null) {
            for (String f : enabledFeatures) {
                if (EnabledFeaturesProvider.Feature.Companion.fromKey(f) == null) {
                    unknownFeatures.add(f);
                }
            }
        }

        return unknownFeatures;
    }

    @Subscribe
    public void handleFeaturesEnabled(UIEventMessage_FeaturesEnabled<FeaturesEnabled> uiEventMessage_featuresEnabled) {
        addToUIEventQueue(uiEventMessage_featuresEnabled);
    }

    @Override
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();

            switch (uiEvent.getUIEventType()) {
                case FEATURES_ENABLED_LIST_API:
                    // The cast assumes the data object of this event type is a FeaturesEnabled;
                    // the stored list is replaced, not merged.
                    enabledFeatures = ((FeaturesEnabled) uiEvent.getDataObject()).getFeatures();
                    // The menu provider is reset and the balance rule applied before the update
                    // message is created, so both already reflect the new list when it goes out.
                    AppDepComponent.getComponentDep().resetMembersMenuProvider();
                    handleLegacyToggleBalanceUsers();
                    new UIEventMessage_FeaturesUpdated(UIEventMessageType.ENABLED_FEATURES_UPDATED);
                    break;
            }

            super.handleIncomingEvents(uiEvent);
        }
    }

    public boolean hasEnabledFeaturesContent() {
        if (enabledFeatures == null) {
            // enabledFeatures is assigned only in handleIncomingEvents, so the value returned
            // below tells whether a feed had already been applied; the repost asked for here takes
            // effect only once that method drains it.
            getEnabledFeaturesContent();
        }

        return enabledFeatures != null;
    }

    @Override
    public boolean isAppInForeground() {
        // Always reports true, whatever the real app state.
        return true;
    }

    @Override
    public boolean isFeatureEnabled(EnabledFeaturesProvider.Feature feature) {
        return isEnabled(feature);
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }


    public void sendUpdateIfRequired(final Integer version, final UIEventMessageType eventType, final boolean requestData) {
        // Unlike the core content check, held data does not change the result: when a version is
        // given, needsUpdate alone decides.
        final boolean update =
            (version != null) ? AppDep.Companion.getDep().getChangeLogProvider().needsUpdate(AppDep.Companion.getDep().getChangeLogProvider().getHFCIdentifier(eventType), version, eventType.toString()) :
                true;    //   Always update when no version is given

        if (update && requestData) {
            FeaturesEnabled.sendRequestMessage();
        }
    }
}
