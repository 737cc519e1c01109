package app.backkey;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a back key press to its listeners, the most recently registered first, until one
 * handles it.
 */
public final class BackKeyObserver {

    private final List<BackKeyEventListener> listeners = new ArrayList<>();

    public void registerListener(BackKeyEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(BackKeyEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * True when a listener handled the press.
     */
    public boolean notifyListeners() {
        List<BackKeyEventListener> current = new ArrayList<>(listeners);
        for (int index = current.size() - 1; index >= 0; index--) {
            if (current.get(index).eventFired()) {
                return true;
            }
        }
        return false;
    }
}
