/*
 * Gives each dialog priority level an integer rank from 4 for HIGHEST down to 0, and lets callers
 * turn a rank back into a level by scanning the constants in declaration order.
 */
package com.calbeza.component.providers;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DialogPriorities {
    HIGHEST(4),
    HIGH(3),
    MEDIUM(2),
    LOW(1),
    LOWEST(0),
    SYSTEM_DEFAULT(0);

    /**
     * Mutable and held by the enum singleton, so setValue on a constant changes its rank for every
     * caller and changes what getByValue matches.
     */
    private int value;

    /**
     * Leaves value at 0; every declared constant uses the int constructor instead.
     */
    DialogPriorities() {
    }

    DialogPriorities(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public static final class DialogPrioritiesLookup {
        private DialogPrioritiesLookup() {
        }

        public DialogPrioritiesLookup(DefaultConstructorMarker marker) {
            this();
        }

        // Returns the first priority with the given value, or null if none matches.
        public final DialogPriorities getByValue(int value) {
            // LOWEST and SYSTEM_DEFAULT both hold 0, so getByValue(0) returns LOWEST because it is
            // declared first; a rank such as 5 or -1 matches nothing and yields null.
            for (DialogPriorities dialogPriority : DialogPriorities.VALUES) {
                boolean matches = true;
                if (dialogPriority.getValue() != value) {
                    matches = false;
                }
                if (matches) {
                    return dialogPriority;
                }
            }
            return null;
        }
    }

    public static final DialogPrioritiesLookup Companion = new DialogPrioritiesLookup(null);

    /**
     * Caches values() once, because each values() call allocates a new array.
     */
    private static final DialogPriorities[] VALUES = values();
}
