package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_UiUtility;

import org.greenrobot.eventbus.Subscribe;

import java.util.Map;

import app.analytics.AnalyticsProvider;
import app.backkey.BackKeyEventListener;
import app.backkey.BackKeyObserver;
import app.device2.UIEventQueue;
import app.navigation.FragmentSwitcher;
import app.navigation.MainNavigator;
import app.navigation.PresentationLayerProvider;
import app.navigation.Registrable;
import app.navigation.UiEvent;
import app.ui.event.ParcelableUiEventMessage;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment that queues bus events until the fragment is resumed, builds its view through
 * view binding (or a layout bound with ButterKnife) and handles the back key through the
 * presentation layer.
 */
public abstract class BaseFragment<V extends ViewBinding> extends Fragment implements Registrable, FragmentSwitcher, AnalyticsProvider {

    /**
     * Layout id returned by getInjectLayout() when the view is built through view binding.
     */
    private static final int USE_VIEW_BINDING = 0;

    private V binding;
    private UIEventQueue eventQueueHandler;
    private BackKeyObserver onBackKeyObserver;
    private MainNavigator presentationLayer;
    private Unbinder unbinder;
    private boolean receiveEventsInBackground;
    private boolean registerForEvents = true;
    private boolean beingRecreated;
    private boolean hasComeFromBackground;
    private boolean autoLogout;

    private final BackKeyEventListener onBackKeyListener = this::onBackKeyPressed;

    /**
     * The queue may hand events over only while the fragment is resumed.
     */
    public static boolean isQueueReady(BaseFragment<?> fragment) {
        return fragment.isResumed();
    }

    /**
     * Reading this before onCreateView or after onDestroyView gives null.
     */
    public V getBinding() {
        return binding;
    }

    public void setBinding(V binding) {
        this.binding = binding;
    }

    public MainNavigator getPresentationLayer() {
        return presentationLayer;
    }

    public boolean isAttached() {
        return isAdded() && getActivity() != null;
    }

    /**
     * True when the presentation layer reports this fragment as the one in front.
     */
    public boolean isFrontFragment() {
        return presentationLayer != null && presentationLayer.isFrontFragment(getParentFragmentManager(), this);
    }

    public String getModuleTag() {
        String name = getClass().getCanonicalName();
        return name == null ? "" : name;
    }

    public String getAnalyticsTag() {
        return "";
    }

    public Map<String, String> getAnalyticsAttributes() {
        return null;
    }

    /**
     * False while the activity is being recreated for a configuration change, or while the screen
     * has not yet taken the orientation that the activity asks for.
     */
    @Override
    public boolean isOrientationCalm() {
        Activity activity = getActivity();
        if (activity == null || activity.isChangingConfigurations()) {
            return false;
        }
        int current = getResources().getConfiguration().orientation;
        switch (activity.getRequestedOrientation()) {
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                return current == Configuration.ORIENTATION_PORTRAIT;
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                return current == Configuration.ORIENTATION_LANDSCAPE;
            default:
                return true;
        }
    }

    public boolean getReceiveEventsInBackground() {
        return receiveEventsInBackground;
    }

    public void setReceiveEventsInBackground(boolean receiveEventsInBackground) {
        this.receiveEventsInBackground = receiveEventsInBackground;
    }

    public boolean getRegisterForEvents() {
        return registerForEvents;
    }

    public void setRegisterForEvents(boolean registerForEvents) {
        this.registerForEvents = registerForEvents;
    }

    public boolean isBeingRecreated() {
        return beingRecreated;
    }

    public boolean getHasComeFromBackground() {
        return hasComeFromBackground;
    }

    public boolean isAutoLogout() {
        return autoLogout;
    }

    /**
     * A fragment that sets this logs the user out when it is first created.
     */
    public void setAutoLogout(boolean autoLogout) {
        this.autoLogout = autoLogout;
    }

    /**
     * USE_VIEW_BINDING selects injectLayout(inflater, container). Any other value is inflated as a
     * layout resource and bound with ButterKnife.
     */
    public int getInjectLayout() {
        return USE_VIEW_BINDING;
    }

