package bonus.push;

import com.calbeza.component.components.websocket.push_message.plugins.GamingPushMessageType;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Custom gson type adapter, for the GamingPushMessageType.
 * Used during deserialization of the Gaming push message.
 */
public final class GamingPushMessageTypeAdapter extends TypeAdapter<GamingPushMessageType> {
    @Override
    public GamingPushMessageType read(JsonReader in) throws IOException {
        // The type must arrive as a JSON number and is mapped through fromType; a JSON null makes
        // nextInt throw.
        return GamingPushMessageType.Companion.fromType(in.nextInt());
    }
    @Override
    public void write(JsonWriter out, GamingPushMessageType value) throws IOException {
        // Null is written as JSON null, otherwise the numeric type, mirroring read.
        out.value(value==null?null:value.getType());
    }
}
