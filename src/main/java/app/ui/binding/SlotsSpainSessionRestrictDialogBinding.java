/*
 * Binds the slots_spain_session_restrict_dialog layout: a ConstraintLayout root with a
 * LoadingButton and three text views, all required. inflate creates the views and passes the root
 * to bind, which looks up the four children in a fixed order and builds the binding on success.
 * The binding keeps no state beyond these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.widgets.LoadingButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SlotsSpainSessionRestrictDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LoadingButton playAgainOkBtn;
    public final TextView playSlotContent;
    public final TextView slotAgainTitle;
    public final TextView timeStamp;

    private SlotsSpainSessionRestrictDialogBinding(ConstraintLayout constraintLayout, LoadingButton loadingButton, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.playAgainOkBtn = loadingButton;
        this.playSlotContent = textView;
        this.slotAgainTitle = textView2;
        this.timeStamp = textView3;
    }

    public static SlotsSpainSessionRestrictDialogBinding bind(View view) {
        // The lookup order is playAgainOkBtn, playSlotContent, slot_again_title, timeStamp, and id
        // is updated before each search. With the button and content present but the title
        // missing, the message names the title's resource and timeStamp is never searched.
        int id = ViewIds.playAgainOkBtn;
        // The cast requires the child to be a LoadingButton or a subclass. Any other widget under
        // this ID throws ClassCastException rather than NullPointerException.
        LoadingButton loadingButton = (LoadingButton) ViewBindings.findChildViewById(view, id);
        if (loadingButton != null) {
            id = ViewIds.playSlotContent;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ViewIds.slot_again_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = ViewIds.timeStamp;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        return new SlotsSpainSessionRestrictDialogBinding((ConstraintLayout) view, loadingButton, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SlotsSpainSessionRestrictDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SlotsSpainSessionRestrictDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.slots_spain_session_restrict_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
