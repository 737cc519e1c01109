/*
 * Waits for the first layout pass in which the nav bar has a nonzero size. It then unregisters
 * itself, sets the nav bar and dropdown to zero translation, and resets the clip to the full bar.
 */
package app.casino2;

import android.view.View;
import android.view.ViewTreeObserver;

public final class NavBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final View view;
        public final ScrollNavBarListener listener;

        public NavBarLayoutListener(View v, ScrollNavBarListener l) {
            view = v;
            listener = l;
        }

        @Override
        public void onGlobalLayout() {
            // Layouts with zero width or height are skipped, because resetClipRect builds its rect
            // from the bar's measured size.
            if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
                // Removed before the reset so the reset runs only once.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ScrollNavBarListener listener = this.listener;
                listener.getNavBar().setTranslationY(0);
                listener.getDropdown().setTranslationY(0);
                listener.resetClipRect(0);
            }
        }
    }
