/*
 * Delivers a string payload for a named topic, as TopicSubscription does.
 */
package app.navigation;

public interface DataSender {
    void sendData(String topic, String data);
}
