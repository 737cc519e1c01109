/*
 * Call-to-action dictionary subtype with no fields of its own, built with every argument nulled by
 * mask 511.
 */
package com.calbeza.component.components.call_to_action;

import com.calbeza.notabene.Parcel;

@Parcel
public final class SecondaryCallToActionDictionary extends CallToActionDictionary {
    public SecondaryCallToActionDictionary() {
        super(null, null, null, null, null, null, null, null, null, 511, null);
    }
}
