/*
 * Supplies room pods to a delegating list adapter. It claims positions that hold RoomData,
 * inflates a BingoRoomBinding for each holder and binds the room into it. When built with
 * shouldAdjustSize, each bind also resizes the pod card so that a configured number of pods fill
 * one screen row. Attach and detach events go to the holder, which registers with or leaves the
 * rooms provider, so only attached pods receive live updates.
 */
package app.rooms;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.debug.RecyclerViewLogger;
import app.resources2.DimenRes;
import app.resources2.IntegerRes;
import app.ui.binding.BingoRoomBinding;

import com.calbeza.component.components.rooms.RoomData;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoomPodAdapter extends AdapterDelegate<List<? extends DisplayableItem>> {
    private final boolean shouldAdjustSize;

    public RoomPodAdapter() {
        // The no-argument form passes mask 1, which forces shouldAdjustSize to false.
        this(false, 1, null);
    }

    public RoomPodAdapter(boolean shouldAdjustSize) {
        this.shouldAdjustSize = shouldAdjustSize;
    }

    // Shares the screen width, less the margins, evenly between the pods of one row
    private final void setRoomPodSize(RoomPodViewHolder roomPodViewHolder) {
        if (this.shouldAdjustSize) {
            Resources resources = roomPodViewHolder.getBinding().getRoot().getContext().getResources();
            int widthPixels = resources.getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams layoutParamsCopy = roomPodViewHolder.getBinding().roomPodItem.getRoomsPodCardView().getLayoutParams();
            float dimension = resources.getDimension(DimenRes.rooms_pod_info_item_margin);
            float dimension2 = resources.getDimension(DimenRes.rooms_page_recycler_start_margin);
            float dimension3 = resources.getDimension(DimenRes.rooms_page_recycler_end_margin);
            int integer = resources.getInteger(IntegerRes.rooms_page_row_pods_number);
            // Each pod gets one item margin on both sides plus a share of the list's start and end
            // margins. For example, with width 1080, item margin 8, start and end 16 each and 2
            // pods: (1080 - 8*4 - 32) / 2 = 508 pixels, and the cast drops any fraction.
            layoutParamsCopy.width = (int) ((widthPixels - dimension * (integer * 2) - (dimension2 + dimension3)) / integer);
            roomPodViewHolder.getBinding().roomPodItem.getRoomsPodCardView().setLayoutParams(layoutParamsCopy);
        }
    }

    @Override
    public boolean isForViewType(List<? extends DisplayableItem> items, int position) {
        return items.get(position) instanceof RoomData;
    }

    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> items, ItemClickListener itemClickListener, Bundle bundle, DataSetProvider dataSetProvider, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        RoomPodViewHolder roomPodViewHolder = (RoomPodViewHolder) holder;
        roomPodViewHolder.bind((RoomData) items.get(position));
        // Sizing runs after every bind, so recycled holders are resized again too.
        setRoomPodSize(roomPodViewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        BingoRoomBinding bindingInflate = BingoRoomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RoomPodViewHolder(bindingInflate);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        RecyclerViewLogger.INSTANCE.logcatError("Failed to recycle. force it anyway");
        // Returning true tells RecyclerView to recycle the holder despite its transient state.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ((RoomPodViewHolder) holder).onAttached$component_release();
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((RoomPodViewHolder) holder).onDetached$component_release();
        super.onViewDetachedFromWindow(holder);
    }

    public RoomPodAdapter(boolean shouldAdjustSize, int mask, DefaultConstructorMarker marker) {
        // When bit 0 of the mask is set, the argument counts as omitted and false is used;
        // otherwise the given value stands.
        this((mask & 1) != 0 ? false : shouldAdjustSize);
    }
}
