/*
 * Binds the expired-offer row: the adapter inflates the expired layout, reports the EXPIRED
 * promotion state and creates its own holder. The holder registers its title and T&C link views
 * with the adapter and lets the shared LanmeNoAdapter bind fill them. It then sets the title and
 * link text again and replaces the link's tap handler. Finally it fills the expired description
 * and the expired label with the formatted expiry time.
 */
package app.myoffers;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.MyOffersTabExpiredBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabPromotionState;
import com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabLanmeNoAdapter;
import com.calbeza.component.uiEvents.UIEventMessageType;

import java.util.Objects;

public final class ExpiredLanmeNoAdapter extends LanmeNoAdapter {
    private final int promotionState = MyOffersTabPromotionState.EXPIRED.getState();

    @Override
    public ViewBinding injectLayout(ViewGroup parent) {
        return MyOffersTabExpiredBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public int getPromotionState() {
        return promotionState;
    }

    @Override
    public LanmeNoViewHolder getLanmeNoViewHolderInstance(ViewBinding binding) {
        return new ExpiredLanmeNoViewHolder((MyOffersTabExpiredBinding) binding);
    }

    public final class ExpiredLanmeNoViewHolder extends LanmeNoViewHolder {

        private final MyOffersTabExpiredBinding binding;

        public ExpiredLanmeNoViewHolder(MyOffersTabExpiredBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind() {
            setTextViewTitle(getBinding().textViewTitle);
            setTextViewTCLink(getBinding().textViewTCLink);

            super.bind();

            MyOffersTabExpiredBinding binding = getBinding();
            // Repeats what super.bind() already set from the same getters, so the title and link
            // text end up the same either way.
            binding.textViewTitle.setText(getDictionary().getTitle());

            TextView textViewTCLink = binding.textViewTCLink;
            textViewTCLink.setText(getDictionary().getTcsLinkText());
            // Replaces the listener set by super.bind(); here a null link destination makes
            // Objects.requireNonNull throw NullPointerException on tap, where the base handler
            // passes an empty string.
            textViewTCLink.setOnClickListener(v -> {
                new UIEventMessage_MyOffersTabLanmeNoAdapter(
                        UIEventMessageType.MYOFFERS_TAB_LANMENO_ADAPTER_TEXTVIEW_TCLINK,
                        Objects.requireNonNull(getDictionary().getTcsLinkDestination())
                );
                AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(AnalyticsTags.Events.MY_OFFERS_TC_TAPPED.getTag());
            });


            binding.textViewDesc.setText(getDictionary().getOfferExpiredDescription());

            // Joined with one space, so an expired text of "Expired" and a formatted time of
            // "10:00" give "Expired 10:00"; a null part appears as "null".
            binding.textViewExpired.setText(getDictionary().getOfferExpiredText() + " " + getDictionary().getFormattedExpiryDateTime());
        }

        @Override
        public MyOffersTabExpiredBinding getBinding() {
            return binding;
        }
    }
}
