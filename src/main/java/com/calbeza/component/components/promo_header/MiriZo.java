/*
 * Runs an auto-scrolling horizontal promo row. init builds the adapter from the DataSetProvider,
 * installs the layout manager and snap helper, registers this object with the app timers and adds
 * the touch and scroll listeners. Each timer tick goes to eventFired, which counts ticks while
 * nobody touches the row and, after seven, smooth-scrolls one item forward. The listeners share
 * userIsTouchingRow and timerCount with eventFired to hold the count back during user interaction.
 * Call init before the other methods; until then the adapter and layout manager are null and most
 * calls do nothing.
 */
package com.calbeza.component.components.promo_header;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.AppDepComponent;

import app.adapter.DisplayableItem;
import app.device2.AccessibilityHelper;
import app.navigation.EventWatcher;
import mirizo.MiriZoAdapter;
import app.mirizo.MiriZoDataSource;
import app.mirizo.PromoSnapHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class MiriZo implements EventWatcher {

    public interface DataSetProvider {
        List<DisplayableItem> getDataSet();
    }

    private static final String BUNDLE_KEY_PROMO_HEADER_LAYOUT_MANAGER_STATE = "BUNDLE_KEY_PROMO_HEADER_LAYOUT_MANAGER_STATE";
    /**
     * Counted in calls to eventFired, not in measured time, so this is the number of timer ticks
     * that must pass between automatic scrolls.
     */
    private static final int AUTO_SCROLL_AFTER_SECONDS = 7;

    public static final MiriZoCompanion Companion = new MiriZoCompanion(null);
    private final PromoSnapHelper snapHelper;
    private MiriZoAdapter miriZoAdapter;
    private final DataSetProvider miriZoInterface;
    private LinearLayoutManager miriZoLayoutManager;
    /**
     * Becomes true once the row has been moved to its middle block, so later data refreshes do not
     * jump the row back. It stays false while the data is empty.
     */
    private boolean initialPositionSet;
    private final RecyclerView recyclerViewPromoRow;

    public static final class MiriZoCompanion{

        private MiriZoCompanion() {
        }

        public MiriZoCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MiriZo(RecyclerView recyclerViewPromoRow, DataSetProvider miriZoInterface) {
        this.recyclerViewPromoRow = recyclerViewPromoRow;
        this.miriZoInterface = miriZoInterface;
        snapHelper = new PromoSnapHelper();
    }

    /**
     * Forwards data requests to the provider given to the constructor. No parameters Bundle is
     * ever supplied.
     */
    private final MiriZoDataSource miriZoAdapterInterface = new MiriZoDataSource(){

        public <T> List<DisplayableItem> getDataSet() {
            return miriZoInterface.getDataSet();
        }

        public Bundle getParameters() {
            return null;
        }

    };

    /**
     * While this flag is true, eventFired neither counts nor scrolls.
     */
    private boolean userIsTouchingRow;
    private int timerCount;


    private final RecyclerView.OnItemTouchListener itemTouchListener = new RecyclerView.OnItemTouchListener() {
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        // The first intercepted event while the flag is clear sets it. Up, cancel or outside
        // events clear it again and restart the count. Returning false leaves the gesture to the
        // RecyclerView itself.
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (userIsTouchingRow) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                    case MotionEvent.ACTION_UP:
                        userIsTouchingRow = false;
                        timerCount = 0;
                        break;
                    default:
                        break;
                }
            } else {
                userIsTouchingRow = true;
            }
            return false;
        }

        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }
    };


    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // A fling can keep the row moving after the finger lifts. Reaching idle ends the
            // interaction and restarts the count from zero.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && userIsTouchingRow) {
                userIsTouchingRow = false;
                timerCount = 0;
            }
        }
    };

    private final void initAutoScrollPostponer() {
        RecyclerView recyclerViewPromoRow = this.recyclerViewPromoRow;
        recyclerViewPromoRow.addOnItemTouchListener(this.itemTouchListener);
        recyclerViewPromoRow.addOnScrollListener(this.scrollListener);
    }

    /**
     * Returns true when the row is not in touch mode; auto scrolling is skipped then.
     */
    private boolean isPromoRecyclerInTouchMode() {
        return !recyclerViewPromoRow.isInTouchMode();
    }

    public boolean eventFired() {
        if(!userIsTouchingRow) {
            // A null adapter, as before init, counts as zero items. One item gives nothing to
            // scroll to.
            final int size = miriZoAdapter == null ? 0 : miriZoAdapter.getItemCount();
            if (size > 1) {
                // The increment runs before the accessibility and touch-mode checks. If those
                // checks block the scroll, the count keeps rising past seven without a reset, and
                // the scroll fires on the first tick they allow.
                if ((++timerCount >= AUTO_SCROLL_AFTER_SECONDS) && !AccessibilityHelper.INSTANCE.isAccessibilityMode() && !isPromoRecyclerInTouchMode()){
                    // Targets the item after the first visible one, or position 0 when no layout
                    // manager exists.
                    recyclerViewPromoRow.smoothScrollToPosition(
                            miriZoLayoutManager == null
                                    ? 0
                                    : miriZoLayoutManager.findFirstVisibleItemPosition() + 1
                    );
                    timerCount = 0;
                }
            }
        }
        // Always reports false to the timer.
        return false;
    }

    public final void init() {
        // Created first because the layout manager's getElementsCount and notifyDataSetChanged
        // both read this field.
        this.miriZoAdapter = new MiriZoAdapter(this.miriZoAdapterInterface);

        LinearLayoutManager layoutManager = new InfiniteScrollLayoutManager(this.recyclerViewPromoRow.getContext(), RecyclerView.HORIZONTAL, false){
            @Override public int getElementsCount(){
                final MiriZoAdapter miriZoAdapter = MiriZo.this.miriZoAdapter;
                // Accessibility gets the adapter's real item count rather than getItemCount.
                return miriZoAdapter == null ? 0 : miriZoAdapter.getRealItemCount();
            }
        };
        miriZoLayoutManager = layoutManager;

        RecyclerView recyclerViewPromoRow = this.recyclerViewPromoRow;
        recyclerViewPromoRow.setLayoutManager(layoutManager);
        recyclerViewPromoRow.setAdapter(miriZoAdapter);
        // Keeps a multi-finger touch from being dispatched to several promo items at once.
        recyclerViewPromoRow.setMotionEventSplittingEnabled(false);

        snapHelper.attachToRecyclerView(recyclerViewPromoRow);

        // This registration is undone only in onViewRecycled.
        AppDepComponent.getComponentDep().getActivityLifeCycleSafeTimers().registerOneSecondListener(this);

        notifyDataSetChanged();
        initAutoScrollPostponer();

    }

    public final void notifyDataSetChanged() {
        final MiriZoAdapter miriZoAdapter = this.miriZoAdapter;
        if(miriZoAdapter != null){
            miriZoAdapter.notifyDataSetChanged();
            if(!initialPositionSet){
                int realItemCount = miriZoAdapter.getRealItemCount();
                // With no data yet, the flag stays false, so a later call can still set the start
                // position.
                if(realItemCount == 0) return;

                // Picks the start of the middle full copy of the data, for example 5 real items
                // and 1000 items gives 5 × ((1000 / 5) / 2) = 500. If getItemCount is below
                // realItemCount, the integer division yields 0.
                int initialPosition = realItemCount * ((miriZoAdapter.getItemCount() / realItemCount) / 2);
                recyclerViewPromoRow.scrollToPosition(initialPosition);
                initialPositionSet = true;
            }
        }
    }

    /**
     * Restore refreshes first, so the initial middle-block scroll happens before the saved layout
     * state overrides the position. Before init the restore is skipped and save stores null.
     */
    public final void onInstanceState(Bundle instanceState, boolean restore) {
        if (restore) {
            notifyDataSetChanged();
            final LinearLayoutManager miriZoLayoutManager = this.miriZoLayoutManager;
            if(miriZoLayoutManager != null){
                // A missing key gives a null state to onRestoreInstanceState.
                miriZoLayoutManager.onRestoreInstanceState(instanceState.getParcelable(BUNDLE_KEY_PROMO_HEADER_LAYOUT_MANAGER_STATE));
            }
        } else {
            final LinearLayoutManager miriZoLayoutManager = this.miriZoLayoutManager;
            instanceState.putParcelable(BUNDLE_KEY_PROMO_HEADER_LAYOUT_MANAGER_STATE,
                    miriZoLayoutManager == null ?
                            null : miriZoLayoutManager.onSaveInstanceState());
        }
    }

    /**
     * Reverses what init registered on the timers, snap helper and row. The adapter and layout
     * manager stay set on the view.
     */
    public final void onViewRecycled() {
        AppDepComponent.getComponentDep().getActivityLifeCycleSafeTimers().unregisterOneSecondListener(this);
        this.snapHelper.attachToRecyclerView(null);
        this.recyclerViewPromoRow.removeOnItemTouchListener(this.itemTouchListener);
        this.recyclerViewPromoRow.removeOnScrollListener(this.scrollListener);
    }
}
