/*
 * Maps an integer code to one of three profiles. Lookup scans values() in declaration order and
 * returns the first match, falling back to DualDrop for any unknown code, so it never returns
 * null; the static getByValue forwards to the shared Companion instance.
 */
package com.calbeza.component.widgets;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SparkleProfile {
    DualDrop(0),
    LanmeNoHeader(1),
    LanmeNoReel(2);

    private final int value;

    SparkleProfile(int value) {
        this.value = value;
    }

    public static final ProfileLookup Companion = new ProfileLookup(null);

    public static final SparkleProfile getByValue(int value) {
        return Companion.getByValue(value);
    }

    public final int getValue() {
        return value;
    }

    public static final class ProfileLookup {
        private ProfileLookup() {
        }

        public final SparkleProfile getByValue(int value) {
            SparkleProfile profile = null;
            for (SparkleProfile sparkleProfile : SparkleProfile.values()) {
                if (sparkleProfile.getValue() == value) {
                    profile = sparkleProfile;
                    break;
                }
            }
            // Example: getByValue(2) gives LanmeNoReel, while getByValue(7) gives DualDrop.
            return (profile == null ? DualDrop : profile);
        }

        public /* synthetic */ ProfileLookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
