/*
 * Binds the regulatory_toast_dialog_dark layout, with the same fields, lookup order and error
 * handling as RegulatoryToastDialogBinding but a different layout resource. inflate creates the
 * views from that layout and passes the root to bind, which requires a title, a RecyclerView and a
 * closing label beneath a LinearLayout root. regulatoryToastDialog is the root view exposed a
 * second time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RegulatoryToastDialogDarkBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView regulatoryToastClosingLabel;
    public final LinearLayout regulatoryToastDialog;
    public final RecyclerView regulatoryToastRecyclerView;
    public final TextView regulatoryToastTitle;

    private RegulatoryToastDialogDarkBinding(LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, RecyclerView recyclerView, TextView textView2) {
        this.rootView = linearLayout;
        this.regulatoryToastClosingLabel = textView;
        this.regulatoryToastDialog = linearLayout2;
        this.regulatoryToastRecyclerView = recyclerView;
        this.regulatoryToastTitle = textView2;
    }

    /**
     * A root lacking regulatoryToastClosingLabel throws before the root is cast, so the root's
     * type is checked only once that child exists.
     */
    public static RegulatoryToastDialogDarkBinding bind(View view) {
        int id = ViewIds.regulatoryToastClosingLabel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            id = ViewIds.regulatoryToastRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ViewIds.regulatoryToastTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    // linearLayout fills both the root and the regulatoryToastDialog slots,
                    // because findChildViewById never returns the root itself.
                    return new RegulatoryToastDialogDarkBinding(linearLayout, textView, linearLayout, recyclerView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RegulatoryToastDialogDarkBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RegulatoryToastDialogDarkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Only the layout resource differs from RegulatoryToastDialogBinding.inflate. With
        // attachToParent true, the root is appended to viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(LayoutIds.regulatory_toast_dialog_dark, viewGroup, false);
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
