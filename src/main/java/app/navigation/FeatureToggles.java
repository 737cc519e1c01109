/*
 * Answers whether a given EnabledFeaturesProvider feature is switched on.
 */
package app.navigation;

import com.calbeza.component.providers.EnabledFeaturesProvider;

public interface FeatureToggles
{
    public boolean isFeatureEnabled(EnabledFeaturesProvider.Feature feature);
}
