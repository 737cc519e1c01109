/*
 * Home-page fragment that inflates HomePageBinding and asks the MainNavigator from
 * getPresentationLayer to place its child fragments: the featured screen first, then the
 * navigation bars. Every navigator call is skipped when getPresentationLayer returns null.
 */
package com.calbeza.component.components.home_page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import app.homepage.BaseHomePageFragment;
import app.navigation.MainNavigator;
import app.ui.binding.HomePageBinding;

import com.calbeza.component.AppDepComponent;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class GamesHomePageFragment extends BaseHomePageFragment<HomePageBinding> {

    @Override
    public void createChildFragments() {
        final MainNavigator mainNavigator = getPresentationLayer();
        if (mainNavigator != null) {
            mainNavigator.showHomeScreenFeatured(getChildFragmentManager());
        }
        // This runs even when the navigator is null. createNavigationFragments then repeats the
        // null check and does nothing.
        createNavigationFragments();
    }

    @Override
    public void createNavigationFragments() {
        final MainNavigator mainNavigator = getPresentationLayer();
        if (mainNavigator != null) {
            // The upper bar appears only once the user constants report
            // pipelinePostChecksCompleted. The lower bar is shown either way.
            if (AppDepComponent.getComponentDep().getUserConstantsInterface().pipelinePostChecksCompleted()) {
                mainNavigator.showUpperNavBar(getChildFragmentManager());
            }
            mainNavigator.showLowerNavBar(getChildFragmentManager());
        }
    }

    @Override
    public View getProgressBarContainer() {
        final FrameLayout progressBarContainer = getBinding().progressBarContainer;
        // checkNotNullExpressionValue throws if the binding has no progress bar container, so
        // callers never receive null.
        Intrinsics.checkNotNullExpressionValue(progressBarContainer, "binding.progressBarContainer");
        return progressBarContainer;
    }

    @Override
    public HomePageBinding injectLayout(LayoutInflater inflater, ViewGroup container) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToParent is false, so the binding's root is not added to container here.
        final HomePageBinding binding = HomePageBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        return binding;
    }

}
