package bonus.push;

import com.calbeza.component.components.bonus_dialog.BelleRioType;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Custom gson type adapter, for the BelleRioType.
 * Used during deserialization of the Bonus Dialog types.
 */
public final class BelleRioTypeAdapter extends TypeAdapter<BelleRioType> {
    @Override
    public BelleRioType read(JsonReader in) throws IOException {
        // The type must arrive as a JSON number; a JSON null makes nextInt throw.
        return BelleRioType.Companion.fromType(in.nextInt());
    }
    @Override
    public void write(JsonWriter out, BelleRioType value) throws IOException {
        // Null is written as JSON null, otherwise the message type.
        out.value(value==null?null:value.getMessageType());
    }
}
