/*
 * Wraps a UIEventMessageType and a UIEventMessageImpl delegate as a UiEvent that can travel in a
 * Parcel. The UiEvent methods are forwarded to the delegate, so the delegate holds the event id,
 * cache tag, persistent and transient flags and data object, while this class keeps only its own
 * type field. A message is built through Companion.invoke or the masked constructor, and both end
 * in the private constructor, which hands the new wrapper to the delegate through createMessage.
 * writeToParcel and BundleCreator write and read the type name and then the delegate in the same
 * order.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageImpl;
import com.calbeza.component.uiEvents.UIEventMessageType;

import java.util.concurrent.atomic.AtomicLong;

import app.navigation.UiEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BundleUIEventMessage implements UiEvent, Parcelable {

    /**
     * Holds the single factory method reached through the static Companion field; invoke rejects a
     * null type and passes mask 2 so that a new delegate is built for the given type.
     */
    public static final class BundleMessageFactory {
        private BundleMessageFactory() {
        }

        public BundleMessageFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final BundleUIEventMessage invoke(UIEventMessageType messageType) {
            Intrinsics.checkNotNullParameter(messageType, "messageType");
            // With mask 2, (2 & 2) != 0 holds, so the null delegate argument is never used and a
            // new UIEventMessageImpl is created instead.
            return new BundleUIEventMessage(messageType, (UIEventMessageImpl) null, 2, (DefaultConstructorMarker) null);
        }
    }

    public static final class BundleCreator implements Parcelable.Creator<BundleUIEventMessage> {
        @Override
        public BundleUIEventMessage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the enum name and then the delegate, the order writeToParcel writes them;
            // Enum.valueOf throws IllegalArgumentException for an unknown name and
            // NullPointerException for a null one.
            return new BundleUIEventMessage(UIEventMessageType.valueOf(parcel.readString()), (UIEventMessageImpl) parcel.readParcelable(BundleUIEventMessage.class.getClassLoader()));
        }

        @Override
        public BundleUIEventMessage[] newArray(int size) {
            return new BundleUIEventMessage[size];
        }
    }

    // Bit 2 of mask creates a new delegate instead of using the given one
    public BundleUIEventMessage(UIEventMessageType messageType, UIEventMessageImpl delegate, int mask, DefaultConstructorMarker marker) {
        // With bit 2 clear, the given delegate is used as is and must not be null, because the
        // private constructor calls createMessage on it; the new delegate is built with the same
        // type as this wrapper.
        this(messageType, (mask & 2) != 0 ? new UIEventMessageImpl(messageType, null, false, true, false, 22, null) : delegate);
    }

    @Override
    public UIEventMessageType getUIEventType() {
        // The type comes from the delegate, not from the messageType field, so the two can differ
        // when the masked constructor gets a delegate built for another type.
        return this.delegate.getUIEventType();
    }

    @Override
    public long getUniqueEventId() {
        return this.delegate.getUniqueEventId();
    }

    @Override
    public String getUiEventCacheTag() {
        return this.delegate.getUiEventCacheTag();
    }

    @Override
    public boolean isPersistent() {
        return this.delegate.isPersistent();
    }

    @Override
    public void setPersistent(boolean z) {
        this.delegate.setPersistent(z);
    }

    @Override
    public void setTransient(boolean z) {
        this.delegate.setTransient(z);
    }

    @Override
    public boolean isTransient() {
        return this.delegate.isTransient();
    }

    @Override
    public void persistEvent() {
        this.delegate.persistEvent();
    }

    @Override
    public void persistEvent(UiEvent uiEvent) {
        // The null check reports the parameter under the name "message"; the delegate then does
        // the actual work.
        Intrinsics.checkNotNullParameter(uiEvent, "message");
        this.delegate.persistEvent(uiEvent);
    }

    @Override
    public Object getDataObject() {
        return this.delegate.getDataObject();
    }

    @Override
    public boolean isAllowedToBeStoredInOnSavedInstanceState() {
        return this.delegate.isAllowedToBeStoredInOnSavedInstanceState();
    }

    @Override
    public void setUniqueEventId(AtomicLong uniqueEventId) {
        Intrinsics.checkNotNullParameter(uniqueEventId, "uniqueEventId");
        this.delegate.setUniqueEventId(uniqueEventId);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel content holds no file descriptors.
        return 0;
    }

    public final UIEventMessageType getMessageType() {
        return this.messageType;
    }

    /**
     * Both fields are set before this is passed to createMessage, so the delegate receives a
     * wrapper whose fields already hold their values.
     */
    private BundleUIEventMessage(UIEventMessageType messageType, UIEventMessageImpl<Bundle> delegate) {
        this.messageType = messageType;
        this.delegate = delegate;
        delegate.createMessage(this);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The enum is written by name, so the read side depends on the constant names and not on
        // their ordinal positions.
        parcel.writeString(this.messageType.name());
        parcel.writeParcelable(this.delegate, i);
    }

    private final UIEventMessageType messageType;
    private final UIEventMessageImpl<Bundle> delegate;

    public static final BundleMessageFactory Companion = new BundleMessageFactory((DefaultConstructorMarker) null);
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BundleUIEventMessage> CREATOR = new BundleCreator();
}
