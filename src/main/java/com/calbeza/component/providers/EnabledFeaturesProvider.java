/*
 * Reports whether a feature toggle is on by handing the decision to the dynamic constants
 * interface of the app's dependency component. It is also an event handler that handles no
 * incoming events and reports that it needs shutdown. The nested Feature enum gives each toggle a
 * short key, a display name and a description. A static map indexes the toggles by key so the
 * companion lookup can resolve keys and test key lists.
 */
package com.calbeza.component.providers;

import com.calbeza.component.AppDepComponent;

import app.navigation.FeatureToggles;

import app.events.EventHandler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class EnabledFeaturesProvider extends EventHandler implements FeatureToggles {
    @Override
    public boolean isShutdownRequired() {
        // Returns true unconditionally; no state is consulted.
        return true;
    }

    @Override
    public void handleIncomingEvents() {
    }

    @Override
    public String getModuleTag() {
        String TAG = EnabledFeaturesProvider.TAG;
        // Throws NullPointerException instead of returning null if TAG were ever null.
        Intrinsics.checkNotNullExpressionValue(TAG, "TAG");
        return TAG;
    }

    @Override
    public boolean isFeatureEnabled(Feature feature) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        // The whole decision is delegated; the enum's key, name and description play no part here.
        return AppDepComponent.getComponentDep().getDynamicConstantsInterface().isFeatureEnabled(feature);
    }

    public enum Feature {
        TOGGLE_BALANCE("TB", "Toggle Balance", ""),
        WIN_LOSS("WL", "Win Loss", ""),
        XPOINT_ENABLED("XE", "XPoint Location", "Use XPoint location sdk. Turn on InDev feature fist"),
        BET365GEO_ENABLED("BE", "ExampleCo Location", "Use ExampleCo location sdk");

        /**
         * Short code matched by hasFeature and used as the map key; keys must stay unique, or the
         * later constant would replace the earlier one in the map. TB, WL, XE and BE are distinct.
         */
        private final String key;
        private final String featureName;
        private final String featureDescription;

        Feature(String key, String featureName, String featureDescription) {
            this.key = key;
            this.featureName = featureName;
            this.featureDescription = featureDescription;
        }

        /**
         * Static shortcut that forwards to the companion lookup.
         */
        public static final boolean hasFeature(List<String> list, Feature feature) {
            return Companion.hasFeature(list, feature);
        }

        public final String getKey() {
            return this.key;
        }

        public final String getFeatureName() {
            return this.featureName;
        }

        public final String getFeatureDescription() {
            return this.featureDescription;
        }

        public static final class FeatureLookup {
            private FeatureLookup() {
            }

            public FeatureLookup(DefaultConstructorMarker marker) {
                this();
            }

            public final Feature fromKey(String key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Exact, case-sensitive match: fromKey("WL") gives WIN_LOSS, while fromKey("wl")
                // or an unknown key gives null.
                return Feature.map.get(key);
            }

            public final boolean hasFeature(List<String> featureList, Feature feature) {
                Intrinsics.checkNotNullParameter(featureList, "features");
                Intrinsics.checkNotNullParameter(feature, "feature");
                // Compares keys, not constant names: a list ["TB"] matches TOGGLE_BALANCE, but
                // ["TOGGLE_BALANCE"] does not.
                return featureList.contains(feature.getKey());
            }
        }

        public static final FeatureLookup Companion = new FeatureLookup(null);
        private static final Map<String, Feature> map;

        // Index every feature by its key for fromKey lookups.
        static {
            Feature[] features = values();
            // Sizes the map for the expected entry count under the default load factor: 4 features
            // give 4 / 0.75 + 1, about 6, which the floor below raises to 16.
            int capacity = kotlin.collections.MapsKt.mapCapacity(features.length);
            int initialCapacity = capacity < 16 ? 16 : capacity;
            // LinkedHashMap keeps the declaration order of the features.
            Map<String, Feature> featuresByKey = new LinkedHashMap<>(initialCapacity);
            for (Feature feature : features) {
                featuresByKey.put(feature.getKey(), feature);
            }
            map = featuresByKey;
        }
    }

    /**
     * Shared by getModuleTag and the companion's getTAG.
     */
    private static final String TAG = EnabledFeaturesProvider.class.getCanonicalName();

    public static final EnabledFeaturesProviderCompanion Companion = new EnabledFeaturesProviderCompanion(null);


    public static final class EnabledFeaturesProviderCompanion {
        private EnabledFeaturesProviderCompanion() {
        }

        public EnabledFeaturesProviderCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return (EnabledFeaturesProvider.TAG);
        }
    }
}
