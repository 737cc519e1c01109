/*
 * Holds typed references to the views of the casino in-app offers layout: a top bar with back and
 * close images, a title text view, and an embedded web view layout. Both inflate methods end in
 * bind, and callers can also pass an existing view to bind directly. bind looks up each required
 * child in a fixed order and throws with the resource name of the first one that is absent.
 * Otherwise it builds the object through the private constructor, so every field is set once and
 * is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CasinoInappOffersBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout casinoInAppOffersTopBar;

    public final ImageView imageButtonBack;

    public final ImageView imageButtonClose;

    public final TextView txtViewTitleInAppBrowser;

    public final WebviewScreenBinding webviewLayout;

    private CasinoInappOffersBinding(ConstraintLayout rootView,
        LinearLayout casinoInAppOffersTopBar, ImageView imageButtonBack,
        ImageView imageButtonClose, TextView txtViewTitleInAppBrowser,
        WebviewScreenBinding webviewLayout) {
        this.rootView = rootView;
        this.casinoInAppOffersTopBar = casinoInAppOffersTopBar;
        this.imageButtonBack = imageButtonBack;
        this.imageButtonClose = imageButtonClose;
        this.txtViewTitleInAppBrowser = txtViewTitleInAppBrowser;
        this.webviewLayout = webviewLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CasinoInappOffersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CasinoInappOffersBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // parameters. Attaching is done by hand below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.casino_inapp_offers_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CasinoInappOffersBinding bind(View rootView) {
        // ID of the view currently looked up; reported when that view is missing
        int id;
        // Each failed lookup breaks out of this block to the throw below, with id still holding
        // the missing view's ID. For example, if the top bar and back image are found but the
        // close image is not, id equals ViewIds.imageButtonClose and the message names that
        // resource.
        missingId: {
            id = ViewIds.casinoInAppOffersTopBar;
            LinearLayout casinoInAppOffersTopBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (casinoInAppOffersTopBar == null) {
                break missingId;
            }

            id = ViewIds.imageButtonBack;
            ImageView imageButtonBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageButtonBack == null) {
                break missingId;
            }

            id = ViewIds.imageButtonClose;
            ImageView imageButtonClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageButtonClose == null) {
                break missingId;
            }

            id = ViewIds.txtViewTitleInAppBrowser;
            TextView txtViewTitleInAppBrowser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtViewTitleInAppBrowser == null) {
                break missingId;
            }

            id = ViewIds.webviewLayout;
            View webviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (webviewLayout == null) {
                break missingId;
            }
            // The nested bind runs only after the include itself is found, so a missing include is
            // reported under ViewIds.webviewLayout before any of its inner views are examined.
            WebviewScreenBinding binding_webviewLayout = WebviewScreenBinding.bind(webviewLayout);

            return new CasinoInappOffersBinding((ConstraintLayout) rootView,
                    casinoInAppOffersTopBar, imageButtonBack, imageButtonClose,
                    txtViewTitleInAppBrowser, binding_webviewLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
