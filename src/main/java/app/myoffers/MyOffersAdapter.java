/*
 * Base list delegate for offer rows, with one subclass per promotion state. isForViewType accepts
 * an item only when it is a PromotionItem whose state equals the subclass's getPromotionState, so
 * each state's rows go to their own delegate. onCreateViewHolder asks the subclass to inflate a
 * layout and wrap it. onBindViewHolder hands the item and a fresh DictionaryClickListener to
 * MyOffersViewHolder.onBind, which stores both before calling bind.
 */
package app.myoffers;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import offers.PromotionItem;

import java.util.List;

public abstract class MyOffersAdapter extends AdapterDelegate<List<? extends DisplayableItem>> {

    public interface MyOffersClickListener {
        void onItemClicked(Bundle bundle);
    }

    public MyOffersAdapter() { }

    public abstract int getPromotionState();

    @Override
    public boolean isForViewType(List<? extends DisplayableItem> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        DisplayableItem item = items.get(position);
        // Entries that are not PromotionItems are rejected here before any cast.
        return item instanceof PromotionItem && getPromotionState() == ((PromotionItem) item).getPromotionState();
    }

    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> items,
                                    ItemClickListener itemClickListener,
                                    Bundle bundle,
                                    DataSetProvider dataSetProvider,
                                    int position,
                                    RecyclerView.ViewHolder holder,
                                    List<?> payloads) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // The cast throws ClassCastException for any item that is not a PromotionItem.
        PromotionItem promotionItem = (PromotionItem) items.get(position);
        if (promotionItem != null) {
            ((MyOffersViewHolder) holder).onBind(promotionItem, new DictionaryClickListener(promotionItem, itemClickListener, position));
        }
    }

    public abstract MyOffersAdapter.MyOffersViewHolder getMyOffersViewHolderInstance(ViewBinding binding);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Subclasses choose both the layout and the holder type. The holder must extend
        // MyOffersViewHolder for the cast in onBindViewHolder.
        return getMyOffersViewHolderInstance(injectLayout(parent));
    }

    public abstract ViewBinding injectLayout(ViewGroup parent);

    public abstract class MyOffersViewHolder extends RecyclerView.ViewHolder {

        public MyOffersClickListener myOffersClickListener;

        public PromotionItem dictionary;

                  /**
                   * Throws UninitializedPropertyAccessException when read before onBind sets the
                   * item.
                   */
                  public final PromotionItem getDictionary() {
            PromotionItem promotionItem = this.dictionary;
            if (promotionItem != null) {
                return promotionItem;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dictionary");
            throw null;
        }
            public final void setDictionary(PromotionItem promotionItem) {
            Intrinsics.checkNotNullParameter(promotionItem, "<set-?>");
            this.dictionary = promotionItem;
        }

        public MyOffersViewHolder(final ViewBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
        }

        /**
         * Stores the item and the listener before calling bind(), so a subclass's bind can read
         * both.
         */
        public void onBind(PromotionItem myOffersTabDictionary, MyOffersClickListener myOffersClickListener) {
            Intrinsics.checkNotNullParameter(myOffersTabDictionary, "myOffersTabDictionary");
            setDictionary(myOffersTabDictionary);
            this.myOffersClickListener = myOffersClickListener;
            bind();
        }

        /**
         * Empty by default; subclasses fill their views here.
         */
        public void bind() {
        }

    }

}
