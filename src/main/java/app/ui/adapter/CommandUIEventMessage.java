/*
 * Wraps a generic command payload in a UiEvent that can travel in a Parcel, and forwards the
 * UiEvent methods to a UIEventMessageImpl delegate that holds the event state. Companion.invoke
 * builds one from the command alone: the type defaults to TOPIC_UPDATE, and a new delegate is
 * created that carries that type and the command. Every construction path ends in the private
 * constructor, which passes the finished wrapper to the delegate through createMessage. The parcel
 * holds the type name, the command through Parcel.writeValue and the delegate, and CommandCreator
 * reads them back in that order.
 */
package app.ui.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageImpl;
import com.calbeza.component.uiEvents.UIEventMessageType;

import java.util.concurrent.atomic.AtomicLong;

import app.navigation.UiEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommandUIEventMessage<T> implements UiEvent, Parcelable {

    /**
     * The factory reached through the static Companion field; invoke accepts any command,
     * including null, because no null check is made.
     */
    public static final class CommandMessageFactory {
        private CommandMessageFactory() {
        }

        public CommandMessageFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> CommandUIEventMessage<T> invoke(T command) {
            // Mask 5 is 1 | 4, so the null type becomes TOPIC_UPDATE and the null delegate is
            // replaced by a new UIEventMessageImpl built with TOPIC_UPDATE and the command.
            return new CommandUIEventMessage<>((UIEventMessageType) null, command, (UIEventMessageImpl) null, 5, (DefaultConstructorMarker) null);
        }
    }

    /**
     * The element type is fixed to Object because the command's generic type cannot be known when
     * the message is read back from a Parcel.
     */
    public static final class CommandCreator implements Parcelable.Creator<CommandUIEventMessage<Object>> {
        @Override
        public CommandUIEventMessage<Object> createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The read order (type name, command, delegate) must match writeToParcel; readValue
            // rebuilds the command with this class's class loader.
            return new CommandUIEventMessage<>(UIEventMessageType.valueOf(parcel.readString()), parcel.readValue(CommandUIEventMessage.class.getClassLoader()), (UIEventMessageImpl) parcel.readParcelable(CommandUIEventMessage.class.getClassLoader()));
        }

        @Override
        public CommandUIEventMessage<Object>[] newArray(int size) {
            return new CommandUIEventMessage[size];
        }
    }

    // Bit 1 of mask defaults the type to TOPIC_UPDATE, bit 4 creates a new delegate
    public CommandUIEventMessage(UIEventMessageType messageType, Object command, UIEventMessageImpl delegate, int mask, DefaultConstructorMarker marker) {
        // The type is resolved once per use from bit 1, so the field and the new delegate both get
        // TOPIC_UPDATE when bit 1 is set; the cast to T is unchecked and cannot fail at this
        // point.
        this((mask & 1) != 0 ? UIEventMessageType.TOPIC_UPDATE : messageType, (T) command, (mask & 4) != 0 ? new UIEventMessageImpl((mask & 1) != 0 ? UIEventMessageType.TOPIC_UPDATE : messageType, command, false, false, false, 28, null) : delegate);
    }

    @Override
    public UIEventMessageType getUIEventType() {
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
        Intrinsics.checkNotNullParameter(uiEvent, "message");
        this.delegate.persistEvent(uiEvent);
    }

    @Override
    public Object getDataObject() {
        // The data object comes from the delegate, which received the command when the factory
        // built it; getCommand reads the field of this wrapper instead.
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
        return 0;
    }

    public final T getCommand() {
        return this.command;
    }

    public final UIEventMessageType getMessageType() {
        return this.messageType;
    }

    /**
     * Fields are assigned before createMessage receives this, and the delegate must not be null at
     * that point.
     */
    private CommandUIEventMessage(UIEventMessageType messageType, T command, UIEventMessageImpl<T> delegate) {
        this.messageType = messageType;
        this.command = command;
        this.delegate = delegate;
        delegate.createMessage(this);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.messageType.name());
        // Parcel.writeValue supports only the value kinds that Parcel knows how to write, so the
        // command must be one of them or writing fails at runtime.
        parcel.writeValue(this.command);
        parcel.writeParcelable(this.delegate, i);
    }

    private final UIEventMessageType messageType;
    private final T command;
    private final UIEventMessageImpl<T> delegate;

    public static final CommandMessageFactory Companion = new CommandMessageFactory((DefaultConstructorMarker) null);
    /**
     * The raw Creator type lets CommandCreator, which is typed for Object, serve every T.
     */
    public static final Parcelable.Creator CREATOR = new CommandCreator();
}
