/*
 * Push message kinds, each tied to an integer code; Companion.parse maps a code back to its
 * constant.
 */
package com.calbeza.component.components.websocket.push_message;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PushMessageType {
    Unknown(-1),
    InitialTopicLoad(20),
    Delta(21),
    ClientAbort(28),
    ClientClose(29);

    public static final Companion Companion = new Companion(null);
    private final int value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans values() in declaration order and returns the first match. Any unlisted code, such
         * as 22, gives Unknown rather than throwing, and -1 also maps to Unknown.
         */
        public final PushMessageType parse(int value) {
            for (PushMessageType pushMessageType : PushMessageType.values()) {
                if (value == pushMessageType.getValue()) {
                    return pushMessageType;
                }
            }
            return PushMessageType.Unknown;
        }
    }

    private PushMessageType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
