/*
 * Builds a map from market code to a set of hardcoded features, copying each given array into a
 * new HashSet so that duplicate features collapse.
 */
package app.core2;

import com.calbeza.component.providers.HardcodedFeaturesProvider.ConfigurableFeature;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MarketFeaturesParameters {
    private final HashMap<String, Set<ConfigurableFeature>> marketFeatures;

    public MarketFeaturesParameters(ConfigurableFeature[] hardcodedFeatures) {
        marketFeatures = new HashMap<>();
        // The single-array form files every feature under the literal string key (null).
        marketFeatures.put("(null)", new HashSet<>(kotlin.collections.ArraysKt.asList(Arrays.copyOf(hardcodedFeatures, hardcodedFeatures.length))));
    }

    public MarketFeaturesParameters(String[] markets, ConfigurableFeature[][] hardcodedFeatures) {
        marketFeatures = new HashMap<>();
        int length = markets.length;
        // Markets and feature arrays are paired by index. A shorter feature array throws
        // ArrayIndexOutOfBoundsException, extra arrays are ignored, and a repeated market keeps
        // its last set.
        for (int index = 0; index < length; index++) {
            marketFeatures.put(markets[index], new HashSet<>(kotlin.collections.ArraysKt.asList(Arrays.copyOf(hardcodedFeatures[index], hardcodedFeatures[index].length))));
        }
    }


    public final HashMap<String, Set<ConfigurableFeature>> getMarketFeatures() {
        return marketFeatures;
    }
}
