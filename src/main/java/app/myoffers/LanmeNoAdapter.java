/*
 * Holds the binding shared by offer rows that show a title and a T&C link. The adapter forwards
 * holder creation to the subclass factory. Each holder's bind fills the title and link text from
 * the item, then installs a link tap handler. That handler creates a UI event carrying the link
 * destination and tags the T&C-tapped analytics event. The title and link views are kept in
 * adapter fields that a subclass holder sets before calling this bind, and a view left null is
 * skipped.
 */
package app.myoffers;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabLanmeNoAdapter;
import com.calbeza.component.uiEvents.UIEventMessageType;

public abstract class LanmeNoAdapter extends MyOffersAdapter {

    @Override
    public MyOffersViewHolder getMyOffersViewHolderInstance(ViewBinding binding) {
        return getLanmeNoViewHolderInstance(binding);
    }

    public abstract LanmeNoViewHolder getLanmeNoViewHolderInstance(ViewBinding binding);

    public abstract class LanmeNoViewHolder extends MyOffersAdapter.MyOffersViewHolder {
        private final ViewBinding binding;

        public LanmeNoViewHolder(ViewBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind() {
            super.bind();
            TextView textViewTitle = getTextViewTitle();
            if (textViewTitle != null) {
                textViewTitle.setText(getDictionary().getTitle());
            }
            TextView textViewTCLink = getTextViewTCLink();
            if (textViewTCLink != null) {
                textViewTCLink.setText(getDictionary().getTcsLinkText());
            }
            TextView textViewTCLink1 = getTextViewTCLink();
            if (textViewTCLink1 != null) {
                textViewTCLink1.setOnClickListener(v -> {
                    String tcsLinkDestination = getDictionary().getTcsLinkDestination();
                    new UIEventMessage_MyOffersTabLanmeNoAdapter(
                            UIEventMessageType.MYOFFERS_TAB_LANMENO_ADAPTER_TEXTVIEW_TCLINK,
                            tcsLinkDestination == null ? "" : tcsLinkDestination
                    );
                    AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(AnalyticsTags.Events.MY_OFFERS_TC_TAPPED.getTag());
                });
            }
        }

        public ViewBinding getBinding() {
            return binding;
        }
    }

    /**
     * Held on the adapter, not the holder, so every holder of one adapter shares these two fields;
     * each subclass bind overwrites them right before super.bind() reads them.
     */
    private TextView textViewTitle;

    private TextView textViewTCLink;

    public final TextView getTextViewTitle() {
        return this.textViewTitle;
    }

    public final void setTextViewTitle(TextView tv) {
        this.textViewTitle = tv;
    }


    public final TextView getTextViewTCLink() {
        return this.textViewTCLink;
    }

    public final void setTextViewTCLink(TextView tv) {
        this.textViewTCLink = tv;
    }
}
