/*
 * Binds game pods through CategoriesMelneVelViewHolder and gives each one a type 0
 * ItemClickListener, which calls handleItemClick on a tap. A tap collects this delegate's items
 * from the bound list. It reports the tapped game with its index in that sublist and the sublist
 * itself, then tags the tap for analytics.
 */
package app.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.fenlevo.GameDictionaryAdapterDelegate;
import app.ui.binding.MelneVelBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.notabene.Parcels;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/*
 * Adapter delegate that binds game pods in a category list and reports taps on them.
 */
public final class MelnevelAdapter extends GameDictionaryAdapterDelegate {

    public static void handleItemClick(MelnevelAdapter melnevelAdapter, List items, app.adapter.ItemClickListener listener, GameDictionary gameDictionary, View view) {
        onItemClicked(melnevelAdapter, items, listener, gameDictionary, view);
    }

    /**
     * Keeps list order and only the positions that isForViewType accepts. Example: for [header,
     * gameA, banner, gameB] where only games match, the result is [gameA, gameB]. Each accepted
     * item must be a GameDictionary or the cast throws.
     */
    private final ArrayList<GameDictionary> getRelatedItems(List<? extends DisplayableItem> list) {
        ArrayList<GameDictionary> arrayList = new ArrayList<>();
        int size = list.size();
        int i = 0;
        while (i < size) {
            int next = i + 1;
            if (isForViewType(list, i)) {
                arrayList.add((GameDictionary) list.get(i));
            }
            i = next;
        }
        return arrayList;
    }

    private static final void onItemClicked(MelnevelAdapter melnevelAdapter, List list, app.adapter.ItemClickListener onItemClickListener, GameDictionary gameDictionary, View view) {
        Intrinsics.checkNotNullParameter(melnevelAdapter, "this$0");
        Intrinsics.checkNotNullParameter(list, "$items");
        Intrinsics.checkNotNullParameter(gameDictionary, "$displayableItem");
        ArrayList<GameDictionary> relatedItems = melnevelAdapter.getRelatedItems(list);
        if (onItemClickListener != null) {
            // The index is counted within the related items, not the adapter; in the example above
            // gameB gets 1, and a game missing from them gets -1.
            int indexOf = relatedItems.indexOf(gameDictionary);
            Bundle bundle = new Bundle();
            bundle.putParcelable("BUNDLE_KEY_GAMES_DICTIONARY_WRAPPER", Parcels.wrap(relatedItems));
            onItemClickListener.onItemClick(gameDictionary, indexOf, bundle);
        }
        // Runs whether or not a listener is set, so the tap is tagged even with no listener.
        AppDepComponent.getComponentDep().getAnalyticsHandler().tagGame(AnalyticsTags.Events.GAME_POD_TAPPED.getTag(), gameDictionary);
    }

    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> list, app.adapter.ItemClickListener onItemClickListener, Bundle bundle, DataSetProvider dataSetProvider, int position, RecyclerView.ViewHolder viewHolder, List<?> payloads) {
        android.support.v4.media.Outlines.checkBindParameters(list, "items", viewHolder, "melnevelViewHolder", payloads, "payloads");
        // A null data set provider binds nothing. A provider that is not a MelnevelListData throws
        // ClassCastException.
        MelnevelListData listData = (MelnevelListData) dataSetProvider;
        if (listData != null) {
            // The click listener keeps this same list, so related items are worked out from it at
            // tap time, not at bind time.
            GameDictionary gameDictionary = (GameDictionary) list.get(position);
            ((CategoriesMelneVelViewHolder) viewHolder).bind(gameDictionary, new ItemClickListener(this, list, onItemClickListener, gameDictionary, 0), position, list.size(), listData.getStartOfGamesIndex());
        }
    }

    @Override
    public CategoriesMelneVelViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing false leaves the attaching to the RecyclerView, which adds the view itself.
        MelneVelBinding inflate = MelneVelBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return new CategoriesMelneVelViewHolder(inflate);
    }
}
