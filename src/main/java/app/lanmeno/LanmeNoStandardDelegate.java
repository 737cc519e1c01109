/*
 * Adapter delegate that claims LanmeNoItem rows and creates LanmeNoViewHolderStandard holders from
 * an inflated LanmenoBinding. It then binds each item to its holder. Attach, detach and state
 * saving come from LanmeNoDelegateBase, keyed by TAG.
 */
package app.lanmeno;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.ui.binding.LanmenoBinding;

import com.calbeza.component.components.free_spins.LanmeNoViewHolderStandard;

import java.util.List;

/**
 * Binds LanmeNoItem rows to LanmeNoViewHolderStandard, and stores their state under this
 * class's canonical name.
 */
public final class LanmeNoStandardDelegate extends LanmeNoDelegateBase {

    /**
     * Holder for static access to TAG through getTAG().
     */
    public static final Companion Companion = new Companion();
    /**
     * Set once in the static initializer to this class's canonical name.
     */
    private static final String TAG;

    @Override
    public String getSaveStateKey() {
        return TAG;
    }

    @Override
    public boolean isForViewType(List<? extends DisplayableItem> items, int position) {
        // Claims every LanmeNoItem, whatever its display order.
        return items.get(position) instanceof LanmeNoItem;
    }

    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> items, ItemClickListener itemClickListener, Bundle savedInstanceState, DataSetProvider dataSetProvider, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        // The cast relies on onCreateViewHolder having made this holder, because isForViewType
        // only admits LanmeNoItem rows.
        LanmeNoViewHolderStandard standardHolder = (LanmeNoViewHolderStandard)holder;

        standardHolder.bind((LanmeNoItem)items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves the view unattached, because RecyclerView adds the row view to the
        // parent itself.
        LanmenoBinding binding = LanmenoBinding.inflate(inflater, parent, false);

        return new LanmeNoViewHolderStandard(binding);
    }


    public static final class Companion {
        private Companion() {
        }

        public final String getTAG() {
            return LanmeNoStandardDelegate.TAG;
        }
    }

    static {
        // Within a static initializer, a named top-level class has a non-null canonical name, so
        // the save key is always set.
        String canonicalName = LanmeNoStandardDelegate.class.getCanonicalName();
        TAG = canonicalName;
    }
}
