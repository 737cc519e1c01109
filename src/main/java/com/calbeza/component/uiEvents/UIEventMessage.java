/*
 * Base UI event that can be posted to the app event bus, cached and restored. The constructor
 * chain fills in defaults and ends in the six-argument constructor. That constructor sets the
 * fields and then posts the message at once unless dispatchEvent is false; the default is true.
 * Persistence keys each event by its type's string form, and loadEvent reads it back by that same
 * key. Gson field names come from the SerializedName annotations.
 */
package com.calbeza.component.uiEvents;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.component.AppDepComponent;
import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.navigation.UiEvent;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * base class for UI event messages
 */
@Keep
@Parcel
@SuppressWarnings("unused")
public class UIEventMessage<T> implements UiEvent {

    /**
     * Holds the static loadEvent used through the class.
     */
    public static final Companion Companion = new Companion();

    @SuppressWarnings("WeakerAccess")
    public static final String DATA_OBJECT_BUNDLE_KEY = "BUNDLE";

    @SerializedName("EventConfig")
    public UIEventMessageType _uiEventType;
    @SerializedName("DataObject")
    public T _dataObject;
    @SerializedName("IsGeneric")
    public boolean _isGeneric;
    /**
     * Null until getUniqueEventId or setUniqueEventId sets it. Parceling does not carry it.
     */
    @SerializedName("UniqueEventId")
    public AtomicLong _uniqueEventId;
    @SerializedName("IsPersistent")
    public boolean _isPersistent;
    @SerializedName("IsTransient")
    public boolean _isTransient;

    /**
     * Leaves _uiEventType null, so get_uiEventType throws until a type is set. It also does not
     * post.
     */
    public UIEventMessage() { }

    public UIEventMessage(UIEventMessageType uiEventType) {
        // Through the chain, new UIEventMessage(type) has null data, is not generic, and is posted
        // to the bus at once.
        this(uiEventType, null);
    }

    public UIEventMessage(UIEventMessageType uiEventType, T dataObject) {
        this(uiEventType, dataObject, false);
    }

    public UIEventMessage(UIEventMessageType uiEventType, T dataObject, boolean isGeneric) {
        this(uiEventType, dataObject, isGeneric, true);
    }

    public UIEventMessage(UIEventMessageType uiEventType, T dataObject, boolean isGeneric, boolean dispatchEvent) {
        this(uiEventType, dataObject, isGeneric, dispatchEvent, false, false);
    }

    public UIEventMessage(UIEventMessageType uiEventType, T dataObject, boolean isPersistent, boolean isTransient, boolean dispatchEvent) {
        // The argument order differs from the six-argument constructor: here persistent and
        // transient come before dispatchEvent, and isGeneric is always false.
        this(uiEventType, dataObject, false, dispatchEvent, isPersistent, isTransient);
    }

    public UIEventMessage(@NonNull UIEventMessageType uiEventType, T dataObject, boolean isGeneric, boolean dispatchEvent, boolean isPersistent, boolean isTransient) {
        set_uiEventType(uiEventType);
        this._dataObject = dataObject;
        this._isGeneric = isGeneric;
        this._isPersistent = isPersistent;
        this._isTransient = isTransient;
        // Posting is the last step, so subscribers see the message with every field already
        // assigned.
        createMessage(dispatchEvent);
    }

    // Each set bit of mask replaces the matching argument with its default value
    public UIEventMessage(UIEventMessageType uiEventType, T dataObject, boolean isGeneric, boolean dispatchEvent, boolean isPersistent, boolean isTransient, int mask, DefaultConstructorMarker marker) {
        // Bit 1 (type) is never honoured. For example, mask 10 (2|8) gives null data and dispatch
        // true, with the other arguments passed through.
        this(uiEventType,
                (mask & 2) != 0 ? null : dataObject,
                (mask & 4) != 0 ? false : isGeneric,
                (mask & 8) != 0 ? true : dispatchEvent,
                (mask & 16) != 0 ? false : isPersistent,
                (mask & 32) != 0 ? false : isTransient);
    }

