package com.calbeza.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch that shows its label as text beside it.
 */
public class SwitchWithText extends SwitchCompat {

    public SwitchWithText(Context context) {
        super(context);
    }

    public SwitchWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes a checked change of the switch on to the listener (CheckedChangeCallback's third
     * kind).
     */
    public static void onSwitchCheckedChanged(CompoundButton.OnCheckedChangeListener listener, SwitchWithText switchWithText, CompoundButton compoundButton, boolean isChecked) {
        listener.onCheckedChanged(compoundButton, isChecked);
    }
}
