/*
 * A widget that owns a list of child widgets: reset empties the list before the base reset,
 * resetSolverVariables resets its own variables then each child's, and updateHierarchy recurses
 * only into children that are themselves groups.
 */
package app.widget;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetGroup extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList();

    public WidgetGroup() {
    }

    @Override
    public void reset() {
        this.children.clear();
        super.reset();
    }

    @Override
    public void resetSolverVariables(Cache systemPools) {
        super.resetSolverVariables(systemPools);
        int count = this.children.size();

        for(int i = 0; i < count; ++i) {
            ConstraintWidget widget = this.children.get(i);
            widget.resetSolverVariables(systemPools);
        }

    }

    public void updateHierarchy() {
        if (this.children == null) {
            return;
        }
        int count = this.children.size();
        for(int i = 0; i < count; ++i) {
            ConstraintWidget widget = this.children.get(i);
            // Plain widgets are skipped; only nested groups are descended into, to any depth.
            if (widget instanceof WidgetGroup) {
                WidgetGroup group = (WidgetGroup)widget;
                group.updateHierarchy();
            }
        }
    }
}
