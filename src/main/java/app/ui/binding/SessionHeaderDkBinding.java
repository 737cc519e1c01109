/*
 * Binds a session header layout that holds an elapsed-time text view, an image view stored as
 * gamblingAuthorityLink and a text view stored as rgLink. bind looks each one up in that order and
 * throws with the resource name of the first one absent; otherwise it casts the root to
 * RelativeLayout. The inflate overloads create session_header_dk and return bind's result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SessionHeaderDkBinding implements ViewBinding {
    public final TextView elapsedTimeSessionTextview;
    public final ImageView gamblingAuthorityLink;
    public final TextView rgLink;
    private final RelativeLayout rootView;

    private SessionHeaderDkBinding(RelativeLayout relativeLayout, TextView elapsedTimeTextView, ImageView imageView, TextView rgLinkTextView) {
        this.rootView = relativeLayout;
        this.elapsedTimeSessionTextview = elapsedTimeTextView;
        this.gamblingAuthorityLink = imageView;
        this.rgLink = rgLinkTextView;
    }

    public static SessionHeaderDkBinding bind(View view) {
        // One viewId variable lets the single throw statement report whichever of the three
        // lookups failed, for example rg_link when the first two succeed.
        int viewId = ViewIds.elapsed_time_session_textview;
        TextView elapsedTimeTextView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (elapsedTimeTextView != null) {
            viewId = ViewIds.gambling_authority_link;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (imageView != null) {
                viewId = ViewIds.rg_link;
                TextView rgLinkTextView = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (rgLinkTextView != null) {
                    // All three children are non-null at this point. A root that is not a
                    // RelativeLayout throws ClassCastException at this cast.
                    return new SessionHeaderDkBinding((RelativeLayout) view, elapsedTimeTextView, imageView, rgLinkTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static SessionHeaderDkBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static SessionHeaderDkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // A true attachToParent requires a non-null viewGroup. The parent is passed with
        // attachToRoot false only so its layout params apply.
        View inflate = layoutInflater.inflate(LayoutIds.session_header_dk, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
