/*
 * Routes window-inset callbacks for two kinds of casino view holder through one listener class.
 * kind picks the handler, and holder is cast to the type that handler expects. Whatever the chosen
 * handler returns goes back to the view system unchanged.
 */
package com.calbeza.component.components.casino.gamespage;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class CasinoViewHolderInsetsListener implements OnApplyWindowInsetsListener {
    // 0 for a CasinoViewPagerMelnevelViewHolder, anything else for a CasinoViewPagerViewHolder.
    public final int kind;
    /**
     * Stored as Object. Its real type must agree with kind, or the cast in onApplyWindowInsets
     * throws ClassCastException.
     */
    public final Object holder;

    public CasinoViewHolderInsetsListener(RecyclerView.ViewHolder viewHolder, int i) {
        this.kind = i;
        this.holder = viewHolder;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Only 0 is checked. Every other value, negative ones included, goes to the default
        // branch.
        switch (this.kind) {
            case 0:
                return CasinoViewPagerMelnevelViewHolder$customizeMelneVelForElement$2.onApplyWindowInsets((CasinoViewPagerMelnevelViewHolder) this.holder,
                        view, windowInsets);
            default:
                return CasinoViewPagerViewHolder$bind$1$2.onApplyWindowInsets((CasinoViewPagerViewHolder) this.holder, view, windowInsets);
        }
    }
}
