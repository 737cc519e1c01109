package timers;

import android.os.Handler;
import android.os.Looper;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_OneSecTimerFired;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.navigation.EventWatcher;

/**
 * A one-second tick on the main thread that runs only while the activity is created and in the
 * foreground, so listeners are never called for a paused or destroyed activity. Listeners stay
 * registered across pauses; each tick calls eventFired on every one of them and posts
 * ONE_SECOND_TIMER_FIRED.
 */
public class ActivityLifeCycleSafeTimers implements AppDepComponent.SafeTimers {

    private static final long ONE_SECOND_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventWatcher> oneSecondListeners = new CopyOnWriteArrayList<>();
    private boolean running;

    private final Runnable oneSecondTick = new Runnable() {
        @Override
        public void run() {
            for (EventWatcher listener : oneSecondListeners) {
                listener.eventFired();
            }
            new UIEventMessage_OneSecTimerFired(UIEventMessageType.ONE_SECOND_TIMER_FIRED);
            handler.postDelayed(this, ONE_SECOND_MS);
        }
    };

    private void start() {
        if (!running) {
            running = true;
            handler.postDelayed(oneSecondTick, ONE_SECOND_MS);
        }
    }

    private void stop() {
        running = false;
        handler.removeCallbacks(oneSecondTick);
    }

    public void onCreate() {
        start();
    }

    public void onResume() {
        start();
    }

    public void onPause() {
        stop();
    }

    public void onDestroy() {
        stop();
    }

    @Override
    public void registerOneSecondListener(EventWatcher eventWatcher) {
        if (!oneSecondListeners.contains(eventWatcher)) {
            oneSecondListeners.add(eventWatcher);
        }
    }

    @Override
    public void unregisterOneSecondListener(EventWatcher eventWatcher) {
        oneSecondListeners.remove(eventWatcher);
    }
}
