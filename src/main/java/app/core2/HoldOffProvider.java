/*
 * Keeps named time windows ("hold-offs") during which isHeldOff reports true, and can send a
 * service message once a window ends. Each HoldOffElement records its creation time and duration
 * and schedules a CHECK_FOR_EXPIRY message on a main-looper Handler for when it should expire.
 * handleMessage then sweeps every entry, removes the expired ones and fires their pending
 * messages. isHeldOff also removes expired entries lazily and posts their expiry. One shared
 * instance is created on first getInstance call.
 */
package app.core2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.services.ServiceMessageType;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HoldOffProvider implements Handler.Callback {
    /**
     * Milliseconds added to every hold-off. The single-argument overload uses this margin alone,
     * giving 2000 ms.
     */
    private static final int IN_TRANSIT_HOLDOFF             = 2000;
    /**
     * Used as the Message.what code for sweeps, not as a duration.
     */
    private static final int CHECK_FOR_EXPIRY               = 500;

    /**
     * A ConcurrentHashMap lets the sweep iterate its key set while isHeldOff or removeHoldOff
     * remove entries, without ConcurrentModificationException.
     */
    private final Map<String, HoldOffElement> holdOffElements;

    private final Handler handler;
    private static HoldOffProvider instance;
    private HoldOffProvider() {

        holdOffElements = new ConcurrentHashMap<>();
        // Bound to the main looper, so sweeps and expiries posted by isHeldOff run on the main
        // thread.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public static HoldOffProvider getInstance()
    {
        if (instance==null) {
            instance=new HoldOffProvider();
        }
        return instance;
    }

    public void addInTransitHoldOff(String key) {
        // put replaces any hold-off already stored under the key. The replaced element's pending
        // event is never sent, because only elements still in the map get handleExpiry.
        HoldOffElement holdOffStatus = new HoldOffElement(IN_TRANSIT_HOLDOFF);
        holdOffElements.put(key, holdOffStatus);
    }


    public void addInTransitHoldOff(String key, long timeout)
    {
        // For example, timeout 3000 gives a 5000 ms hold-off.
        HoldOffElement holdOffStatus = new HoldOffElement(timeout + IN_TRANSIT_HOLDOFF);
        holdOffElements.put(key, holdOffStatus);
    }

    public long getTimeLeft(String key){
        HoldOffElement element = holdOffElements.get(key);

        if (element != null) {
            return element.getTimeLeft();
        }
        // Unknown keys report no time left, the same as expired ones.
        return 0;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = false;

        // Returning false for any other message lets the Handler's own handleMessage see it.
        if (msg.what == CHECK_FOR_EXPIRY) {

            // Expired keys are gathered first and removed in a second pass, so the key set is not
            // changed while it is being iterated.
            ArrayList<String> keysExpired = new ArrayList<>();

            synchronized (holdOffElements) {
                Set<String> elements = holdOffElements.keySet();

                // Each scheduled message sweeps all entries, so one message can expire several
                // elements, and later messages may find nothing to do.
                for (String key : elements) {
                    HoldOffElement element = holdOffElements.get(key);
                    if (element != null) {
                        if (element.hasExpired()) {
                            keysExpired.add(key);
                        }
                    }
                }

                for (String key : keysExpired) {
                    HoldOffElement element = holdOffElements.remove(key);

                    // handleExpiry only runs for an element this call actually removed. Entries
                    // already removed by isHeldOff were handled there.
                    if (element != null) {
                        element.handleExpiry();
                    }
                }
                handled = true;
            }
        }
        return handled;
    }

    public boolean isHeldOff(String key) {
        HoldOffElement holdOffStatus = holdOffElements.get(key);

        if (holdOffStatus != null) {
            // For example, an element created 1500 ms ago with a 2000 ms hold is still active. At
            // 2000 ms or later it counts as expired.
            if (!holdOffStatus.hasExpired()) {
                return true;
            } else {
                // Expired entries are also removed lazily here, and their expiry is posted to the
                // main looper. remove(key, value) leaves alone a newer element stored under the same key.
                if (holdOffElements.remove(key, holdOffStatus)) {
                    handler.post(holdOffStatus::handleExpiry);
                }
            }
        }
        return false;
    }


    /**
     * True when the identifier is null or the event cache has no event for it.
     */
    public boolean needsAnUpdate(String hfcIdentifier) {

        boolean isCacheValid = false;

        if (hfcIdentifier != null) {
            isCacheValid = (AppDep.Companion.getDep().getEventCache().hasEvent(hfcIdentifier));
        }

        return !isCacheValid;
    }

    public void removeAllHoldOffs()
    {
        // Pending events are discarded without being sent. Sweep messages already scheduled find
        // nothing to remove.
        holdOffElements.clear();
    }

    public void removeHoldOff(String key) {
        HoldOffElement holdOffStatus = holdOffElements.get(key);

        if (holdOffStatus != null) {
            // The element is dropped without firing any event set on it.
            holdOffElements.remove(key, holdOffStatus);
        }
    }

    public void sendEventOnceHoldOffExpires(ServiceMessageType type, String holdOffKey) {
        sendEventOnceHoldOffExpires(type, holdOffKey, null);
    }

    public void sendEventOnceHoldOffExpires(ServiceMessageType type, String holdOffKey, Bundle dataPayload) {

        // The event is attached only to an existing, still-active hold-off. If the key is missing
        // or expired, nothing is scheduled. A later call on the same key overwrites the earlier
        // type and payload.
        HoldOffElement holdOffStatus = holdOffElements.get(holdOffKey);

        if (holdOffStatus != null) {
            if (isHeldOff(holdOffKey)) {
                holdOffStatus.setFireEventOnExpiry(type, dataPayload);
            }
        }
    }

    /**
     * An inner, non-static class, so each element can schedule its sweep on the provider's
     * handler.
     */
    public class HoldOffElement {

        private ServiceMessageType serviceMessageType;
        private Bundle dataPayload;

        private long holdTimeMs = 0L;
        private long timestamp = System.currentTimeMillis();

        public HoldOffElement(long holdTime) {
            holdTimeMs = holdTime;
            // Each element schedules its own sweep for the moment it should expire.
            handler.sendEmptyMessageDelayed(CHECK_FOR_EXPIRY, holdTime);
        }

        public long getTimeLeft() {
            // For example, holdTimeMs 2000 with 500 ms elapsed returns 1500. Once expired it
            // returns 0.
            return (!hasExpired() ? (holdTimeMs - (System.currentTimeMillis() - timestamp)) : 0);
        }

        public void handleExpiry() {
            if (serviceMessageType != null) {
                // Sent with a zero delay. Elements without a set message do nothing on expiry.
                ServiceMessageType.send(serviceMessageType, dataPayload, 0L);
            }
        }

        public boolean hasExpired() {
            // The >= means a hold time of 0 is expired immediately.
            return (System.currentTimeMillis() - timestamp) >= holdTimeMs;
        }

        public void setFireEventOnExpiry(ServiceMessageType serviceMessageType, Bundle dataPayload) {
            this.serviceMessageType = serviceMessageType;
            this.dataPayload = dataPayload;
        }
    }
}
