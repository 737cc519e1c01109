/*
 * Topic-based push client contract: connect, close, subscribe, unsubscribe and send per topic.
 */
package app.websocket;

public interface PushClient {

    void connect();

    void close();

    void subscribe(String topic);

    void unsubscribe(String topic);

    void send(String topic, String message);
}
