/*
 * Carries one dialog update: an Event saying what changed, plus an optional payload whose type
 * depends on the event. Both fields are public so the parcel wrapper can set them after using the
 * no-argument constructor.
 */
package com.calbeza.component.components.offers;

import androidx.annotation.Keep;

import com.calbeza.notabene.Parcel;

@Keep
@Parcel
public class OfferDialogUiUpdate<T>{

    public enum Event{
        CLOSE,
        SET_PROGRESS_BAR_VISIBLE,
        SET_CLAIMED_LOADING_STATE,
        ON_OFFER_WITH_MULTIPLE_GAMES_CLAIMED,
    }

    public OfferDialogUiUpdate(){
        //Default constructor needed for parceling.
    }

    public OfferDialogUiUpdate(Event event, T data){
        this.event = event;
        this.data = data;
    }

    public Event get(){    return event;   }

    public T getData(){    return data;   }

    public OfferDialogUiUpdate.Event event;
    public T data;
}
