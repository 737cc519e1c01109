package app.casino.gamespage;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.components.casino.gamespage.CasinoViewPagerMelnevelViewHolder;

/**
 * Forwards handler messages to a view holder: kind 0 goes to CasinoMelnevelViewHolder, any other
 * kind to CasinoViewPagerMelnevelViewHolder.
 */
public final class MessageCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    /**
     * holder must be the type that kind selects, or handleMessage throws ClassCastException.
     */
    public MessageCallback(RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.target = holder;
    }

    // kind selects which view holder type the message is forwarded to
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (kind) {
            case 0:
                return CasinoMelnevelViewHolder.handleMainThreadMessage((CasinoMelnevelViewHolder) this.target, message);
            default:
                return CasinoViewPagerMelnevelViewHolder.handleMainThreadMessage((CasinoViewPagerMelnevelViewHolder) this.target, message);
        }
    }
}
