/*
 * Gives typed access to a ScrollView-rooted dialog form with three custom spinners, an edit field,
 * a loading button, a close image, a nested ConstraintLayout and seven text views, all required.
 * inflate produces the view from its layout and delegates to bind. bind is the only caller of the
 * private constructor, so every public field of a binding is non-null. bind checks the fourteen
 * lookups one after another inside a labelled block, breaking to a single throw that names the
 * first missing id, and returns from inside the block only when all were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.components.slots.slot_spain_edittext.SlotEditText;
import com.calbeza.component.components.slots.slotspinner.SlotCustomSpinner;
import com.calbeza.component.widgets.LoadingButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SlotsSpainSessionStartBinding implements ViewBinding {
    /**
     * Held as a ScrollView so getRoot can return it with that type. bind's cast fails with
     * ClassCastException if the inflated root is anything else.
     */
    private final ScrollView rootView;

    public final SlotCustomSpinner activityReminderSpinner;

    public final TextView maxBalanceLabel;

    public final TextView maxSessionLabel;

    public final SlotEditText maximumBalance;

    public final TextView restrictAccessContent;

    public final TextView restrictAccessLabel;

    /**
     * A container found by id like the other views, not the root, so unlike the root it can be the
     * view reported missing.
     */
    public final ConstraintLayout restrictAccessLayout;

    public final TextView restrictTimeLabel;

    public final SlotCustomSpinner restrictTimeSpinner;

    public final ImageView sessionDialogCloseBtn;

    public final SlotCustomSpinner sessionLengthSpinner;

    public final TextView sessionReminderLabel;

    public final LoadingButton startSessionBtn;

    public final TextView yourSessionTitle;

    private SlotsSpainSessionStartBinding(ScrollView rootView,
            SlotCustomSpinner activityReminderSpinner, TextView maxBalanceLabel,
            TextView maxSessionLabel, SlotEditText maximumBalance, TextView restrictAccessContent,
            TextView restrictAccessLabel, ConstraintLayout restrictAccessLayout,
            TextView restrictTimeLabel, SlotCustomSpinner restrictTimeSpinner,
            ImageView sessionDialogCloseBtn, SlotCustomSpinner sessionLengthSpinner,
            TextView sessionReminderLabel, LoadingButton startSessionBtn,
            TextView yourSessionTitle) {
        this.rootView = rootView;
        this.activityReminderSpinner = activityReminderSpinner;
        this.maxBalanceLabel = maxBalanceLabel;
        this.maxSessionLabel = maxSessionLabel;
        this.maximumBalance = maximumBalance;
        this.restrictAccessContent = restrictAccessContent;
        this.restrictAccessLabel = restrictAccessLabel;
        this.restrictAccessLayout = restrictAccessLayout;
        this.restrictTimeLabel = restrictTimeLabel;
        this.restrictTimeSpinner = restrictTimeSpinner;
        this.sessionDialogCloseBtn = sessionDialogCloseBtn;
        this.sessionLengthSpinner = sessionLengthSpinner;
        this.sessionReminderLabel = sessionReminderLabel;
        this.startSessionBtn = startSessionBtn;
        this.yourSessionTitle = yourSessionTitle;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static SlotsSpainSessionStartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SlotsSpainSessionStartBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only contributes layout parameters at this step. When attachToParent is true the
        // view is added afterwards, which requires parent to be non-null.
        View root = inflater.inflate(LayoutIds.slots_spain_dialog_fragment_session_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SlotsSpainSessionStartBinding bind(View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        // Lookups follow the field declaration order, and that order decides which id is reported.
        // For example, with both maxSessionLabel and startSessionBtn absent, the break happens at
        // maxSessionLabel and only that id appears in the message.
        missingId: {
            id = ViewIds.activityReminderSpinner;
            SlotCustomSpinner activityReminderSpinner =
                    (SlotCustomSpinner) ViewBindings.findChildViewById(rootView, id);
            if (activityReminderSpinner == null) {
                break missingId;
            }

            id = ViewIds.maxBalanceLabel;
            TextView maxBalanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (maxBalanceLabel == null) {
                break missingId;
            }

            id = ViewIds.maxSessionLabel;
            TextView maxSessionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (maxSessionLabel == null) {
                break missingId;
            }

            id = ViewIds.maximumBalance;
            // A view under this id that is not a SlotEditText makes the cast throw
            // ClassCastException, bypassing the labelled error path.
            SlotEditText maximumBalance = (SlotEditText) ViewBindings.findChildViewById(rootView, id);
            if (maximumBalance == null) {
                break missingId;
            }

            id = ViewIds.restrictAccessContent;
            TextView restrictAccessContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (restrictAccessContent == null) {
                break missingId;
            }

            id = ViewIds.restrictAccessLabel;
            TextView restrictAccessLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (restrictAccessLabel == null) {
                break missingId;
            }

            id = ViewIds.restrictAccessLayout;
            ConstraintLayout restrictAccessLayout =
                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            // Breaking here discards the six views already found, so bind never returns a partly
            // filled binding.
            if (restrictAccessLayout == null) {
                break missingId;
            }

            id = ViewIds.restrictTimeLabel;
            TextView restrictTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (restrictTimeLabel == null) {
                break missingId;
            }

            id = ViewIds.restrictTimeSpinner;
            SlotCustomSpinner restrictTimeSpinner =
                    (SlotCustomSpinner) ViewBindings.findChildViewById(rootView, id);
            if (restrictTimeSpinner == null) {
                break missingId;
            }

            id = ViewIds.sessionDialogCloseBtn;
            // An ImageView is enough here, so any ImageView subclass found under this id also
            // passes the cast.
            ImageView sessionDialogCloseBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sessionDialogCloseBtn == null) {
                break missingId;
            }

            id = ViewIds.sessionLengthSpinner;
            SlotCustomSpinner sessionLengthSpinner =
                    (SlotCustomSpinner) ViewBindings.findChildViewById(rootView, id);
            if (sessionLengthSpinner == null) {
                break missingId;
            }

            id = ViewIds.sessionReminderLabel;
            TextView sessionReminderLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sessionReminderLabel == null) {
                break missingId;
            }

            id = ViewIds.startSessionBtn;
            // Cast to LoadingButton for the same reason as the spinners: a different widget class
            // under this id fails the cast, not the null check.
            LoadingButton startSessionBtn = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
            if (startSessionBtn == null) {
                break missingId;
            }

            id = ViewIds.yourSessionTitle;
            TextView yourSessionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yourSessionTitle == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list. Several neighbours
            // share the type TextView or SlotCustomSpinner, so a swap would still compile and put
            // the wrong views in the fields.
            return new SlotsSpainSessionStartBinding((ScrollView) rootView, activityReminderSpinner,
                    maxBalanceLabel, maxSessionLabel, maximumBalance, restrictAccessContent,
                    restrictAccessLabel, restrictAccessLayout, restrictTimeLabel,
                    restrictTimeSpinner, sessionDialogCloseBtn, sessionLengthSpinner,
                    sessionReminderLabel, startSessionBtn, yourSessionTitle);
        }
        // Reached only through a break, with id naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure type is NullPointerException, so callers that catch it can read the missing
        // resource name from the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
