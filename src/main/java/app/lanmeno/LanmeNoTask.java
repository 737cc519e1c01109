/*
 * Runnable that performs one reel step on a LanmeNoViewHolder, chosen by a kind code. It lets
 * these steps be posted or scheduled like any other task.
 */
package app.lanmeno;

import com.calbeza.component.components.free_spins.LanmeNoViewHolder;

public final class LanmeNoTask implements Runnable {
    public final int kind;
    public final LanmeNoViewHolder holder;

    public LanmeNoTask(LanmeNoViewHolder lanmeNoViewHolder, int i) {
        this.kind = i;
        this.holder = lanmeNoViewHolder;
    }

    @Override
    public final void run() {
        // 0 pre-spins the reels to their start, and 1 and 2 stop reels 1 and 2 on the result.
        // Every other value, including 3, stops reel 3.
        switch (this.kind) {
            case 1:
                LanmeNoViewHolder.stopReel1OnResult(this.holder);
                return;
            case 2:
                LanmeNoViewHolder.stopReel2OnResult(this.holder);
                return;
            default:
                LanmeNoViewHolder.stopReel3OnResult(this.holder);
                return;
            case 0:
                LanmeNoViewHolder.preSpinReelsToStart(this.holder);
                return;
        }
    }
}
