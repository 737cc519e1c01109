/*
 * Builds a Gson instance, registering caller-supplied type adapters when a map is given and
 * otherwise returning a default Gson. The static Companion instance holds the entry point.
 */
package app.device2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GsonFactory {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Registers each key with the adapter mapped to it through registerTypeAdapter, which
         * applies to that exact type. An empty map yields a builder-made Gson with no extra
         * adapters, and a null map skips the builder entirely.
         */
        public final Gson getGsonWithTypeAdapters(Map<Class<?>, ? extends TypeAdapter<?>> map) {
            Gson gson;
            if (map != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                for (Class<?> cls : map.keySet()) {
                    gsonBuilder.registerTypeAdapter(cls, map.get(cls));
                }
                gson = gsonBuilder.create();
                Intrinsics.checkNotNullExpressionValue(gson, "gsonBuilder.create()");
            } else {
                gson = new Gson();
            }
            return gson;
        }
    }
}
