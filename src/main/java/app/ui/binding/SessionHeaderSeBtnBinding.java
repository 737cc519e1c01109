/*
 * Binds the session header button layout, a ConstraintLayout root holding an ImageView and a title
 * TextView, to typed fields. bind looks up the image first and then the title, throwing a
 * NullPointerException with the resource name of the first one missing. Both inflate overloads
 * inflate the layout unattached, add it to the parent only when asked, and pass the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class SessionHeaderSeBtnBinding implements ViewBinding {
    
    private final ConstraintLayout rootView;
    
    public final ImageView imageViewBtn;
    
    public final TextView textViewTitleBtn;
    
    private SessionHeaderSeBtnBinding(
            ConstraintLayout rootView,
            ImageView imageViewBtn,
            TextView textViewTitleBtn) {
        this.rootView = rootView;
        this.imageViewBtn = imageViewBtn;
        this.textViewTitleBtn = textViewTitleBtn;
    }
    
    public static SessionHeaderSeBtnBinding bind(View rootView) {
        // Set before each lookup so that, after break missingId, the throw below reports the view
        // that was not found; with both views missing, imageViewBtn is the one named.
        int id;
        missingId:
        {
            id = ViewIds.imageViewBtn;
            
            ImageView imageViewBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewBtn == null) {
                break missingId;
            }
            
            id = ViewIds.textViewTitleBtn;
            
            TextView textViewTitleBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTitleBtn == null) {
                break missingId;
            }
            
            return new SessionHeaderSeBtnBinding((ConstraintLayout) rootView, imageViewBtn, textViewTitleBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    public static SessionHeaderSeBtnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static SessionHeaderSeBtnBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(LayoutIds.session_header_se_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
