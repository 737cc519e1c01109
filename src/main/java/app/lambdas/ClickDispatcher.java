package app.lambdas;

import android.view.View;

import com.calbeza.component.components.casino.recent.CasinoRecentFragment;
import com.calbeza.component.components.offers.OfferDialogFragment;
import com.calbeza.component.components.rooms.RoomsPageFragment;
import com.calbeza.component.components.topics.TopicDetailFragment;
import com.calbeza.component.components.webviews.inappbrowser.InAppBrowserWebViewFragment;

import app.rooms.PlayBingoHeaderViewHolder;
import app.rooms.RoomPodViewHolder;
import app.casino2.CasinoSortFragment;
import app.dialog2.ImageTitleDialog;
import app.dialog2.MessageOkDialog;
import app.sessionlimit.SessionLimitReachedDialog;
import app.error2.ErrorFragment;
import app.fingerprint2.FingerprintDialog;
import app.gameinfo.GameInfoFragment;
import app.categories.CategoriesNavBarFragment;
import app.config.ImageSource;
import app.myoffers.ClaimedOffersAdapter;
import app.myoffers.ExpiredLanmeNoAdapter;
import app.myoffers.LanmeNoAdapter;
import app.myoffers.MyOffersLanmeNoAdapter;
import app.myoffers.NoOffersAdapter;
import app.netherlands.limits.SessionLimitDialog;
import app.session.SessionHeaderFragment2;
import app.session.dialog.RestrictedDialog;
import app.session.dialog.SessionOverDialog;
import footer.FooterView;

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
        // Indices 0 to 24 each name one handler. Every other value, including 25 and negatives,
        // falls to the in-app browser handler, so an out-of-range index does not throw here.
        switch (methodIdx) {
            case 0: MainPageFragment.onOffersIconClick((MainPageFragment) target, v); break;
            case 1: CasinoSortFragment.onViewClicked((CasinoSortFragment) target, v); break;
            case 2: CasinoRecentFragment.onViewClicked((CasinoRecentFragment) target, v); break;
            case 3: CategoriesNavBarFragment.onViewClicked((CategoriesNavBarFragment) target, v); break;
            case 4: ImageSource.onViewClicked((ImageSource) target, v); break;
            case 5: ImageTitleDialog.onViewClicked((ImageTitleDialog) target, v); break;
            case 6: ErrorFragment.onViewClicked((ErrorFragment) target, v); break;
            case 7: FingerprintDialog.onViewClicked((FingerprintDialog) target, v); break;
            case 8: MessageOkDialog.onViewClicked((MessageOkDialog) target, v); break;
            case 9: SessionLimitReachedDialog.onViewClicked((SessionLimitReachedDialog) target, v); break;
            case 10: GameInfoFragment.onViewClicked((GameInfoFragment) target, v); break;
            case 11: ClaimedOffersAdapter.ViewHolder.onViewClicked((FooterView) target, v); break;
            case 12: ExpiredLanmeNoAdapter.ViewHolder.onViewClicked((ExpiredLanmeNoAdapter.ViewHolder) target, v); break;
            case 13: LanmeNoAdapter.ViewHolder.onViewClicked((LanmeNoAdapter.ViewHolder) target, v); break;
            case 14: MyOffersLanmeNoAdapter.ViewHolder.onViewClicked((MyOffersLanmeNoAdapter.ViewHolder) target, v); break;
            case 15: NoOffersAdapter.ViewHolder.onViewClicked((NoOffersAdapter.ViewHolder) target, v); break;
            case 16: SessionLimitDialog.onViewClicked((SessionLimitDialog) target, v); break;
            case 17: OfferDialogFragment.onViewClicked((OfferDialogFragment) target, v); break;
            // This case captures a String rather than a view holder or fragment, so the creator
            // must pass a String for index 18.
            case 18: PlayBingoHeaderViewHolder.onViewClicked((String) target, v); break;
            case 19: RoomsPageFragment.onViewClicked((RoomsPageFragment) target, v); break;
            case 20: RoomPodViewHolder.onViewClicked((RoomPodViewHolder) target, v); break;
            case 21: SessionHeaderFragment2.onViewClicked((SessionHeaderFragment2) target, v); break;
            case 22: RestrictedDialog.onViewClicked((RestrictedDialog) target, v); break;
            case 23: SessionOverDialog.onViewClicked((SessionOverDialog) target, v); break;
            case 24: TopicDetailFragment.onViewClicked((TopicDetailFragment) target, v); break;
            default: InAppBrowserWebViewFragment.onViewClicked((InAppBrowserWebViewFragment) target, v); break;
        }
    }
}
