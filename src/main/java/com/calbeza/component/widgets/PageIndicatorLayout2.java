/*
 * Draws one dot per page of a ViewPager2, at most five, and keeps the dot for the pager's current
 * page selected. setupWithViewPager counts the adapter's items, rebuilds the dots and registers a
 * page callback, and each selection then runs through internalPageSelected. With five pages or
 * fewer the dots keep a fixed size and only the selected flag moves. With more, the five dots act
 * as a sliding window: determineAnimationType compares the new page with lastPosition,
 * updateIndicatorStates picks a target size for each slot, and updateViewsAccordingToNewState
 * animates every dot to it, adding a dot at one end and dropping one at the other when the window
 * scrolls.
 */
package com.calbeza.component.widgets;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.home.AnimatorUpdateDispatcher;
import app.resources2.DimenRes;
import app.resources2.DrawableIds;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The dimension and duration fields below are filled by ButterKnife in onFinishInflate; until then
 * they are 0, and every dot and animation would use those zeros.
 */
public class PageIndicatorLayout2 extends LinearLayout {

    /**
     * Target look of one slot in the adaptive window; selected is drawn at the large size, and a
     * dot at the gone size also loses its side margins.
     */
    public enum IndicatorState {
        gone, small, medium, large, selected
    }

    /**
     * Names the move of the selected slot among indices 0 to 4 for a one-page swipe; the scroll
     * variants mean the dots shift by one so the selected one ends in slot 2.
     */
    public enum AnimationTypes {
        no_anim,
        from_0_to_1,
        from_1_to_2,
        from_2_to_3scroll, // scrolling of pages if totalPages > MAX_INDICATORS
        from_2_to_3,
        from_3_to_4,
        from_4_to_3,
        from_3_to_2,
        from_2_to_1scroll, // scrolling of pages if totalPages > MAX_INDICATORS
        from_2_to_1,
        from_1_to_0
    }

    /**
     * Number of slots in the visible window; more pages than this turn on adaptive mode.
     */
    private static final int MAX_INDICATORS = 5;

    /**
     * Marks that no page has been selected yet; since pages are never negative, the first
     * selection always differs from it by more than one, so it is never animated.
     */
    private static final int INVALID_POSITION = -99;

    private int indicatorResId = DrawableIds.casino_page_indicator;

    private ViewPager2 viewPager;

    private boolean adaptiveMode; // Is enabled if totalPages > MAX_INDICATORS

    private int totalPages;

    /**
     * lastPosition is the previous pager page; lastIndicatorPosition is the slot, 0 to 4, that
     * held the selected dot after the previous adaptive selection.
     */
    private int lastPosition = INVALID_POSITION;
    private int lastIndicatorPosition = INVALID_POSITION;

    private AnimationTypes animType = AnimationTypes.no_anim;

    private Unbinder unbinder;

    /**
     * Platform short animation time, used as the duration of every dot animation.
     */
    @BindInt(android.R.integer.config_shortAnimTime)
    public int animDuration;

    /**
     * Side margin of each visible dot; dots at the gone size get 0 instead.
     */
    @BindDimen(DimenRes.casino_page_indicator_margin)
    public int indicatorMargin;

    @BindDimen(DimenRes.page_indicator_gone)
    public int indicatorSizeGone;
    @BindDimen(DimenRes.page_indicator_small)
    public int indicatorSizeSmall;
    @BindDimen(DimenRes.page_indicator_medium)
    public int indicatorSizeMedium;
    @BindDimen(DimenRes.page_indicator_large)
    public int indicatorSizeLarge;

