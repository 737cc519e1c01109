/*
 * Describes an authentication dialog as a UI event whose data object is a Bundle produced by
 * StackingDialogModel from a DialogBuilder. The full constructor wraps a ConfirmationListener in a
 * ConfirmationReceiver and passes it, with tag, user Bundle, priority and logout flag, to
 * getBundle, which builds the model. The shorter constructors fill in defaults and delegate to it.
 * Getters decode the Bundle again on each call, some through the dialog model and some by reading
 * keys directly.
 */
package com.calbeza.orchestrator.auth.uiEvents;

import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.fragment.app.DialogFragment;

import com.calbeza.component.providers.DialogPriorities;
import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import app.navigation.DialogBuilder;

import app.authentication.Authentication;

import app.api.ConfirmationListener;

import app.security.ConfirmationReceiver;

@Parcel
public class UIEventMessage_PresentationLayerDialog extends UIEventMessage
{
    /**
     * getDismissOnLogout, getPriority and getUserBundle read these keys directly from the data
     * Bundle. FRAGMENT_TAG is also the tag given by the listener constructor.
     */
    private static final String USER_BUNDLE = "USER_BUNDLE";
    private static final String FRAGMENT_TAG = "FRAGMENT_TAG";
    private static final String DISMISS_ON_LOGOUT = "DISMISS_ON_LOGOUT";
    private static final String DIALOG_PRIORITY = "DIALOG_PRIORITY";

    public UIEventMessage_PresentationLayerDialog()
    {
    }

    /**
     * Takes a ready-made Bundle, so the caller decides what the dialog model and keys contain.
     */
    public UIEventMessage_PresentationLayerDialog(UIEventMessageType uiEventType, Bundle dataObject)
    {
        super(uiEventType, dataObject);
    }

    public UIEventMessage_PresentationLayerDialog(UIEventMessageType uiEventType, ConfirmationListener onConfirmedCallback, boolean isPersistent)
    {
        // Every dialog built here shares the tag FRAGMENT_TAG, has no user Bundle, uses
        // SYSTEM_DEFAULT priority and is dismissed on logout.
        this(uiEventType, onConfirmedCallback, null, FRAGMENT_TAG, DialogPriorities.SYSTEM_DEFAULT, true, isPersistent);
    }

    public UIEventMessage_PresentationLayerDialog(UIEventMessageType uiEventType, Bundle userBundle, String fragmentTag)
    {
        // With no listener, a ConfirmationReceiver is still created, but its onReceiveResult does
        // nothing.
        this(uiEventType, null, userBundle, fragmentTag, DialogPriorities.SYSTEM_DEFAULT, true, false);
    }

    public UIEventMessage_PresentationLayerDialog(UIEventMessageType uiEventType, final ConfirmationListener onConfirmedCallback, Bundle userBundle, String fragmentTag, DialogPriorities priority, boolean dismissOnLogout, boolean isPersistent)
    {
        // The receiver has a null Handler and calls onConfirmed whatever resultCode and resultData
        // arrive.
        super(uiEventType, UIEventMessage_PresentationLayerDialog.getBundle(new ConfirmationReceiver(null)
        {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData)
            {
                if (onConfirmedCallback != null)
                    onConfirmedCallback.onConfirmed();
            }
        }, fragmentTag, userBundle, priority, dismissOnLogout), isPersistent);
    }

    /**
     * Builds a DialogBuilder that always auto-dismisses and always has SHOW_AUTH_DIALOG as its
     * dialog event type, whatever the message's own uiEventType is. A null receiver, user Bundle
     * or priority leaves the builder's default in place.
     */
    public static Bundle getBundle(ResultReceiver resultReceiver, String fragmentTag, Bundle userBundle, DialogPriorities priority, Boolean dismissOnLogout)
    {
        DialogBuilder builder = StackingDialogModel.create(fragmentTag);

        builder.setAutoDismiss(true);

        if (resultReceiver != null)
            builder.withResultReceiver(resultReceiver);

        if (userBundle != null)
            builder.withDialogData(userBundle);

        if (priority != null)
            builder.withPriority(priority);

        // Only true is applied; false and null both leave the builder default.
        if (dismissOnLogout != null && dismissOnLogout)
            builder.withDismissOnLogout(dismissOnLogout);

        builder.setDialogEventType(UIEventMessageType.SHOW_AUTH_DIALOG);

        return StackingDialogModel.createBundleFromModel(builder);
    }

    public static final DialogFragment getDialog(String fragmentTag)
    {
        // Asks the presentation layer from Authentication.getDep() for the dialog with this tag.
        return Authentication.getDep().getPresentationLayer().getDialog(fragmentTag);
    }

    public static final String getFragmentTag(Bundle dataObject)
    {
        // The tag returned is the uuid of the dialog model decoded from the Bundle.
        return StackingDialogModel.getDialogModelFromBundle(dataObject).getUuid();
    }

    public static int getPriority(Bundle dataObject)
    {
        // A missing priority falls back to SYSTEM_DEFAULT before being converted to its int value.
        DialogPriorities prio = StackingDialogModel.getDialogModelFromBundle(dataObject).getDialogPriorities();

        if (prio == null)
            prio = DialogPriorities.SYSTEM_DEFAULT;

        return prio.getValue();
    }

    public ConfirmationReceiver getCallback()
    {
        // The full constructor always stores a ConfirmationReceiver. With the Bundle-only constructor,
        // the result depends on the caller's Bundle.
        return (ConfirmationReceiver) getDialogModel().getResultReceiver();
    }

    public DialogBuilder getDialogModel() {
        // Decodes a new model from the data Bundle on each call. Throws ClassCastException if the
        // data object is not a Bundle.
        return StackingDialogModel.getDialogModelFromBundle(((Bundle)getDataObject()));
    }

    public Boolean getDismissOnLogout()
    {
        // Reads the key directly rather than through the dialog model. getBoolean returns false
        // when the key is absent.
        return ((Bundle) getDataObject()).getBoolean(DISMISS_ON_LOGOUT);
    }

    public String getFragmentTag()
    {
        // Delegates to the static form, so the tag again comes from the decoded model's uuid.
        return getFragmentTag((Bundle)getDataObject());
    }

    public DialogPriorities getPriority()
    {
        DialogPriorities prio = DialogPriorities.SYSTEM_DEFAULT;

        // getInt gives 0 when DIALOG_PRIORITY is absent. The loop keeps SYSTEM_DEFAULT unless a
        // priority's getValue equals the stored int, and it takes the first match.
        int priority = ((Bundle) getDataObject()).getInt(DIALOG_PRIORITY);

        for (int i = 0; i < DialogPriorities.values().length; i++) {
            DialogPriorities dialogPriorities = DialogPriorities.values()[i];
            if (dialogPriorities.getValue() == priority) {
                prio = dialogPriorities;
                break;
            }
        }

        return prio;
    }

    public Bundle getUserBundle()
    {
        // Returns null when nothing is stored under USER_BUNDLE.
        return ((Bundle) getDataObject()).getParcelable(USER_BUNDLE);
    }
}
