/*
 * Represents a UI event made of a message type, optional Bundle arguments and a title. It forwards
 * most UiEvent calls (event type, cache tag, id, persistence and transient flags) to a
 * UIEventMessageImpl delegate. Events come from Companion.invoke, which fills in a default
 * delegate. Every construction path ends in the private constructor, which calls createMessage on
 * the delegate with the new event. As a Parcelable, it writes and reads the type name, Bundle,
 * title and delegate in one fixed order.
 */
package webview;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.UiEvent;

import com.calbeza.component.uiEvents.UIEventMessageImpl;
import com.calbeza.component.uiEvents.UIEventMessageType;

import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OfferUiEvent implements UiEvent, Parcelable {
    private final Bundle args;
    private final String eventTitle;
    private final UIEventMessageImpl<Bundle> delegate;
    private final UIEventMessageType messageType;
    /**
     * Shared factory instance; callers build events through Companion.invoke.
     */
    public static final Factory Companion = new Factory(null);
    public static final Parcelable.Creator<OfferUiEvent> CREATOR = new Parcelable.Creator<OfferUiEvent>() {
        @Override // android.os.Parcelable.Creator
        public OfferUiEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in writeToParcel's order: type name, Bundle, title, delegate. The marker
            // constructor goes straight to the private one, so createMessage is called again on
            // the restored delegate.
            return new OfferUiEvent(UIEventMessageType.valueOf(parcel.readString()), parcel.readBundle(), parcel.readString(), (UIEventMessageImpl) parcel.readParcelable(OfferUiEvent.class.getClassLoader()), null);
        }

        @Override // android.os.Parcelable.Creator
        public OfferUiEvent[] newArray(int size) {
            return new OfferUiEvent[size];
        }
    };

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final OfferUiEvent invoke(UIEventMessageType uIEventMessageType, String str) {
            // Both arguments must be non-null; a null throws before any event is created.
            Intrinsics.checkNotNullParameter(uIEventMessageType, "messageType");
            Intrinsics.checkNotNullParameter(str, "eventTitle");
            // Mask 10 is 2 + 8. Bit 2 sets args to null and bit 8 replaces the delegate with a new
            // UIEventMessageImpl. Bit 4 is clear, so the title is kept.
            return new OfferUiEvent(uIEventMessageType, null, str, null, 10, null);
        }
    }

    private OfferUiEvent(UIEventMessageType uIEventMessageType, Bundle bundle, String str, UIEventMessageImpl<Bundle> uIEventMessageImpl) {
        this.messageType = uIEventMessageType;
        this.args = bundle;
        this.eventTitle = str;
        this.delegate = uIEventMessageImpl;
        // Runs after all four fields are assigned, so the delegate receives a fully initialised
        // event.
        uIEventMessageImpl.createMessage(this);
    }

    // Each set bit in mask replaces the matching argument with its default
    public OfferUiEvent(UIEventMessageType uIEventMessageType, Bundle bundle, String str, UIEventMessageImpl uIEventMessageImpl, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The new delegate gets the same message type and the bundle after masking, so with bit 2
        // set it also sees null. No bit covers messageType.
        this(uIEventMessageType, (mask & 2) != 0 ? null : bundle, (mask & 4) != 0 ? null : str, (mask & 8) != 0 ? new UIEventMessageImpl<Bundle>(uIEventMessageType, (mask & 2) != 0 ? null : bundle, false, false, false, 28, null) : uIEventMessageImpl);
    }

    public OfferUiEvent(UIEventMessageType uIEventMessageType, Bundle bundle, String str, UIEventMessageImpl uIEventMessageImpl, DefaultConstructorMarker defaultConstructorMarker) {
        this(uIEventMessageType, bundle, str, uIEventMessageImpl);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final Bundle getArgs() {
        return this.args;
    }

    @Override
    public Object getDataObject() {
        return this.delegate.getDataObject();
    }

    public final String getEventTitle() {
        return this.eventTitle;
    }

    public final UIEventMessageType getMessageType() {
        return this.messageType;
    }

    public final String getTitle() {
        // Reads the delegate's data object rather than eventTitle. Null or any non-String value
        // gives null.
        Object dataObject = getDataObject();
        if (dataObject instanceof String) {
            return (String) dataObject;
        }
        return null;
    }

    @Override
    public UIEventMessageType getUIEventType() {
        // Comes from the delegate, not the messageType field. On the factory path the delegate was
        // built from the same type.
        return this.delegate.getUIEventType();
    }

    @Override
    public String getUiEventCacheTag() {
        return this.delegate.getUiEventCacheTag();
    }

    @Override
    public long getUniqueEventId() {
        return this.delegate.getUniqueEventId();
    }

    @Override
    public boolean isAllowedToBeStoredInOnSavedInstanceState() {
        return this.delegate.isAllowedToBeStoredInOnSavedInstanceState();
    }

    @Override
    public boolean isPersistent() {
        return this.delegate.isPersistent();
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
    public void setPersistent(boolean persistent) {
        this.delegate.setPersistent(persistent);
    }

    @Override
    public void setTransient(boolean isTransient) {
        this.delegate.setTransient(isTransient);
    }

    @Override
    public void setUniqueEventId(AtomicLong atomicLong) {
        // Rejects a null counter before the delegate sees it.
        Intrinsics.checkNotNullParameter(atomicLong, "uniqueEventId");
        this.delegate.setUniqueEventId(atomicLong);
    }

    @Override
    public void persistEvent(UiEvent uiEvent) {
        Intrinsics.checkNotNullParameter(uiEvent, "message");
        this.delegate.persistEvent(uiEvent);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // messageType must be non-null here. Its name is what CREATOR passes to
        // UIEventMessageType.valueOf.
        parcel.writeString(this.messageType.name());
        parcel.writeBundle(this.args);
        parcel.writeString(this.eventTitle);
        // The delegate is written with its class information, which readParcelable resolves with
        // this class's loader.
        parcel.writeParcelable(this.delegate, flags);
    }
}
