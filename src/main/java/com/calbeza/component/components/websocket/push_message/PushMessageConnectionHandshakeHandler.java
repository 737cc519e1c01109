package com.calbeza.component.components.websocket.push_message;

import java.util.List;

import kotlin.text.b_2;

import v.c;

import strings.StringUtils;

import app.push.PushMessageCallback;

public final class PushMessageConnectionHandshakeHandler {

    public final static class HandshakeException extends IllegalStateException {

        public HandshakeException(String message) {
            super(message);
            c.j(message, "message");
        }
    }

    public final String getHandshakeData$component_release(String topics, String sessionToken) {
        c.j(sessionToken, "sessionToken");
        String handshakeData;
        String handshakeData2 = c.o("", "#");
        String handshakeData3 = c.o(handshakeData2, "\u0003");
        String handshakeData4 = c.o(handshakeData3, "P");
        String handshakeData5 = c.o(handshakeData4, "\u0001");
        if (topics == null || StringUtils.isBlank(topics)) {
            handshakeData = handshakeData5;
        } else {
            handshakeData = c.o(handshakeData5, topics);
            handshakeData = c.o(handshakeData, ",");
        }
        String handshakeData6 = c.o(handshakeData, "S_");
        String handshakeData7 = c.o(handshakeData6, sessionToken);
        return c.o(handshakeData7, "\0");
    }

    public final void handle$component_release(String data, PushMessageCallback listener) {
        c.j(data, "data");
        c.j(listener, "listener");
        // Only the part before the first ETX is used; its fields are separated by STX
        String handshakeData = (String) b_2.D1(data, new String[]{"\u0003"}, false, 0, 6).get(0);
        List<String> handshakeParsedData = b_2.D1(handshakeData, new String[]{"\u0002"}, false, 0, 6);
        String handshakeReturnCode = handshakeParsedData.get(0);
        if (c.f(handshakeReturnCode, "100")) {
            listener.onConnected(handshakeParsedData.get(1));
        } else if (c.f(handshakeReturnCode, "111")) {
            listener.onFailed(new PushMessageConnectionHandshakeHandler.HandshakeException(c.o("Connection rejected ", handshakeReturnCode)));
        } else {
            listener.onFailed(new PushMessageConnectionHandshakeHandler.HandshakeException("Connection rejected - unrecognised response"));
        }
    }
}
