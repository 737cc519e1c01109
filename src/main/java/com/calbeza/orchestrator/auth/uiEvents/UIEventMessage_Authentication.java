/*
 * Carries an authentication UI event whose data object is a Bundle holding either a wrapped Error
 * or a completion receiver. The callback constructor wraps a SessionCompletionCallback in an
 * AuthCallbackReceiver. When onComplete is later called on that receiver, it sends result code 0
 * with the user and error in a Bundle. The anonymous onReceiveResult then unwraps both and
 * forwards them to the original callback. getCallback and getError read the stored Bundle back.
 */
package com.calbeza.orchestrator.auth.uiEvents;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.notabene.Parcels;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.user.User;

import app.auth2.SessionController;

@Parcel
public class UIEventMessage_Authentication<T> extends UIEventMessage
{
    /**
     * USER_PARCELABLE and ERROR_PARCELABLE label entries in the result Bundle sent through the
     * receiver. COMPLETION_CALLBACK and ERROR_KEY label entries in the message's own data Bundle.
     */
    private static final String USER_PARCELABLE = "USER_PARCELABLE";
    private static final String ERROR_PARCELABLE = "ERROR_PARCELABLE";
    private static final String COMPLETION_CALLBACK = "COMPLETION_CALLBACK";
    private static final String ERROR_KEY = "ERROR_KEY";

    public UIEventMessage_Authentication()
    {
    }

    public UIEventMessage_Authentication(UIEventMessageType uiEventType)
    {
        // There is no data object, so getCallback and getError both return null for messages built
        // this way.
        super(uiEventType, null, true);
    }

    public UIEventMessage_Authentication(UIEventMessageType uiEventType, Error error)
    {
        super(uiEventType, getBundle(error), true);
    }

    public UIEventMessage_Authentication(UIEventMessageType uiEventType, final SessionController.SessionCompletionCallback onCompletionCallback)
    {
        // The receiver gets a null Handler, so in this process ResultReceiver runs onReceiveResult
        // directly on the thread that calls send.
        super(uiEventType, getBundle(new AuthCallbackReceiver(null)
        {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData)
            {
                // A null callback is accepted, and the result is then dropped. A key missing from
                // resultData, such as no user, makes getParcelable return null before unwrapping.
                if (onCompletionCallback != null)
                    onCompletionCallback.onComplete((User) Parcels.unwrap(resultData.getParcelable(USER_PARCELABLE)), (Error) Parcels.unwrap(resultData.getParcelable(ERROR_PARCELABLE)));
            }
        }), true);
    }

    private static Bundle getBundle(ResultReceiver resultReceiver)
    {
        Bundle bundle = new Bundle();
        // A null receiver gives an empty Bundle, for which getCallback returns null.
        if(resultReceiver != null)
            bundle.putParcelable(COMPLETION_CALLBACK, resultReceiver);
        return bundle;
    }

    private static Bundle getBundle(Error error)
    {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ERROR_KEY, Parcels.wrap(error));
        return bundle;
    }

    public AuthCallbackReceiver getCallback()
    {
        // Returns null for the type-only constructor. Otherwise the data object is cast to Bundle,
        // which holds a receiver only when the callback constructor built it.
        if (getDataObject() == null)
            return null;
        return ((Bundle) getDataObject()).getParcelable(COMPLETION_CALLBACK);
    }

    public Error getError()
    {
        if (getDataObject() == null)
            return null;
        // Reads the value stored under ERROR_KEY, which only the Error constructor sets.
        return Parcels.unwrap(((Bundle) getDataObject()).getParcelable(ERROR_KEY));
    }

    /**
     * Serves both as the callback handed to session code and as a Parcelable ResultReceiver, so
     * completion can be reported through send even after the message has crossed a Parcel.
     */
    public static class AuthCallbackReceiver extends ResultReceiver implements SessionController.SessionCompletionCallback
    {
        public AuthCallbackReceiver(Handler handler)
        {
            super(handler);
        }

        @Override
        public void onComplete(User user, Error error)
        {
            send(0, getBundle(user, error));
        }

        /**
         * A null user or error is left out, so the receiving side reads null for that key.
         */
        private Bundle getBundle(User user, Error error)
        {
            Bundle bundle = new Bundle();

            if(user != null)
                bundle.putParcelable(USER_PARCELABLE, Parcels.wrap(user));

            if(error != null)
                bundle.putParcelable(ERROR_PARCELABLE, Parcels.wrap(error));

            return bundle;
        }
    }
}
