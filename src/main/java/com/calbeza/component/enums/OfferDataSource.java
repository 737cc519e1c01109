/*
 * Three constants naming where offer data comes from.
 */
package com.calbeza.component.enums;

public enum OfferDataSource {
    MY_OFFERS,
    UNCLAIMED,
    SUBSEQUENT_BONUS
}
