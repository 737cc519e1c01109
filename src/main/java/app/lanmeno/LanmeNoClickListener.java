/*
 * Sends clicks to one of five static LanmeNoViewHolder handlers, chosen by the kind code fixed at
 * construction.
 */
package app.lanmeno;

import android.view.View;

import com.calbeza.component.components.free_spins.LanmeNoViewHolder;

public final class LanmeNoClickListener implements View.OnClickListener {
    public final int kind;
    public final LanmeNoViewHolder holder;

    public LanmeNoClickListener(LanmeNoViewHolder lanmeNoViewHolder, int i) {
        this.kind = i;
        this.holder = lanmeNoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // 0 is login, 1 is deposit, 2 is claim and 3 is the slot machine. Any other code, for
        // example 4, toggles play and pause.
        switch (this.kind) {
            case 2:
                LanmeNoViewHolder.bindClaimButtonClick(this.holder, view);
                return;
            case 1:
                LanmeNoViewHolder.bindDepositClick(this.holder, view);
                return;
            case 0:
                LanmeNoViewHolder.bindLoginClick(this.holder, view);
                return;
            case 3:
                LanmeNoViewHolder.bindSlotMachineClick(this.holder, view);
                return;
            default:
                LanmeNoViewHolder.togglePlayPauseOnClick(this.holder, view);
                return;
        }
    }
}
