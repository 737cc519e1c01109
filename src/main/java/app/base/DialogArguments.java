/*
 * Singleton helpers that read and write two entries in dialog argument bundles: a supplied
 * container view id and an error-fragment marker.
 */
package app.base;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class DialogArguments {
    public static final DialogArguments INSTANCE = new DialogArguments();
    private DialogArguments() {
    }

    private static final String ERROR_FRAGMENT = "ERROR_FRAGMENT";
    private static final String CONTAINER_SUPPLIED = "CONTAINER_SUPPLIED";

    /**
     * Returns 0 when no container was stored, so check hasSuppliedContainer first.
     */
    public final int getContainer(Bundle parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return parameters.getInt(CONTAINER_SUPPLIED);
    }

    /**
     * A null bundle counts as no container; only the key's presence is checked.
     */
    public final boolean hasSuppliedContainer(Bundle parameters){
        return parameters == null ? false : parameters.containsKey(CONTAINER_SUPPLIED);
    }

    /**
     * Only the key's presence is checked, and a null bundle is never an error fragment.
     */
    public final boolean isErrorFragment(Bundle parameters){
        return parameters == null ? false : parameters.containsKey(ERROR_FRAGMENT);
    }

    public final void setContainer(int container, Bundle parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        parameters.putInt(CONTAINER_SUPPLIED, container);
    }

    public final Bundle setErrorFragment(Bundle parameters){
        parameters.putBoolean(ERROR_FRAGMENT, true);
        return parameters;
    }
}
