/*
 * A session-expired UI event whose payload is a Bundle holding the members URL under MEMBERS_URL.
 * The two-argument constructor wraps the URL and getMembersURL reads it back, while the parcel
 * wrapper's reading constructor calls the no-argument constructor.
 */
package com.calbeza.component.components.webviews.members;

import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_MembersSessionExpired<T> extends UIEventMessage<Bundle> {

    public static final String MEMBERS_URL = "MEMBERS_URL";

    public UIEventMessage_MembersSessionExpired() {
        super(); // Needed by the parcel
    }

    public UIEventMessage_MembersSessionExpired(UIEventMessageType uiEventMessageType, String membersURL) {
        super(uiEventMessageType, asBundle(membersURL));
    }

    private static Bundle asBundle(String membersURL) {
        Bundle bundle = new Bundle();
        bundle.putString(MEMBERS_URL, membersURL);
        return bundle;
    }

    /**
     * Returns null when the bundle has no MEMBERS_URL entry.
     */
    public String getMembersURL() {
        Bundle bundle = getDataObject();
        return bundle.getString(MEMBERS_URL);
    }

}
