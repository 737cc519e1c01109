/*
 * Focus listener whose behaviour is fixed by mode: the shared FOOTER instance (mode 0) routes to
 * the footer auto-scroll handler, and the LINK instance routes to the RecyclerView utility.
 */
package footer;

import android.view.View;

import app.device2.RecyclerViewUtilsKt;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final static FocusChangeListener FOOTER_FOCUS_LISTENER =
            new FocusChangeListener(0);
    public final static FocusChangeListener LINK_FOCUS_LISTENER =
            new FocusChangeListener(1);
    public final int mode;

    public FocusChangeListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onFocusChange(View view, boolean isFocused) {
        switch (mode) {
            case 0:
                FooterView.onFocusChangeAutoScroll(view, isFocused);
                return;
            // Any mode other than 0, not just 1, takes this path.
            default:
                RecyclerViewUtilsKt.onFocusChange(view, isFocused);
        }
    }
}
