/*
 * Looks up the five child views of a LoadingButton by id and stores them in the button's public
 * fields, then on unbind nulls those fields and drops the target. Each lookup goes through
 * findRequiredViewAsType, which fails when a view is missing or of another type, and a second
 * unbind throws IllegalStateException, which the button's detach handler catches.
 */
package com.calbeza.component.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resources2.ViewIds;

public class LoadingButton_ViewBinding implements Unbinder
{
    private LoadingButton target;

    public LoadingButton_ViewBinding(LoadingButton target)
    {
        // The button is its own source, so lookups search its inflated children.
        this(target, target);
    }

    public LoadingButton_ViewBinding(LoadingButton target, View source)
    {
        this.target = target;

        target.imgView = Utils.findRequiredViewAsType(source, ViewIds.imageView, "field 'imgView'", ImageView.class);
        target.txtView = Utils.findRequiredViewAsType(source, ViewIds.textView, "field 'txtView'", TextView.class);
        target.rlOuterWrapper = Utils.findRequiredViewAsType(source, ViewIds.rlOuterWrapper, "field 'rlOuterWrapper'", RelativeLayout.class);
        target.progressBarWrapperView = Utils.findRequiredViewAsType(source, ViewIds.progressBarWrapperView, "field 'progressBarWrapperView'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, ViewIds.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind()
    {
        LoadingButton target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind throw instead of clearing the fields
        // again.
        this.target = null;

        target.imgView = null;
        target.txtView = null;
        target.rlOuterWrapper = null;
        target.progressBarWrapperView = null;
        target.progressBar = null;
    }
}
