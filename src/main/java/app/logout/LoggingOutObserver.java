package app.logout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.navigation.CompletionListener;

/**
 * Keeps the listeners that may hold a logout back, and runs the logout flow once each of them has
 * let it proceed.
 */
public class LoggingOutObserver {

    private final List<LoggingOutListener> listeners = new CopyOnWriteArrayList<>();

    public boolean isRegistered(LoggingOutListener listener) {
        return listeners.contains(listener);
    }

    public void registerListener(LoggingOutListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(LoggingOutListener listener) {
        listeners.remove(listener);
    }

    /**
     * Every listener registered now is told; logoutFlow runs once, after the last listener that
     * held the logout back has called loggingOutFlowCanProceed (at once when none did).
     */
    public void notifyListenersAndCallLogoutFlow(final CompletionListener logoutFlow) {
        final AtomicInteger pending = new AtomicInteger(1);
        app.navigation.LoggingOutListener proceed = () -> {
            if (pending.decrementAndGet() == 0) {
                logoutFlow.onComplete(true);
            }
        };
        // A listener may unregister itself while it is told, so the list is copied first.
        for (LoggingOutListener listener : new ArrayList<>(listeners)) {
            pending.incrementAndGet();
            if (!listener.onLoggingOut(proceed)) {
                proceed.loggingOutFlowCanProceed();
            }
        }
        proceed.loggingOutFlowCanProceed();
    }
}
