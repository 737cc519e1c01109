/*
 * Single callback that receives a constraint-layout core widget container.
 */
package app.widget;

import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public interface WidgetVisitor {
    void visit(ConstraintWidgetContainer widget);
}
