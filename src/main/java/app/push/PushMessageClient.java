package app.push;

import androidx.annotation.NonNull;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.websocket.push_message.PushMessageParserError;
import com.calbeza.component.components.websocket.push_message.PushMessageParserErrorType;
import com.calbeza.component.components.websocket.push_message.PushMessageTopic;
import com.calbeza.component.components.websocket.push_message.PushMessageWebSocketConnection;
import com.calbeza.component.enums.LogLevel;

import app.navigation.Logger2;

import app.websocket.PushSocketConfig;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PushMessageClient implements PushMessageCallback {
    public interface PushMessageListener {
        void onConnected(@NonNull String connectionId);

        void onConnecting();

        void onDisconnected(int code, @NonNull String reason);

        void onFailure(@NonNull Throwable throwable);

        void onMessage(@NonNull PushMessage pushMessage);
    }

    @NonNull
    private PushMessageListener listener;

    @NonNull
    private PushMessageWebSocketConnection connection;

    public final void connect(@NonNull PushMessageListener listener){
        this.listener = listener;
        this.listener.onConnecting();

        String webSocketHost = webSocketHost();
        PushMessageTopic connectionTopic = PushMessageTopic.Time;
        PushMessageTopic[] subscriptionTopics = new PushMessageTopic[] { PushMessageTopic.Gaming };
        String jitterString = String.valueOf(Math.random());
        String jitterParam = jitterString.substring(2);
        Map customHeaders = MapsKt.mapOf(new Pair("Sec-WebSocket-Protocol", "zap-protocol-v1"));

        PushSocketConfig pushSocketConfig = new PushSocketConfig(webSocketHost, 0, connectionTopic, subscriptionTopics, jitterParam, customHeaders, 2, null);

        connection = new PushMessageWebSocketConnection(pushSocketConfig, sessionToken(), AppDepComponent.getComponentDep().getOrchestratorInterface().getWebSocketProviderInterface(), this);

        connection.connect();
    }

    //region Config Properties
    private int languageId() {
        return AppDepComponent.getComponentDep().getUserConstantsInterface().getLanguageId();
    }

    @NonNull
    private Logger2 logger() {
        return AppDepComponent.getComponentDep().getOrchestratorInterface().getLogger();
    }

    @NonNull
    private String productCode() {
        return AppDepComponent.getComponentDep().getDynamicConstantsInterface().getPushMessageProductCode();
    }

    @NonNull
    private String sessionToken() {
        String sessionToken = AppDepComponent.getComponentDep().getClientConstantsInterface().getSessionToken();
        return sessionToken != null ? sessionToken : "";
    }

    @NonNull
    private String webSocketHost() {
        return AppDepComponent.getComponentDep().getClientConstantsInterface().getWebSocketHost();
    }
    //endregion

    public final void close() {
        connection.close();
    }

    public final void getMessages() {
        String request = "getMessage" +
                '\u0001' +
                sessionToken() +
                '\u0002' +
                productCode() +
                '\u0002' +
                languageId();

        connection.send("command", request);
    }

    @Override
    public void onConnected(@NonNull String connectionId) {
        listener.onConnected(connectionId);
    }

    @Override
    public void onDisconnected(int code, @NonNull String reason) {
        listener.onDisconnected(code, reason);
    }

    @Override
    public void onFailed(@NonNull Throwable throwable) {
        listener.onFailure(throwable);
    }

    @Override
    public void onMessage(@NonNull String message) {
        try {
            PushMessageParser messageParser = new PushMessageParser();
            List<PushMessage> messages = messageParser.parse(message);
            Iterator<PushMessage> it = messages.iterator();

            while (it.hasNext()) {
                PushMessage msg = it.next();

                this.listener.onMessage(msg);
            }
        } catch (PushMessageParserError e) {
            logger().log(LogLevel.DEBUG, "PushMessageParserError - " + e.getMessage(), e, null);
            switch (e.getErrorType()) {
                default:
                    break;
                case CloseConnection:
                    connection.close();
                    break;
            }
        }
    }
}
