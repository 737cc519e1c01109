/*
 * Parcelable holder for a service event type, a delay in milliseconds and a Bundle payload,
 * convertible into a Message for ServiceHandler. The no-argument and (type, delay, payload)
 * constructors only store fields. Constructors taking a type alone or a type and Bundle end in the
 * dispatching constructor, which wraps the data in an outgoing event. That Bundle form is read
 * back by getServiceEventMessage, while parceling writes the enum name instead of its int value.
 */
package app.comms;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.orchestrator.services.ServiceMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_MainService;

import app.tracing.MessageTracer;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ServiceMessage implements Parcelable {
    
    public static final ServiceMessage.ServiceMessageFactory Companion = new ServiceMessage.ServiceMessageFactory(null);
    
    public static final String MESSAGE_DELAY = "MESSAGE_DELAY";
    
    public static final String PARCELABLE = "PARCELABLE";
    
    public static final String SERVICE_EVENT_TYPE = "SERVICE_EVENT_TYPE";
    
    /**
     * Reads fields in the order writeToParcel writes them: enum name, delay, payload; changing one
     * side alone breaks unparceling.
     */
    public static final Creator<ServiceMessage> CREATOR = new Creator<ServiceMessage>() {

        @Override
        public final ServiceMessage createFromParcel(Parcel it) {
            return new ServiceMessage(ServiceMessageType.valueOf(it.readString()), it.readLong(), it.readBundle());
        }
        
        @Override
        public final ServiceMessage[] newArray(int size) {
            return new ServiceMessage[size];
        }
    };
    
    private ServiceMessageType serviceEventType;
    
    private long messageDelay;
    
    private Bundle dataPayload;
    
    public ServiceMessage() {
        this((ServiceMessageType)null, 0L, (Bundle)null, 7, null);
    }
    
    public ServiceMessage(ServiceMessageType serviceMessageType) {
        this(serviceMessageType, (Bundle)null, 0L, 6, null);
    }
    
    public ServiceMessage(ServiceMessageType serviceMessageType, Bundle bundle) {
        this(serviceMessageType, bundle, 0L, 4, null);
    }
    
    /**
     * Mask bits pick defaults: 1 the placeholder type, 2 a zero delay, 4 a null payload. The
     * no-argument constructor passes 7, so all three are defaults.
     */
    public ServiceMessage(ServiceMessageType serviceMessageType, long delay, Bundle bundle, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? ServiceMessageType.SERVICE_EVENT_PLACEHOLDER : serviceMessageType, (mask & 2) != 0 ? 0L : delay, (mask & 4) != 0 ? (Bundle)null : bundle);
    }
    
    public ServiceMessage(ServiceMessageType serviceEventType, long messageDelay, Bundle dataPayload) {
        super();
        this.serviceEventType = serviceEventType;
        this.messageDelay = messageDelay;
        this.dataPayload = dataPayload;
    }
    
    /**
     * Dispatches an event; this object keeps only the payload, its type and delay stay placeholder
     * and zero. Its keys match those read back by getServiceEventMessage.
     */
    public ServiceMessage(ServiceMessageType serviceMessageType, Bundle data, long messageDelay) {
        this();
        Bundle serviceEventMsg = new Bundle();
        serviceEventMsg.putInt("SERVICE_EVENT_TYPE", serviceMessageType.getValue());
        serviceEventMsg.putLong("MESSAGE_DELAY", messageDelay);
        // setBundle stores and returns the payload, replacing null with an empty Bundle, so the
        // tracer never receives null.
        Bundle tracerBundle = this.setBundle(data);
        String parcelableKey = "PARCELABLE";
        Bundle parcelableBundle = MessageTracer.onCreate(serviceMessageType, tracerBundle);
        serviceEventMsg.putBundle(parcelableKey, parcelableBundle);
        new UIEventMessage_MainService(serviceEventMsg);
    }
    
    /**
     * Bit 2 swaps in an empty Bundle and bit 4 zeroes the delay. ServiceMessage(type) passes 6,
     * giving an empty payload and no delay; ServiceMessage(type, bundle) passes 4 and keeps its
     * Bundle.
     */
    public ServiceMessage(ServiceMessageType serviceMessageType, Bundle data, long messageDelay, int mask, DefaultConstructorMarker marker) {
        this(serviceMessageType, (mask & 2) != 0 ? new Bundle() : data, (mask & 4) != 0 ? 0L : messageDelay);
    }
    
    public static final ServiceMessage getServiceEventMessage(Bundle bundle) {
        return Companion.getServiceEventMessage(bundle);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public final Bundle getBundle() {
        return this.dataPayload;
    }
    
    public final Message getMessage() {
        // The Message has no target yet; ServiceHandler's send methods attach the handler when
        // queuing it.
        Message msg = Message.obtain(null, this.getServiceEventType().getValue());
        msg.setData(this.dataPayload);
        return msg;
    }
    
    public final long getMessageDelay() {
        return this.messageDelay;
    }
    
    public final ServiceMessageType getServiceEventType() {
        return this.serviceEventType;
    }
    
    /**
     * Only a strictly positive delay counts; ServiceHandler sends zero or negative delays at once.
     */
    public final boolean isMessageDelayed() {
        return this.messageDelay > 0L;
    }
    
    public final Bundle setBundle(Bundle dataPayload) {
        return this.dataPayload = dataPayload != null ? dataPayload : new Bundle();
    }
    
    public final void setMessageDelay(long value) {
        this.messageDelay = value;
    }
    
    public final void setServiceEventType(ServiceMessageType value) {
        this.serviceEventType = value;
    }
    
    @Override
    public String toString() {
        return this.serviceEventType.toString();
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.serviceEventType.name());
        out.writeLong(this.messageDelay);
        out.writeBundle(this.dataPayload);
    }

    public static final class ServiceMessageFactory {

        private ServiceMessageFactory() {
        }

        public ServiceMessageFactory(DefaultConstructorMarker marker) {
            this();
        }
        
        /**
         * Built through the storing constructor, so nothing is dispatched. A missing type key
         * looks up -1, a missing delay becomes 0, and the payload may be null.
         */
        public final ServiceMessage getServiceEventMessage(Bundle bundle) {
            final ServiceMessage msg = new ServiceMessage();
            msg.serviceEventType = ServiceMessageType.Companion.getInstance(bundle.getInt(ServiceMessage.SERVICE_EVENT_TYPE, -1));
            msg.messageDelay = bundle.getLong(ServiceMessage.MESSAGE_DELAY, 0L);
            msg.dataPayload = bundle.getBundle(ServiceMessage.PARCELABLE);
            return msg;
        }
    }
}
