/*
 * Adapts a BackKeyListener to BackKeyEventListener and lets the adapter travel inside a Bundle.
 * asBundle wraps it under the key "LISTENER", and Companion.getListener unwraps it from that same
 * key.
 */
package com.calbeza.orchestrator.observables;

import android.os.Bundle;
import android.os.Parcelable;

import com.calbeza.notabene.Parcel;
import com.calbeza.notabene.Parcels;

import app.backkey.BackKeyEventListener;

import app.api.BackKeyListener;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcel
public class AuthOnBackKeyListenerAdapter implements BackKeyEventListener {

    public static final AuthOnBackKeyListenerAdapter.Companion Companion = new AuthOnBackKeyListenerAdapter.Companion(null);

    public BackKeyListener listener;
    public final static String LISTENER_KEY = "LISTENER";

    /**
     * @suppress
     */
    public AuthOnBackKeyListenerAdapter() {} // needed by parcel

    public AuthOnBackKeyListenerAdapter(@NotNull BackKeyListener listener) {
        super();
        // Rejects a null listener at runtime, even when called from Java.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @NotNull
    public final Bundle asBundle() {
        Bundle bundle = new Bundle();
        // This literal must match LISTENER_KEY and the key that getListener reads.
        bundle.putParcelable("LISTENER", Parcels.wrap((Object)this));
        return bundle;
    }

    @Override
    public boolean eventFired() {
        // A null listener, as left by the no-argument constructor or after parcelling, yields
        // false instead of throwing.
        return this.listener == null ? false : this.listener.eventFired();
    }

    public static final class Companion {
        @NotNull
        public final BackKeyEventListener getListener(@NotNull Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            Object unwrapped = Parcels.unwrap((Parcelable)bundle.getParcelable("LISTENER"));
            // Fails fast when the bundle has no entry or unwrapping gives null; the cast below
            // then requires a BackKeyEventListener.
            Intrinsics.checkNotNullExpressionValue(unwrapped, "unwrap(bundle.getParcelable(LISTENER_KEY))");
            return (BackKeyEventListener)unwrapped;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
