/*
 * Click listener that forwards every click, together with the clicked view, to a static handler on
 * its ChevronButton.
 */
package ui.view;

import android.view.View;

import com.calbeza.component.widgets.ChevronButton;

public final class ChevronClickListener implements View.OnClickListener {
    public final int mode;
    public final ChevronButton target;

    public ChevronClickListener(ChevronButton chevronButton, int mode) {
        this.mode = mode;
        this.target = chevronButton;
    }

    @Override
    public final void onClick(View view) {
        // Only a default branch exists, so every mode value takes the same path.
        switch (this.mode) {
            default:
                ChevronButton.invokeConstructorLambda$lambda$2(this.target, view);
                return;
        }
    }
}
