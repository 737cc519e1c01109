package com.calbeza.component.widgets;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.resources2.DrawableIds;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Row of page dots for a ViewPager. Up to 7 pages each page gets a dot. With more pages it keeps 7
 * dots and shifts them by one near the edges, so a dot index and a page index differ.
 */
public class PageIndicatorLayout extends LinearLayout
{

    //maximum indicators will be shown on the screen
    private final static int MAX_INDICATORS = 7;
    //value used to mark indicator position is invalid
    private final static int INVALID_POSITION = -99;

    /**
     * Transition for a move of exactly one page in adaptive mode. The numbers are dot slots 0 to
     * 6, not pages, and the scroll variants also shift the row by one dot.
     */
    public enum AnimationTypes
    {
        no_anim,                        //user has not scrolled yet or has bounced back
        from_0_to_1,                    //animation from index 0 to index 1 is needed
        from_1_to_2,                    //animation from index 1 to index 2 is needed
        from_2_to_3,                    //animation from index 2 to index 3 is needed
        from_3_to_4,                    //animation from index 3 to index 4 is needed
        from_4_to_5scroll,              //animation from index 4 to index 5 is needed and scrolling is needed
        from_4_to_5,                    //animation from index 4 to index 5 is needed and scrolling is NOT needed
        from_5_to_6,                    //animation from index 5 to index 6 is needed
        from_6_to_5,                    //animation from index 6 to index 5 is needed
        from_5_to_4,                    //animation from index 5 to index 4 is needed
        from_4_to_3,                    //animation from index 4 to index 3 is needed
        from_3_to_2,                    //animation from index 3 to index 2 is needed
        from_2_to_1scroll,              //animation from index 2 to index 1 is needed and scrolling is needed
        from_2_to_1,                    //animation from index 2 to index 1 is needed and scroiing is NOT needed
        from_1_to_0                     //animation from index 1 to index 0 is needed
    }

    /**
     * Each state maps to a dot size through getIndicatorSize. gone only shrinks a dot; the view
     * stays in the layout and is not set to View.GONE.
     */
    public enum IndicatorState
    {
        gone,
        small,
        medium,
        large,
        /**
         * This has the large size, and only the view's selected flag tells it apart from large.
         */
        selected
    }

    //state of the seven indicators which describe the size of the indicators
    private IndicatorState[] indicatorStates;


    //indicator resource id
    private int indicatorResId = DrawableIds.page_indicator;


    //dimensions for the indicators size and margin
    @BindDimen(3659)
    public int indicatorSizeSmall;
    @BindDimen(3658)
    public int indicatorSizeMedium;
    @BindDimen(3655)
    public int indicatorSizeLarge;
    @BindDimen(3653)
    public int indicatorSizeGone;
    @BindDimen(3656)
    public int indicatorMargin;

    //animation duration time
    @BindInt(android.R.integer.config_shortAnimTime)
    public int animDuration;

    //ViewPager used to determine the current position
    private ViewPager viewPager;

    //current viewpager position
    private int lastPosition = INVALID_POSITION;

    //current indicator index which is being selected
    private int lastIndicatorPosition = INVALID_POSITION;

    //current viewpager total pages used to show the correct indicators
    private int totalPages;

    //animation type determined on each page change
    private AnimationTypes animType = AnimationTypes.no_anim;

    //true if there are more than 7 pages
    private boolean adaptiveMode;

    //unbinder to avoid memory leaks
    private Unbinder unbinder;

