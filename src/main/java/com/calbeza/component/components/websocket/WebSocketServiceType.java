package com.calbeza.component.components.websocket;

/**
 * Has a single constant, so valueOf accepts only BRATADEX and throws otherwise.
 */
public enum WebSocketServiceType {
    BRATADEX
}
