/*
 * Gson model of one session poll event: JSON keys session, name and id fill the fields, and
 * @Parcel lets its parcel wrapper rebuild it through the setters. getUuid combines name and id
 * into one key.
 */
package com.calbeza.component.components.slots.session_poll;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class SessionEvent {

    @SerializedName("session")
    private MessageData session;

    public final MessageData getSession() {
        return session;
    }

    public final void setSession(MessageData messageData) {
        session = messageData;
    }

    @SerializedName("name")
    private String name = "";
    @SerializedName("id")
    private int id = -1;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        // A null name throws here, so name is never null after construction.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final String getUuid() {
        // Appends id's text to name, so "clock" with id 7 gives "clock7", and the defaults give
        // "-1".
        return Intrinsics.stringPlus(name, id);
    }

    /**
     * Each constant carries a lowercase type string, returned by getType.
     */
    public enum EventTypes{
        SessionActivityWarning("session_activity"),
        BalanceLimitWarning("balance_limit"),
        NoGameSessionWarning("session_not_found"),
        SessionExpiringWarning("session_expiry"),
        SessionEndedWarning("session_ended"),
        UpdateBalance("balance"),
        UpdateClock("clock");

        private final String type;

        EventTypes(String type) {
            this.type = type;
        }

        public final String getType() {
            return type;
        }
    }

}
