/*
 * Builds an application UI event. The constructors set its type and data, get the persistent,
 * generic and transient flags from AppUtils, take a unique id from the AppDep client constants
 * provider and, by default, post the event on the AppDep event bus. Subclasses add typed accessors
 * over the data object, and getDataObjectAsBundle flattens that object into a Bundle.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Bundle;

import androidx.annotation.Keep;

import app.config.FeedResponseBase;
import app.device2.AppUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.orchestrator.AppDep;

@Parcel
@Keep
public class UIEventMessage<T> extends com.calbeza.component.uiEvents.UIEventMessage<T> {

    private static final String STRING_PARAM = "STRING_PARAM";

    public static final CompanionObject Companion = new CompanionObject(null);

    /**
     * Leaves type, data and flags unset and posts nothing. The Parcelable wrappers use it before
     * filling the fields from a parcel.
     */
    public UIEventMessage() {
        super();
    }

    /**
     * Dispatches at once. Use the three-argument form with false to build a message without
     * posting it.
     */
    public UIEventMessage(UIEventMessageType messageType, T dataObject) {
        super();
        createMessage(messageType, dataObject, true);
    }

    public UIEventMessage(UIEventMessageType messageType, T dataObject, boolean createAndDispatch) {
        super();

        createMessage(messageType, dataObject, createAndDispatch);
    }

    /**
     * Flags are set after the type and data because each AppUtils call receives this
     * partly built message.
     */
    private final void createMessage(UIEventMessageType eventType, T dataObject, boolean createAndDispatch) {
        setUIEventType(eventType);
        setDataObject(dataObject);
        setPersistent(AppUtils.getAnnotatedPersistentEvent(this));
        setGeneric(AppUtils.getAnnotatedGenericEvent(this));
        setUniqueEventId(AppDep.Companion.getDep().getClientConstantsProvider().getUniqueEventId());
        // Persistent events are always transient as well
        setTransient(isPersistent() ? true : AppUtils.getAnnotatedTransientEvent(this));
        if (createAndDispatch){
            dispatch();
        }
    }

    @Override
    public void dispatch() {
        AppDep.Companion.getDep().getEventBus().post(this);
    }

    /**
     * Chooses the bundle by the data object's runtime type: a FeedResponseBase supplies its own
     * bundle, a String goes under STRING_PARAM, and a Bundle is nested under
     * DATA_OBJECT_BUNDLE_KEY. Anything else, null included, yields an empty Bundle.
     */
    public Bundle getDataObjectAsBundle() {
        T dataObject = getDataObject();
        Bundle dataObjectAsBundle;

        if (dataObject instanceof FeedResponseBase) {
            dataObjectAsBundle = ((FeedResponseBase) dataObject).asBundle();
        } else if (dataObject instanceof String) {
            dataObjectAsBundle = new Bundle();
            dataObjectAsBundle.putString(STRING_PARAM, (String) dataObject);
        } else if (dataObject instanceof Bundle) {
            dataObjectAsBundle = new Bundle();
            dataObjectAsBundle.putBundle(DATA_OBJECT_BUNDLE_KEY, (Bundle) dataObject);
        } else {
            dataObjectAsBundle = new Bundle();
        }

        return dataObjectAsBundle;
    }

    public static final class CompanionObject {
        private CompanionObject() {
        }

        public CompanionObject(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
