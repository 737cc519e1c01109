package com.calbeza.component.components.regulatory_toasts;

import app.adapter.BasePresenter;

/**
 * View types of the regulatory toast list (CasinoListAdapter); every row is a basic toast row.
 */
public enum RegulatoryToastType implements BasePresenter {
    BASIC(0);

    private final int value;

    RegulatoryToastType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
