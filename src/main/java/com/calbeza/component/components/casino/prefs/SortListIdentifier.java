/*
 * Five sort orders for the games list, with Default listed first.
 */
package com.calbeza.component.components.casino.prefs;

public enum SortListIdentifier {
    Default,
    Recommended,
    AZ,
    New,
    Recent
}
