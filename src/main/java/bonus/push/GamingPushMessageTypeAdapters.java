package bonus.push;

import com.calbeza.component.components.websocket.push_message.plugins.GamingPushMessageType;
import com.google.gson.TypeAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the map of the Gaming push related type adapters.
 * Used during deserialization of the Gaming push message.
 */
public final class GamingPushMessageTypeAdapters {
    /**
     * A new map is built on every call, holding only the GamingPushMessageType adapter, so changes
     * never leak between callers.
     */
    public static Map<Class<?>, TypeAdapter<?>> getGamingPushMessageTypeAdapters() {
        final Map<Class<?>, TypeAdapter<?>> gamingPushMessageTypeAdapters = new HashMap<>();

        gamingPushMessageTypeAdapters.put(GamingPushMessageType.class, new GamingPushMessageTypeAdapter());

        return gamingPushMessageTypeAdapters;
    }
}
