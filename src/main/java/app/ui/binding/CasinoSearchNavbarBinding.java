/*
 * Binds the casino_search_navbar layout: a LinearLayout root with a cancel button, a search field
 * and a clear icon, each held in a public final field. inflate creates the views and delegates to
 * bind, which finds the three children in a fixed order and fails at the first missing one. The
 * binding attaches no listeners and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CasinoSearchNavbarBinding implements ViewBinding {
    public final AppCompatButton buttonCancel;
    public final EditText editTextSearch;
    public final ImageView imageViewClear;
    private final LinearLayout rootView;

    private CasinoSearchNavbarBinding(LinearLayout linearLayout, AppCompatButton appCompatButton, EditText editText, ImageView imageView) {
        this.rootView = linearLayout;
        this.buttonCancel = appCompatButton;
        this.editTextSearch = editText;
        this.imageViewClear = imageView;
    }

    /**
     * The three lookups are nested, so a later child is searched only when the earlier ones exist.
     * id is reassigned before each search: if buttonCancel is present but editTextSearch is
     * absent, the message names editTextSearch and imageViewClear is never looked up. Each cast
     * also requires the child to be of the declared type.
     */
    public static CasinoSearchNavbarBinding bind(View view) {
        int id = ViewIds.buttonCancel;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (appCompatButton != null) {
            id = ViewIds.editTextSearch;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
            if (editText != null) {
                id = ViewIds.imageViewClear;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    return new CasinoSearchNavbarBinding((LinearLayout) view, appCompatButton, editText, imageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CasinoSearchNavbarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CasinoSearchNavbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.casino_search_navbar, viewGroup, false);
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
