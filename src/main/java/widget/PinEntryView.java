/*
 * Wraps an inflated layout that holds one PIN field and four indicator fields, and keeps the
 * indicators in step with the length of the PIN text. Each text change in editText_pin gives the
 * first N indicators the full-circle drawable and the rest the empty one, where N is the current
 * length. clearPin empties the field and resets all four. Selection actions are blocked on the PIN
 * field, and shake animates the row of boxes.
 */
package widget;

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
import app.resources.ViewIds;

public class PinEntryView {
    /**
     * Must stay 4: setPinDotsToLength fills its array of this size with exactly four fields.
     */
    public static final int NUMBER_OF_DIGITS_REQUIRED = 4;

    private final View view;

    private final EditText editText_pin;
    private final EditText e1;
    private final EditText e2;
    private final EditText e3;
    private final EditText e4;

    public PinEntryView(View view) {
        this.view = view;

        e1 = view.findViewById(ViewIds.editText1);
        e2 = view.findViewById(ViewIds.editText2);
        e3 = view.findViewById(ViewIds.editText3);
        e4 = view.findViewById(ViewIds.editText4);
        editText_pin = view.findViewById(ViewIds.editText_pin);

        // Returning false from onCreateActionMode keeps the selection action mode from starting,
        // so no copy or paste menu appears on the PIN field.
        editText_pin.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) { return false; }
            @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) { return false; }
            @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) { return false; }
            @Override public void onDestroyActionMode(ActionMode mode) { }
        });

        editText_pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the length drives the dots; text longer than four characters still fills
                // just the four dots.
                int length = editable.length();
                setPinDotsToLength(length);
            }
        });
    }

    public void clearPin() {
        // setText("") also fires the watcher with length 0, so the dots are reset either way.
        getEditText_pin().setText("");
        setPinDotsToLength(0);
    }

    public EditText getEditText_pin() {
        return editText_pin;
    }

    public void requestFocus() {
        editText_pin.requestFocus();
    }

    /**
     * For example, length 2 gives e1 and e2 the full circle and e3 and e4 the empty one; 0 or a
     * negative length empties all four, and 4 or more fills all four.
     */
    public void setPinDotsToLength(int length) {
        EditText[] pinDots = new EditText[NUMBER_OF_DIGITS_REQUIRED];
        pinDots[0] = e1;
        pinDots[1] = e2;
        pinDots[2] = e3;
        pinDots[3] = e4;

        for (int i = 0; i < NUMBER_OF_DIGITS_REQUIRED; i++) {
            if (i < length) {
                pinDots[i].setBackgroundResource(DrawableIds.auth_circle_full);
            } else {
                pinDots[i].setBackgroundResource(DrawableIds.auth_circle_empty);
            }
        }
    }

    /**
     * Only the four indicators change; the PIN field keeps its own visibility.
     */
    public void setVisibility(int visibility) {
        e1.setVisibility(visibility);
        e2.setVisibility(visibility);
        e3.setVisibility(visibility);
        e4.setVisibility(visibility);
    }

    public void shake() {
        // The animation is loaded, and the container of the boxes looked up, again on each call.
        Animation shake = AnimationUtils.loadAnimation(view.getContext(), AnimIds.auth_shake);
        LinearLayout linearLayoutEditBoxes = (LinearLayout) view.findViewById(ViewIds.LinearLayoutEditBoxes);
        linearLayoutEditBoxes.startAnimation(shake);
    }
}
