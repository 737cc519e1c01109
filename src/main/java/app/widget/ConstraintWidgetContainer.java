/*
 * Holds up to widgetCount widgets in a fixed four-slot array; visitChildren adds every held widget
 * to the parent group before asking Grouping for dependents, and visit does nothing.
 */
package app.widget;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

public class ConstraintWidgetContainer extends ConstraintWidget implements WidgetVisitor{
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    public void visitChildren(ArrayList<WidgetGroup> widgetContainers, int type, WidgetGroup parent) {
        int i;
        for(i = 0; i < this.widgetCount; ++i) {
            parent.add(this.widgets[i]);
        }

        // Runs as a second pass so all held widgets are already in the parent before any dependent
        // search starts.
        for(i = 0; i < this.widgetCount; ++i) {
            Grouping.findDependents(this.widgets[i], type, widgetContainers, parent);
        }

    }

    @Override
    public void visit(androidx.constraintlayout.core.widgets.ConstraintWidgetContainer visitor) {}
}
