/*
 * Base for home page fragments that show a progress overlay while core content is missing and
 * create their child fragments once. Home page update events, whether from the event bus or queued
 * in onResume, go to the UI event queue. uiReadyToBeUpdated drains that queue and runs
 * dependencyCheck for each HOME_PAGE_UPDATE, which toggles the overlay and may create the
 * children. Whether children were created is written to and read back from the instance state
 * bundle, so they are not created again after restoration.
 */
package app.homepage;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.home_page.UIEventMessage_HomePageUpdate;
import com.calbeza.component.components.home_page.UIEventMessage_HomePageUpdated;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_Local;

import app.base.BaseFragment;
import app.gameinfo.GameInfoFragment;
import app.navigation.FragmentSwitcher;
import app.navigation.UiEvent;
import app.resources2.AnimIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;

public abstract class BaseHomePageFragment<V extends ViewBinding> extends BaseFragment<V> implements FragmentSwitcher {

    public static final String TAG = BaseHomePageFragment.class.getCanonicalName();
    /**
     * Bundle key under which hasChildFragments is saved and restored.
     */
    public static final String HAS_CHILD_FRAGMENTS = "HAS_CHILD_FRAGMENTS";

    /**
     * Becomes true only in shouldCreateChildFragments and is never reset in this class.
     */
    private boolean hasChildFragments;

    public abstract View getProgressBarContainer();
    public abstract void createChildFragments();
    public abstract void createNavigationFragments();

    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft) {
        // Adds this fragment to the main container under TAG, so it can later be found by that
        // tag.
        ft.add(ViewIds.mainContainer, this, TAG);
        return ft;
    }

    public boolean eventDependencyCheckFailed() {
        // True while the home page provider reports no core content, which is when the progress
        // overlay should show.
        return !AppDepComponent.getComponentDep().getHomePageProvider().hasCoreContent();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            hasChildFragments = savedInstanceState.getBoolean(HAS_CHILD_FRAGMENTS);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_HomePageUpdate event) {
        addToUIEventQueue(event);
    }

    public final void dependencyCheck(){
        boolean isDependendencyFailed = eventDependencyCheckFailed();
        // The overlay is shown exactly while the dependency check fails.
        setProgressBarVisible(isDependendencyFailed);

        shouldCreateChildFragments();
    }

    private void setProgressBarVisible(boolean visible){

        // Visibility 0 is View.VISIBLE and 8 is View.GONE.
        boolean isVisible = getProgressBarContainer().getVisibility() == 0;
        // Animates and changes visibility only when the state actually changes; clickable is set
        // every time so a shown overlay takes taps meant for views beneath it.
        if (visible != isVisible) {
            if (isFadeAnimationAllowed())
                startAnimation(visible);
            getProgressBarContainer().setVisibility(visible ? 0 : 8);
        }
        getProgressBarContainer().setClickable(visible);

        isVisible = getProgressBarContainer().getVisibility() == 0;
        if (visible != isVisible) {
            if (isFadeAnimationAllowed())
                startAnimation(visible);
            getProgressBarContainer().setVisibility(visible ? 0 : 8);
        }
        getProgressBarContainer().setClickable(visible);
    }

    // No fade while the game info fragment is present
    private boolean isFadeAnimationAllowed() {
        FragmentManager fragmentManager = getFragmentManager();
        // With no fragment manager, such as when the fragment is not attached, the lookup is
        // skipped and fading is allowed.
        Fragment fragment = fragmentManager == null ? null : fragmentManager.findFragmentByTag(GameInfoFragment.TAG);
        return fragment == null;
    }

    private void shouldCreateChildFragments() {

        // The flag makes child creation happen at most once, even though every HOME_PAGE_UPDATE
        // reaches this method.
        if (!hasChildFragments){
            if (AppDepComponent.getComponentDep().getHomePageProvider().shouldCreateChildFragments()) {
                createChildFragments();
                hasChildFragments = true;
                new UIEventMessage_HomePageUpdated(UIEventMessageType.HOME_PAGE_UPDATED);
            }
        }
    }

    /**method used to start animation
     * @param opening to define wheather we want to open |or| close
     */
    public final void startAnimation(boolean opening) {
        // Loads fade_in when opening and fade_out when closing, using the application context.
        Animation anim = AnimationUtils.loadAnimation(AppDepComponent.getComponentDep().getAppContext(), opening ? AnimIds.fade_in : AnimIds.fade_out);
        anim.setStartTime(1000L);
        getProgressBarContainer().startAnimation(anim);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queues a local HOME_PAGE_UPDATE on every resume, so the overlay and child check run
        // again each time the fragment comes back.
        addToUIEventQueue(new UIEventMessage_Local(UIEventMessageType.HOME_PAGE_UPDATE));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saving the flag keeps restored fragments from recreating their children.
        outState.putBoolean(HAS_CHILD_FRAGMENTS, hasChildFragments);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void uiReadyToBeUpdated() {

        // Drains every queued event; events with a null type skip the switch, and each event,
        // whatever its type, is then passed to the superclass.
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            UIEventMessageType uiEventType = uiEvent.getUIEventType();
            if (uiEventType != null) {
                switch (uiEventType) {
                    case HOME_PAGE_UPDATE:
                        dependencyCheck();
                        break;
                }
            }
            super.uiReadyToBeUpdated(uiEvent);
        }
    }

    public static final class HomePageCompanion {
        private HomePageCompanion() {}
    }

    public static final HomePageCompanion Companion = new HomePageCompanion();
}
