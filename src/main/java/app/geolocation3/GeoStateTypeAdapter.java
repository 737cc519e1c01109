/*
 * Gson adapter that maps GeoState enum constants to JSON strings and back, honouring
 * @SerializedName. The constructor reflects over the constants and fills two maps: names and
 * alternates to constant, and constant to primary name. read returns UNDETERMINED for JSON null or
 * an unknown string, and write emits the mapped name or JSON null.
 */
package app.geolocation3;

import com.calbeza.component.components.geolocationbet365.GeoState;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GeoStateTypeAdapter extends TypeAdapter<GeoState> {
    private final Map<String, GeoState> nameToConstant = new HashMap<>();
    private final Map<GeoState, String> constantToName = new HashMap<>();

    public GeoStateTypeAdapter() {
        try {
            Class<GeoState> cls = GeoState.class;
            // getEnumConstants returns null only for a non-enum class; in that case both maps stay
            // empty.
            GeoState[] constants = cls.getEnumConstants();
            if (constants != null) {
                for (GeoState constant : constants) {
                    String name = constant.name();
                    // getField throws NoSuchFieldException if no public field matches the
                    // constant's name; that is turned into an AssertionError below.
                    SerializedName annotation = cls.getField(name).getAnnotation(SerializedName.class);
                    if (annotation != null) {
                        name = annotation.value();
                        // Alternate names are only used when reading; write always emits the
                        // primary name.
                        for (String alternate : annotation.alternate()) {
                            this.nameToConstant.put(alternate, constant);
                        }
                    }
                    this.nameToConstant.put(name, constant);
                    this.constantToName.put(constant, name);
                }
            }
        } catch (NoSuchFieldException e) {
            throw new AssertionError(Intrinsics.stringPlus("Missing field in ", GeoState.class.getName()), e);
        }
    }

    @Override
    public GeoState read(JsonReader input) throws IOException {
        Intrinsics.checkNotNullParameter(input, "input");
        GeoState result;
        if (input.peek() == JsonToken.NULL) {
            input.nextNull();
            result = GeoState.UNDETERMINED;
        } else {
            // nextString also accepts numbers as text, and throws IllegalStateException for
            // objects or arrays. A string with no mapping gives null, which becomes UNDETERMINED
            // below.
            result = this.nameToConstant.get(input.nextString());
        }
        return result == null ? GeoState.UNDETERMINED : result;
    }

    @Override
    public void write(JsonWriter out, GeoState value) throws IOException {
        Intrinsics.checkNotNullParameter(out, "out");
        // A null value, or a constant missing from the map, is written as JSON null.
        out.value(value == null ? null : this.constantToName.get(value));
    }
}
