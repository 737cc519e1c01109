package app.resources2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBusException;

import app.navigation.EventBusApi;
import app.navigation.Registrable;
import app.navigation.UiEvent;

/**
 * One instance serves the process; every call reads the current eventBus field, which
 * switchOffSubscriberExceptions can replace.
 */
public class EventBusManager implements EventBusApi {

    private static EventBusApi eventBusApi;

    private ca.c eventBus;

    private EventBusManager() {
        // Touches the bus class's static state before building.
        Map unused = ca.c.p;
        ca.d_2 builder = new ca.d_2();
        builder.e = true;
        builder.a = false;
        builder.c = false;
        builder.b = false;
        builder.d = false;
        eventBus = new ca.c(builder);
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized EventBusApi getEventBus() {
        if (eventBusApi == null) {
            eventBusApi = new EventBusManager();
        }
        return eventBusApi;
    }

    /**
     * Builds a fresh bus with builder.e off; subscribers registered on the old bus are not moved
     * to the new one.
     */
    public void switchOffSubscriberExceptions() {
        Map unused = ca.c.p;
        ca.d_2 builder = new ca.d_2();
        builder.e = false;
        eventBus = new ca.c(builder);
    }

    @Override
    public boolean isRegistered(Registrable registrable) {
        ca.c bus = this.eventBus;
        boolean containsKey;
        synchronized (bus) {
            containsKey = bus.b_4.containsKey(registrable);
        }
        return containsKey;
    }

    @Override
    public void register(Registrable registrable) {
        ca.c bus = this.eventBus;
        boolean containsKey;
        synchronized (bus) {
            containsKey = bus.b_4.containsKey(registrable);
        }
        // Registering an object that is already present does nothing.
        if (!containsKey) {
            ca.c targetBus = this.eventBus;
            Objects.requireNonNull(targetBus);
            Class subscriberClass = registrable.getClass();
            ca.k_2 methodFinder = targetBus.h;
            Objects.requireNonNull(methodFinder);
            // Subscriber methods are looked up once per class and cached.
            List methods = (List) ((ConcurrentHashMap) ca.k_2.a).get(subscriberClass);
            if (methods == null) {
                ca.k_2.a_2 state = methodFinder.c();
                state.e = subscriberClass;
                state.f = false;
                state.g = null;
                // Runs from the subscriber class until state.e becomes null, collecting methods on
                // each pass.
                while (state.e != null) {
                    da.a_2 info = state.g;
                    da.a_2 parentInfo;
                    if (info != null && info.b() != null) {
                        parentInfo = state.g.b();
                        // Cached parent info is reused only when it matches the class being
                        // visited; otherwise methodFinder.a does the lookup.
                        if (state.e != parentInfo.c()) {
                            parentInfo = null;
                        }
                    } else {
                        parentInfo = null;
                    }
                    state.g = parentInfo;
                    if (parentInfo != null) {
                        for (ca.j_2 method : parentInfo.a()) {
                            if (state.a(method.a, method.c)) {
                                state.a.add(method);
                            }
                        }
                    } else {
                        methodFinder.a(state);
                    }
                    state.c();
                }
                methods = methodFinder.b(state);
                // The exception is thrown before anything is cached, so every later attempt for
                // that class repeats the full lookup.
                if (((ArrayList) methods).isEmpty()) {
                    throw new EventBusException("Subscriber " + subscriberClass
                            + " and its super classes have no public methods with the @Subscribe annotation");
                }
                ((ConcurrentHashMap) ca.k_2.a).put(subscriberClass, methods);
            }
            // Held across all methods; isRegistered and unregister take the same lock.
            synchronized (targetBus) {
                for (ca.j_2 method : (List<ca.j_2>) methods) {
                    targetBus.i(registrable, method);
                }
            }
        }
    }

    @Override
    public void unregister(Registrable registrable) {
        ca.c bus = this.eventBus;
        synchronized (bus) {
            List eventTypes = bus.b_4.get(registrable);
            if (eventTypes != null) {
                for (Class eventType : (List<Class>) eventTypes) {
                    List subscriptions = bus.a.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        // Removing at i shifts later entries down, so i and size step back to
                        // recheck the same index.
                        for (int i = 0; i < size; i++) {
                            ca.l_2 subscription = (ca.l_2) subscriptions.get(i);
                            if (subscription.a == registrable) {
                                subscription.c = false;
                                subscriptions.remove(i);
                                i--;
                                size--;
                            }
                        }
                    }
                }
                // The entry is dropped only after its subscriptions are gone from every event-type
                // list.
                bus.b_4.remove(registrable);
            } else {
                registrable.getClass().toString();
            }
        }
    }

    @Override
    public void post(Bundle bundle) {
        this.eventBus.e(bundle);
    }

    @Override
    public void post(UiEvent uiEvent) {
        this.eventBus.e(uiEvent);
    }
}