    /**
     * Default constructor
     *
     * @param context
     */
    public PageIndicatorLayout(Context context)
    {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public PageIndicatorLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public PageIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     * @param defStyleRes
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PageIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Link the ViewPager with this layout
     *
     * @param viewPager
     */
    public void setupWithViewPager(ViewPager viewPager)
    {
        if (this.viewPager != null)
        {
            this.viewPager.removeOnPageChangeListener(internalPageChangeListener);
        }
        this.viewPager = viewPager;

        // With no pager or no adapter nothing below runs and no listener is added, though the
        // pager reference is still kept.
        if (viewPager != null && viewPager.getAdapter() != null)
        {

            // The count is read once here, and a later change in the adapter is not seen until
            // this method runs again.
            totalPages = viewPager.getAdapter().getCount();

            //adaptive mode is true if totalpages is bigger than 7
            if (totalPages > 7)
            {
                // Adaptive mode always builds exactly 7 dots, matching the 7-entry state arrays.
                adaptiveMode = true;
            }
            else
            {
                adaptiveMode = false;
            }

            //reset indicator values
            lastPosition = INVALID_POSITION;
            // Both are reset to INVALID_POSITION (-99), so the onPageSelected call below acts as a
            // first selection. In adaptive mode the distance from -99 is at least 99, never 1, so
            // no animation type is picked and the states come from the page alone. Otherwise
            // getChildAt(-99) returns null and only the new dot is selected. Removing the listener
            // before adding it keeps it registered once across repeated calls.
            lastIndicatorPosition = INVALID_POSITION;

            //create indicators on first time
            createIndicators();

            //remove listener just in case
            viewPager.removeOnPageChangeListener(internalPageChangeListener);
            //add page change listener
            viewPager.addOnPageChangeListener(internalPageChangeListener);

            //use the on Page Selected to run the animation
            internalPageChangeListener.onPageSelected(viewPager.getCurrentItem());
        }
    }


    /**
     * Internal listener class for the viewpager
     */
    private final ViewPager.OnPageChangeListener internalPageChangeListener = new ViewPager.SimpleOnPageChangeListener()
    {
        @Override
        public void onPageSelected(int position)
        {
            //update viewpager position and animate the indicators
            if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0)
            {
                // This runs before lastPosition is updated, because internalPageSelected and
                // determineAnimationType read lastPosition as the previously selected page.
                internalPageSelected(position);
                // With an empty adapter this is skipped, and lastPosition keeps the earlier page.
                lastPosition = position;
            }
        }
    };


