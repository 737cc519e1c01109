/*
 * Carries one Event telling the featured page what to do; the no-argument constructor lets the
 * parcel wrapper build it before setting event.
 */
package com.calbeza.component.components.featured_page;

import com.calbeza.notabene.Parcel;

@Parcel
public final class ElleRiaUpdate {

    public enum Event {
        NOTIFY_DATASET_CHANGED,
        HANDLE_ARGUMENTS,
        NETWORK_REQUEST_FAILURE,
        REINIT
    }

    public Event event;

    public ElleRiaUpdate() {}

    public ElleRiaUpdate(final Event event) {
        this.event = event;
    }
}
