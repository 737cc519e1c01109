/*
 * After each scroll, moves a header bar and a scroll view to follow the nav bar position that the
 * parent listener has just set.
 */
package app.categories;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/*
 * Nav bar scroll listener that also keeps a header bar and a scroll view directly below the nav bar.
 */
public final class HeaderScrollListener extends NavBarScrollListener {
    private final View headerBar;
    private final View scrollView;

    public HeaderScrollListener(View view, View headerBar, View scrollView) {
        super(view);
        Intrinsics.checkNotNullParameter(headerBar, "headerBar");
        Intrinsics.checkNotNullParameter(scrollView, "scrollView");
        Intrinsics.checkNotNull(view);
        this.headerBar = headerBar;
        this.scrollView = scrollView;
    }

    private final void repositionHeaderBar() {
        View view = this.headerBar;
        float height = (float) getNavBar().getHeight();
        // getY includes the translation just applied, so the header sits one pixel above the bar's
        // bottom edge; a bar at y -40 with height 120 puts the header at 79.
        view.setY(getNavBar().getY() + height + ((float) -1));
    }

    private final void repositionScrollView() {
        View view = this.scrollView;
        int left = view.getLeft();
        float height = (float) getNavBar().getHeight();
        // Only the top edge moves, down to the bar's bottom, so the view grows taller as the bar
        // hides.
        view.layout(left, (int) (getNavBar().getY() + height), this.scrollView.getRight(), this.scrollView.getBottom());
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Must run first, or the repositioning below would use the old nav bar position.
        super.onScrolled(recyclerView, dx, dy);
        repositionHeaderBar();
        repositionScrollView();
    }
}
