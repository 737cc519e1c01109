/*
 * Binds the completed-offer row of the My Offers tab. The adapter inflates the completed layout,
 * reports the COMPLETED promotion state and wraps the binding in its own holder. On bind, the
 * holder first registers its title and T&C link views with the enclosing adapter so the shared
 * LanmeNoAdapter bind fills them. It then sets the completed description and completed text, and
 * finally shows or hides the T&C link.
 */
package app.myoffers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.MyOffersTabCompletedBinding;

import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabPromotionState;

public final class CompletedLanmeNoAdapter extends LanmeNoAdapter {
    private final int promotionState = MyOffersTabPromotionState.COMPLETED.getState();

    @Override
    public ViewBinding injectLayout(ViewGroup parent) {
        return MyOffersTabCompletedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public int getPromotionState() {
        return promotionState;
    }

    @Override
    public LanmeNoViewHolder getLanmeNoViewHolderInstance(ViewBinding binding) {
        return new CompletedLanmeNoViewHolder((MyOffersTabCompletedBinding) binding);
    }

    public final class CompletedLanmeNoViewHolder extends LanmeNoAdapter.LanmeNoViewHolder {
        private final MyOffersTabCompletedBinding binding;

        public CompletedLanmeNoViewHolder(MyOffersTabCompletedBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind() {
            setTextViewTitle(getBinding().textViewTitle);
            setTextViewTCLink(getBinding().textViewTCLink);

            // Must run after the two setters above, because the base bind reads the title and link
            // views from the adapter fields they write.
            super.bind();

            MyOffersTabCompletedBinding binding = getBinding();
            binding.textViewDesc.setText(getDictionary().getOfferCompletedDescription());

            binding.textViewOC.setText(getDictionary().getOfferCompletedText());

            adjustTCLink();
        }

        // Hides the T&C link when its text is empty.
        private void adjustTCLink() {
            CharSequence tcsLinkText = getDictionary().getTcsLinkText();
            // A null link text leaves the current visibility untouched; only a non-null text,
            // empty or not, switches it.
            if (tcsLinkText != null) {
                getBinding().textViewTCLink.setVisibility(tcsLinkText.length() == 0 ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public MyOffersTabCompletedBinding getBinding() {
            return binding;
        }
    }
}
