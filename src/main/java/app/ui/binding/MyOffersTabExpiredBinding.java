/*
 * Wraps the expired-offer tab layout and exposes its title, description, expiry and terms-link
 * text views as typed fields. bind requires all four and checks them in the order description,
 * expired, terms link, title, throwing at the first one that is absent. The inflate overloads
 * create my_offers_tab_expired and pass it through bind, so every instance returned holds four
 * non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyOffersTabExpiredBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView textViewDesc;
    public final TextView textViewExpired;
    public final TextView textViewTCLink;
    public final TextView textViewTitle;

    private MyOffersTabExpiredBinding(LinearLayout linearLayout, TextView descTextView, TextView expiredTextView, TextView tcLinkTextView, TextView titleTextView) {
        this.rootView = linearLayout;
        this.textViewDesc = descTextView;
        this.textViewExpired = expiredTextView;
        this.textViewTCLink = tcLinkTextView;
        this.textViewTitle = titleTextView;
    }

    public static MyOffersTabExpiredBinding bind(View view) {
        // viewId is reassigned before each lookup. If the description and expired views exist but
        // the terms-link view does not, the thrown message names textViewTCLink.
        int viewId = ViewIds.textViewDesc;
        TextView descTextView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (descTextView != null) {
            viewId = ViewIds.textViewExpired;
            TextView expiredTextView = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (expiredTextView != null) {
                viewId = ViewIds.textViewTCLink;
                TextView tcLinkTextView = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (tcLinkTextView != null) {
                    viewId = ViewIds.textViewTitle;
                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (titleTextView != null) {
                        // The LinearLayout cast happens only after all four children have been
                        // found.
                        return new MyOffersTabExpiredBinding((LinearLayout) view, descTextView, expiredTextView, tcLinkTextView, titleTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static MyOffersTabExpiredBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MyOffersTabExpiredBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // A true attachToParent needs a non-null viewGroup. During inflation the parent only
        // supplies layout params, and attaching is done by addView.
        View inflate = layoutInflater.inflate(LayoutIds.my_offers_tab_expired, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
