/*
 * Hands out increasing event ids kept in authentication preferences under UNIQUE_ID, so the
 * sequence carries on across restarts.
 */
package auth;

import android.content.Context;

import app.api.EventIdSource;
import app.api.EventsProvider;
import app.api.KeyValueStore;
import app.authentication.AuthPreferences;

import java.util.concurrent.atomic.AtomicLong;

@SuppressWarnings("unused")
public class UniqueEventIdProvider implements EventsProvider {

    private static final String EVENT_UNIQUE_ID_KEY = "UNIQUE_ID";
    private EventIdSource prefsEventInterface = new EventIdSource() {

        // Load, increment and persist run under the lock of this one anonymous instance, so calls
        // through this source do not interleave. The stored value defaults to 0 through loadLong's
        // default, so the first call returns 1.
        @Override
        synchronized public AtomicLong getUniqueEventId() {
            AtomicLong al = loadEventUniqueId();
            al.getAndIncrement();
            persistEventUniqueId(al);
            return al;
        }

    };

    private KeyValueStore prefs;

    public UniqueEventIdProvider(Context context) {
        prefs = new AuthPreferences(context);
    }

    private AtomicLong loadEventUniqueId() {
        return new AtomicLong(prefs.loadLong(EVENT_UNIQUE_ID_KEY, 0));
    }

    private void persistEventUniqueId(AtomicLong value) {
        prefs.persistLong(EVENT_UNIQUE_ID_KEY, value.get());
    }

    @Override
    public EventIdSource getEventsInterface() {
        return this.prefsEventInterface;
    }

}
