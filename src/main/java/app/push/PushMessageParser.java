package app.push;

import com.calbeza.component.components.websocket.push_message.PushMessageParserError;
import com.calbeza.component.components.websocket.push_message.PushMessageParserErrorType;
import com.calbeza.component.components.websocket.push_message.PushMessageType;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class PushMessageParser {
    private final List<PushMessageDetails> parsePayload(String payload) {
        Iterable entries = StringsKt.split(payload, new String[]{"\u0001"}, false, 0);
        List<PushMessageDetails> details = new ArrayList<>();
        for (Object obj : entries) {
            String it = (String) obj;
            List detailSplit = StringsKt.split(it, new String[]{"\u0002"}, false, 0);

            if (detailSplit.size() >= 6) {
                String index = (String) detailSplit.get(0);
                String action = (String) detailSplit.get(1);

                // entries marked "D" are skipped
                if (!"D".equals(action)) {
                    String param1 = (String) detailSplit.get(2);
                    String param2 = (String) detailSplit.get(3);
                    String param3 = (String) detailSplit.get(4);
                    String param4 = (String) detailSplit.get(5);

                    details.add(new PushMessageDetails(index, action, param1, param2, param3, param4));
                }
            }
        }
        return details;
    }

    private final PushMessage processMessage(PushMessageType type, String input) {
        List<String> parts = StringsKt.split(input, new String[]{"\u0001"}, false, 0);
        List<String> headers = StringsKt.split(parts.get(0), new String[]{"\u0002"}, false, 0);

        String topic = headers.get(0);
        topic = topic.substring(1);

        String payload = input.substring(parts.get(0).length() + 1);
        List<PushMessageDetails> messageDetails = this.parsePayload(payload);

        return new PushMessage(type, topic, payload, headers, messageDetails);
    }

    public final List<PushMessage> parse(String input) {
        List<PushMessage> output = new ArrayList<>();
        Iterable messages = StringsKt.split(input, new String[]{"\b"}, false, 0);

        for (Object msg : messages) {
            Object it = msg;
            char messageTypeValue = ((String) it).charAt(0);
            PushMessageType pushMessageType = PushMessageType.Companion.parse(messageTypeValue);
            PushMessageType messageType = pushMessageType;

            switch (messageType) {
                case InitialTopicLoad:
                case Delta:
                    PushMessage message = this.processMessage(messageType, (String) it);
                    output.add(message);
                    continue;
                case ClientClose:
                case ClientAbort:
                    throw new PushMessageParserError(PushMessageParserErrorType.CloseConnection, null, 2, null);
                case Unknown:
                    throw new PushMessageParserError(PushMessageParserErrorType.UnknownType, String.valueOf(messageType.getValue()));
                default:
                    continue;
            }
        }
        return output;
    }
}
