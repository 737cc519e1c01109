/*
 * Binds a LinearLayout-rooted view holding a required LinkTextView and a nested divider layout,
 * which is exposed as its own DivLineBinding rather than as a plain view. bind finds the divider's
 * view by id and wraps it with DivLineBinding.bind before looking up the link text. Any failure
 * inside that nested bind therefore surfaces before the link text is checked. The root is exposed
 * both through getRoot and as layoutSupplementary.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calbeza.component.widgets.LinkTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProblemGamblingHelplineBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Wraps the view found under the div_line id rather than exposing that view directly.
     */
    public final DivLineBinding divLine;

    public final LinearLayout layoutSupplementary;

    public final LinkTextView problemGamblingHelpline;

    private ProblemGamblingHelplineBinding(LinearLayout rootView, DivLineBinding divLine,
            LinearLayout layoutSupplementary, LinkTextView problemGamblingHelpline) {
        this.rootView = rootView;
        this.divLine = divLine;
        this.layoutSupplementary = layoutSupplementary;
        this.problemGamblingHelpline = problemGamblingHelpline;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProblemGamblingHelplineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProblemGamblingHelplineBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.problem_gambling_helpline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProblemGamblingHelplineBinding bind(View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        missingId: {
            id = ViewIds.div_line;
            // Looked up as a plain View and not cast, since it is only handed on to
            // DivLineBinding.bind.
            View divLine = ViewBindings.findChildViewById(rootView, id);
            if (divLine == null) {
                break missingId;
            }
            // This runs inside the labelled block, but an exception thrown by the nested bind is
            // not caught here and passes straight to the caller.
            DivLineBinding binding_divLine = DivLineBinding.bind(divLine);

            LinearLayout layoutSupplementary = (LinearLayout) rootView;

            id = ViewIds.problemGamblingHelpline;
            LinkTextView problemGamblingHelpline =
                    (LinkTextView) ViewBindings.findChildViewById(rootView, id);
            if (problemGamblingHelpline == null) {
                break missingId;
            }

            return new ProblemGamblingHelplineBinding(
                    (LinearLayout) rootView,
                    binding_divLine,
                    layoutSupplementary,
                    problemGamblingHelpline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
