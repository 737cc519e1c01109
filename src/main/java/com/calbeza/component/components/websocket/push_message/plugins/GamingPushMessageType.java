/*
 * Gaming push message kinds keyed by an integer type. fromType, called as a static method or
 * through the TypeLookup companion, turns a type number into its constant.
 */
package com.calbeza.component.components.websocket.push_message.plugins;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum GamingPushMessageType {
    GamingBonus(1),
    SubsequentBonus(2);

    public static final TypeLookup Companion = new TypeLookup(null);

    private final int type;

    public static final class TypeLookup {
        private TypeLookup() {
        }

        public TypeLookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Unlike PushMessageType.parse there is no fallback: 1 gives GamingBonus, 2 gives
         * SubsequentBonus, and any other value, such as 3, throws NoSuchElementException, so
         * callers must handle unknown types.
         */
        public final GamingPushMessageType fromType(int type) {
            for (GamingPushMessageType gamingPushMessageType : GamingPushMessageType.values()) {
                if (gamingPushMessageType.getType() == type) {
                    return gamingPushMessageType;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }

    private GamingPushMessageType(int i) {
        this.type = i;
    }

    public static final GamingPushMessageType fromType(int type) {
        return Companion.fromType(type);
    }

    public final int getType() {
        return this.type;
    }
}
