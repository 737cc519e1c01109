/*
 * Adapter delegate that creates, binds and recycles CasinoViewPagerMelnevelViewHolder rows for a
 * RecyclerView. onCreateViewHolder inflates the binding and wraps it in a holder, onBindViewHolder
 * hands the item at the position to bind, and onViewRecycled lets the holder clean up before the
 * base delegate recycles it.
 */
package app.casino.gamespage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.fenlevo.GameDictionaryAdapterDelegate;
import app.ui.binding.CasinoViewPagerMelnevelBinding;

import com.calbeza.component.components.casino.gamespage.CasinoViewPagerMelnevelViewHolder;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every holder this delegate receives must be a CasinoViewPagerMelnevelViewHolder; the casts below
 * throw otherwise.
 */
public final class CasinoViewPagerAdapter extends GameDictionaryAdapterDelegate {
    @Override // app.fenlevo.GameDictionaryAdapterDelegate
    public void onBindViewHolder(List<? extends DisplayableItem> items, ItemClickListener itemClickListener, Bundle bundle, DataSetProvider dataSetProvider, int position, RecyclerView.ViewHolder holder, List<?> payloads) {
        android.support.v4.media.Outlines.checkBindParameters(items, "items", holder, "holder", payloads, "payloads");
        ((CasinoViewPagerMelnevelViewHolder) holder).bind(items.get(position));
    }

    @Override // app.fenlevo.GameDictionaryAdapterDelegate
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ((CasinoViewPagerMelnevelViewHolder) viewHolder).onViewRecycled();
        super.onViewRecycled(viewHolder);
    }

    @Override // app.fenlevo.GameDictionaryAdapterDelegate
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so that its layout params apply to the inflated root.
        CasinoViewPagerMelnevelBinding inflate = CasinoViewPagerMelnevelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new CasinoViewPagerMelnevelViewHolder(inflate);
    }
}
