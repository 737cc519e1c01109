/*
 * ButterKnife binding for CircularLoading: the constructor looks up the rlLoading view and assigns
 * it to loadingRelativeLayout, and unbind clears it again once.
 */
package com.calbeza.component.widgets;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resources2.ViewIds;

public class CircularLoading_ViewBinding implements Unbinder
{
    private CircularLoading target;

    public CircularLoading_ViewBinding(final CircularLoading target)
    {
        // With one argument, the view itself is the root searched for the child id.
        this(target, target);
    }

    public CircularLoading_ViewBinding(final CircularLoading target, final View source)
    {
        this.target = target;

        // The call finds the view by id under source and casts it to RelativeLayout; the quoted
        // field name is used in its error message if the lookup fails.
        target.loadingRelativeLayout = Utils.findRequiredViewAsType(source, ViewIds.rlLoading, "field 'loadingRelativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind()
    {
        final CircularLoading target = this.target;

        // A second unbind finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before the field makes any later unbind call fail immediately.
        this.target = null;

        target.loadingRelativeLayout = null;
    }
}
