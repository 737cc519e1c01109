/*
 * Markets the app can be built for. isCurrentBuild compares the configured market string with the
 * constant's name ignoring case, so "newjersey" matches NewJersey.
 */
package com.calbeza.component.enums;

import com.calbeza.component.AppDepComponent;

import kotlin.text.StringsKt;

public enum Market {
    Row,
    Italy,
    Denmark,
    NewJersey,
    Mexico,
    Spain,
    Greece,
    Canada,
    Netherlands;

    public static final Companion Companion = new Companion();

    public static final boolean isCurrentBuild(Market market) {
        // Static shortcut to the Companion check.
        return Companion.isCurrentBuild(market);
    }

    public static final class Companion {

        private Companion() {
        }

        public final boolean isCurrentBuild(Market market) {
            return StringsKt.equals(AppDepComponent.getComponentDep().getDynamicConstantsInterface().getMarket(), market.name(), true);
        }
    }
}
