/*
 * Distribution stores, each pairing a short APK-source token with a flavor name. apkSourceEquals
 * compares the token ignoring case, so "PLAY" matches GooglePlay.
 */
package com.calbeza.component.enums;

import kotlin.text.StringsKt;

public enum Store {
    Bet365("web", "Bet365"),
    GooglePlay("play", "GooglePlay");

    private final String apkSource;
    private final String flavor;

    Store(String apkSource, String flavor) {
        this.apkSource = apkSource;
        this.flavor = flavor;
    }

    public final String apkSource() {
        return apkSource;
    }

    public final boolean apkSourceEquals(String name) {
        return StringsKt.equals(apkSource, name, true);
    }

    public final String flavor() {
        return flavor;
    }
}
