/*
 * Centers the endless row when it first shows. compensateScrollAfterRestoreState jumps the layout
 * manager past the first copy of the data, and the first attached holder beyond position 1 then
 * triggers a one-time scroll that lines up a Large pod. The initialInflate flag ties the two steps
 * together: once that scroll runs the flag turns false, and later restore calls no longer
 * reposition.
 */
package app.ixnelor;

import android.content.res.Configuration;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device2.AppUtils;
import app.device2.ViewExtensions;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.melnevel.TileSize;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SnapPositionAdjuster {

    /**
     * Cleared only in onViewAttachedToWindow and never set back, so each instance centers once.
     */
    private boolean initialInflate = true;

    private final int getNavigationBarHeight() {
        return AppUtils.getNavBarHeight();
    }

    public final void compensateScrollAfterRestoreState(LinearLayoutManager linearLayoutManager, int incomingDataSize) {
        Intrinsics.checkNotNullParameter(linearLayoutManager, "linearLayoutManager");

        if (initialInflate) {
            int offset = 0;
            boolean b = AppDepComponent.getComponentDep().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (b) {
                // In landscape the offset is half the navigation bar height; a height of 48 gives
                // 24.
                offset = getNavigationBarHeight() / 2;
            }
            // With 5 items this goes to position 6, which folds to item 1 of the second copy,
            // leaving earlier positions to scroll back to.
            linearLayoutManager.scrollToPositionWithOffset(incomingDataSize + 1, offset);
        }
    }

    public final void onViewAttachedToWindow(@NotNull RecyclerView.ViewHolder viewHolder) {
        RecyclerView recyclerView;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        View view2 = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
        RecyclerView parentRecyclerView = ViewExtensions.findParentRecyclerView(view2);
        if (parentRecyclerView != null) {
            recyclerView = parentRecyclerView;
        } else {
            recyclerView = null;
        }
        if (recyclerView != null) {
            // Positions 0 and 1 never trigger the centering scroll.
            if (initialInflate && viewHolder.getAbsoluteAdapterPosition() > 1) {
                initialInflate = false;
                int measuredWidth = 0;
                FeaturedMelneVelViewHolder holder1 = (FeaturedMelneVelViewHolder) viewHolder;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    measuredWidth = layoutManager.getWidth();
                }
                int melneVelWidthHalf = (holder1.getMelneVelWidth(TileSize.Large) / 2);
                // Shifts by half the list width minus half a Large pod and its side margin.
                // Example: width 1080, pod 600 and margin 20 give -(540 - 300 - 20) = -220. The
                // interpolator always returns 1, so the whole distance applies at once.
                recyclerView.smoothScrollBy(-((measuredWidth / 2) - melneVelWidthHalf - (holder1.getMelneVelSideMargin())), 0, (Interpolator) ((float input) -> 1f));
            }
        }
    }
}
