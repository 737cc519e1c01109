package app.random;

import kotlin.random.Random;

import app.platform.RandomProviderBase;
import app.random.impl.PlatformRandom;

public class RandomProvider extends RandomProviderBase {
    public RandomProvider() {
    }

    /**
     * Every call returns a new PlatformRandom; no instance is shared between callers.
     */
    @Override
    public Random createRandom() {
        return new PlatformRandom();
    }
}
