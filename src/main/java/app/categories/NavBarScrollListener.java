/*
 * Moves the nav bar's translationY by 30 percent of each vertical scroll step, between fully shown
 * at zero and fully hidden at minus the bar's height.
 */
package app.categories;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/*
 * Slides the nav bar up while the list scrolls down and back while it scrolls up.
 */
public class NavBarScrollListener extends RecyclerView.OnScrollListener {
    private static final float HIDE_SCROLL_PERCENTAGE = 0.3f;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final View navBar;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public NavBarScrollListener(View navBar) {
        Intrinsics.checkNotNullParameter(navBar, "navBar");
        this.navBar = navBar;
    }

    public final View getNavBar() {
        return this.navBar;
    }

    private final void repositionNavBar(float f) {
        this.navBar.setTranslationY(f);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // Example: with height 150 and translation -20, dy 100 gives -50 and dy 600 gives -200,
        // clamped to -150; dy -100 gives 10, clamped to 0. Only the bound in the scroll direction
        // is checked, and dy 0 leaves the value unchanged.
        float translationY = this.navBar.getTranslationY() - (((float) dy) * HIDE_SCROLL_PERCENTAGE);
        // Clamp between fully hidden (minus the bar height) and fully shown (zero).
        if (dy > 0) {
            if (translationY < ((float) (-this.navBar.getHeight()))) {
                translationY = (float) (-this.navBar.getHeight());
            }
        } else if (translationY > 0.0f) {
            translationY = 0.0f;
        }
        repositionNavBar(translationY);
    }
}
