/*
 * Holds two accessibility helpers on one shared instance. One adds a fixed query parameter to a
 * UrlString, and the other reports whether the system has touch exploration switched on.
 */
package app.device2;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.calbeza.component.AppDepComponent;

import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityHelper {
    private static final String ACCESSIBILITY_KEY = "wca";
    private static final String ACCESSIBILITY_VALUE = "1";
    public static final AccessibilityHelper INSTANCE = new AccessibilityHelper();

    private AccessibilityHelper() {
    }

    /**
     * Delegates to UrlString.applyParam with the key "wca" and the value "1". A null receiver
     * fails the Kotlin check before anything is applied.
     */
    public final UrlString applyAccessibilityParam(UrlString urlString) {
        Intrinsics.checkNotNullParameter(urlString, "<this>");
        return urlString.applyParam("wca", ACCESSIBILITY_VALUE);
    }

    /**
     * Gets the AccessibilityManager from the app context. When that service cannot be obtained,
     * the answer is false rather than an exception.
     */
    public final boolean isAccessibilityMode() {
        Context appContext = AppDepComponent.getComponentDep().getAppContext();
        AccessibilityManager accessibilityManager = androidx.core.content.ContextCompat.getSystemService(appContext, AccessibilityManager.class);
        if (accessibilityManager == null) {
            return false;
        }
        return accessibilityManager.isTouchExplorationEnabled();
    }
}
