/*
 * Gives typed access to the views of the LayoutIds.application_error layout: four Guideline
 * children, the unavailable-message text, the logos FrameLayout and the root ConstraintLayout. The
 * inflate overloads create the tree and pass its root to bind. bind looks children up in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. As a result, a
 * holder is only built when every looked-up child exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApplicationErrorBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Guidelines are ConstraintLayout positioning helpers, but bind still requires each of the
     * four to exist in the layout before it returns a holder.
     */
    public final Guideline guidelineLogos;

    public final Guideline guidelineMessageEnd;

    public final Guideline guidelineMessageStart;

    public final Guideline guidelineMessagesViewGroup;

    /**
     * Despite its name, this is the root ConstraintLayout, filled by casting rootView, so it
     * equals getRoot().
     */
    public final ConstraintLayout scrollView;

    public final TextView textViewUnavailable;

    public final FrameLayout viewGroupLogos;

    private ApplicationErrorBinding(ConstraintLayout rootView, Guideline guidelineLogos,
            Guideline guidelineMessageEnd, Guideline guidelineMessageStart,
            Guideline guidelineMessagesViewGroup, ConstraintLayout scrollView,
            TextView textViewUnavailable, FrameLayout viewGroupLogos) {
        this.rootView = rootView;
        this.guidelineLogos = guidelineLogos;
        this.guidelineMessageEnd = guidelineMessageEnd;
        this.guidelineMessageStart = guidelineMessageStart;
        this.guidelineMessagesViewGroup = guidelineMessagesViewGroup;
        this.scrollView = scrollView;
        this.textViewUnavailable = textViewUnavailable;
        this.viewGroupLogos = viewGroupLogos;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ApplicationErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ApplicationErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, supplies layout params only, because the inflater never attaches.
        // The explicit addView below runs just when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.application_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApplicationErrorBinding bind(View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several children are missing:
            // guideline_logos is checked first and viewGroupLogos last.
            id = ViewIds.guideline_logos;
            Guideline guidelineLogos = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineLogos == null) {
                break missingId;
            }

            id = ViewIds.guideline_message_end;
            Guideline guidelineMessageEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineMessageEnd == null) {
                break missingId;
            }

            id = ViewIds.guideline_message_start;
            Guideline guidelineMessageStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineMessageStart == null) {
                break missingId;
            }

            id = ViewIds.guideline_messages_viewGroup;
            Guideline guidelineMessagesViewGroup = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineMessagesViewGroup == null) {
                break missingId;
            }

            // No lookup here: the root is reused and id keeps the previous value. A root that is
            // not a ConstraintLayout surfaces as a ClassCastException instead of the missing-view
            // message.
            ConstraintLayout scrollView = (ConstraintLayout) rootView;

            id = ViewIds.textViewUnavailable;
            TextView textViewUnavailable = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewUnavailable == null) {
                break missingId;
            }

            id = ViewIds.viewGroupLogos;
            FrameLayout viewGroupLogos = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewGroupLogos == null) {
                break missingId;
            }

            return new ApplicationErrorBinding((ConstraintLayout) rootView, guidelineLogos,
                    guidelineMessageEnd, guidelineMessageStart, guidelineMessagesViewGroup,
                    scrollView, textViewUnavailable, viewGroupLogos);
        }
        // Reached only via break, with id set to the absent child. getResourceName turns that
        // integer into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
