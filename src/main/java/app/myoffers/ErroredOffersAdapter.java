/*
 * Supplies the error row of the My Offers tab. It inflates the error layout, reports the ERRORED
 * promotion state and wraps the binding in a holder that adds no binding of its own. Whatever the
 * row shows therefore comes from the inflated layout and the inherited holder behaviour.
 */
package app.myoffers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.MyOffersTabErrorBinding;

import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabPromotionState;

public final class ErroredOffersAdapter extends MyOffersAdapter {
    private final int promotionState = MyOffersTabPromotionState.ERRORED.getState();

    @Override
    public ViewBinding injectLayout(ViewGroup parent) {
        return MyOffersTabErrorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public int getPromotionState() {
        return promotionState;
    }

    @Override
    public MyOffersViewHolder getMyOffersViewHolderInstance(ViewBinding binding) {
        // The cast expects the binding produced by injectLayout; any other type throws
        // ClassCastException.
        return new ErroredOffersViewHolder((MyOffersTabErrorBinding) binding);
    }

    public final class ErroredOffersViewHolder extends MyOffersViewHolder {
        public ErroredOffersViewHolder(final MyOffersTabErrorBinding binding) {
            super(binding);
        }
    }
}
