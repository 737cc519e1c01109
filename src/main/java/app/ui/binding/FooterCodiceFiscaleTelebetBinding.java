/*
 * Binds the footer_codice_fiscale_telebet layout and gives typed access to three text views inside
 * a LinearLayout root. inflate creates the views and calls bind, which finds the three children in
 * order and builds the binding. groupCodiceFiscaleTelebet and rootView are the same object, the
 * root layout under two names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FooterCodiceFiscaleTelebetBinding implements ViewBinding {
    /**
     * Holds the root view itself, so it always equals getRoot(), and a change made through it,
     * such as visibility, applies to the whole footer.
     */
    public final LinearLayout groupCodiceFiscaleTelebet;
    private final LinearLayout rootView;
    public final TextView txtViewCodeFiscale;
    public final TextView txtViewDivider;
    public final TextView txtViewTelebet;

    private FooterCodiceFiscaleTelebetBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.groupCodiceFiscaleTelebet = linearLayout2;
        this.txtViewCodeFiscale = textView;
        this.txtViewDivider = textView2;
        this.txtViewTelebet = textView3;
    }

    public static FooterCodiceFiscaleTelebetBinding bind(View view) {
        // The cast runs before any child lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when every child is present.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = ViewIds.txtViewCodeFiscale;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = ViewIds.txtViewDivider;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = ViewIds.txtViewTelebet;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    // linearLayout is passed twice because the group field and the root are the
                    // same view. findChildViewById only searches below the root, so the root's own
                    // ID can't be found that way.
                    return new FooterCodiceFiscaleTelebetBinding(linearLayout, linearLayout, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FooterCodiceFiscaleTelebetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FooterCodiceFiscaleTelebetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.footer_codice_fiscale_telebet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
