/*
 * Supplies the recycler row shown when the recent-games list holds a not-found entry.
 * isForViewType claims positions whose item is a CasinoRecentGameNotFoundDictionary,
 * onCreateViewHolder inflates the search-header layout into a NotFoundViewHolder, and
 * onBindViewHolder has that holder fill its text. The row reads nothing from the item itself; its
 * colour and message come from shared resources on each bind.
 */
package casino.recent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import app.rooms.PragmaticBingoHelper;
import app.ui.binding.CasinoSearchHeaderViewholderBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.casino.recent.CasinoRecentGameNotFoundDictionary;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CasinoRecentNotFoundAdapter  extends AdapterDelegate<List<? extends DisplayableItem>>{


    @Override
    public final boolean isForViewType(List<? extends DisplayableItem> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The position must be a valid index into items, since get is called without a bounds
        // check; the match is by runtime type alone, so any item of that class selects this
        // delegate.
        return items.get(position) instanceof CasinoRecentGameNotFoundDictionary;
    }


    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> items, ItemClickListener itemClickListener, Bundle bundle, DataSetProvider dataSetProvider, int position, RecyclerView.ViewHolder holder, List<?> payload) {
        // The holder is cast without a check, so it must be one built by this delegate's
        // onCreateViewHolder; items and payload are only null-checked here, never read.
        android.support.v4.media.Outlines.checkBindParameters(items, "items", holder, "holder", payload, "payloads");
        ((NotFoundViewHolder) holder).bind();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        CasinoSearchHeaderViewholderBinding binding = CasinoSearchHeaderViewholderBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay…          false\n        )");
        return new NotFoundViewHolder(binding);
    }


    public final class NotFoundViewHolder extends RecyclerView.ViewHolder {
        private final CasinoSearchHeaderViewholderBinding binding;

        public NotFoundViewHolder(CasinoSearchHeaderViewholderBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind() {
            PragmaticBingoHelper.Companion companion = PragmaticBingoHelper.Companion;
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
            TextView txtViewNoResultsFound = binding.txtViewNoResultsFound;
            Intrinsics.checkNotNullExpressionValue(txtViewNoResultsFound, "binding.txtViewNoResultsFound");
            // Colour is applied on every bind, so a reused holder gets the search-result colour
            // again from the helper.
            companion.setBingoPragmaticTextColour(context, txtViewNoResultsFound, ColorResources.searchResultTextColor);
            // The message is looked up through the app-wide component at bind time, not from the
            // row's context.
            String message = AppDepComponent.getComponentDep().getResources().getString(StringResources.recent_no_results);
            binding.txtViewNoResultsFound.setText(message);
        }

        public final CasinoSearchHeaderViewholderBinding getBinding() {
            return binding;
        }

    }

}
