/*
 * Wraps Objects.requireNonNull: returns the reference unchanged, or throws NullPointerException
 * when it is null.
 */
package com.calbeza.orchestrator.auth.util;

import java.util.Objects;

public final class NullChecks {

    private NullChecks() {}

    public static <T> T checkNotNull(final T reference) {
        return Objects.requireNonNull(reference);
    }
}
