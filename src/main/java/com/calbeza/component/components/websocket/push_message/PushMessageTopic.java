/*
 * Push message topics, each holding the topic string that getTopic returns.
 */
package com.calbeza.component.components.websocket.push_message;

public enum PushMessageTopic {
    Time("__time"),
    Gaming("__udgm");

    PushMessageTopic(String str) {
        this.topic = str;
    }

    public final String getTopic() {
        return this.topic;
    }

    private final String topic;
}
