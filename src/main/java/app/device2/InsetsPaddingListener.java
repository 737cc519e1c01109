/*
 * Window-insets listener that turns system window insets into view padding on chosen sides, then
 * optionally forwards to another listener. The flags and the extra listener are fixed at
 * construction. The defaulting constructor lets the no-argument form leave every flag off with no
 * listener.
 */
package app.device2;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    private final OnApplyWindowInsetsListener additionalListener;
    private final boolean applyToBottom;
    private final boolean applyToLeft;
    private final boolean applyToRight;
    private final boolean applyToTop;

    public InsetsPaddingListener() {
        // Mask 31 sets all five default bits, so every side is off and there is no extra listener.
        this(false, false, false, false, null, 31, null);
    }

    public InsetsPaddingListener(boolean applyToLeft, boolean applyToTop, boolean applyToRight, boolean applyToBottom, OnApplyWindowInsetsListener additionalListener) {
        this.applyToLeft = applyToLeft;
        this.applyToTop = applyToTop;
        this.applyToRight = applyToRight;
        this.applyToBottom = applyToBottom;
        this.additionalListener = additionalListener;
    }

    // Bits of the mask mark the arguments that fall back to their defaults.
    public InsetsPaddingListener(boolean applyToLeft, boolean applyToTop, boolean applyToRight, boolean applyToBottom, OnApplyWindowInsetsListener additionalListener, int mask, DefaultConstructorMarker marker) {
        // For example, mask 16 keeps the four passed flags but drops the listener.
        this((mask & 1) != 0 ? false : applyToLeft, (mask & 2) != 0 ? false : applyToTop, (mask & 4) != 0 ? false : applyToRight, (mask & 8) != 0 ? false : applyToBottom, (mask & 16) != 0 ? null : additionalListener);
    }

    public final OnApplyWindowInsetsListener getAdditionalListener() {
        return this.additionalListener;
    }

    public final boolean getApplyToBottom() {
        return this.applyToBottom;
    }

    public final boolean getApplyToLeft() {
        return this.applyToLeft;
    }

    public final boolean getApplyToRight() {
        return this.applyToRight;
    }

    public final boolean getApplyToTop() {
        return this.applyToTop;
    }

    @Override // OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        // Sets all four sides at once, so unflagged sides are forced to 0 and any existing padding
        // there is lost. With only the top flag set and a top inset of 63, the padding becomes (0,
        // 63, 0, 0).
        view.setPadding(this.applyToLeft ? insets.getSystemWindowInsetLeft() : 0, this.applyToTop ? insets.getSystemWindowInsetTop() : 0, this.applyToRight ? insets.getSystemWindowInsetRight() : 0, this.applyToBottom ? insets.getSystemWindowInsetBottom() : 0);
        OnApplyWindowInsetsListener listener = this.additionalListener;
        if (listener != null) {
            // The extra listener's returned insets are ignored, and the original insets are
            // returned unconsumed.
            listener.onApplyWindowInsets(view, insets);
        }
        return insets;
    }
}
