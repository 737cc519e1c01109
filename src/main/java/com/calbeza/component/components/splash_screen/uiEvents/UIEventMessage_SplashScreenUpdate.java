/*
 * A splash screen UI event message with an untyped payload and a fixed cache tag. A static
 * companion builds `Bundle`s that carry an event type's integer value under its string name.
 */
package com.calbeza.component.components.splash_screen.uiEvents;

import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_SplashScreenUpdate extends UIEventMessage<Object> {

    private static final String TAG = UIEventMessage_SplashScreenUpdate.class.getCanonicalName();

    public UIEventMessage_SplashScreenUpdate() {
        super();
    }

    public UIEventMessage_SplashScreenUpdate(UIEventMessageType messageType) {
        // Passes a fixed argument set that differs from the two-argument form in the fourth, sixth
        // and seventh positions. Their meaning is defined by `UIEventMessage`.
        super(messageType, null, false, false, false, true, 30, null);
    }

    public UIEventMessage_SplashScreenUpdate(UIEventMessageType messageType, boolean isGeneric) {
        // `isGeneric` fills the fourth argument; the other arguments are fixed.
        super(messageType, null, false, isGeneric, false, false, 54, null);
    }

    @Override
    public String getUiEventCacheTag() {
        // Every instance returns the same tag, whatever type it was built with.
        return UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_ALLOWED.toString();
    }

    // Statics
    public static final SplashScreenCompanion Companion = new SplashScreenCompanion();

    public static final class SplashScreenCompanion {

        private SplashScreenCompanion() { }

        /**
         * Example: a type whose `toString` is `"X"` and whose `getValue` is 3 gives a bundle with
         * `"X"` mapped to 3.
         */
        public final Bundle getBundle(UIEventMessageType type) {
            Bundle bundle = new Bundle();
            bundle.putInt(type.toString(), type.getValue());
            return bundle;
        }
        public final String getTAG() {
            return TAG;
        }
    }

    /**
     * Static shortcut to `Companion.getBundle`.
     */
    public static final Bundle getBundle(UIEventMessageType type) {
        return Companion.getBundle(type);
    }
}
