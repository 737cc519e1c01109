/*
 * Chooses the hardcoded feature set for the current market. The constructor copies the per-market
 * map and applies the set saved for the stored country code. updateFeatures switches to another
 * country's set and restarts the system.
 */
package app.core2;

import com.calbeza.component.providers.HardcodedFeaturesProvider.ConfigurableFeature;
import com.calbeza.orchestrator.AppDep;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

public final class MarketFeatures extends HardcodedFeatureSet {
    private HashMap<String, Set<ConfigurableFeature>> markets;

    public MarketFeatures(MarketFeaturesParameters marketFeaturesParameters) {
        markets = new HashMap<>();
        markets.putAll(marketFeaturesParameters.getMarketFeatures());
        String countryIso2Code = AppDep.Companion.getDep().getClientConstantsPrefs().loadString("COUNTRY_ISO2_CODE", "");
        HashMap marketsFeatures = markets;
        Collection generalFeatures = markets.values();
        // Falls back to the first market's features when the country has no entry
        Object features = marketsFeatures.getOrDefault(countryIso2Code, kotlin.collections.CollectionsKt.first(generalFeatures));
        setFeatures((Set) features);
    }
    @Override
    public void updateFeatures(String countryIso2Code) {
        Set<ConfigurableFeature> features = markets.get(countryIso2Code);
        if (features != null) {
            setFeatures(features);
        }
        // Restarts even when the code has no entry and the features stay unchanged.
        AppDep.Companion.getDep().restartSystem();
    }
}
