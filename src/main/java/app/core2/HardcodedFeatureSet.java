/*
 * Holds a set of ConfigurableFeature values and answers whether a given feature is enabled.
 * isEnabled scans the set for an equal feature and, if one is found, asks that feature using the
 * app context. The constructor builds the set from its arguments in the order given, setFeatures
 * replaces it, and updateFeatures does nothing here, so subclasses can override it.
 */
package app.core2;

import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public class HardcodedFeatureSet {
    private Set<? extends HardcodedFeaturesProvider.ConfigurableFeature> features;

    public final Set<HardcodedFeaturesProvider.ConfigurableFeature> getFeatures() {
        // The cast lets callers see the set as a plain Set of ConfigurableFeature, whatever
        // subtype setFeatures was given.
        return (Set<HardcodedFeaturesProvider.ConfigurableFeature>) this.features;
    }

    public  void updateFeatures(String countryCode) {};

    public final void setFeatures(Set<? extends HardcodedFeaturesProvider.ConfigurableFeature> set) {
        this.features = set;
    }

    /**
     * No features gives the shared empty set, and one gives a single-element set. More than one
     * gives a LinkedHashSet sized by mapCapacity to avoid rehashing, which drops duplicates: (A,
     * B, A) becomes {A, B}.
     */
    public HardcodedFeatureSet(HardcodedFeaturesProvider.ConfigurableFeature ... configurableFeatures) {
        // Works on a copy of the varargs array, so later changes to a caller-supplied array do not
        // reach the set.
        Object[] elements = Arrays.copyOf(configurableFeatures, configurableFeatures.length);
        Set set;
        if (elements.length == 0) {
            set = EmptySet.INSTANCE;
        } else if (elements.length == 1) {
            set = kotlin.collections.SetsKt.setOf(elements[0]);
        } else {
            // Keeps the order in which the features were given
            set = new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(elements.length));
            for (Object element : elements) {
                set.add(element);
            }
        }
        this.features = set;
    }

    /**
     * A feature missing from the set returns false without being consulted. One that is present
     * decides for itself through isFeatureEnabled. Intrinsics.areEqual gives null-safe equality,
     * so a null argument matches only a null element.
     */
    public final boolean isEnabled(HardcodedFeaturesProvider.ConfigurableFeature configurableFeature) {
        Object found = null;

        for(Object element : features) {
            boolean matches = Intrinsics.areEqual((HardcodedFeaturesProvider.ConfigurableFeature)element, configurableFeature);

            if (matches) {
                found = element;

                break;
            }
        }

        HardcodedFeaturesProvider.ConfigurableFeature feature = (HardcodedFeaturesProvider.ConfigurableFeature)found;
        if (feature == null) {
            return false;
        } else {
            return feature.isFeatureEnabled(AppDep.Companion.getDep().getAppContext());
        }
    }
}
