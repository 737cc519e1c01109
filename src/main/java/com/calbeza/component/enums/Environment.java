/*
 * Deployment environments; isCurrentEnvironment compares the configured environment string with
 * the constant's name ignoring case, so "live" matches Live.
 */
package com.calbeza.component.enums;

import com.calbeza.component.AppDepComponent;

import kotlin.text.StringsKt;

public enum Environment {
    DEV,
    UAT,
    PreLive,
    Live;

    public final boolean isCurrentEnvironment() {
        return StringsKt.equals(AppDepComponent.getComponentDep().getDynamicConstantsInterface().getEnvironment(), name(), true);
    }
}
