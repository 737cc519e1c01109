/*
 * Describes one sort choice: a string resource id for its label, a SortListIdentifier and an
 * optional direction string. Only the AZ identifier counts as directional. Only a directional
 * option puts its identifier and direction into the parameter Bundle; any other option yields an
 * empty Bundle. The direction is the only field that can change, through setDirection.
 */
package app.casino2;

import android.os.Bundle;

import kotlin.collections.CollectionsKt;

import com.calbeza.component.components.casino.prefs.SortListIdentifier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SortOption {
    private final int text;
    /**
     * The value is not checked against the ASC and DESC constants, so any string, or null, is
     * stored.
     */
    private String direction;
    private final SortListIdentifier identifier;

    public static final String SORT_DIRECTION_ASC = "ASC";
    public static final String SORT_DIRECTION_BUNDLE_KEY = "SORT_DIRECTION_BUNDLE_KEY";
    public static final String SORT_DIRECTION_DESC = "DESC";
    public static final String SORT_IDENTIFIER_BUNDLE_KEY = "SORT_IDENTIFIER_BUNDLE_KEY";
    public static final SortOptionCompanion Companion = new SortOptionCompanion(null);

    

    public SortOption(int text, SortListIdentifier identifier, String direction) {
        this.text = text;
        this.identifier = identifier;
        this.direction = direction;
    }

    // Bit 4 of mask means no direction was given
    public SortOption(int text, SortListIdentifier identifier, String direction, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 4 or 6 turns the given direction into null, while mask 0 or 2 keeps
        // it.
        this(text, identifier, (mask & 4) != 0 ? null : direction);
    }

    
    public final String getDirection() {
        return this.direction;
    }

    public final SortListIdentifier getIdentifier() {
        return this.identifier;
    }

    public final Bundle getParameterBundle() {
        Bundle parameterBundle = new Bundle();
        // A non-directional option returns an empty Bundle, never null.
        if (isDirectional()) {
            parameterBundle.putSerializable(SORT_IDENTIFIER_BUNDLE_KEY, identifier);
            // Stored even when the direction is null, which gives the key a null value.
            parameterBundle.putString(SORT_DIRECTION_BUNDLE_KEY, direction);
        }
        return parameterBundle;
    }


    public int getText() {
        return text;
    }

    
    public final boolean isDirectional() {
        // A one-element list, so adding identifiers to it widens which options count as
        // directional.
        return CollectionsKt.listOf(SortListIdentifier.AZ).contains(identifier);
    }

    public final void setDirection(String str) {
        direction = str;
    }

    public static final class SortOptionCompanion {
        private SortOptionCompanion() {
        }

        public SortOptionCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
