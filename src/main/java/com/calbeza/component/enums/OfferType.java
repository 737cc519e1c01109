/*
 * Three constants naming the kinds of offer the app distinguishes.
 */
package com.calbeza.component.enums;

public enum OfferType {
    POST_LOGIN,
    PREGAME,
    SUBSEQUENT_BONUS
}
