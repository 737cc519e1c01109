/*
 * Message asking for a URL to be opened. It stores the URL and the browser type as strings in a
 * Bundle that becomes the data object, and the getters read them back by the same keys.
 */
package com.calbeza.component.uiEvents;

import android.os.Bundle;

import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_InAppBrowserUrl extends UIEventMessage {

    // BUNDLE KEYS
    private static final String LINK_URL = "LINK_URL";
    private static final String BROWSER_TYPE = "BROWSER_TYPE";

    public UIEventMessage_InAppBrowserUrl() {}

    public UIEventMessage_InAppBrowserUrl(String url) {
        // Without a browser type, DEFAULT is stored, so getInAppBrowserType later returns DEFAULT.
        super(UIEventMessageType.IN_APP_BROWSER_URL, createBundleWithUrl(url, InAppBrowserType.DEFAULT), true);
    }

    public UIEventMessage_InAppBrowserUrl(String url, InAppBrowserType inAppBrowserType) {
        super(UIEventMessageType.IN_APP_BROWSER_URL, createBundleWithUrl(url, inAppBrowserType), true);
    }

    // PRIVATE METHODS
    private static Bundle createBundleWithUrl(String url, InAppBrowserType inAppBrowserType) {

        // Create Bundle
        Bundle uiEventBundle = new Bundle();

        // Append URL to Bundle
        uiEventBundle.putString(LINK_URL, url);

        // Append In App Browser Types
        uiEventBundle.putString(BROWSER_TYPE, inAppBrowserType.name());

        // Return Packaged Bundle
        return uiEventBundle;
    }

    // GETTERS
    public InAppBrowserType getInAppBrowserType() {
        // The type is stored by name, so CASINO_OFFERS is saved as "CASINO_OFFERS" and valueOf
        // maps it back; a missing key yields null, and valueOf then throws.
        return InAppBrowserType.valueOf(((Bundle)getDataObject()).getString(BROWSER_TYPE));
    }

    public String getUrl() {
        return ((Bundle)getDataObject()).getString(LINK_URL);
    }

    // ENUMS
    public enum InAppBrowserType {
        DEFAULT,
        CASINO_OFFERS
    }
}
