package bonus.push;

import com.calbeza.component.components.bonus_dialog.BelleRioType;
import com.google.gson.TypeAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the map of the Gaming Bonus related type adapters.
 * Used during deserialization of the Gaming Bonus push message.
 */
public final class GamingBonusTypeAdapters {
    /**
     * A new map is built on every call, holding only the BelleRioType adapter, so changes never
     * leak between callers.
     */
    public static Map<Class<?>, TypeAdapter<?>> getGamingBonusPushMessageTypeAdapters() {
        final Map<Class<?>, TypeAdapter<?>> gamingPushMessageTypeAdapters = new HashMap<>();

        gamingPushMessageTypeAdapters.put(BelleRioType.class, new BelleRioTypeAdapter());

        return gamingPushMessageTypeAdapters;
    }
}
