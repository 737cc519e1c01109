/*
 * Base RecyclerView adapter delegate for LanmeNo rows. It keeps one Bundle of view-holder state,
 * shared by all of its holders, and stores that bundle in the host's bundle under a key each
 * subclass supplies. When a holder is attached it is told so and, if a bundle exists, restores
 * from it. When it is detached it first saves into the bundle and is then told it is detached.
 */
package app.lanmeno;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DisplayableItem;
import app.debug.RecyclerViewLogger;

import com.calbeza.component.components.free_spins.LanmeNoViewHolder;

import java.util.List;

public abstract class LanmeNoDelegateBase extends AdapterDelegate<List<? extends DisplayableItem>> {

    /**
     * This is null until a restore supplies a bundle or a save or detach needs one. Every holder
     * this delegate attaches reads and writes this same bundle.
     */
    private Bundle internalSavedInstanceState;

    // Creates the saved state bundle on first use.
    private final Bundle getInternalSavedInstanceState() {
        Bundle bundle = this.internalSavedInstanceState;
        if (bundle == null) {
            bundle = new Bundle();
        }
        this.internalSavedInstanceState = bundle;

        return bundle;
    }

    public abstract String getSaveStateKey();

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Returning true makes RecyclerView recycle the holder despite transient state, after the
        // error is logged.
        RecyclerViewLogger.INSTANCE.logcatError("Failed to recycle. force it anyway");

        return true;
    }

    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // If the outer bundle has no entry under the key, the field becomes null, and the next
        // save or detach starts a fresh empty bundle.
        this.internalSavedInstanceState = savedInstanceState.getBundle(getSaveStateKey());
    }

    public final void onSaveInstanceState(Bundle outState) {
        outState.putBundle(getSaveStateKey(), getInternalSavedInstanceState());
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The cast requires every holder handled here to be a LanmeNoViewHolder.
        LanmeNoViewHolder lanmeNoViewHolder = (LanmeNoViewHolder)holder;

        lanmeNoViewHolder.onAttached();
        // The field is read directly so that attaching with no saved state does not create an
        // empty bundle to restore from.
        if (this.internalSavedInstanceState != null) {
            lanmeNoViewHolder.onRestoreInstanceState(getInternalSavedInstanceState());
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        LanmeNoViewHolder lanmeNoViewHolder = (LanmeNoViewHolder)holder;

        // Saving comes before onDetached, so the holder still has its attached state when it
        // writes.
        lanmeNoViewHolder.onSaveInstanceState(getInternalSavedInstanceState());
        lanmeNoViewHolder.onDetached();
        super.onViewDetachedFromWindow(holder);
    }
}
