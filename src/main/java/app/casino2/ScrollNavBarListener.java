/*
 * Slides a nav bar, and the dropdown under it, with RecyclerView scrolling by 30% of each scroll
 * delta. The bar's top is clipped by the same amount, so the part moved above its original top is
 * hidden. The constructor registers a NavBarLayoutListener that zeros both views once the bar has
 * a size, and resetPosition does the same on demand. Each scroll also creates a blur update
 * message, and a fully clipped bar creates a hide-sort-menu update.
 */
package app.casino2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.components.casino.homepage.CasinoHomePageUpdate;
import com.calbeza.component.components.casino.homepage.UIEventMessage_CasinoHomePageUpdate;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.utilities.UIEventMessage_BlurUpdate;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScrollNavBarListener extends  RecyclerView.OnScrollListener {

    public static final  ScrollCompanion Companion = new ScrollCompanion(null);
    private static final float HIDE_SCROLL_PERCENTAGE = 0.3f;
    private final View dropdown;
    private final View navBar;

    public ScrollNavBarListener(View navBar,View dropdown) {
        super();
        this.navBar = navBar;
        this.dropdown = dropdown;
        // The bar has no height before layout, so the initial reset waits for the first sized
        // layout.
        NavBarLayoutListener onGlobalLayoutListener = new NavBarLayoutListener(navBar, this);
        navBar.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }


    private void repositionNavBar(float offset) {
        navBar.setTranslationY(offset);
        dropdown.setTranslationY(offset);

        // Clipping by the absolute offset hides exactly the part moved upward: at offset -40, the
        // top 40 pixels are clipped.
        resetClipRect(Math.abs((int) offset));
        // Top equal to bottom means a zero-height clip, which happens at offset -height when the
        // bar is fully hidden.
        if (navBar.getClipBounds().top == navBar.getClipBounds().bottom) {
            new UIEventMessage_CasinoHomePageUpdate<>(new CasinoHomePageUpdate(CasinoHomePageUpdate.Event.HIDE_DISPLAY_SORT_MENU));
        }
    }
    
    final void resetClipRect(int top) {
        // Built from the bar's current size, so top 0 shows the whole bar and top equal to the
        // height shows nothing.
        Rect clipRect = new Rect(0, top, navBar.getWidth(), navBar.getHeight());
        navBar.setClipBounds(clipRect);
    }
    
    public final View getDropdown() {
        return this.dropdown;
    }

    public final View getNavBar() {
        return this.navBar;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: translation -10 and dy 50 give -10 - 15 = -25. Scrolling down (dy > 0) hides
        // the bar and scrolling up reveals it.
        float offset = (navBar.getTranslationY() - (((float) dy) * HIDE_SCROLL_PERCENTAGE));
        // Clamps the offset to the range from -height to 0. A downward scroll only lowers the
        // offset, so it checks only the lower bound; an upward or zero scroll checks only the
        // upper bound.
        if (dy > 0) {
            if (offset < ((float) (-navBar.getHeight()))) {
                offset = -navBar.getHeight();
            }
        } else if (offset > 0.0f) {
            offset = 0.0f;
        }
        repositionNavBar(offset);
        new UIEventMessage_BlurUpdate(UIEventMessageType.BLUR_UPDATE);
    }

    public final void resetPosition() {
        // Uses zero-duration property animations, while NavBarLayoutListener sets the translation
        // directly; the clip is reset at once either way.
        navBar.animate().translationY(0.0f).setDuration(0).start();
        dropdown.animate().translationY(0.0f).setDuration(0).start();
        resetClipRect(0);
    }

    /**
     * Has no members; the marker constructor only delegates to the private one.
     */
    public static final class ScrollCompanion {
        private ScrollCompanion() {
        }

        public ScrollCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
