/*
 * Sticky header visibility: must show, must hide, or may hide.
 */
package com.calbeza.component.components.session_header;

public enum StickyHeaderState {
    SHOW_REQUIRED,
    HIDE_REQUIRED,
    HIDE_ALLOWED
}
