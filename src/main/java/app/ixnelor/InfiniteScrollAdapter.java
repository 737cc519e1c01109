/*
 * Makes a finite data set look endless: it reports a fixed count of one million and folds each
 * position back onto the real items with modulo. It also forwards each attached view to a
 * SnapPositionAdjuster, but only once setSnapPositionAdjuster has supplied one.
 */
package app.ixnelor;

import android.graphics.PointF;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DisplayAdapter;
import app.adapter.ItemClickListener;
import app.fenlevo.MelneVelDataSource;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class InfiniteScrollAdapter extends DisplayAdapter implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * Null until setSnapPositionAdjuster is called; attaches before then go only to super.
     */
    private SnapPositionAdjuster adjuster;

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return null;
    }

    public final void setSnapPositionAdjuster(SnapPositionAdjuster adjuster) {
        Intrinsics.checkNotNullParameter(adjuster, "adjuster");
        this.adjuster = adjuster;
    }

    public InfiniteScrollAdapter(MelneVelDataSource dataSource, ItemClickListener itemClickListener) {
        super(dataSource, itemClickListener);
        Intrinsics.checkNotNull(dataSource);
    }

    @Override
    public int getItemCount() {
        // An empty data set must not be repeated, positions would be taken modulo zero
        return getRealItemCount() == 0 ? 0 : 1000000;
    }

    @Override
    public int getItemViewType(int position) {
        // Must use the same fold as MelneVelAdapter. For example, position 12 with 5 items takes
        // item 2's type.
        return super.getItemViewType(position % getRealItemCount());
    }

    /**
     * Size of the underlying data set as the parent counts it; used as the modulo divisor.
     */
    public int getRealItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onViewAttachedToWindow(@NotNull RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        if (this.adjuster != null) {

            SnapPositionAdjuster snapPositionAdjuster = this.adjuster;

            snapPositionAdjuster.onViewAttachedToWindow(holder);

        }
    }
}
