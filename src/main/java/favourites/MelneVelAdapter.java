/*
 * Adapter delegate that binds game dictionary entries to small pod view holders and handles taps
 * on them. On a tap it collects every item of its own view type from the current list and wraps
 * that list as a parcel under the key the click listener reads. It reports the tapped item's
 * position within that filtered list and tags a game-pod-tapped analytics event.
 */
package favourites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;

import app.fenlevo.GameDictionaryAdapterDelegate;

import app.ui.binding.MelneVelBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.notabene.Parcels;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MelneVelAdapter extends GameDictionaryAdapterDelegate {

    // Forwards a game pod click to the click handler.
    public static void bindMelneVelClick(MelneVelAdapter this$0, List items, ItemClickListener listener, GameDictionary displayableItem, View view) {
        // Static entry point that takes the same arguments as the private handler, so it can be
        // called from outside the class.
        handleMelneVelClick$handleMelneVelClick(this$0, items, listener, displayableItem, view);
    }

    /**
     * Keeps, in list order, the items for which isForViewType is true; the cast assumes those
     * items are GameDictionary entries.
     */
    private final List<GameDictionary> getRelatedItems(List<? extends DisplayableItem> items) {
        List<GameDictionary> metrics = new ArrayList();
        int size = items.size();
        for (int index = 0; index < size; index++) {
            if (isForViewType(items, index)) {
                metrics.add((GameDictionary) items.get(index));
            }
        }
        return metrics;
    }

    private static final void handleMelneVelClick$handleMelneVelClick(MelneVelAdapter this$0, List items, ItemClickListener listener, GameDictionary displayableItem, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(items, "$items");
        Intrinsics.checkNotNullParameter(displayableItem, "$displayableItem");
        // The reported position counts only matching items: with [title, gameA, gameB] where only
        // the games match, tapping gameB gives 1, not 2.
        List<GameDictionary> relatedItems = this$0.getRelatedItems(items);
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_GAMES_DICTIONARY_WRAPPER", Parcels.wrap(relatedItems));
        // A null listener skips the callback, but the analytics tag below is still sent.
        if (listener != null) {
            listener.onItemClick(displayableItem, relatedItems.indexOf(displayableItem), bundle);
        }
        AppDepComponent.getComponentDep().getAnalyticsHandler().tagGame(AnalyticsTags.Events.GAME_POD_TAPPED.getTag(), displayableItem);
    }

    @Override
    public void onBindViewHolder(final List<? extends DisplayableItem> items, final ItemClickListener listener,
            Bundle extras, DataSetProvider dataSetProvider, int pos, RecyclerView.ViewHolder holder,
            final List<?> payloads) {
        // Checks the three parameters for null in a single call.
        android.support.v4.media.Outlines.checkBindParameters(items, "items", holder, "holder", payloads, "payloads");
        // The cast assumes this delegate is only asked to bind positions that hold GameDictionary
        // entries.
        final GameDictionary displayableItem = (GameDictionary) items.get(pos);
        ((SmallMelneVelViewHolder) holder).bind(
            displayableItem,
            view -> handleMelneVelClick$handleMelneVelClick(this, items, listener, displayableItem, view),
            pos, items.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToParent false, because RecyclerView attaches the item view itself.
        MelneVelBinding inflate = MelneVelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return new SmallMelneVelViewHolder(inflate);
    }
}
