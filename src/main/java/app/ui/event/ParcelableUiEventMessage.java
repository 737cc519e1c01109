/*
 * A UI event message that can be written to and read from an Android Parcel, carrying a message
 * type, an optional Bundle of arguments and a UIEventMessageImpl delegate that answers every
 * UiEvent method. The Factory creates one with a fresh delegate built from the same type and
 * bundle, and CREATOR rebuilds one from a parcel. Both paths go through the private constructor,
 * which calls delegate.createMessage(this) once the fields are set.
 */
package app.ui.event;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageImpl;
import com.calbeza.component.uiEvents.UIEventMessageType;

import java.util.concurrent.atomic.AtomicLong;

import app.navigation.UiEvent;

public final class ParcelableUiEventMessage implements UiEvent, Parcelable {

        /**
         * The only Factory instance, since the Factory constructor is private.
         */
        public static final Factory Companion = new Factory();

        /**
         * Factory methods that create messages backed by a default {@link UIEventMessageImpl} delegate.
         */
        public static final class Factory {

                private Factory() {}

                public ParcelableUiEventMessage invoke(final UIEventMessageType messageType) {
                    // Without a bundle both args and the delegate's bundle are null; the remaining
                    // delegate arguments are the same fixed values as in the bundle variant.
                    return new ParcelableUiEventMessage(messageType, null,
                            new UIEventMessageImpl(messageType, null, false, false, false, 28, null));
                }


                public ParcelableUiEventMessage invoke(final UIEventMessageType messageType, final Bundle bundle) {
                    return new ParcelableUiEventMessage(messageType, bundle,
                            new UIEventMessageImpl(messageType, bundle, false, false, false, 28, null));
                }

        }

        /* ======== Parcelable ======== */

        public static final Parcelable.Creator<ParcelableUiEventMessage> CREATOR =
                new Parcelable.Creator<ParcelableUiEventMessage>() {
                        @Override
                        public ParcelableUiEventMessage createFromParcel(final Parcel parcel) {
                            // Reads in exactly the order writeToParcel writes: type name, bundle,
                            // then delegate. valueOf throws IllegalArgumentException for a name
                            // the enum does not have.
                            final UIEventMessageType messageType = UIEventMessageType.valueOf(parcel.readString());
                            final Bundle args = parcel.readBundle();
                            // The delegate is loaded with this class's class loader, and the cast
                            // expects whatever was written as the delegate to be a
                            // UIEventMessageImpl.
                            final UIEventMessageImpl<Bundle> uiEventMessage = (UIEventMessageImpl) parcel.readParcelable(
                                    ParcelableUiEventMessage.class.getClassLoader());
                            // The restored delegate passes through the constructor, so
                            // createMessage runs on it again.
                            return new ParcelableUiEventMessage(messageType, args, uiEventMessage);
                        }

                        @Override
                        public ParcelableUiEventMessage[] newArray(final int size) {
                            return new ParcelableUiEventMessage[size];
                        }
                };

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            // The type is stored by name rather than ordinal, so reading it back depends on the
            // constant keeping the same name.
            out.writeString(this.messageType.name());
            out.writeBundle(this.args);
            out.writeParcelable(this.delegate, flags);
        }

    private final UIEventMessageType messageType;

    private final Bundle args;

    private final UIEventMessageImpl<Bundle> delegate;


    private ParcelableUiEventMessage(final UIEventMessageType messageType, final Bundle args,
                                     final UIEventMessageImpl<Bundle> delegate) {
        this.messageType = messageType;
        this.args = args;
        this.delegate = delegate;

        // Runs after all three fields are assigned, so the delegate receives a message whose
        // accessors already return their values.
        delegate.createMessage(this);
    }

    /* Public accessors */

    public final UIEventMessageType getMessageType() {
        return this.messageType;
    }

    public final Bundle getArgs() {
        return this.args;
    }

    /* ======== UiEvent delegation ======== */

    @Override
    public UIEventMessageType getUIEventType() {
        // Taken from the delegate, not from messageType; Factory builds both from the same type.
        return this.delegate.getUIEventType();
    }

    @Override
    public Object getDataObject() {
        return this.delegate.getDataObject();
    }

    @Override
    public long getUniqueEventId() {
        // Event id, persistence and transience state live only in the delegate; this class keeps
        // none of its own.
        return this.delegate.getUniqueEventId();
    }

    @Override
    public void setUniqueEventId(final AtomicLong uniqueEventId) {
        this.delegate.setUniqueEventId(uniqueEventId);
    }

    @Override
    public void setPersistent(final boolean isPersistent) {
        this.delegate.setPersistent(isPersistent);
    }

    @Override
    public boolean isPersistent() {
        return this.delegate.isPersistent();
    }

    @Override
    public void persistEvent() {
        this.delegate.persistEvent();
    }

    @Override
    public void persistEvent(final UiEvent uiEvent) {
        this.delegate.persistEvent(uiEvent);
    }

    @Override
    public void setTransient(final boolean isTransient) {
        this.delegate.setTransient(isTransient);
    }

    @Override
    public boolean isTransient() {
        return this.delegate.isTransient();
    }

    @Override
    public String getUiEventCacheTag() {
        return this.delegate.getUiEventCacheTag();
    }

    @Override
    public boolean isAllowedToBeStoredInOnSavedInstanceState() {
        return this.delegate.isAllowedToBeStoredInOnSavedInstanceState();
    }
}