    private void createMessage(boolean dispatchEvent) {
        if (dispatchEvent)  {
            dispatch();
        }
    }

    public void dispatch() {
        // Each call posts this same instance again.
        AppDepComponent.getComponentDep().getEventBus().post(this);
    }

    public static final Object loadEvent(Type typeClass, @NonNull UIEventMessageType uiEventType) {
        return Companion.loadEvent(typeClass, uiEventType);
    }

    public final Bundle getBundleFromBundledDataObject() {
        Bundle bundle = null;
        // Any non-Bundle or null data object gives null. A Bundle gives its inner bundle under
        // BUNDLE, not the data bundle itself.
        if(_dataObject instanceof Bundle) {
            bundle = (Bundle) _dataObject;
        }

        return bundle != null ? bundle.getBundle(DATA_OBJECT_BUNDLE_KEY) : null;
    }

    @Override
    @Nullable
    public T getDataObject() {
        return _dataObject;
    }

    @Override
    @NonNull
    public UIEventMessageType getUIEventType() {
        return get_uiEventType();
    }

    @Override
    @NonNull
    public String getUiEventCacheTag() {
        // All messages of one type share this tag, which is also the persistence key.
        return get_uiEventType().toString();
    }

    @Override
    public long getUniqueEventId() {
        // The first call fetches an AtomicLong and caches it. Later calls read the current value
        // of that same object, so they follow any change made to it.
        return _uniqueEventId != null ? _uniqueEventId.get(): (_uniqueEventId = AppDepComponent.getComponentDep().getClientConstantsInterface().getUniqueEventId()).get();
    }

    @NonNull
    public final UIEventMessageType get_uiEventType() {
        if (_uiEventType != null)   {
            return _uiEventType;
        }

        // Thrown instead of returning null, so the NonNull getters fail fast on an untyped
        // message.
        throw new UninitializedPropertyAccessException("_uiEventType");
    }

    @Override
    public boolean isAllowedToBeStoredInOnSavedInstanceState() {
        return true;
    }

    public final boolean isGeneric() {
        return _isGeneric;
    }

    @Override
    public boolean isPersistent() {
        return _isPersistent;
    }

    @Override
    public boolean isTransient() {
        return _isTransient;
    }

    @Override
    public void persistEvent() {
        // Stores this message under its type tag. Companion.loadEvent later reads it by that same
        // uiEventType.toString() key.
        AppDepComponent.getComponentDep().getEventCachePrefsInterface().persist(
                getUiEventCacheTag(),
                this
        );
    }

    @Override
    public void persistEvent(@NonNull UiEvent uiEvent) {
        UiEvent.UiEventHelper.persistEvent(this, uiEvent);
    }

    public final void setDataObject(T dataObject) {
        this._dataObject = dataObject;
    }

    public final void setGeneric(boolean generic) {
        _isGeneric = generic;
    }

    @Override
    public void setPersistent(boolean persistent) {
        _isPersistent = persistent;
    }

    @Override
    public void setTransient(boolean transientEvent) {
        _isTransient = transientEvent;
    }

    @SuppressWarnings("unused")
    public final void setUIEventType(@NonNull UIEventMessageType uiEventType) {
        set_uiEventType(uiEventType);
    }

    @Override
    @SuppressWarnings("unused")
    public void setUniqueEventId(@NonNull AtomicLong uniqueEventId) {
        _uniqueEventId = uniqueEventId;
    }

    public final void set_uiEventType(@NonNull UIEventMessageType uiEventType) {
        _uiEventType = uiEventType;
    }

    /**
     * A Companion instance exposes the same lookup as the static loadEvent.
     */
    public static final class Companion {
        private Companion() { }

        public final Object loadEvent(Type typeClass, @NonNull UIEventMessageType uiEventType) {
            return AppDepComponent.getComponentDep().getEventCachePrefsInterface().load(
                    uiEventType.toString(),
                    typeClass
            );
        }
    }
}
