/*
 * Holds the settings for starting a session: length, activity and time restriction as ints, and a
 * transfer amount as a non-null String. It implements SessionSettings through its getters and
 * setters. The nested SessionStartModelBundler, exposed as the static Companion, stores a model in
 * a Bundle under one fixed key and reads it back with the same key, wrapping and unwrapping with
 * Parcels.
 */
package com.calbeza.component.components.slots;

import android.os.Bundle;

import com.calbeza.notabene.Parcel;
import com.calbeza.notabene.Parcels;

import app.session2.SessionSettings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class SessionStartModel implements SessionSettings {

    public static final SessionStartModelBundler Companion = new SessionStartModelBundler((DefaultConstructorMarker) null);
    private static final String SESSION_START_MODEL_KEY = "SESSION_START_MODEL";
    private int sessionActivity;
    private int sessionLength;
    private int timeRestriction;
    /**
     * Starts as an empty string so the non-null rule holds even for models built by the
     * no-argument constructor.
     */
    private String transferAmount = "";

    public SessionStartModel() {
    }

    public SessionStartModel(int sessionLength, int sessionActivity, String _transferAmount, int timeRestriction) {
        // Kotlin's check throws for a null amount before any setter runs, so no partly filled
        // model is produced.
        Intrinsics.checkNotNullParameter(_transferAmount, "_transferAmount");
        setSessionLength(sessionLength);
        setSessionActivity(sessionActivity);
        setTransferAmount(_transferAmount);
        setTimeRestriction(timeRestriction);
    }

    public int getSessionActivity() {
        return this.sessionActivity;
    }

    public int getSessionLength() {
        return this.sessionLength;
    }

    public int getTimeRestriction() {
        return this.timeRestriction;
    }

    public String getTransferAmount() {
        return this.transferAmount;
    }

    public void setSessionActivity(int i) {
        this.sessionActivity = i;
    }

    public void setSessionLength(int i) {
        this.sessionLength = i;
    }

    public void setTimeRestriction(int i) {
        this.timeRestriction = i;
    }

    public void setTransferAmount(String str) {
        // Applies the same null check as the constructor, so transferAmount stays non-null
        // whichever way it is set.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.transferAmount = str;
    }

    public static final class SessionStartModelBundler {
        private SessionStartModelBundler() {
        }

        public SessionStartModelBundler(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Bundle createSessionStartModelDataBundle(SessionStartModel sessionStartModel) {
            Intrinsics.checkNotNullParameter(sessionStartModel, "sessionStartModel");
            Bundle bundle = new Bundle();
            // The model is stored in wrapped form, which is why getSessionStartModel must unwrap
            // rather than cast the Parcelable directly.
            bundle.putParcelable(SessionStartModel.SESSION_START_MODEL_KEY, Parcels.wrap(sessionStartModel));
            return bundle;
        }

        public final SessionStartModel getSessionStartModel(Bundle dialogData) {
            Intrinsics.checkNotNullParameter(dialogData, "dialogData");
            // The Bundle must have been filled by createSessionStartModelDataBundle, because both
            // methods rely on SESSION_START_MODEL_KEY. A null unwrap result is rejected by the
            // check on the next line, not returned.
            Object unwrap = Parcels.unwrap(dialogData.getParcelable(SessionStartModel.SESSION_START_MODEL_KEY));
            Intrinsics.checkNotNullExpressionValue(unwrap, "unwrap<SessionStartModel…SESSION_START_MODEL_KEY))");
            return (SessionStartModel) unwrap;
        }
    }
}
