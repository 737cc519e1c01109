/*
 * Four states a socket connection can be in, from opening to closed.
 */
package com.calbeza.component.components.websocket.push_message;

public enum SocketStatus {
    OPENING,
    OPEN,
    CLOSING,
    CLOSED
}
