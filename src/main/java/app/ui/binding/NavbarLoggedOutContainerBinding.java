/*
 * Binds the navbar_logged_out_container layout, a RelativeLayout holding join and login
 * AppCompatButtons. inflate creates the tree and calls bind. bind checks btnJoin, then btnLogin,
 * and throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavbarLoggedOutContainerBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Checked before btnLogin, so with both missing the error names btnJoin.
     */
    public final AppCompatButton btnJoin;
    public final AppCompatButton btnLogin;
    private NavbarLoggedOutContainerBinding(RelativeLayout rootView, AppCompatButton btnJoin,
            AppCompatButton btnLogin) {
        this.rootView = rootView;
        this.btnJoin = btnJoin;
        this.btnLogin = btnLogin;
    }

    public static NavbarLoggedOutContainerBinding bind(View rootView) {
        // id ends up holding the first required view that is missing
        int id;
        missingId: {
            id = ViewIds.btnJoin;
            // A view with this id that is not an AppCompatButton fails the cast here, so it never
            // reaches the null check.
            AppCompatButton btnJoin = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnJoin != null) {
                id = ViewIds.btnLogin;
                AppCompatButton btnLogin = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (btnLogin != null) {
                    // The block has no break. A missing btnLogin makes control fall past both ifs
                    // to the throw, with id still equal to ViewIds.btnLogin.
                    return new NavbarLoggedOutContainerBinding((RelativeLayout) rootView, btnJoin, btnLogin);
                }
            }
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static NavbarLoggedOutContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NavbarLoggedOutContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout parameters, with attachment deferred to the flag
        // below.
        View root = inflater.inflate(LayoutIds.navbar_logged_out_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
