package app.jackpot2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MelneVelBinding;
import app.fenlevo.GameDictionaryAdapterDelegate;

/**
 * Gives every game tile in the jackpot slider a JackpotMelnevelViewHolder; a new binding is
 * inflated per holder.
 */
public final class JackpotMelnevelDelegate extends GameDictionaryAdapterDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        MelneVelBinding binding = MelneVelBinding.inflate(inflater, viewGroup, false);
        return new JackpotMelnevelViewHolder(binding);
    }
}
