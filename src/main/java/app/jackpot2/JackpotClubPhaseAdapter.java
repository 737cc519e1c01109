/*
 * Converts JackpotClubPhase values to and from JSON strings for Gson. The constructor builds two
 * lookup maps once, by reflection over the enum constants. read uses the name-to-constant map and
 * falls back to Undefined, and write uses the constant-to-name map.
 */
package app.jackpot2;

import com.calbeza.component.components.dualdrop_slider.JackpotClubPhase;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class JackpotClubPhaseAdapter extends TypeAdapter<JackpotClubPhase> {
    private final Map<String, JackpotClubPhase> nameToConstant = new HashMap<>();
    private final Map<JackpotClubPhase, String> constantToName = new HashMap<>();

    public JackpotClubPhaseAdapter() {
        try {
            JackpotClubPhase[] enumConstants = (JackpotClubPhase[]) JackpotClubPhase.class.getEnumConstants();
            if (enumConstants != null) {
                for (JackpotClubPhase phase : enumConstants) {
                    String name = phase.name();
                    // A @SerializedName value replaces the enum name as the JSON name; its
                    // alternate names are accepted when reading but are never written.
                    SerializedName annotation = JackpotClubPhase.class.getField(name).getAnnotation(SerializedName.class);
                    if (annotation != null) {
                        name = annotation.value();
                        for (String alternate : annotation.alternate()) {
                            nameToConstant.put(alternate, phase);
                        }
                    }
                    // The primary name is put after the alternates, so it wins if an alternate
                    // repeats it.
                    nameToConstant.put(name, phase);
                    constantToName.put(phase, name);
                }
            }
        } catch (NoSuchFieldException e) {
            // Each name comes from the enum's own constants, which are public fields, so getField
            // finds it.
            throw new AssertionError("Missing field in " + JackpotClubPhase.class.getName(), e);
        }
    }

    @Override public JackpotClubPhase read(JsonReader in) throws IOException {
        JackpotClubPhase constant;
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            constant = JackpotClubPhase.Undefined;
        } else {
            constant = nameToConstant.get(in.nextString());
        }

        // Both a JSON null and a string matching no known name read as Undefined rather than null.
        return (constant == null) ? JackpotClubPhase.Undefined : constant;
    }

    @Override public void write(JsonWriter out, JackpotClubPhase value) throws IOException {
        // A null value is written as JSON null.
        out.value(value == null ? null : constantToName.get(value));
    }
}
