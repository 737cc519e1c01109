/*
 * Binds the regulatory_toast_dialog layout: a LinearLayout root holding a title, a RecyclerView
 * and a closing label. inflate creates the views and calls bind, which finds the three children in
 * order and builds the binding. regulatoryToastDialog and rootView are the same root object. The
 * binding holds the RecyclerView but sets no adapter or layout manager on it.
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

public final class RegulatoryToastDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView regulatoryToastClosingLabel;
    /**
     * Assigned the root itself, so it always equals getRoot().
     */
    public final LinearLayout regulatoryToastDialog;
    public final RecyclerView regulatoryToastRecyclerView;
    public final TextView regulatoryToastTitle;

    private RegulatoryToastDialogBinding(LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, RecyclerView recyclerView, TextView textView2) {
        this.rootView = linearLayout;
        this.regulatoryToastClosingLabel = textView;
        this.regulatoryToastDialog = linearLayout2;
        this.regulatoryToastRecyclerView = recyclerView;
        this.regulatoryToastTitle = textView2;
    }

    public static RegulatoryToastDialogBinding bind(View view) {
        int id = ViewIds.regulatoryToastClosingLabel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The cast comes after the first lookup, so a missing closing label is reported by
            // NullPointerException before a wrong root type would be reported by
            // ClassCastException.
            LinearLayout linearLayout = (LinearLayout) view;
            // Children are checked in the order closing label, list, title, which differs from
            // their field order. The exception names the first missing one in that order: with
            // both list and title absent, the message names regulatoryToastRecyclerView.
            id = ViewIds.regulatoryToastRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ViewIds.regulatoryToastTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    return new RegulatoryToastDialogBinding(linearLayout, textView, linearLayout, recyclerView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RegulatoryToastDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RegulatoryToastDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.regulatory_toast_dialog, viewGroup, false);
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
