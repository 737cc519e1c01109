/*
 * Binds the button's five child views into its public fields by id and clears them again on
 * unbind. Each lookup is required, so a layout missing any of these ids fails during binding
 * rather than later.
 */
package com.calbeza.orchestrator.auth.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.resources.ViewIds;

import butterknife.internal.Utils;

public class LoadingButton_ViewBinding implements Unbinder {
    private LoadingButton target;

    public LoadingButton_ViewBinding(LoadingButton target) {
        // Uses the button itself as the view tree to search.
        this(target, target);
    }

    public LoadingButton_ViewBinding(LoadingButton target, View source) {
        this.target = target;

        target.imgView = Utils.findRequiredViewAsType(source, ViewIds.imageView, "field 'imgView'", ImageView.class);
        target.txtView = Utils.findRequiredViewAsType(source, ViewIds.textView, "field 'txtView'", TextView.class);
        target.rlOuterWrapper = Utils.findRequiredViewAsType(source, ViewIds.rlOuterWrapper, "field 'rlOuterWrapper'", RelativeLayout.class);
        target.progressBarWrapperView = Utils.findRequiredViewAsType(source, ViewIds.progressBarWrapperView, "field 'progressBarWrapperView'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, ViewIds.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LoadingButton target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Drops the references to the child views so the button no longer holds them after
        // unbinding.
        target.imgView = null;
        target.txtView = null;
        target.rlOuterWrapper = null;
        target.progressBarWrapperView = null;
        target.progressBar = null;
    }
}
