/*
 * Lists the four phases a socket moves through, from opening to closed.
 */
package com.calbeza.component.bratadex;

public enum SocketStatus {
        OPENING,
        OPEN,
        CLOSING,
        CLOSED
    }