    /**
     * lastPosition is written only after internalPageSelected, because determineAnimationType
     * needs the previous page to work out swipe direction and distance. With an empty or missing
     * adapter, the dots and both positions stay as they were.
     */
    private final ViewPager2.OnPageChangeCallback internalPageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            if (viewPager.getAdapter() != null && viewPager.getAdapter().getItemCount() > 0) {
                internalPageSelected(position);

                lastPosition = position;
            }
        }
    };

    /**
     * Target state for each of the MAX_INDICATORS slots, rebuilt on every adaptive selection and
     * read by index in updateViewsAccordingToNewState.
     */
    private IndicatorState[] indicatorStates;

    public PageIndicatorLayout2(Context context) {
        super(context);
    }

    public PageIndicatorLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicatorLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PageIndicatorLayout2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Fills animDuration, indicatorMargin and the four sizes that createIndicators and the
        // animations read, so this view must be inflated before setupWithViewPager is called.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Directional key presses are consumed here so the matching release can turn the page in
        // onKeyUp; other keys pass through untouched.
        boolean handled = super.onKeyDown(keyCode, event);

        if (!handled) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_UP_LEFT:
                case KeyEvent.KEYCODE_DPAD_DOWN_LEFT:
                case KeyEvent.KEYCODE_DPAD_UP_RIGHT:
                case KeyEvent.KEYCODE_DPAD_DOWN_RIGHT:
                    handled = true;
                    break;
            }
        }

        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = super.onKeyUp(keyCode, event);

        if (!handled) {
            // Starts from the pager's current item, so setupWithViewPager must have set a pager
            // first.
            int newPosition = viewPager.getCurrentItem();

            switch (keyCode) {
                // Left and both left diagonals step one page back; right and both right diagonals
                // step one page forward.
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    newPosition--;
                    handled = true;
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    newPosition++;
                    handled = true;
                    break;

                case KeyEvent.KEYCODE_DPAD_UP_RIGHT:
                case KeyEvent.KEYCODE_DPAD_DOWN_RIGHT:
                    newPosition++;
                    handled = true;
                    break;
                case KeyEvent.KEYCODE_DPAD_UP_LEFT:
                case KeyEvent.KEYCODE_DPAD_DOWN_LEFT:
                    newPosition--;
                    handled = true;
                    break;
            }

            // Only directional keys change the page; other unhandled keys leave the pager alone.
            if (handled) {
                viewPager.setCurrentItem(newPosition);
            }
        }

        return handled;
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        // Removes the callback from a previously attached pager so that pager stops driving these
        // dots.
        if (this.viewPager != null && this.viewPager != viewPager) {
            this.viewPager.unregisterOnPageChangeCallback(internalPageChangeListener);
        }

        this.viewPager = viewPager;

        if (viewPager != null && viewPager.getAdapter() != null) {
            // The item count is read only here; a later change in the adapter's count is not
            // reflected until this method runs again.
            totalPages = viewPager.getAdapter().getItemCount();

            adaptiveMode = totalPages > MAX_INDICATORS;

            // Reset so the first selection below counts as a jump and is drawn without animation.
            lastPosition = INVALID_POSITION;
            lastIndicatorPosition = INVALID_POSITION;

            createIndicators();

            // Unregistering first keeps the callback from being registered twice when the same
            // pager is passed again.
            viewPager.unregisterOnPageChangeCallback(internalPageChangeListener);
            viewPager.registerOnPageChangeCallback(internalPageChangeListener);

            // Draws the initial state for the current page. Example with 8 pages on page 0:
            // lastPosition is -99, so no animation, and the window becomes selected, medium,
            // small, gone, gone with lastIndicatorPosition 0.
            internalPageChangeListener.onPageSelected(viewPager.getCurrentItem());
        }
    }

    private void createIndicators() {
        removeAllViews();

        // Example: 3 pages give 3 dots, 12 pages give 5 dots with adaptive mode on, and 0 or 1
        // page hides the whole layout.
        int indicators = Math.min(totalPages, MAX_INDICATORS);

        if (indicators > 1) { // If only one page or less, hide indicators
            setVisibility(VISIBLE);

            for (int i = 0; i < indicators; i++) {
                addIndicator(i);
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Creates one dot at the given child index; -1 appends it at the end and 0 puts it first,
     * which the window scroll relies on. In adaptive mode a new dot starts at the gone size with
     * no margin and grows by animation; otherwise it stays at the large size.
     */
    private View addIndicator(int position) {
        View indicator = new View(getContext());

        indicator.setBackgroundResource(indicatorResId);

        int indicatorSize = getIndicatorSize(adaptiveMode ? IndicatorState.gone : IndicatorState.large);
        // Gone-sized dots get no margin, so hidden slots take no space in the row.
        int indicatorMargin = indicatorSize == indicatorSizeGone ? 0 : this.indicatorMargin;

        LayoutParams lpContent = new LayoutParams(indicatorSize, indicatorSize);
        lpContent.leftMargin = indicatorMargin;
        lpContent.rightMargin = indicatorMargin;

        indicator.setLayoutParams(lpContent);

        addView(indicator, position, lpContent);

        return indicator;
    }

    private void internalPageSelected(int position) {
        if (adaptiveMode) {
            determineAnimationType(position);
            updateIndicatorStates(position);
            updateViewsAccordingToNewState();
        } else {
            // getChildAt returns null for an index outside the children, so on the first
            // selection, with lastPosition -99, only the new dot is selected.
            View previousChild = getChildAt(lastPosition);
            View currentChild = getChildAt(position);

            if (previousChild != null) {
                previousChild.setSelected(false);
            }

            if (currentChild != null) {
                currentChild.setSelected(true);
            }
        }
    }

    /**
     * Only a one-page step is animated; any larger jump leaves no_anim. The step moves the
     * selected slot by one, and a scroll variant is chosen when the slot would reach 3 going
     * forward or 1 going back while at least two more pages lie beyond the new one in that
     * direction.
     */
    private void determineAnimationType(int position) {
        if (adaptiveMode) {
            boolean swipeForward = position > lastPosition;
            int abs = Math.abs(position - lastPosition);

            animType = AnimationTypes.no_anim;

            if (abs == 1) { // Only when 1 page is swiped
                int indicatorPosition = lastIndicatorPosition;

                boolean animationNeeded = true;

                if (swipeForward) {
                    indicatorPosition++;

                    // Example with 8 pages: moving from page 3, in slot 2, to page 4 gives slot 3
                    // and 4 < 6, so from_2_to_3scroll; moving from page 5 to page 6 gives 6 < 6
                    // false, so plain from_2_to_3 and the selected dot moves right.
                    animationNeeded = position < this.totalPages - 2;
                } else {
                    indicatorPosition--;

                    animationNeeded = position > 1;
                }

                if (swipeForward) {
                    if (indicatorPosition == 1) {
                        animType = AnimationTypes.from_0_to_1;
                    } else if (indicatorPosition == 2) {
                        animType = AnimationTypes.from_1_to_2;
                    } else if (indicatorPosition == 3 && animationNeeded) {
                        animType = AnimationTypes.from_2_to_3scroll;
                    } else if (indicatorPosition == 3) {
                        animType = AnimationTypes.from_2_to_3;
                    } else if (indicatorPosition == 4) {
                        animType = AnimationTypes.from_3_to_4;
                    }
                } else {
                    // Backward mirror: slot 1 scrolls unless the new page is 0 or 1, and slot 0
                    // means the first page.
                    if (indicatorPosition == 3) {
                        animType = AnimationTypes.from_4_to_3;
                    } else if (indicatorPosition == 2) {
                        animType = AnimationTypes.from_3_to_2;
                    } else if (indicatorPosition == 1 && animationNeeded) {
                        animType = AnimationTypes.from_2_to_1scroll;
                    } else if (indicatorPosition == 1) {
                        animType = AnimationTypes.from_2_to_1;
                    } else if (indicatorPosition == 0) {
                        animType = AnimationTypes.from_1_to_0;
                    }
                }
            }
        }
    }

    /**
     * First picks the window by absolute page: the first two and last two pages pin the selected
     * dot near that edge, and any page between them centres it in slot 2. The override block
     * further down then replaces that window for the move determineAnimationType chose, so the
     * states line up with the children as they are before any dot is added or removed.
     */
    private void updateIndicatorStates(int position) {
        if (adaptiveMode) {
            if (position == 0) {
                indicatorStates = new IndicatorState[MAX_INDICATORS];

                indicatorStates[0] = IndicatorState.selected;
                indicatorStates[1] = IndicatorState.medium;
                indicatorStates[2] = IndicatorState.small;
                indicatorStates[3] = IndicatorState.gone;
                indicatorStates[4] = IndicatorState.gone;

                lastIndicatorPosition = 0;
            } else if (position == 1) {
                indicatorStates = new IndicatorState[MAX_INDICATORS];

                indicatorStates[0] = IndicatorState.medium;
                indicatorStates[1] = IndicatorState.selected;
                indicatorStates[2] = IndicatorState.medium;
                indicatorStates[3] = IndicatorState.small;
                indicatorStates[4] = IndicatorState.gone;

                lastIndicatorPosition = 1;
            } else if (position >= 2 && position <= totalPages - 3) {
                indicatorStates = new IndicatorState[MAX_INDICATORS];

                indicatorStates[0] = IndicatorState.small;
                indicatorStates[1] = IndicatorState.medium;
                indicatorStates[2] = IndicatorState.selected;
                indicatorStates[3] = IndicatorState.medium;
                indicatorStates[4] = IndicatorState.small;

                lastIndicatorPosition = 2;
            } else if (position == totalPages - 2) {
                indicatorStates = new IndicatorState[MAX_INDICATORS];

                indicatorStates[0] = IndicatorState.gone;
                indicatorStates[1] = IndicatorState.small;
                indicatorStates[2] = IndicatorState.medium;
                indicatorStates[3] = IndicatorState.selected;
                indicatorStates[4] = IndicatorState.medium;

                lastIndicatorPosition = 3;
            } else if (position == totalPages - 1) {
                indicatorStates = new IndicatorState[MAX_INDICATORS];

                indicatorStates[0] = IndicatorState.gone;
                indicatorStates[1] = IndicatorState.gone;
                indicatorStates[2] = IndicatorState.small;
                indicatorStates[3] = IndicatorState.medium;
                indicatorStates[4] = IndicatorState.selected;

                lastIndicatorPosition = 4;
            }


            // If scrolling pages,
            // modify indices from adaptive window
            if (animType == AnimationTypes.from_1_to_2) {
                indicatorStates = new IndicatorState[MAX_INDICATORS];

                indicatorStates[0] = IndicatorState.small;
                indicatorStates[1] = IndicatorState.medium;
                indicatorStates[2] = IndicatorState.selected;
                indicatorStates[3] = IndicatorState.medium;
                indicatorStates[4] = IndicatorState.small;

                lastIndicatorPosition = 2;
            } else if (animType == AnimationTypes.from_2_to_3scroll) { // scroll needed
                // Selected goes into slot 3 of the current children, yet lastIndicatorPosition
                // stays 2: the scroll appends a dot and removes child 0, which shifts the selected
                // dot into slot 2, giving small, medium, selected, medium, small.
                indicatorStates = new IndicatorState[MAX_INDICATORS];

                indicatorStates[0] = IndicatorState.gone;
                indicatorStates[1] = IndicatorState.small;
                indicatorStates[2] = IndicatorState.medium;
                indicatorStates[3] = IndicatorState.selected;
                indicatorStates[4] = IndicatorState.medium;

                lastIndicatorPosition = 2;
            } else if (animType == AnimationTypes.from_2_to_3) {
                indicatorStates = new IndicatorState[MAX_INDICATORS];

                indicatorStates[0] = IndicatorState.gone;
                indicatorStates[1] = IndicatorState.small;
                indicatorStates[2] = IndicatorState.medium;
                indicatorStates[3] = IndicatorState.selected;
                indicatorStates[4] = IndicatorState.medium;

                lastIndicatorPosition = 3;
            } else if (animType == AnimationTypes.from_3_to_2) {
                indicatorStates = new IndicatorState[MAX_INDICATORS];

                indicatorStates[0] = IndicatorState.small;
                indicatorStates[1] = IndicatorState.medium;
                indicatorStates[2] = IndicatorState.selected;
                indicatorStates[3] = IndicatorState.medium;
                indicatorStates[4] = IndicatorState.small;

                lastIndicatorPosition = 2;
            } else if (animType == AnimationTypes.from_2_to_1scroll) { // scroll needed
                // Mirror of the forward scroll: a dot is put first and the last one removed,
                // moving the selected dot from slot 1 to slot 2.
                indicatorStates = new IndicatorState[MAX_INDICATORS];

                indicatorStates[0] = IndicatorState.medium;
                indicatorStates[1] = IndicatorState.selected;
                indicatorStates[2] = IndicatorState.medium;
                indicatorStates[3] = IndicatorState.small;
                indicatorStates[4] = IndicatorState.gone;

                lastIndicatorPosition = 2;
            } else if (animType == AnimationTypes.from_2_to_1) {
                indicatorStates = new IndicatorState[MAX_INDICATORS];

                indicatorStates[0] = IndicatorState.medium;
                indicatorStates[1] = IndicatorState.selected;
                indicatorStates[2] = IndicatorState.medium;
                indicatorStates[3] = IndicatorState.small;
                indicatorStates[4] = IndicatorState.gone;

                lastIndicatorPosition = 1;
            }
        }
    }

    /**
     * Expects updateIndicatorStates to have filled indicatorStates for this selection; slots with
     * no child view are skipped.
     */
    private void updateViewsAccordingToNewState() {
        if (adaptiveMode) {
            for (int i = 0; i < MAX_INDICATORS; i++) {
                View child = getChildAt(i);

                IndicatorState state = indicatorStates[i];

                if (child != null) {
                    child.setSelected(state == IndicatorState.selected);

                    animateViewToState(child, state);
                }
            }

            // Window scroll: every existing dot has already started animating to its state, and
            // the new dot starts in this same pass with the same duration, so the row shifts by
            // one dot.
            if (animType == AnimationTypes.from_2_to_3scroll) { // Scroll if needed
                // Index -1 appends, so the new dot enters at the right edge while child 0, already
                // animating towards gone, is removed.
                View child = addIndicator(-1);

                animateViewToState(child, IndicatorState.small);

                removeView(getChildAt(0));
            } else if (animType == AnimationTypes.from_2_to_1scroll) {
                // Index 0 puts the new dot first; the last child, already animating towards gone,
                // is removed.
                View child = addIndicator(0);

                animateViewToState(child, IndicatorState.small);

                removeView(getChildAt(getChildCount() - 1));
            }
        }
    }

    /**
     * Animates size and side margins together over animDuration, from the measured width and
     * current left margin to the state's values. A dot added in the same pass has not been
     * measured yet, so its size grows from 0.
     */
    private void animateViewToState(View view, IndicatorState state) {
        int newSize = getIndicatorSize(state);

        ValueAnimator sizeAnimator = ValueAnimator.ofInt(view.getMeasuredWidth(), newSize);

        int margin = newSize == indicatorSizeGone ? 0 : indicatorMargin;

        int oldMargin = ((LayoutParams)view.getLayoutParams()).leftMargin;

        ValueAnimator marginAnimator = ValueAnimator.ofInt(oldMargin, margin);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(sizeAnimator, marginAnimator);
        animatorSet.setDuration(animDuration);

        sizeAnimator.addUpdateListener(new AnimatorUpdateDispatcher(view, 1));
        marginAnimator.addUpdateListener(new AnimatorUpdateDispatcher(view, 2));

        animatorSet.start();
    }

    private int getIndicatorSize(IndicatorState state) {
        // selected and large share the largest size, so in adaptive mode selection is also shown
        // through setSelected; any unlisted state falls to the gone size.
        switch (state) {
            default:
            case gone:
                return indicatorSizeGone;
            case small:
                return indicatorSizeSmall;
            case medium:
                return indicatorSizeMedium;
            case large:
            case selected:
                return indicatorSizeLarge;
        }
    }

    /**
     * Writes one frame of a size animation into a dot's layout params; the cast needs a child of a
     * LinearLayout.
     */
    public static void onSizeAnimationUpdate(View view, ValueAnimator animation) {
        applySizeUpdate(view, animation);
    }

    private static void applySizeUpdate(View view, ValueAnimator animation) {
        int newSize = (int) animation.getAnimatedValue();

        LayoutParams lp = (LayoutParams)view.getLayoutParams();
        // Width and height get the same value, keeping the dot square; setLayoutParams requests a
        // new layout, so the row reflows on each frame.
        lp.width = newSize;
        lp.height = newSize;

        view.setLayoutParams(lp);
    }

    /**
     * Writes one frame of a margin animation into a dot's layout params; the cast needs a child of
     * a LinearLayout.
     */
    public static void onMarginAnimationUpdate(View view, ValueAnimator animation) {
        applyMarginUpdate(view, animation);
    }

    private static void applyMarginUpdate(View view, ValueAnimator animation) {
        int margin = (int) animation.getAnimatedValue();

        LayoutParams lp = (LayoutParams)view.getLayoutParams();
        // Both sides change together so the dot stays centred in its slot.
        lp.leftMargin = margin;
        lp.rightMargin = margin;

        view.setLayoutParams(lp);
    }

}
