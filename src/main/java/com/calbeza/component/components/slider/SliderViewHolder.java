/*
 * Binds one slider row in a RecyclerView, made of a title and a nested horizontal RecyclerView fed
 * by a DisplayAdapter. bind sets the adapter, the layout manager and the title, then changes the
 * colors when the bingo app is enabled. The save and restore methods keep each row's title and
 * scroll state in a sub-bundle keyed by the title text, so a restore needs bind to have run first.
 * onViewRecycled detaches the adapter.
 */
package com.calbeza.component.components.slider;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DisplayAdapter;
import app.melnevel.GameCategory;
import app.resources2.ColorResources;
import app.resources2.ViewIds;
import app.rooms.PragmaticBingoHelper;

public class SliderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keys for the per-row saved state. The sub-bundle itself is stored under this prefix plus the
     * title, so a title of Top Games gives the key SLIDER_Top Games.
     */
    private static final String SLIDER_PREFIX = "SLIDER_";
    private static final String SLIDER_RECYCLER_VIEW = SLIDER_PREFIX + "RECYCLER_VIEW";
    private static final String SLIDER_TITLE = SLIDER_PREFIX + "TITLE";

    public static final Companion Companion = new Companion();

    private RecyclerView recyclerView;

    private LinearLayout sliderRowContainer;
    private TextView textViewSliderTitle;

    public SliderViewHolder(View view) {

        super(view);

        // Views are looked up once here, and the casts assume these ids point at a RecyclerView
        // and a TextView.
        sliderRowContainer = view.findViewById(ViewIds.sliderRowContainer);
        View foundRecyclerView = view.findViewById(ViewIds.recyclerView);
        recyclerView = (RecyclerView) foundRecyclerView;

        View foundTitleView = view.findViewById(ViewIds.textViewSliderTitle);
        textViewSliderTitle = (TextView) foundTitleView;

    }

    private final void updateBingoPragmaticColors() {
        if (PragmaticBingoHelper.Companion.isBingoAppEnabled()) {
            textViewSliderTitle.setTextColor(itemView.getContext().getColor(ColorResources.WhiteFF));
            LinearLayout linearLayout = sliderRowContainer;
            if (linearLayout != null) {
                // Zero is a fully transparent color, so whatever lies behind the row shows
                // through.
                linearLayout.setBackgroundColor(0);
            }
        }
    }

    public void bind(GameCategory sliderDisplayableItem, final DisplayAdapter sliderRecyclerAdapter) {

        recyclerView.setAdapter(sliderRecyclerAdapter);

        Context context = itemView.getContext();
        // Orientation 0 is horizontal and reverse layout is off; each call to bind builds a new
        // manager.
        LinearLayoutManager sliderLayoutManager = new LinearLayoutManager(context, 0, false) {
            // With a single item, forward focus moves to the view below the slider.
            @Override
            public View onInterceptFocusSearch(View view, int i) {
                View onInterceptFocusSearch = super.onInterceptFocusSearch(view, i);
                // Direction 2 is View.FOCUS_FORWARD. When there is more than one item, the normal
                // search result is kept.
                if (sliderRecyclerAdapter.getItemCount() == 1 && i == 2) {
                    View focusSearch = view.focusSearch(View.FOCUS_DOWN);
                    if (focusSearch != null) {
                        return focusSearch;
                    }
                }
                return onInterceptFocusSearch;
            }
        };
        recyclerView.setLayoutManager(sliderLayoutManager);
        // Stops a multi-touch gesture from being split between the slider's child views.
        recyclerView.setMotionEventSplittingEnabled(false);

        initTextViewSliderTitle(sliderDisplayableItem.getDescription());
        updateBingoPragmaticColors();
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public final LinearLayout getSliderRowContainer() {
        return this.sliderRowContainer;
    }

    public final TextView getTextViewSliderTitle() {
        return this.textViewSliderTitle;
    }

    public void initTextViewSliderTitle(String text) {

        textViewSliderTitle.setText(text);

    }

    public final void onRestoreInstanceState(Bundle savedInstanceState) {

        RecyclerView tempRecyclerView = itemView.findViewById(ViewIds.recyclerView);
        TextView textView = itemView.findViewById(ViewIds.textViewSliderTitle);
        CharSequence text = textView.getText();

        // Looks up the entry by the title shown now, so bind must have set the title before this
        // call; if no entry matches, nothing changes.
        Bundle subBundle = savedInstanceState.getBundle(SLIDER_PREFIX + text);
        if (subBundle != null) {

            textView.setText(subBundle.getString(SLIDER_TITLE));

            RecyclerView.LayoutManager layoutManager = tempRecyclerView.getLayoutManager();
            // The layout manager is null until bind has run, and in that case the saved scroll
            // state is dropped.
            if (layoutManager != null) {
                Parcelable parcelable = subBundle.getParcelable(SLIDER_RECYCLER_VIEW);
                layoutManager.onRestoreInstanceState(parcelable);
            }

        }

    }

    public final void onSaveInstanceState(Bundle savedInstanceState) {

        TextView view = itemView.findViewById(ViewIds.textViewSliderTitle);
        // Rows with an empty title are not saved. Rows with the same title share one key, so the
        // last one saved wins.
        if (view != null && view.getText() != null && (view.getText().toString().length() > 0)) {

            Bundle subBundle = new Bundle();

            subBundle.putString(SLIDER_TITLE, view.getText().toString());

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            subBundle.putParcelable(SLIDER_RECYCLER_VIEW, layoutManager == null ? null : layoutManager.onSaveInstanceState());
            CharSequence text = view.getText();
            savedInstanceState.putBundle(SLIDER_PREFIX + text, subBundle);
        }
    }

    public final void onViewRecycled() {
        // Clears the adapter so that a reused row does not keep the previous slider's items until
        // bind sets a new one.
        recyclerView.setAdapter(null);
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void setSliderRowContainer(LinearLayout ln) {
        sliderRowContainer = ln;
    }

    public final void setTextViewSliderTitle(TextView textView) {
        this.textViewSliderTitle = textView;
    }

    @Override
    public String toString() {
        return this.textViewSliderTitle.getText().toString();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
