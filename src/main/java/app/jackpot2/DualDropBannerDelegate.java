/*
 * Supplies the list-adapter delegate for the dual-drop jackpot slider row. It claims list
 * positions holding a DualDropSliderItem and inflates a DualDropSliderBinding into a
 * DualDropSliderViewHolder. It passes attach and detach events to that holder before the parent
 * adapter handles them. Game taps in the row are tagged with the dual-drop banner analytics event.
 */
package app.jackpot2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DisplayableItem;
import app.ui.binding.DualDropSliderBinding;
import app.melnevel.HorizontalSliderAdapter;
import app.fenlevo.GameDictionaryAdapterDelegate;

import com.calbeza.component.analytics.AnalyticsTags;

import java.util.List;

/**
 * Horizontal slider row for the dual-drop jackpot banner; its game tiles come from
 * JackpotMelnevelDelegate.
 */
public final class DualDropBannerDelegate extends HorizontalSliderAdapter {
    @Override
    public String getEventTag() {
        return AnalyticsTags.Events.DUALDROP_JACKPOT_BANNER_GAME_TAPPED.getTag();
    }

    @Override
    public GameDictionaryAdapterDelegate getMelnevelAdapterDelegateInstance() {
        return new JackpotMelnevelDelegate();
    }

    @Override
    public boolean isForViewType(List<? extends DisplayableItem> list, int i) {
        // Only a DualDropSliderItem at position i selects this delegate, and i must be a valid
        // index into list.
        return list.get(i) instanceof DualDropSliderItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the item view to the parent
        // itself.
        return new DualDropSliderViewHolder(DualDropSliderBinding.inflate(inflater, parent, false));
    }

    /**
     * The cast assumes only holders built by onCreateViewHolder above reach here, and the holder's
     * own hook runs before the parent class's.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        ((DualDropSliderViewHolder) viewHolder).onAttached();
        super.onViewAttachedToWindow(viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        ((DualDropSliderViewHolder) viewHolder).onDetached();
        super.onViewDetachedFromWindow(viewHolder);
    }
}
