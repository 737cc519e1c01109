package app.lambdas;

import android.view.View;

import com.calbeza.component.components.casino.recent.CasinoRecentFragment;

import app.rooms.PlayBingoHeaderViewHolder;
import app.rooms.RoomPodViewHolder;
import app.casino2.CasinoSortFragment;
import app.session.SessionHeaderFragment2;

// Shared click listener: the index selects which static click handler receives the captured target and the view.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction. Each value is a contract with the code that created the listener, so
     * reordering the cases changes which handler existing listeners call. MainPageFragment, for
     * one, passes 0 for its offers icon.
     */
    public final int methodIdx;
    public final Object target;

    /**
     * The target's runtime type must match what the case for methodIdx casts it to. A mismatch is
     * not caught here and only fails, with a ClassCastException, when the view is clicked.
     */
    public ClickDispatcher(Object target, int methodIdx) {
        this.methodIdx = methodIdx;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Each index names the handler of the class that creates the listener with it; any other
        // index does nothing.
        switch (methodIdx) {
            case 0: MainPageFragment.onOffersIconClick((MainPageFragment) target, v); break;
            case 1: CasinoSortFragment.onSortButtonClick((CasinoSortFragment) target, v); break;
            case 2: CasinoRecentFragment.initView$lambda_2((CasinoRecentFragment) target, v); break;
            // This case captures a String rather than a view holder or fragment, so the creator
            // must pass a String for index 18.
            case 18: RoomPodViewHolder.onPlayButtonClick((String) target, v); break;
            case 20: PlayBingoHeaderViewHolder.onSortButtonClick((PlayBingoHeaderViewHolder) target, v); break;
            case 21: SessionHeaderFragment2.onResponsibleGamblingClick((SessionHeaderFragment2) target, v); break;
        }
    }
}
