/*
 * Expands or collapses a view inside a RecyclerView item by animating its layout height, choosing
 * the direction from whether the view's height is currently zero. slideArea builds a ValueAnimator
 * whose update listener sets the height on each frame. While growing, it also scrolls the
 * RecyclerView so the item's bottom comes into view. The end listener then runs the stored
 * completion callback. setAnimationDuration must be called before slideArea, and the item view's
 * parent must be a RecyclerView.
 */
package app.device2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.CompletionCallback;

public class ViewSlideAnimator {
    /**
     * Unboxed when the animator is built, so it must be set first. A value of 0 leaves
     * ValueAnimator's default duration.
     */
    private Long animationDuration;
    private View recycleViewItem;
    /**
     * Read when an animation ends, so each slideArea call replaces the callback for any animation
     * still running.
     */
    private CompletionCallback onCompleteListener;
    private View viewToAnimate;
    private AnimatorListenerAdapter animationEndListener = new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        if (ViewSlideAnimator.this.onCompleteListener != null)
          ViewSlideAnimator.this.onCompleteListener.onComplete();
      }
    };
    
    /**
     * Forwards each animation frame to updateHeight.
     */
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener = animator -> onAnimatorUpdate(this, animator);
    
    public ViewSlideAnimator(View viewToAnimate, View recycleViewItem) {
        this.viewToAnimate = viewToAnimate;
        this.recycleViewItem = recycleViewItem;
    }

    /**
     * The first argument is the starting height and the second the ending one, despite their
     * names.
     */
    private ValueAnimator getAnimatorInstance(int target, int source) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[] { target, source });
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addListener(this.animationEndListener);
        valueAnimator.addUpdateListener(this.animatorUpdateListener);
        if (this.animationDuration.longValue() != 0L)
            valueAnimator.setDuration(this.animationDuration.longValue());
        return valueAnimator;
    }
    
    private RecyclerView getParent() {
        return (RecyclerView)this.recycleViewItem.getParent();
    }
    
    /**
     * Returns how far the item's bottom extends below the RecyclerView's height, or -1 when it
     * fits. For example, parent 1000, item y 800 and height 300 give 1000 - 1100 = -100, which is
     * returned as 100.
     */
    private int getScrollToY() {
        int i = getParent().getHeight();
        int j = (int)this.recycleViewItem.getY();
        j = i - (this.recycleViewItem.getHeight() + j);
        return (j < 0) ? (j *= -1) : -1;
    }
    
    private int getViewToAnimateMeasuredHeight() {
        // Mode 0 is MeasureSpec.UNSPECIFIED, so the view measures to its full content height with
        // no limit.
        int i = View.MeasureSpec.makeMeasureSpec(0, 0);
        int j = View.MeasureSpec.makeMeasureSpec(0, 0);
        this.viewToAnimate.measure(i, j);
        return this.viewToAnimate.getMeasuredHeight();
    }
    
    private boolean isExpanding(int height) {
        // Compares the height already applied with the new frame value, so it must run before
        // setViewHeight.
        return (this.viewToAnimate.getLayoutParams()).height < height;
    }
    
    private void updateHeight(ValueAnimator animator) {
        int animatedValue = (Integer) animator.getAnimatedValue();
        boolean expanding = isExpanding(animatedValue);
        setViewHeight(animatedValue);
        if (expanding)
            scrollToArea();
    }

    public static void scrollRecyclerBy(RecyclerView recyclerView, int dy) {
        smoothScrollRecycler(recyclerView, dy);
    }

    public static void onAnimatorUpdate(ViewSlideAnimator viewSlideAnimator, ValueAnimator valueAnimator) {
        viewSlideAnimator.updateHeight(valueAnimator);
    }

    public static void onSlideComplete(ViewSlideAnimator viewSlideAnimator, CompletionCallback completionCallback) {
        viewSlideAnimator.hideAndComplete(completionCallback);
    }

    private static void smoothScrollRecycler(RecyclerView recyclerView, int dy) {
        recyclerView.smoothScrollBy(0, dy);
    }

    /**
     * INVISIBLE keeps the view in layout, but by the end of a collapse its layout height has
     * already reached 0.
     */
    private void hideAndComplete(CompletionCallback completionCallback) {
        this.viewToAnimate.setVisibility(View.INVISIBLE);
        if (completionCallback != null)
            completionCallback.onComplete();
    }

    private void scrollToArea() {
        // There is no scroll while the laid-out height is still 0, and none when the item already
        // fits.
        if (this.viewToAnimate.getHeight() != 0) {
            ViewGroup parent = getParent();
            int scrollToY = getScrollToY();
            if (scrollToY > 0) {
                // Posting runs the smooth scroll later on the UI thread rather than inside the
                // animator callback.
                parent.post(() -> scrollRecyclerBy((RecyclerView) parent, scrollToY));
            }
        }
    }

    private void setViewHeight(int height) {
        ViewGroup.LayoutParams layoutParams = this.viewToAnimate.getLayoutParams();
        layoutParams.height = height;
        this.viewToAnimate.setLayoutParams(layoutParams);
    }
    
    public void setAnimationDuration(long duration) {
        this.animationDuration = Long.valueOf(duration);
    }
    
    /**
     * A current height of 0 means expand; any other height means collapse.
     */
    public void slideArea(CompletionCallback onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
        int height = this.viewToAnimate.getHeight();
        int startHeight = 0;
        int endHeight;
        if (height == 0) {
            ViewGroup.LayoutParams layoutParams = this.viewToAnimate.getLayoutParams();
            // The value -2 is LayoutParams.WRAP_CONTENT. The target height comes from an
            // unconstrained measure, and the view is made visible before the animation starts from
            // 0.
            layoutParams.height = -2;
            endHeight = getViewToAnimateMeasuredHeight();
            this.viewToAnimate.setVisibility(View.VISIBLE);
        } else {
            // The collapse starts from the current laid-out height.
            startHeight = this.viewToAnimate.getHeight();
            // collapsing: hide the view before notifying the caller
            this.onCompleteListener = () -> onSlideComplete(this, onCompleteListener);
            endHeight = 0;
        } 
        ValueAnimator valueAnimator = getAnimatorInstance(startHeight, endHeight);
        valueAnimator.start();
    }
}
