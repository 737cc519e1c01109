/*
 * Binds the web view screen layout. It exposes the web view container and its parent, a progress
 * bar, an error container, a placeholder, and four frame slots for session header bars in inline,
 * overlay, top-overlay and top positions. bind requires all nine children and checks them in
 * declaration order, throwing a NullPointerException that names the first one missing. The inflate
 * overloads create webview_screen and delegate to bind, and the root FrameLayout is reachable only
 * through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebviewScreenBinding implements ViewBinding {
    public final FrameLayout childErrorContainer;
    /**
     * The placeholder is typed as a plain View, so callers must cast it to use widget-specific
     * methods.
     */
    public final View placeHolder;
    private final FrameLayout rootView;
    /**
     * The four header frames are separate slots. This binding only hands them out and does not
     * decide which one holds content.
     */
    public final FrameLayout sessionHeaderBarInline;
    public final FrameLayout sessionHeaderBarOverlay;
    public final FrameLayout sessionHeaderBarTopOverlay;
    public final FrameLayout sessionHeaderTopBar;
    public final FrameLayout webviewContainer;
    public final RelativeLayout webviewContainerParent;
    public final ProgressBar webviewProgressBar;

    private WebviewScreenBinding(FrameLayout frameLayout, FrameLayout errorContainer, View view, FrameLayout headerBarInline, FrameLayout headerBarOverlay, FrameLayout headerBarTopOverlay, FrameLayout headerTopBar, FrameLayout containerLayout, RelativeLayout relativeLayout, ProgressBar progressBar) {
        this.rootView = frameLayout;
        this.childErrorContainer = errorContainer;
        this.placeHolder = view;
        this.sessionHeaderBarInline = headerBarInline;
        this.sessionHeaderBarOverlay = headerBarOverlay;
        this.sessionHeaderBarTopOverlay = headerBarTopOverlay;
        this.sessionHeaderTopBar = headerTopBar;
        this.webviewContainer = containerLayout;
        this.webviewContainerParent = relativeLayout;
        this.webviewProgressBar = progressBar;
    }

    public static WebviewScreenBinding bind(View view) {
        // viewId is updated before each of the nine lookups. For example, if the first five are
        // found but sessionHeaderTopBar is not, the message names sessionHeaderTopBar and the
        // remaining three lookups are never made.
        int viewId = ViewIds.childErrorContainer;
        FrameLayout errorContainer = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
        if (errorContainer != null) {
            viewId = ViewIds.placeHolder;
            View placeHolderView = ViewBindings.findChildViewById(view, viewId);
            if (placeHolderView != null) {
                viewId = ViewIds.sessionHeaderBarInline;
                FrameLayout headerBarInline = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                if (headerBarInline != null) {
                    viewId = ViewIds.sessionHeaderBarOverlay;
                    FrameLayout headerBarOverlay = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                    if (headerBarOverlay != null) {
                        viewId = ViewIds.sessionHeaderBarTopOverlay;
                        FrameLayout headerBarTopOverlay = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                        if (headerBarTopOverlay != null) {
                            viewId = ViewIds.sessionHeaderTopBar;
                            FrameLayout headerTopBar = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                            if (headerTopBar != null) {
                                viewId = ViewIds.webviewContainer;
                                FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                                if (containerLayout != null) {
                                    viewId = ViewIds.webviewContainerParent;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, viewId);
                                    if (relativeLayout != null) {
                                        viewId = ViewIds.webviewProgressBar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, viewId);
                                        if (progressBar != null) {
                                            // Six arguments share the FrameLayout type, so their
                                            // order must match the constructor's parameter list
                                            // exactly. A swap would compile yet bind the wrong
                                            // frames.
                                            return new WebviewScreenBinding((FrameLayout) view, errorContainer, placeHolderView, headerBarInline, headerBarOverlay, headerBarTopOverlay, headerTopBar, containerLayout, relativeLayout, progressBar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever check failed first. getResourceName turns the integer ID into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static WebviewScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static WebviewScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // A true attachToParent requires a non-null viewGroup. The parent is passed with
        // attachToRoot false so only its layout params are applied during inflation.
        View inflate = layoutInflater.inflate(LayoutIds.webview_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
