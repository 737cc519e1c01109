/*
 * LinearSnapHelper variant that smooth-scrolls by one position from the first visible item on a
 * fast fling and leaves slower flings to the base class. attachToRecyclerView must run first,
 * because it records the RecyclerView that onFling reads.
 */
package app.mirizo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PromoSnapHelper extends LinearSnapHelper {
    public static final PromoSnapHelperCompanion Companion = new PromoSnapHelperCompanion((DefaultConstructorMarker) null);
    private static final int LIMIT = 4000;
    private static final int MAX_X = 4000;
    private static final int MAX_Y = 4000;
    private static final int MIN_X = -4000;
    private static final int MIN_Y = -4000;
    /**
     * Null until attachToRecyclerView runs; while it is null, onFling still picks a position but
     * scrolls nothing and returns true for fast flings.
     */
    private RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView2) {
        super.attachToRecyclerView(recyclerView2);
        this.recyclerView = recyclerView2;
    }

    @Override
    public boolean onFling(int i, int i2) {
        boolean z;
        RecyclerView recyclerView2 = this.recyclerView;
        RecyclerView.LayoutManager layoutManager = null;
        // A layout manager that is not a LinearLayoutManager, or none at all, makes the start
        // position 0.
        LinearLayoutManager linearLayoutManager = (recyclerView2 == null || (layoutManager = recyclerView2.getLayoutManager()) == null || !(layoutManager instanceof LinearLayoutManager)) ? null : (LinearLayoutManager) layoutManager;
        int findFirstVisibleItemPosition = linearLayoutManager == null ? 0 : linearLayoutManager.findFirstVisibleItemPosition();
        // Fast forward flings go to the next item, fast backward flings to the first visible one;
        // slower flings fall back to the default snapping.
        if (i > 4000 || i2 > 4000) {
            findFirstVisibleItemPosition++;
        } else {
            // Example with first visible item 3: velocity 5000 scrolls to 4 and -5000 scrolls to
            // 3, while exactly 4000 or -4000 counts as slow, sets -1 and defers to super.onFling.
            if (i >= -4000 && i2 >= -4000) {
                findFirstVisibleItemPosition = -1;
            }
        }
        // findFirstVisibleItemPosition also returns -1 when nothing is visible, so a fast backward
        // fling then defers to super and a fast forward one targets position 0.
        if (findFirstVisibleItemPosition != -1) {
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                recyclerView3.smoothScrollToPosition(findFirstVisibleItemPosition);
            }
            z = true;
        } else {
            z = super.onFling(i, i2);
        }
        return z;
    }

    public static final class PromoSnapHelperCompanion {
        private PromoSnapHelperCompanion() {
        }

        public PromoSnapHelperCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
