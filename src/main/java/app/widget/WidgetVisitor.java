package app.widget;

import androidx.constraintlayout.core.widgets.d_2;

/**
 * Single-method callback that receives one widget per call.
 */
public interface WidgetVisitor {
    void visit(d_2 widget);
}
