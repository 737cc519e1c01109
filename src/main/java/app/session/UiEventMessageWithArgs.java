/*
 * A parcelable UI event like the argument-free variant, but it also carries an optional Bundle of
 * arguments exposed by getArgs. The UiEvent methods forward to a UIEventMessageImpl<Bundle>
 * delegate. The private constructor, which every path reaches, registers this instance with the
 * delegate through createMessage. The parcel layout is type name, then args bundle, then delegate,
 * and CREATOR reads them back in that order.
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

public final class UiEventMessageWithArgs implements UiEvent, Parcelable {

    /**
     * Companion.invoke(type) passes mask 6, giving an event with null args and a fresh delegate.
     */
    public static final Factory Companion = new Factory(null);

    public static final Parcelable.Creator<UiEventMessageWithArgs> CREATOR = new Parcelable.Creator<UiEventMessageWithArgs>() {
        public final UiEventMessageWithArgs createFromParcel(Parcel parcel) {
            // The reads follow writeToParcel exactly: name, bundle, delegate. Reordering either
            // side corrupts the fields that follow.
            return new UiEventMessageWithArgs(UIEventMessageType.valueOf(parcel.readString()), parcel.readBundle(), (UIEventMessageImpl<Bundle>) parcel.readParcelable(UiEventMessageWithArgs.class.getClassLoader()));
        }

        public final UiEventMessageWithArgs[] newArray(int i) {
            return new UiEventMessageWithArgs[i];
        }
    };

    /**
     * This may be null, as it is for events from Companion.invoke. Parcel.writeBundle and
     * readBundle carry a null bundle across as null.
     */
    private final Bundle args;
    private final UIEventMessageImpl<Bundle> delegate;
    private final UIEventMessageType messageType;

    public int describeContents() {
        return 0;
    }

    private UiEventMessageWithArgs(UIEventMessageType messageType, Bundle args, UIEventMessageImpl<Bundle> delegate) {
        this.messageType = messageType;
        this.args = args;
        this.delegate = delegate;
        // createMessage is called last so the delegate sees messageType, args and delegate already
        // assigned.
        delegate.createMessage(this);
    }

    // Default-argument constructor: bit 2 clears the args, bit 4 substitutes a fresh delegate.
    public UiEventMessageWithArgs(UIEventMessageType messageType, Bundle bundle, UIEventMessageImpl delegate, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: invoke passes mask 6, so bit 2 sets args to null and bit 4 builds new
        // UIEventMessageImpl(type, null, ...). With mask 4 alone the given bundle is kept, and
        // that same bundle is handed to the new delegate. Its mask 28 (bits 4, 8 and 16) leaves
        // type and bundle as given.
        this(messageType, (i & 2) != 0 ? null : bundle, (i & 4) != 0 ? new UIEventMessageImpl(messageType, (i & 2) != 0 ? null : bundle, false, false, false, 28, (DefaultConstructorMarker) null) : delegate);
    }

    public UiEventMessageWithArgs(UIEventMessageType messageType, Bundle bundle, UIEventMessageImpl delegate, DefaultConstructorMarker defaultConstructorMarker) {
        // This overload only forwards; the marker is unused and the generic cast is unchecked.
        this(messageType, bundle, (UIEventMessageImpl<Bundle>) delegate);
    }

    public final UIEventMessageType getMessageType() {
        return this.messageType;
    }

    public final Bundle getArgs() {
        // This returns the stored Bundle itself, so changes a caller makes to it are seen by this
        // event and are written by writeToParcel.
        return this.args;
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
        parcel.writeString(this.messageType.name());
        // The args are written between the type name and the delegate, matching the position
        // CREATOR reads them from.
        parcel.writeBundle(this.args);
        parcel.writeParcelable(this.delegate, i);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final UiEventMessageWithArgs invoke(UIEventMessageType messageType) {
            // The null bundle and delegate passed here are never used, because bits 2 and 4 of
            // mask 6 replace both.
            return new UiEventMessageWithArgs(messageType, (Bundle) null, (UIEventMessageImpl<Bundle>) null, 6, (DefaultConstructorMarker) null);
        }
    }
}
