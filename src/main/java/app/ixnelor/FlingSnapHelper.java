/*
 * Snap helper that caps fling distance. attachToRecyclerView creates a decelerating Scroller, and
 * calculateScrollDistance runs a fling from the origin through it, clamping the end point to
 * between -800 and 800 on each axis before LinearSnapHelper picks the snap target.
 */
package app.ixnelor;

import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class FlingSnapHelper extends LinearSnapHelper {

    public static final FlingSnapHelperCompanion Companion = new FlingSnapHelperCompanion(null);
    private static final int MAX_Y = 800;
    private static final int MAX_X = 800;
    private static final int MIN_Y = -800;
    private static final int MIN_X = -800;
    private Scroller scroller;

    @Override
    public int[] calculateScrollDistance(int velocityX, int velocityY) {
        // Stays {0, 0} when no RecyclerView has been attached, so the helper then sees zero
        // distance.
        int[] velocitiesArray = new int[2];

        if (scroller != null) {
            Scroller scroller = this.scroller;
            // Example: a large positive velocity along x ends at no more than 800; the bounds act
            // on the end point, not on the velocity.
            scroller.fling(0, 0, velocityX, velocityY, MIN_X, MAX_X, MIN_Y, MAX_Y);
            velocitiesArray[0] = scroller.getFinalX();
            velocitiesArray[1] = scroller.getFinalY();
        }
        return velocitiesArray;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        if (recyclerView != null) {
            this.scroller = new Scroller(recyclerView.getContext(), new DecelerateInterpolator());
        }
        super.attachToRecyclerView(recyclerView);
    }

    public static final class FlingSnapHelperCompanion {
        private FlingSnapHelperCompanion() {
        }

        public FlingSnapHelperCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