    /**
     * A subclass that keeps the default getInjectLayout() must override this, or onCreateView
     * throws.
     */
    public V injectLayout(LayoutInflater inflater, ViewGroup container) {
        throw new UnsupportedOperationException("A view binding fragment must implement injectLayout(inflater, container)");
    }

    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction transaction) {
        return transaction;
    }

    @Override
    public FragmentTransaction getRemoveFragmentTransaction(FragmentTransaction transaction) {
        return transaction;
    }

    @Override
    public void handleArgumentsUpdated(Bundle arguments) {
    }

    public void analyticsTagScreen() {
        if (!getAnalyticsTag().isEmpty()) {
            AppDepComponent.getComponentDep().getAnalyticsHandler().tagScreen(getAnalyticsTag(), getAnalyticsAttributes());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = getActivity();
        if (activity instanceof PresentationLayerProvider) {
            presentationLayer = ((PresentationLayerProvider) activity).getPresentationLayer();
        }
    }

    /**
     * The queue must exist before saved events are restored into it. Analytics is tagged only on
     * first creation, not on recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentQueueCallback queueCallback = new FragmentQueueCallback(this);
        eventQueueHandler = new UIEventQueue(queueCallback, queueCallback, getModuleTag());

        if (savedInstanceState != null) {
            eventQueueHandler.addSavedUIEvents(savedInstanceState);
        } else {
            analyticsTagScreen();
            if (autoLogout) {
                AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().logout();
            }
        }

        // Background receivers stay registered until onDestroy; foreground ones use onResume and
        // onPause. postEvents delivers the events cached while this was unregistered.
        if (registerForEvents && receiveEventsInBackground) {
            register();
            AppDepComponent.getComponentDep().getEventCacheInterface().postEvents(this);
        }

        if (presentationLayer != null) {
            onBackKeyObserver = presentationLayer.getBackKeyObserver();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getInjectLayout() == USE_VIEW_BINDING) {
            binding = injectLayout(inflater, container);
            return binding.getRoot();
        }
        View view = inflater.inflate(getInjectLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        hasComeFromBackground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (registerForEvents && !receiveEventsInBackground) {
            register();
            AppDepComponent.getComponentDep().getEventCacheInterface().postEvents(this);
        }
        // Events queued while the fragment was not resumed are released from here.
        eventQueueHandler.setQueueReadyToBeUpdated();
        if (onBackKeyObserver != null) {
            onBackKeyObserver.registerListener(onBackKeyListener);
        }
        beingRecreated = false;
    }

    @Override
    public void onPause() {
        if (registerForEvents && !receiveEventsInBackground) {
            unregister();
        }
        if (onBackKeyObserver != null) {
            onBackKeyObserver.unregisterListener(onBackKeyListener);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        hasComeFromBackground = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        eventQueueHandler.onSaveInstanceState(outState);
        beingRecreated = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (registerForEvents && receiveEventsInBackground) {
            unregister();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presentationLayer = null;
    }

    @Override
    public void register() {
        AppDepComponent.getComponentDep().getEventBus().register(this);
    }

    @Override
    public void unregister() {
        AppDepComponent.getComponentDep().getEventBus().unregister(this);
    }

    /**
     * Events are not handled here: they wait in the queue until the fragment is resumed.
     */
    @Subscribe
    public void onEventMessage(ParcelableUiEventMessage eventMessage) {
        addToUIEventQueue(eventMessage);
    }

    public void addToUIEventQueue(UiEvent event) {
        eventQueueHandler.addToEventQueue(event);
    }

    public boolean hasUIEvents() {
        return eventQueueHandler.hasEvents();
    }

    /**
     * Each read takes the next event out of the queue.
     */
    public UiEvent getUiEvent() {
        return eventQueueHandler.getEvent();
    }

    public void uiReadyToBeUpdated() {
        while (hasUIEvents()) {
            uiReadyToBeUpdated(getUiEvent());
        }
    }

    public void uiReadyToBeUpdated(UiEvent uiEventMessage) {
    }

    /**
     * False lets the back key go on to the next listener.
     */
    public boolean onBackKeyPressed() {
        return false;
    }

    /**
     * Asks the activity for a screen orientation (an ActivityInfo.SCREEN_ORIENTATION_* value).
     */
    public void setSystemOrientation(int orientation) {
        new UIEventMessage_UiUtility(UIEventMessageType.SYSTEM_ORIENTATION_UPDATED, orientation);
    }
}
