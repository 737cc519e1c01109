/*
 * Assigns the two child views of a NavigationItem, the label and the icon, by id through
 * findRequiredViewAsType, which fails when a view is missing or of another type, and on unbind
 * nulls them and drops the target. A second unbind throws IllegalStateException because the target
 * is already cleared.
 */
package com.calbeza.component.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resources2.ViewIds;

public class NavigationItem_ViewBinding implements Unbinder
{
    private NavigationItem target;

    public NavigationItem_ViewBinding(NavigationItem target)
    {
        // The item is its own source, so the lookups search its inflated children.
        this(target, target);
    }

    public NavigationItem_ViewBinding(NavigationItem target, View source)
    {
        this.target = target;

        target.navigationTextView = Utils.findRequiredViewAsType(source, ViewIds.navigationItemTextView, "field 'navigationTextView'", TextView.class);
        target.navigationImageView = Utils.findRequiredViewAsType(source, ViewIds.navigationItemImageView, "field 'navigationImageView'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        NavigationItem target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind throw instead of clearing the fields
        // again.
        this.target = null;

        target.navigationTextView = null;
        target.navigationImageView = null;
    }
}
