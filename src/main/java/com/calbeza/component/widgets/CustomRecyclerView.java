/*
 * RecyclerView that uses its own touch-slop test before intercepting a drag from its children. It
 * records where the tracked pointer went down. On each move, it intercepts only when the move
 * passes the system touch slop on an axis the layout manager can scroll, unless a drag is already
 * under way. Other actions go straight to RecyclerView's own handling.
 */
package com.calbeza.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView
{
    // Fields ----------------------------------------------------------------------------------------------------------

    private static final int INVALID_POINTER = -1;
    private static final float HALF_PIXEL = 0.5f;

    /**
     * Id of the pointer whose movement is measured. It starts at -1, which matches no pointer, so
     * moves before any down return false.
     */
    private int scrollPointerId = INVALID_POINTER;
    private int initialTouchX;
    private int initialTouchY;
    private int touchSlop = 0;

    // Constructors ----------------------------------------------------------------------------------------------------

    public CustomRecyclerView(final Context context)
    {
        super(context);

        // The scaled touch slop is the number of pixels a finger may move before the motion counts
        // as a scroll.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Turns off splitting so one gesture's pointers are not spread across different children.
        setMotionEventSplittingEnabled(false);
    }

    public CustomRecyclerView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        setMotionEventSplittingEnabled(false);
    }

    public CustomRecyclerView(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        setMotionEventSplittingEnabled(false);
    }

    private boolean startScroll(final int x, final int y)
    {
        // Distances are measured from the most recent down position, not from the last move.
        final int dx = x - initialTouchX;
        final int dy = y - initialTouchY;

        boolean startScroll = false;

        final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
        final boolean canScrollVertically = getLayoutManager().canScrollVertically();

        // With a horizontal-only layout, touchSlop 8, dx 10 and dy 20, dx passes the slop but is
        // smaller than dy, so there is no horizontal start. A layout that also scrolls vertically
        // drops the dominance test.
        if (canScrollHorizontally && Math.abs(dx) > touchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically))
            startScroll = true;

        // Mirrors the horizontal test; with a vertical layout, dy 20 > 8, so the scroll starts.
        // getLayoutManager must be set before this runs.
        if (canScrollVertically && Math.abs(dy) > touchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally))
            startScroll = true;

        return startScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent e)
    {
        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();

        switch (action)
        {
            case MotionEvent.ACTION_DOWN:

                // A new gesture always tracks the first pointer, at index 0.
                scrollPointerId = e.getPointerId(0);
                // Adding 0.5 before truncating to int rounds non-negative coordinates to the
                // nearest pixel: 12.6 becomes 13 and 12.4 becomes 12.
                initialTouchX = (int) (e.getX() + HALF_PIXEL);
                initialTouchY = (int) (e.getY() + HALF_PIXEL);

                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_POINTER_DOWN:

                // A second finger becomes the tracked pointer, and its position becomes the new
                // reference for the slop test.
                scrollPointerId = e.getPointerId(actionIndex);
                initialTouchX = (int) (e.getX(actionIndex) + HALF_PIXEL);
                initialTouchY = (int) (e.getY(actionIndex) + HALF_PIXEL);

                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_MOVE:

                // Returns -1 when the tracked pointer is not in this event, and such moves are
                // never intercepted.
                final int index = e.findPointerIndex(scrollPointerId);

                if (index < 0)
                    return false;

                final int x = (int) (e.getX(index) + HALF_PIXEL);
                final int y = (int) (e.getY(index) + HALF_PIXEL);

                // Until a drag is in progress, a move only reaches RecyclerView's interception
                // once the slop test passes; otherwise children keep the event.
                if (getScrollState() != SCROLL_STATE_DRAGGING)
                {
                    if (startScroll(x, y))
                        return super.onInterceptTouchEvent(e);

                    return false;
                }
                else
                {
                    // Once dragging, every move goes to RecyclerView so the scroll continues.
                    return super.onInterceptTouchEvent(e);
                }

            default:
                return super.onInterceptTouchEvent(e);
        }
    }
}
