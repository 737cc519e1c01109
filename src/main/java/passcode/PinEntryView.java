/*
 * Wraps a PIN layout in which the hidden-style editTextPin field holds the typed digits and four
 * other EditTexts serve only as dots. A text watcher on the PIN field repaints the dots after
 * every change, so the filled dots track the field's length. clearPin empties the field and the
 * dots together, shake animates the row of boxes, and the selection action mode that offers copy
 * and paste is suppressed on the PIN field.
 */
package passcode;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.resources2.AnimIds;
import app.resources2.DrawableIds;
import app.resources2.ViewIds;

public final class PinEntryView {

    public static final PinEntryView.Companion Companion = new PinEntryView.Companion();
    public static final int NUMBER_OF_DIGITS_REQUIRED = 4;
    private final EditText e1;
    private final EditText e2;
    private final EditText e3;
    private final EditText e4;
    private final EditText editTextPin;
    private final View view;

    /**
     * Every id must resolve to an EditText inside the passed view, or the cast throws. A missing
     * editTextPin fails right here, when the callback is set on it.
     */
    public PinEntryView(View view) {
        super();
        this.view = view;
        View foundView = this.view.findViewById(ViewIds.editText1);
        this.e1 = (EditText)foundView;
        foundView = this.view.findViewById(ViewIds.editText2);
        this.e2 = (EditText)foundView;
        foundView = this.view.findViewById(ViewIds.editText3);
        this.e3 = (EditText)foundView;
        foundView = this.view.findViewById(ViewIds.editText4);
        this.e4 = (EditText)foundView;
        foundView = this.view.findViewById(ViewIds.editTextPin);
        this.editTextPin = (EditText)foundView;
        this.editTextPin.setCustomSelectionActionModeCallback(new PinEntryView.NoOpActionModeCallback());
        this.editTextPin.addTextChangedListener(new TextWatcher() {
            // Repaints from the current length after every edit, so pasted or deleted text updates
            // the dots too. A length of 6 still fills only four dots.
            public void afterTextChanged(Editable s) {
                int len = s.length();
                PinEntryView.this.setPinDotsToLength(len);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    public final EditText getEditTextPin() {
        return this.editTextPin;
    }

    public final void clearPin() {
        // Setting the text already runs the watcher; the next call repaints the dots again
        // directly.
        this.editTextPin.setText("");
        this.setPinDotsToLength(0);
    }

    /**
     * Walks the four dots in order and fills each index below length. For example, length 2 fills
     * e1 and e2 and leaves e3 and e4 empty. A length of 0 or less empties every dot.
     */
    public final void setPinDotsToLength(int length) {
        EditText[] editTexts = new EditText[]{this.e1, this.e2, this.e3, this.e4};
        // Fill one dot per entered digit, leave the rest empty.
        for (int index = 0; index < 4; index++) {
            editTexts[index].setBackgroundResource(index < length ? DrawableIds.passcode_circle_full : DrawableIds.passcode_circle_empty);
        }

    }

    /**
     * Changes only the four dot fields; the visibility of editTextPin is left unchanged.
     */
    public final void setVisibility(int visibility) {
        this.e1.setVisibility(visibility);
        this.e2.setVisibility(visibility);
        this.e3.setVisibility(visibility);
        this.e4.setVisibility(visibility);
    }

    /**
     * Looks up the box container on each call and animates the whole row, not a single dot.
     */
    public final void shake() {
        Animation animShake = AnimationUtils.loadAnimation(this.view.getContext(), AnimIds.auth_shake);
        LinearLayout linearLayoutEditBoxes = (LinearLayout)this.view.findViewById(ViewIds.linearLayoutEditBoxes);
        linearLayoutEditBoxes.startAnimation(animShake);
    }

    public final void requestFocus() {
        this.editTextPin.requestFocus();
    }

    public static final class Companion {

        private Companion() {
        }
    }

    // Blocks the copy/paste selection menu on the PIN field.
    public static final class NoOpActionModeCallback implements ActionMode.Callback {

        /**
         * Returning false makes Android abort the action mode before it starts, so no selection
         * menu appears.
         */
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        public void onDestroyActionMode(ActionMode mode) {
        }
    }
}