    /**
     * Adds one dot at index, where -1 appends it at the end. In adaptive mode it starts at the
     * gone size so the caller can grow it with animateViewToState.
     */
    private View addIndicator(int index)
    {

        //create the new View
        View vi = new View(getContext());
        //set background
        vi.setBackgroundResource(indicatorResId);

        //if adaptive mode, the new indicator should be hidden
        IndicatorState newState = adaptiveMode ? IndicatorState.gone : IndicatorState.large;

        //get the size of the newly created indicator
        int size = getIndicatorSize(newState);

        //determine margins
        int leftMargins = 0;
        int rightMargins = 0;

        // Margins are dropped whenever the size equals the value of indicatorSizeGone, so a
        // collapsed dot takes no space.
        if (size != indicatorSizeGone)
        {
            leftMargins = indicatorMargin;
            rightMargins = indicatorMargin;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = leftMargins;
        params.rightMargin = rightMargins;

        //set layout params
        vi.setLayoutParams(params);

        addView(vi, index, params);
        return vi;
    }


    /**
     * Animates width, height and both side margins of a dot toward the size for newState. Width
     * starts at the measured width, which is 0 for a view not yet laid out, so a new dot grows
     * from nothing. Margins start at the current left margin.
     */
    private void animateViewToState(final View indicator, IndicatorState newState)
    {


        //size of the newly created indicator
        int size = getIndicatorSize(newState);

        //width of the view size animator
        ValueAnimator widthAnimator = ValueAnimator.ofInt(indicator.getMeasuredWidth(), size);

        //determine margins
        int leftMargins = 0;

        if (size != indicatorSizeGone)
        {
            leftMargins = indicatorMargin;
        }

        //animator used for the indicator margins
        ValueAnimator marginAnimator = ValueAnimator.ofInt(((LinearLayout.LayoutParams) indicator.getLayoutParams()).leftMargin, leftMargins);

        //use togheter both animations
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(widthAnimator, marginAnimator);
        // Both animators share one duration, so size and margin finish together.
        animSet.setDuration(animDuration);

        //update size on each size animation
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator)
            {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicator.getLayoutParams();
                params.width = value;
                // Height takes the same value as width, so the dot stays square.
                params.height = value;
                // Setting the params again requests a new layout on each frame. Changing the
                // fields alone would not.
                indicator.setLayoutParams(params);
            }
        });


        //update margin on each margin animation
        marginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator)
            {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicator.getLayoutParams();
                params.leftMargin = value;
                params.rightMargin = value;
                indicator.setLayoutParams(params);
            }
        });

        //start the animation
        animSet.start();
    }

    /**
     * Create indicators
     */
    private void createIndicators()
    {

        //remove all views
        removeAllViews();

        //size used when adding indicators - should be at most 7
        int validSize = Math.min(totalPages, MAX_INDICATORS);

        // Zero or one page hides the whole row. Two or more show min(totalPages, 7) dots, so 12
        // pages give 7.
        if (validSize > 1)
        {
            //indicators should be visible
            setVisibility(VISIBLE);
            //add the indicators
            for (int i = 0; i < validSize; i++)
            {
                // In adaptive mode all dots start at the gone size, and the first page selection
                // sizes them.
                addIndicator(i);
            }
        }
        else
        {
            //only one page - do not show indicators
            setVisibility(GONE);
        }
    }

    /**
     * Sets animType from the move between lastPosition and position, only in adaptive mode and
     * only for a move of exactly one page. A jump of two or more, or the first selection, leaves
     * no_anim.
     */
    private void determineAnimationType(int position)
    {


        if (adaptiveMode)
        {

            boolean scrollRight = position > lastPosition;

            boolean scrollingNeeded;

            //the number of pages between currentposition and lastposition
            int dif = Math.abs(position - lastPosition);

            animType = AnimationTypes.no_anim;

            if (dif == 1)
            {
                // The target slot is lastIndicatorPosition plus or minus one. Moving right, the
                // row shifts only while position < totalPages - 2. With 10 pages, each step up to
                // page 7 shifts the row and keeps the selection in slot 4; page 8 moves it to slot
                // 5 with no shift.
                if (scrollRight)
                {

                    //only scroll when the user scrolls right and the selected position is not the minus -2 position
                    scrollingNeeded = position < totalPages - 2;
                    //value between 0 - 6
                    int indicator = lastIndicatorPosition + 1;

                    // A target outside slots 1 to 6 matches no branch and keeps no_anim.
                    if (indicator == 1)
                    {
                        animType = AnimationTypes.from_0_to_1;
                    }
                    else if (indicator == 2)
                    {
                        animType = AnimationTypes.from_1_to_2;
                    }
                    else if (indicator == 3)
                    {
                        animType = AnimationTypes.from_2_to_3;
                    }
                    else if (indicator == 4)
                    {
                        animType = AnimationTypes.from_3_to_4;
                    }
                    else if (indicator == 5 && scrollingNeeded)
                    {
                        animType = AnimationTypes.from_4_to_5scroll;
                    }
                    else if (indicator == 5)
                    {
                        animType = AnimationTypes.from_4_to_5;
                    }
                    else if (indicator == 6)
                    {
                        animType = AnimationTypes.from_5_to_6;
                    }
                }
                else
                {

                    //only scroll when the user scrolls left and the selected position is not the second position
                    scrollingNeeded = position > 1;
                    //value between 0 - 6
                    int indicator = lastIndicatorPosition - 1;

                    if (indicator == 5)
                    {
                        animType = AnimationTypes.from_6_to_5;
                    }
                    else if (indicator == 4)
                    {
                        animType = AnimationTypes.from_5_to_4;
                    }
                    else if (indicator == 3)
                    {
                        animType = AnimationTypes.from_4_to_3;
                    }
                    else if (indicator == 2)
                    {
                        animType = AnimationTypes.from_3_to_2;
                    }
                    else if (indicator == 1 && scrollingNeeded)
                    {
                        animType = AnimationTypes.from_2_to_1scroll;
                    }
                    else if (indicator == 1)
                    {
                        animType = AnimationTypes.from_2_to_1;
                    }
                    else if (indicator == 0)
                    {
                        animType = AnimationTypes.from_1_to_0;
                    }
                }
            }
        }
    }

    /**
     * Return indicator size given its state
     *
     * @param state
     */
    private int getIndicatorSize(IndicatorState state)
    {
        // Large and selected share one size, and gone or any unlisted state maps to
        // indicatorSizeGone.
        int size;
        switch (state)
        {
            case small:
                size = indicatorSizeSmall;
                break;
            case medium:
                size = indicatorSizeMedium;
                break;
            case large:
            case selected:
                size = indicatorSizeLarge;
                break;
            default:
                size = indicatorSizeGone;
                break;
        }
        return size;
    }

    /**
     * Invoked upon a viewpager page change and animations are triggered here
     *
     * @param position
     */
    private void internalPageSelected(int position)
    {


        // Adaptive mode resizes all 7 dots on every page change. The animation type must be known
        // before the states are chosen, and the states before the views are updated.
        if (adaptiveMode)
        {
            //animation is always needed
            //determine the animation type (direction and scrolling needed)
            determineAnimationType(position);
            //update indicator states based on animation type and position
            updateIndicatorStates(position);
            //update contents
            updateViewsAccordingToNewState();
        }
        else
        {
            // Up to 7 pages there is one dot per page, so the page index is the child index.
            View oldView = getChildAt(lastPosition);
            View newView = getChildAt(position);
            if (oldView != null)
            {
                oldView.setSelected(false);
            }
            if (newView != null)
            {
                newView.setSelected(true);
            }
        }
    }


    /**
     * Update the indicator states according to the current position and animation type
     */
    private void updateIndicatorStates(int currentPosition)
    {

        // Base states follow the page alone, and the animType checks below then override them, so
        // this order must stay. For totalPages > 7 every page falls into one branch. With 8 pages
        // the branches are 0, 1, 2, 3-4, 5, 6 and 7.
        if (adaptiveMode)
        {
            if (currentPosition == 0)
            {
                indicatorStates = new IndicatorState[]{
                        IndicatorState.selected,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.medium,
                        IndicatorState.small
                };

                lastIndicatorPosition = 0;

            }
            else if (currentPosition == 1)
            {
                indicatorStates = new IndicatorState[]{
                        IndicatorState.large,
                        IndicatorState.selected,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.medium,
                        IndicatorState.small
                };

                lastIndicatorPosition = 1;
            }
            else if (currentPosition == 2)
            {

                indicatorStates = new IndicatorState[]{
                        IndicatorState.small,
                        IndicatorState.medium,
                        IndicatorState.selected,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.medium,
                        IndicatorState.small
                };

                lastIndicatorPosition = 2;
            }
            else if ((currentPosition >= 3) && (currentPosition <= (totalPages - 4)))
            {
                // Middle pages keep the selection centred in slot 3.
                indicatorStates = new IndicatorState[]{
                        IndicatorState.small,
                        IndicatorState.medium,
                        IndicatorState.large,
                        IndicatorState.selected,
                        IndicatorState.large,
                        IndicatorState.medium,
                        IndicatorState.small
                };


                lastIndicatorPosition = 3;
            }
            else if (currentPosition == (totalPages - 3))
            {

                indicatorStates = new IndicatorState[]{
                        IndicatorState.small,
                        IndicatorState.medium,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.selected,
                        IndicatorState.medium,
                        IndicatorState.small
                };

                lastIndicatorPosition = 4;
            }
            else if (currentPosition == (totalPages - 2))
            {

                indicatorStates = new IndicatorState[]{
                        IndicatorState.small,
                        IndicatorState.medium,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.selected,
                        IndicatorState.large
                };

                lastIndicatorPosition = 5;
            }
            else if (currentPosition == (totalPages - 1))
            {

                indicatorStates = new IndicatorState[]{
                        IndicatorState.small,
                        IndicatorState.medium,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.selected
                };

                lastIndicatorPosition = 6;

            }


            // --------------------------------------------------------------------------------------------------
            //below will be edge cases where the viewpager in consideration does not reflect the same indicator position in the list of  indicators

            if (animType == AnimationTypes.from_3_to_4)
            {
                // Moving right from slot 3 puts the selection in slot 4 without shifting, though
                // the page alone would give slot 3.
                indicatorStates = new IndicatorState[]{
                        IndicatorState.small,
                        IndicatorState.medium,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.selected,
                        IndicatorState.medium,
                        IndicatorState.small
                };
                lastIndicatorPosition = 4;
            }
            else if (animType == AnimationTypes.from_4_to_5scroll)
            {
                indicatorStates = new IndicatorState[]{
                        IndicatorState.gone,
                        IndicatorState.small,
                        IndicatorState.medium,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.selected,
                        IndicatorState.medium
                };
                // After this pattern updateViewsAccordingToNewState appends a dot and removes
                // child 0, so the selected dot moves from index 5 to index 4.
                // lastIndicatorPosition records that final index.
                lastIndicatorPosition = 4;
            }
            else if (animType == AnimationTypes.from_4_to_5)
            {
                indicatorStates = new IndicatorState[]{
                        IndicatorState.small,
                        IndicatorState.medium,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.selected,
                        IndicatorState.large
                };
                lastIndicatorPosition = 5;
            }
            else if (animType == AnimationTypes.from_3_to_2)
            {

                indicatorStates = new IndicatorState[]{
                        IndicatorState.small,
                        IndicatorState.medium,
                        IndicatorState.selected,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.medium,
                        IndicatorState.small
                };
                lastIndicatorPosition = 2;
            }
            else if (animType == AnimationTypes.from_2_to_1scroll)
            {

                indicatorStates = new IndicatorState[]{
                        IndicatorState.medium,
                        IndicatorState.selected,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.medium,
                        IndicatorState.small,
                        IndicatorState.gone
                };
                // Likewise a dot is inserted at index 0 and the last one removed, so the selected
                // dot moves from index 1 to index 2.
                lastIndicatorPosition = 2;

            }
            else if (animType == AnimationTypes.from_2_to_1)
            {

                indicatorStates = new IndicatorState[]{
                        IndicatorState.large,
                        IndicatorState.selected,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.large,
                        IndicatorState.medium,
                        IndicatorState.small
                };
                lastIndicatorPosition = 1;
            }
        }


    }

    /**
     * Update the indicator views to reflect the new states, adding and removing an indicator when scrolling
     */
    private void updateViewsAccordingToNewState()
    {


        View removeIndicator;
        View addIndicator;


        if (adaptiveMode)
        {


            // This needs at least 7 children, which createIndicators builds in adaptive mode. All
            // dots are animated before any is added or removed, because adding and removing shift
            // the child indexes.
            for (int i = 0; i < indicatorStates.length; i++)
            {
                View view = getChildAt(i);
                IndicatorState state = indicatorStates[i];
                view.setSelected(state == IndicatorState.selected);
                animateViewToState(view, state);
            }

            if (animType == AnimationTypes.from_4_to_5scroll)
            {

                // The new dot is appended at the gone size and grown to small, then the first dot
                // is removed at once, so the row keeps 7 children.
                addIndicator = addIndicator(-1);
                animateViewToState(addIndicator, IndicatorState.small);
                removeIndicator = getChildAt(0);
                removeView(removeIndicator);


            }
            else if (animType == AnimationTypes.from_2_to_1scroll)
            {

                // This mirrors the case above: the new dot goes in front and the last dot is
                // removed.
                addIndicator = addIndicator(0);
                animateViewToState(addIndicator, IndicatorState.small);
                removeIndicator = getChildAt(getChildCount() - 1);
                removeView(removeIndicator);

            }

        }
    }


    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Releases the bindings made in onFinishInflate.
        if (unbinder != null)
        {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        // Fills the bound dimensions and animDuration. onFinishInflate runs only for a view
        // inflated from XML, so until then those fields hold 0.
        unbinder = ButterKnife.bind(this);
    }
}
