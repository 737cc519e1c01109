/*
 * Two layout choices for game lists: Large and Small.
 */
package com.calbeza.component.components.casino.prefs;

public enum GamesViewType {
    Large,
    Small
}
