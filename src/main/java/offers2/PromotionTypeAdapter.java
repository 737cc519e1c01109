/*
 * Converts PromotionType to and from a bare JSON integer for Gson. Reading maps the number through
 * PromotionType.Companion.fromType and gives Unknown for a JSON null. Writing emits the type's
 * integer, or JSON null when the value is null.
 */
package offers2;

import com.calbeza.component.components.offers.PromotionType;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionTypeAdapter extends TypeAdapter<PromotionType> {
    @Override // com.google.gson.TypeAdapter
    public PromotionType read(JsonReader jsonReader) throws IOException {
        PromotionType promotionType;
        Intrinsics.checkNotNullParameter(jsonReader, "input");
        // Peeking first lets a JSON null be consumed with nextNull instead of failing in nextInt.
        if (jsonReader.peek() != JsonToken.NULL) {
            promotionType = PromotionType.Companion.fromType(jsonReader.nextInt());
        } else {
            jsonReader.nextNull();
            promotionType = PromotionType.Unknown;
        }
        // Also turns a null from fromType into Unknown, so read never returns null.
        return promotionType == null ? PromotionType.Unknown : promotionType;
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, PromotionType promotionType) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "out");
        jsonWriter.value(promotionType == null ? null : Integer.valueOf(promotionType.getType()));
    }
}
