/*
 * Turns a message type and data into the Bundle for a page-showing event; only
 * BOTTOM_NAVBAR_SHOW_OFFERS_PAGE gets one, built by UIEventBundleFactory, and every other type
 * yields null.
 */
package app.ui.event;

import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessageType;

import app.home.UIEventBundleFactory;

public class UiEventArguments {

    private static Bundle getDataBundleFromComponentTarget(UIEventMessageType messageType, Object... data) {
        switch (messageType) {
            case BOTTOM_NAVBAR_SHOW_OFFERS_PAGE:
                return UIEventBundleFactory.Companion.getDataObjectAsBundle(messageType, data);
            default:
                return null;
        }
    }

    public static Bundle getShowPageArguments(UIEventMessageType messageType, Object... data) {
        return getDataBundleFromComponentTarget(messageType, data);
    }
}
