/*
 * Standalone Parcelable UI event with the same UiEvent contract as UIEventMessage. Its
 * constructors never post. createMessage posts a given event only when autoDispatch is set. A
 * parcel holds the type name, the data object through writeValue, and three int flags, and CREATOR
 * reads them back in the same order. Events are cached under their type's string form through the
 * event cache prefs.
 */
package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calbeza.component.AppDepComponent;

import app.navigation.UiEvent;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * base class for UI event messages
 */
@Keep
@SuppressWarnings("unused")
public class UIEventMessageImpl<T> implements UiEvent, Parcelable {

    private T _dataObject;
    /**
     * Read only by createMessage. It is also parcelled, so it survives a round trip.
     */
    private boolean autoDispatch;
    private UIEventMessageType _uiEventType;
    /**
     * Filled lazily on the first getUniqueEventId call. It is not parcelled.
     */
    private AtomicLong _uniqueEventId;
    private boolean _isPersistent;
    private boolean _isTransient;

    @SuppressWarnings("unused")
    public static final String DATA_OBJECT_BUNDLE_KEY = "BUNDLE";
    public static final Companion Companion = new Companion();

    /**
     * Creates message that can be used by event bus
     * @param _uiEventType type of ui message for internal structure
     * @param _dataObject message content
     * @param autoDispatch tells if createMessage should post the message to the event bus
     */
    public UIEventMessageImpl(@NonNull UIEventMessageType _uiEventType, T _dataObject, boolean autoDispatch, boolean _isPersistent, boolean _isTransient) {
        this._uiEventType = _uiEventType;
        this._dataObject = _dataObject;
        this.autoDispatch = autoDispatch;
        this._isPersistent = _isPersistent;
        this._isTransient = _isTransient;
    }

    public UIEventMessageImpl(@NonNull UIEventMessageType _uiEventType, T _dataObject) {
        // Two-argument form: autoDispatch true, persistent and transient both false.
        this(_uiEventType, _dataObject, true, false, false);
    }

    public UIEventMessageImpl(@NonNull UIEventMessageType _uiEventType, T _dataObject, boolean autoDispatch, boolean _isPersistent) {
        this(_uiEventType, _dataObject, autoDispatch, _isPersistent, false);
    }

    // Each set bit of mask replaces the matching argument with its default value
    public UIEventMessageImpl(@NonNull UIEventMessageType _uiEventType, T _dataObject, boolean autoDispatch, boolean _isPersistent, boolean _isTransient, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 forces autoDispatch to true, and mask 24 (8|16) forces both flags to
        // false. Bit 1 (type) is not used.
        this(_uiEventType,
                (mask & 2) != 0 ? null : _dataObject,
                (mask & 4) != 0 ? true : autoDispatch,
                (mask & 8) != 0 ? false : _isPersistent,
                (mask & 16) != 0 ? false : _isTransient);
    }
    /**
     * Posts the argument, not this, and only when autoDispatch is true. For example, passing this
     * posts the message itself.
     */
    public final void createMessage( UiEvent uiEvent) {
        if (autoDispatch)   {
            AppDepComponent.getComponentDep().getEventBus().post(uiEvent);
        }
    }

    public static final Object loadEvent(Type typeClass, @NonNull UIEventMessageType uiEventType) {
        return Companion.loadEvent(typeClass, uiEventType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Throws if the type is null. It pairs with valueOf on read, so a type name that no longer
        // exists fails when read.
        dest.writeString(_uiEventType.name());
        // writeValue supports only the types Parcel knows and throws for any other data object.
        dest.writeValue(_dataObject);
        // Booleans are stored as 1 or 0 ints and read back as non-zero checks.
        dest.writeInt(autoDispatch ? 1 : 0);
        dest.writeInt(_isPersistent ? 1 : 0);
        dest.writeInt(_isTransient ? 1 : 0);
    }

    /**
     * A raw Creator; rebuilt messages are typed UIEventMessageImpl<Object>, whatever T was
     * written.
     */
    public static final Creator CREATOR = new Creator<UIEventMessageImpl<Object>>() {

        @Override
        public UIEventMessageImpl[] newArray(int size) {
            return new UIEventMessageImpl[size];
        }

        @Override
        public UIEventMessageImpl<Object> createFromParcel(Parcel source) {
            // Java evaluates constructor arguments left to right, so the reads run in the same
            // order as writeToParcel.
            return new UIEventMessageImpl<Object>(
                    UIEventMessageType.valueOf(source.readString()),
                    source.readValue(UIEventMessageImpl.class.getClassLoader()),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0);
        }
    };

    /**
     * @return autoDispatch value
     */
    public final boolean getAutoDispatch() {
        return autoDispatch;
    }

    /**
     * @param autoDispatch sets the autoDispatch
     */
    public final void setAutoDispatch(boolean autoDispatch) {
        this.autoDispatch = autoDispatch;
    }

    @Override
    public T getDataObject() {
        return _dataObject;
    }

    @Override
    @NonNull
    public UIEventMessageType getUIEventType() {
        return _uiEventType;
    }

    @Override
    @NonNull
    public String getUiEventCacheTag() {
        return _uiEventType.toString();
    }

    @Override
    public long getUniqueEventId() {
        // Lazy like UIEventMessage: fetched once, then read from the cached AtomicLong.
        return _uniqueEventId != null ? _uniqueEventId.get() : (_uniqueEventId = AppDepComponent.getComponentDep().getClientConstantsInterface().getUniqueEventId()).get();
    }

    public final T get_dataObject() {
        return _dataObject;
    }

    public final void set_dataObject(T _dataObject) {
        this._dataObject = _dataObject;
    }

    public final boolean get_isPersistent() {
        return _isPersistent;
    }

    public final void set_isPersistent(boolean _isPersistent) {
        this._isPersistent = _isPersistent;
    }

    public final boolean get_isTransient() {
        return _isTransient;
    }

    public final void set_isTransient(boolean _isTransient) {
        this._isTransient = _isTransient;
    }

    public final UIEventMessageType get_uiEventType() {
        return _uiEventType;
    }

    public final void set_uiEventType(@NonNull UIEventMessageType _uiEventType) {
        this._uiEventType = _uiEventType;
    }

    @Override
    public boolean isAllowedToBeStoredInOnSavedInstanceState() {
        return true;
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
        // Goes through UiEventHelper; persistEvent(UiEvent) is the overload that writes to the
        // cache.
        UiEvent.UiEventHelper.persistEvent(this);
    }

    @Override
    public void persistEvent(@NonNull UiEvent uiEvent) {
        // Stores the given event under this message's type tag, not the given event's own tag.
        AppDepComponent.getComponentDep().getEventCachePrefsInterface().persist(
                getUiEventCacheTag(),
                uiEvent
        );
    }

    @Override
    public void setPersistent(boolean persistent) {
        _isPersistent = persistent;
    }

    @Override
    public void setTransient(boolean transientEvent) {
        _isTransient = transientEvent;
    }

    @Override
    public void setUniqueEventId(@NonNull AtomicLong uniqueEventId) {
        _uniqueEventId = uniqueEventId;
    }

    public static final class Companion {
        private Companion() { }

        public final Object loadEvent(Type typeClass, @NonNull UIEventMessageType uiEventType) {
            // Looks up the cached event by the type's string form and decodes it as typeClass.
            return AppDepComponent.getComponentDep().getEventCachePrefsInterface().load(
                    uiEventType.toString(),
                    typeClass
            );
        }
    }
}
