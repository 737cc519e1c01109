package app.widget;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.d_2;

import java.util.ArrayList;

import s.g_2;
import s.j_2;

public class ConstraintWidgetContainer extends ConstraintWidget implements WidgetVisitor{
    /**
     * Fixed capacity of four; only the first widgetCount slots are read.
     */
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    /**
     * Adds every widget to parent first and only then processes each, so all widgets are in parent
     * before any processing.
     */
    public void visitChildren(ArrayList<j_2> widgetContainers, int type, j_2 parent) {
        int i;
        for(i = 0; i < this.widgetCount; ++i) {
            parent.a(this.widgets[i]);
        }

        for(i = 0; i < this.widgetCount; ++i) {
            g_2.a(this.widgets[i], type, widgetContainers, parent);
        }

    }

    /**
     * Intentionally does nothing.
     */
    @Override
    public void visit(d_2 visitor) {}
}
