/*
 * Binds the loading dialog layout, giving callers typed access to its message text view, which is
 * its single required child. Both inflate overloads create loading_dialog_v8 and hand it to bind,
 * which throws if the message view is absent.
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

public final class LoadingDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtViewMsg;

    private LoadingDialogBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.txtViewMsg = textView;
    }

    public static LoadingDialogBinding bind(View view) {
        // The looked-up ID is kept in a variable so the exception can report it by its resource
        // name.
        int viewId = ViewIds.txtViewMsg;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (textView != null) {
            // The root is cast only after the child is found, so a root that is not a
            // LinearLayout, with the child present, fails here with ClassCastException.
            return new LoadingDialogBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LoadingDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LoadingDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.loading_dialog_v8, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
