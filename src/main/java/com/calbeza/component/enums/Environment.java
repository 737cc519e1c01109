package com.calbeza.component.enums;

import com.calbeza.component.AppDepComponent;

import w9.i_2;

public enum Environment {
    DEV,
    UAT,
    PreLive,
    Live;

    /**
     * The result depends on the constant's declared name, so renaming a constant changes it.
     * Configuration is read on every call.
     */
    public final boolean isCurrentEnvironment() {
        return i_2.Z0(AppDepComponent.getComponentDep().getDynamicConstantsInterface().getEnvironment(), name(), true);
    }
}
