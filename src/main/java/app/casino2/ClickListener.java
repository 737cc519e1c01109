/*
 * Routes a click to one of four static handlers chosen by kind. The three values captured at
 * construction are cast to the types that handler expects and passed along with the clicked view.
 */
package app.casino2;

import android.view.View;

import app.adapter.ItemClickListener;
import app.casino.search.SuggestedSearchAdapterDelegate;
import app.session.dialog.GameSessionDialog;
import app.ui.adapter.TopicDictionary;
import app.ui.adapter.TopicsAdapter;
import app.ui.binding.SlotsSpainSessionStartBinding;
import app.ui.binding.SortListItemBinding;

import com.calbeza.component.components.casino.search.SuggestedSearchItem;
import com.calbeza.component.widgets.LoadingButton;

import java.util.List;

// Shared click listener; kind selects which handler receives the three captured values
public final class ClickListener implements View.OnClickListener {
        public final int kind;
        public final Object first;
        public final Object second;
        /**
         * The values stay fixed for the listener's lifetime, so every click passes the same
         * objects captured at construction.
         */
        public final Object third;

        public ClickListener(Object first, Object second, Object third, int kind) {
            this.kind = kind;
            this.first = first;
            this.second = second;
            this.third = third;
        }

        @Override
        public final void onClick(View view) {
            // Kinds 0, 1 and 2 each fix their own argument order; any other value takes the
            // TopicsAdapter branch. If first, second and third do not match that order, the cast
            // throws ClassCastException on click.
            switch (kind) {
                case 0:
                    SortAdapter.onItemClicked((SortOption) first, (SortAdapter) second, (SortListItemBinding) third, view);
                    return;
                case 1:
                    SuggestedSearchAdapterDelegate.SuggestedSearchViewHolder.onItemClicked((SuggestedSearchItem) first, (SuggestedSearchAdapterDelegate.SuggestedSearchViewHolder) second, (String) third, view);
                    return;
                case 2:
                    GameSessionDialog.onStartClicked((GameSessionDialog) first, (SlotsSpainSessionStartBinding) second, (LoadingButton) third, view);
                    return;
                default:
                    // The List is passed raw, so its element type is not checked here.
                    TopicsAdapter.onTopicClick((ItemClickListener) first, (TopicDictionary) second, (List) third, view);
                    return;
            }
        }
    }
