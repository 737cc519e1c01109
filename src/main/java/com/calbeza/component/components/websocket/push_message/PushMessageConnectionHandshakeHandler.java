package com.calbeza.component.components.websocket.push_message;

import java.util.List;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.push.PushMessageCallback;

public final class PushMessageConnectionHandshakeHandler {

    public final static class HandshakeException extends IllegalStateException {

        public HandshakeException(String message) {
            super(message);
            Intrinsics.checkNotNullParameter(message, "message");
        }
    }

    public final String getHandshakeData(String topics, String sessionToken) {
        Intrinsics.checkNotNullParameter(sessionToken, "sessionToken");
        String handshakeData;
        String handshakeData2 = Intrinsics.stringPlus("", "#");
        String handshakeData3 = Intrinsics.stringPlus(handshakeData2, "\u0003");
        String handshakeData4 = Intrinsics.stringPlus(handshakeData3, "P");
        String handshakeData5 = Intrinsics.stringPlus(handshakeData4, "\u0001");
        if (topics == null || StringsKt.isBlank(topics)) {
            handshakeData = handshakeData5;
        } else {
            handshakeData = Intrinsics.stringPlus(handshakeData5, topics);
            handshakeData = Intrinsics.stringPlus(handshakeData, ",");
        }
        String handshakeData6 = Intrinsics.stringPlus(handshakeData, "S_");
        String handshakeData7 = Intrinsics.stringPlus(handshakeData6, sessionToken);
        return Intrinsics.stringPlus(handshakeData7, "\0");
    }

    public final void handle(String data, PushMessageCallback listener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Only the part before the first ETX is used; its fields are separated by STX
        String handshakeData = (String) StringsKt.split(data, new String[]{"\u0003"}, false, 0).get(0);
        List<String> handshakeParsedData = StringsKt.split(handshakeData, new String[]{"\u0002"}, false, 0);
        String handshakeReturnCode = handshakeParsedData.get(0);
        if (Intrinsics.areEqual(handshakeReturnCode, "100")) {
            listener.onConnected(handshakeParsedData.get(1));
        } else if (Intrinsics.areEqual(handshakeReturnCode, "111")) {
            listener.onFailed(new PushMessageConnectionHandshakeHandler.HandshakeException(Intrinsics.stringPlus("Connection rejected ", handshakeReturnCode)));
        } else {
            listener.onFailed(new PushMessageConnectionHandshakeHandler.HandshakeException("Connection rejected - unrecognised response"));
        }
    }
}
