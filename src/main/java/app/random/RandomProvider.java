package app.random;

import kotlin.random.Random;

import kotlin.internal.PlatformImplementations;
import kotlin.random.FallbackThreadLocalRandom;

public class RandomProvider extends PlatformImplementations {
    public RandomProvider() {
    }

    /**
     * Every call returns a new FallbackThreadLocalRandom; no instance is shared between callers.
     */
    @Override
    public Random defaultPlatformRandom() {
        return new FallbackThreadLocalRandom();
    }
}
