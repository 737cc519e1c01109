/*
 * A parcelable UI event that carries a message type and an optional Bundle of arguments. It
 * forwards all UiEvent behaviour to a UIEventMessageImpl delegate: the id, the cache tag, the
 * persistence and transient flags, and the data object. The private constructor stores the three
 * parts and then calls createMessage(this), so the delegate is linked to this wrapper before any
 * call is forwarded. Companion.invoke builds an event from a type alone, and the mask constructor
 * supplies a default delegate. writeToParcel stores the type name, the bundle and the delegate,
 * and CREATOR reads them back in that order.
 */
package uievent;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageImpl;
import com.calbeza.component.uiEvents.UIEventMessageType;

import app.navigation.UiEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.Intrinsics;

public final class UIEventMessage2 implements UiEvent, Parcelable {

    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);

    private final Bundle args;
    private final UIEventMessageType messageType;

    private final UIEventMessageImpl<Bundle> delegate;

    public static final Parcelable.Creator<UIEventMessage2> CREATOR = new CREATOR();

    /**
     * The fields are assigned before createMessage(this), so the delegate receives a fully
     * populated wrapper; a null delegate throws NullPointerException on that call.
     */
    private UIEventMessage2(UIEventMessageType uIEventMessageType, Bundle bundle, UIEventMessageImpl<Bundle> uIEventMessageImpl) {
        this.messageType = uIEventMessageType;
        args = bundle;
        delegate = uIEventMessageImpl;

        uIEventMessageImpl.createMessage(this);

    }

    // Bit 2 of the mask defaults the bundle to null, bit 4 creates a default delegate.
    public UIEventMessage2(UIEventMessageType uIEventMessageType, Bundle bundle, UIEventMessageImpl uIEventMessageImpl, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // With mask 6 from invoke, both bits are set: the bundle becomes null, and a new
        // UIEventMessageImpl is built from the type, a null bundle, three false flags and its own
        // mask 28. With a mask of 0, both arguments stay as passed.
        this(uIEventMessageType, (i & 2) != 0 ? null : bundle, (i & 4) != 0 ? new UIEventMessageImpl(uIEventMessageType, (i & 2) != 0 ? null : bundle, false, false, false, 28, (DefaultConstructorMarker) null) : uIEventMessageImpl);
    }

    /**
     * Passes the arguments straight through, so the delegate must already exist here.
     */
    public UIEventMessage2(UIEventMessageType uIEventMessageType, Bundle bundle, UIEventMessageImpl uIEventMessageImpl, DefaultConstructorMarker defaultConstructorMarker) {
        this(uIEventMessageType, bundle, uIEventMessageImpl);
    }

    public final Bundle getArgs() {
        return this.args;
    }

    @Override
    public Object getDataObject() {
        return delegate.getDataObject();
    }

    public final UIEventMessageType getMessageType() {
        return this.messageType;
    }

    /**
     * The type reported to UiEvent callers comes from the delegate, not from messageType; the two
     * match when the default delegate is built from the same type.
     */
    @Override
    public UIEventMessageType getUIEventType() {
        return delegate.getUIEventType();
    }

    @Override
    public String getUiEventCacheTag() {
        return delegate.getUiEventCacheTag();
    }

    @Override
    public long getUniqueEventId() {
        return delegate.getUniqueEventId();
    }

    @Override
    public boolean isAllowedToBeStoredInOnSavedInstanceState() {
        return delegate.isAllowedToBeStoredInOnSavedInstanceState();
    }

    @Override
    public boolean isPersistent() {
        return delegate.isPersistent();
    }

    @Override
    public boolean isTransient() {
        return delegate.isTransient();
    }

    @Override
    public void persistEvent() {
        delegate.persistEvent();
    }

    @Override
    public void persistEvent(UiEvent uiEvent) {
        Intrinsics.checkNotNullParameter(uiEvent, "message");
        delegate.persistEvent(uiEvent);
    }

    @Override
    public void setPersistent(boolean z) {
        delegate.setPersistent(z);
    }

    @Override
    public void setTransient(boolean z) {
        delegate.setTransient(z);
    }

    @Override
    public void setUniqueEventId(AtomicLong atomicLong) {
        Intrinsics.checkNotNullParameter(atomicLong, "uniqueEventId");
        delegate.setUniqueEventId(atomicLong);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match createFromParcel: the name, then the bundle, then the delegate. Any new
     * field has to be written and read at the same position. The flags are passed on when the
     * delegate is written.
     */
    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.messageType.name());
        out.writeBundle(this.args);
        out.writeParcelable(this.delegate, i);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Mask 6 sets bits 2 and 4, so the null bundle and the null delegate given here are
         * replaced by the defaults.
         */
        public final UIEventMessage2 invoke(UIEventMessageType uIEventMessageType) {
            Intrinsics.checkNotNullParameter(uIEventMessageType, "messageType");
            return new UIEventMessage2(uIEventMessageType, (Bundle) null, (UIEventMessageImpl) null, 6, (DefaultConstructorMarker) null);
        }
    }

    private static final class CREATOR implements Parcelable.Creator<UIEventMessage2> {
        @Override
        public UIEventMessage2 createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws IllegalArgumentException if the stored name matches no
            // UIEventMessageType constant. The restored delegate passes through the private
            // constructor, so createMessage is called on it again.
            return new UIEventMessage2(UIEventMessageType.valueOf(parcel.readString()), parcel.readBundle(), (UIEventMessageImpl) parcel.readParcelable(UIEventMessage2.class.getClassLoader()));
        }

        @Override
        public UIEventMessage2[] newArray(int i) {
            return new UIEventMessage2[i];
        }
    }
}
