/*
 * A parcelable UI event identified by a UIEventMessageType. All of its UiEvent behaviour, such as
 * the transient and persistent flags, the unique id, the cache tag and the data object, is
 * forwarded to a UIEventMessageImpl<Bundle> delegate. Every construction path, whether
 * Companion.invoke, the default-argument constructor or CREATOR, ends in the private constructor.
 * That constructor hands this instance to delegate.createMessage, so each instance is registered
 * with its delegate. Parceling writes the type's enum name and then the delegate, and CREATOR
 * reads them back in that same order.
 */
package app.session;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageImpl;
import com.calbeza.component.uiEvents.UIEventMessageType;

import app.navigation.UiEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.atomic.AtomicLong;

public final class UiEventMessage implements UiEvent, Parcelable {

    /**
     * Companion.invoke(type) is the short way to build an event: it passes mask 2, so a fresh
     * delegate is created for the type.
     */
    public static final Factory Companion = new Factory(null);

    public static final Parcelable.Creator<UiEventMessage> CREATOR = new Parcelable.Creator<UiEventMessage>() {
        public final UiEventMessage createFromParcel(Parcel parcel) {
            // The reads must mirror writeToParcel, type name first and then delegate. valueOf
            // throws if the stored name is no longer a constant of UIEventMessageType.
            return new UiEventMessage(UIEventMessageType.valueOf(parcel.readString()), (UIEventMessageImpl<Bundle>) parcel.readParcelable(UiEventMessage.class.getClassLoader()));
        }

        public final UiEventMessage[] newArray(int i) {
            return new UiEventMessage[i];
        }
    };

    private final UIEventMessageImpl<Bundle> delegate;
    private final UIEventMessageType messageType;

    public int describeContents() {
        return 0;
    }

    private UiEventMessage(UIEventMessageType messageType, UIEventMessageImpl<Bundle> delegate) {
        this.messageType = messageType;
        this.delegate = delegate;
        // This runs after both fields are assigned, so the delegate receives an instance whose
        // messageType and delegate are already set. Moving it above the assignments would expose
        // null fields.
        delegate.createMessage(this);
    }

    // Default-argument constructor: bit 2 of the mask substitutes a fresh delegate.
    public UiEventMessage(UIEventMessageType messageType, UIEventMessageImpl delegate, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // The fresh delegate reuses messageType. Mask 30 sets bits 2, 4, 8 and 16, so under the
        // same mask convention only messageType is taken as given, and the null and false values
        // passed here are not used.
        this(messageType, (i & 2) != 0 ? new UIEventMessageImpl(messageType, (Bundle) null, false, false, false, 30, (DefaultConstructorMarker) null) : delegate);
    }

    public UiEventMessage(UIEventMessageType messageType, UIEventMessageImpl delegate, DefaultConstructorMarker defaultConstructorMarker) {
        // This overload only forwards to the private constructor; the marker is unused and the
        // cast to the generic type is unchecked.
        this(messageType, (UIEventMessageImpl<Bundle>) delegate);
    }

    public final UIEventMessageType getMessageType() {
        return this.messageType;
    }

    public Object getDataObject() {
        return this.delegate.getDataObject();
    }

    public boolean isAllowedToBeStoredInOnSavedInstanceState() {
        return this.delegate.isAllowedToBeStoredInOnSavedInstanceState();
    }

    public UIEventMessageType getUIEventType() {
        return this.delegate.getUIEventType();
    }

    public String getUiEventCacheTag() {
        return this.delegate.getUiEventCacheTag();
    }

    public boolean isTransient() {
        return this.delegate.isTransient();
    }

    public void setTransient(boolean z) {
        this.delegate.setTransient(z);
    }

    public boolean isPersistent() {
        return this.delegate.isPersistent();
    }

    public long getUniqueEventId() {
        return this.delegate.getUniqueEventId();
    }

    public void setPersistent(boolean z) {
        this.delegate.setPersistent(z);
    }

    public void setUniqueEventId(AtomicLong atomicLong) {
        this.delegate.setUniqueEventId(atomicLong);
    }

    public void persistEvent() {
        this.delegate.persistEvent();
    }

    public void persistEvent(UiEvent uiEvent) {
        this.delegate.persistEvent(uiEvent);
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The enum is stored by name(), so renaming a constant makes earlier parcels unreadable by
        // CREATOR. The write order must match the read order.
        parcel.writeString(this.messageType.name());
        parcel.writeParcelable(this.delegate, i);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final UiEventMessage invoke(UIEventMessageType messageType) {
            // Mask 2 means the null delegate is ignored and replaced by a new UIEventMessageImpl
            // built from messageType.
            return new UiEventMessage(messageType, (UIEventMessageImpl) null, 2, (DefaultConstructorMarker) null);
        }
    }
}
