/*
 * Drives the splash screen from startup arguments and event-bus messages, which are pushed onto
 * the fragment's UI event queue and drained by uiReadyToBeUpdated. Each location or gambling
 * status becomes a queued AnimationRunnable that changes the logo, text, spinner and settings
 * button. Queued runnables run one at a time, from onResume or on a one-second timer event, and
 * only while the fragment is added and not detached or removing. Each runnable records its event
 * type in lastEventMessageType, which decides whether the next state change animates. textHigh
 * tracks whether the message group is raised, and both values are saved and restored across
 * recreation.
 */
package com.calbeza.component.components.splash_screen;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.splash_screen.uiEvents.UIEventMessage_LocationUpdate;
import com.calbeza.component.components.splash_screen.uiEvents.UIEventMessage_SplashScreenUpdate;
import com.calbeza.component.enums.Store;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_Local;
import com.calbeza.component.uiEvents.UIEventMessage_OneSecTimerFired;

import app.base.BaseFragment;
import app.navigation.FragmentSwitcher;
import app.navigation.UiEvent;
import app.error2.ErrorUiEvent;
import app.resources2.AnimIds;
import app.resources2.ColorResources;
import app.resources2.DimenRes;
import app.resources2.DimenRes2;
import app.resources2.DrawableIds;
import app.resources2.IntegerRes;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import java.util.LinkedList;
import java.util.Queue;

public class SplashScreenFragment extends BaseFragment implements FragmentSwitcher {
    /**
     * Argument key checked in onCreate; its int value is parsed as a UIEventMessageType.
     */
    public static final String DEMO_ONLY = "DEMO_ONLY";
    public static final String TAG = SplashScreenFragment.class.getCanonicalName();
    /**
     * Bundle keys for the two values written in onSaveInstanceState and read back in onCreate when
     * there are no arguments.
     */
    private static final String LAST_EVENT_MESSAGE_KEY = "LAST_EVENT_MESSAGE_KEY";
    private static final String TEXT_HIGH_KEY = "TEXT_HIGH_KEY";
    private static final float VIEW_ALPHA_VISIBLE = 1.0f;
    private static final float VIEW_ALPHA_INVISIBLE = 0.0f;
    private static final String PACKAGE = "package";
    /**
     * FIFO of pending screen-state changes. Entries are added while the event queue is drained and
     * taken off one per processRunnablesQueue call, so states are applied in arrival order.
     */
    private final Queue<AnimationRunnable> animationRunnables = new LinkedList<>();
    /**
     * Fade and text-move timings injected as integer resources; setViewAlpha and
     * moveTextUp/moveTextDown read them.
     */
    @BindInt(5495) public int FADE_IN_ANIM_CURATION;
    @BindInt(5497) public int FADE_OUT_ANIM_CURATION;
    @BindInt(5496) public int FADE_IN_START_OFFSET;
    @BindInt(5559) public int SPLASH_TEXT_ANIM_START_OFFSET;
    @BindInt(5558) public int SPLASH_TEXT_ANIM_DURATION;
    @BindView(4785) public ImageView imageView;
    @BindView(4511) public Button buttonSettings;
    @BindView(5077) public ProgressBar progressSpinner;
    @BindView(5354) public TextSwitcher textSwitcher;
    @BindView(4809) public ImageSwitcher switcher;
    @BindView(5439) public LinearLayout messageGroup;
    @BindView(5438) public ViewGroup logosGroup;
    @BindView(5152) public ConstraintLayout rootView;
    /**
     * True while the message group sits in its raised position. moveTextDown clears it and
     * moveTextUp sets it, and each checks it first so the group is never animated twice in the
     * same direction.
     */
    private boolean textHigh = true;
    private boolean restartedFragment = false;
    /**
     * Type of the last applied runnable. Starting at INITIAL_DISPLAY means the first error or
     * progress state differs from it and so animates.
     */
    private UIEventMessageType lastEventMessageType = UIEventMessageType.SPLASH_SCREEN_INITIAL_DISPLAY;
    /**
     * Set when the fragment opens with a gambling-restricted or location-check-error argument. It
     * stops onStart and handleArgumentsUpdated from calling splashScreenInitialised until onStop
     * clears it.
     */
    private boolean skipPipeline;

    @Override
    public int getInjectLayout() {
        // The casino layout replaces the default one when the CasinoSplash feature is on;
        // animateLogo and animateLogoToTop branch on the same flag.
        int layoutId = LayoutIds.splash_screen;
        if (AppDepComponent.getComponentDep().getHardcodedFeaturesProvider().isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.CasinoSplash)) {
            layoutId = LayoutIds.casino_splash_screen;
        }
        return layoutId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setReceiveEventsInBackground(true);

        super.onCreate(savedInstanceState);

        // Phones are held in portrait; other devices keep their orientation.
        if (AppDepComponent.getComponentDep().getUtilityInterface().isPhoneDevice()) {
            setSystemOrientation(Configuration.ORIENTATION_PORTRAIT);
        }

        final Bundle args = getArguments();

        // Four start paths. With no arguments, a fresh start drops any cached splash-update event,
        // while a restored start reloads the last state and replays it. A gambling-restricted or
        // location-error argument queues that state directly and sets skipPipeline.
        if (args == null){
            if (savedInstanceState == null) {
                AppDepComponent.getComponentDep().getEventCacheInterface().removeFromCache(new UIEventMessage_SplashScreenUpdate().getUiEventCacheTag());
            } else {
                // Marks the restore so the INITIAL_DISPLAY message below is not queued. A
                // recreated fragment replays its last state instead of replaying the logo
                // animation.
                restartedFragment = true;
                // The saved int is mapped back to a message type. textHigh is restored before the
                // replay so moveTextUp/moveTextDown start from the saved text position.
                lastEventMessageType = UIEventMessageType.getUIMessageType(savedInstanceState.getInt(LAST_EVENT_MESSAGE_KEY));
                textHigh = savedInstanceState.getBoolean(TEXT_HIGH_KEY);
                onEventMessage(new UIEventMessage_SplashScreenUpdate(lastEventMessageType, false));
            }
        } else if (args.containsKey(DEMO_ONLY)){
            UIEventMessage_SplashScreenUpdate message = new UIEventMessage_SplashScreenUpdate(UIEventMessageType.getUIMessageType(args.getInt(DEMO_ONLY)));
        } else if (args.containsKey("ERROR_TYPE_GAMBLING_RESTRICTED")) {
            skipPipeline = true;
            // The argument's int value selects the message type, so the caller chooses which error
            // state is shown.
            final UIEventMessage_Local message = new UIEventMessage_Local<>(UIEventMessageType.getUIMessageType(args.getInt("ERROR_TYPE_GAMBLING_RESTRICTED")));
            addToUIEventQueue(message);
        } else if (args.containsKey(UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_CHECK_ERROR.toString())) {
			skipPipeline = true;
            final UIEventMessage_Local message2 = new UIEventMessage_Local<>(UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_CHECK_ERROR);
            addToUIEventQueue(message2);
        }

        // Fresh starts, including those with arguments, always queue INITIAL_DISPLAY, which later
        // plays the logo animation.
        if (!restartedFragment) {
            onEventMessage(new UIEventMessage_SplashScreenUpdate(UIEventMessageType.SPLASH_SCREEN_INITIAL_DISPLAY, false));
        }
    }

    @SuppressLint("Deprecation")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setFactory adds two views built by the factory, and a ViewSwitcher accepts at most two
        // children. Any children inflated from the layout are removed first.
        switcher.removeAllViews();
        switcher.setFactory(this::buildLogoImageView);

        textSwitcher.removeAllViews();
        textSwitcher.setFactory(this::buildSplashTextView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs at most one queued state change. This applies a state that was queued while the
        // fragment could not show it.
        processRunnablesQueue();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isOrientationCalm() && !skipPipeline) {
            splashScreenInitialised();
        }
    }

    @Override
    public void onStop() {
        // Clearing the flag here means that after leaving and coming back, for example from system
        // settings, onStart calls splashScreenInitialised again.
        skipPipeline = false;
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // When lastEventMessageType is null, nothing is stored under the key.
        if (lastEventMessageType != null) {
            outState.putInt(LAST_EVENT_MESSAGE_KEY, lastEventMessageType.getValue());
        }

        outState.putBoolean(TEXT_HIGH_KEY, textHigh);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void handleArgumentsUpdated(Bundle bundle) {
        super.handleArgumentsUpdated(bundle);

        if (isOrientationCalm() && !skipPipeline) {
            splashScreenInitialised();
        }
    }

    /**
     * Only the head runnable runs per call; the rest wait for the next onResume or
     * ONE_SECOND_TIMER_FIRED. Example: three states queued at once are applied over about two more
     * timer ticks. The state check lets runnables wait while the fragment is not attached.
     */
    public synchronized void processRunnablesQueue() {
        if (animationRunnables.size() > 0 && isRunnableUiStateValidated()) {
            final AnimationRunnable uiRunnable = animationRunnables.remove();
            uiRunnable.run();
        }
    }

    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction fragmentTransaction) {
        // Shows the splash in the main container with platform fade animations, under the module
        // tag that removeSplashScreenFragment later uses.
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.replace(ViewIds.mainContainer, this, getModuleTag());
        return fragmentTransaction;
    }

    /**
     * All four subscribers only enqueue; every reaction happens later in uiReadyToBeUpdated.
     */
    @Subscribe
    public void onEventMessage(final UIEventMessage_SplashScreenUpdate uiEvent) {
        addToUIEventQueue(uiEvent);
    }

    @Subscribe
    public void onEventMessage(final UIEventMessage_OneSecTimerFired uiEvent) {
        addToUIEventQueue(uiEvent);
    }

    @Subscribe
    public void handleTryAgain(UIEventMessage_LocationUpdate uiEvent) {
        addToUIEventQueue(uiEvent);
    }

    @Subscribe
    public void handleTryAgain(ErrorUiEvent uiEvent) {
        addToUIEventQueue(uiEvent);
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Drains every pending event in one pass. Location states only queue runnables here, so
        // the screen changes through processRunnablesQueue rather than in this loop.
        while (hasUIEvents()) {
            final UiEvent eventMessage = getUiEvent();
            switch (eventMessage.getUIEventType()) {
                case SPLASH_SCREEN_INITIAL_DISPLAY:
                    animateLogo();
                    break;
                case ONE_SECOND_TIMER_FIRED:
                    // The timer event is what steps through queued runnables while the fragment
                    // stays resumed.
                    processRunnablesQueue();
                    break;
                case SPLASH_SCREEN_ON_LOCATION_ALLOWED:
                    animateAsLocationAllowed(eventMessage);
                    break;
                case SPLASH_SCREEN_ON_LOCATION_CHECK_ERROR:
                case SPLASH_SCREEN_ON_LOCATION_MODE_ERROR:
                    animateAsLocationCheckError(eventMessage);
                    break;
                case SPLASH_SCREEN_ON_LOCATION_PERMISSIONS_ERROR:
                    animateAsLocationPermissionError(eventMessage);
                    break;
                case SPLASH_SCREEN_ON_GAMBLING_RESTRICTED:
                    animateAsGamblingRestricted(eventMessage);
                    break;
                case SPLASH_SCREEN_ON_LOCATION_CHECK_IN_PROGRESS:
                    animateAsLocationCheckInProgress(eventMessage);
                    break;
                // Handled right away rather than through the runnable queue.
                case SPLASH_SCREEN_COMPLETED:
                    handleSplashScreenCompleted(eventMessage);
                    break;
                case LOCATION_SERVICES_UPDATED:
                case LOCATION_TIMEOUT_RETRY:
                    splashScreenInitialised();
                    break;
                case LOCATION_TIMEOUT_DISPLAY:
                    if (getPresentationLayer() != null) {
                        getPresentationLayer().showLocationTimeOutScreen();
                    }
                    break;
                default:
                    break;
            }
            // Every event, including unmatched types, is handed to the base class after the
            // switch.
            super.uiReadyToBeUpdated(eventMessage);
        }
    }

    public int getTextIdForMessage(UiEvent uiEvent) {
        // -1 marks types with no text of their own; setLocationCheckErrorViewWidgets then leaves
        // the current text in place.
        int textId = -1;

        switch (uiEvent.getUIEventType()) {
            case SPLASH_SCREEN_ON_LOCATION_CHECK_ERROR:
                textId = StringResources.please_enable_location_se;
                break;
            case SPLASH_SCREEN_ON_LOCATION_MODE_ERROR:
                textId = StringResources.please_enable_locating_methods;
                break;
        }

        return textId;
    }

    /**
     * Fade-in waits FADE_IN_START_OFFSET, then shows and enables the view as it starts. Fade-out
     * disables the view and makes it INVISIBLE only at the end, so it keeps its layout space and
     * stays clickable while fading.
     */
    public void setViewAlpha(View v, boolean isVisible) {
        ViewPropertyAnimator anim = null;

        if (isVisible) {
            anim = v.animate()
                    .setStartDelay(FADE_IN_START_OFFSET)
                    .setDuration(FADE_IN_ANIM_CURATION)
                    .alpha(VIEW_ALPHA_VISIBLE)
                    .withStartAction(() -> showView(v));
        } else {
            anim = v.animate()
                    .setDuration(FADE_OUT_ANIM_CURATION)
                    .alpha(VIEW_ALPHA_INVISIBLE)
                    .withEndAction(() -> hideView(v));
        }

        anim.start();
    }

    /**
     * Builds each of the TextSwitcher's two text views with the same styling. The size is set in
     * pixels because getDimension already returns pixels, and the view can take keyboard focus but
     * not focus from a tap.
     */
    private View buildSplashTextView() {
        TextView textView = new TextView(getActivity().getApplicationContext());

        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        textView.setTextColor(ContextCompat.getColor(getContext(), ColorResources.splashScreenText));
        float textSize = getResources().getDimension(DimenRes.splash_screen_textSize);
        float lineSpacingExtra = getResources().getDimension(DimenRes.splash_screen_lineSpacingExtra);
        int lineSpacingMultiplier = getResources().getInteger(IntegerRes.splash_screen_lineSpacingMultiplier);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The integer multiplier resource is widened to float for setLineSpacing.
        textView.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);

        textView.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);

        textView.setFocusable(true);
        textView.setFocusableInTouchMode(false);

        return textView;
    }

    private View buildLogoImageView() {
        // Logo view for the ImageSwitcher, centred inside its bounds without scaling up.
        final ImageView imageView = new ImageView(getActivity().getApplicationContext());

        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        return imageView;
    }

    /**
     * Uses INVISIBLE rather than GONE, so hiding a widget does not shift the layout around it.
     */
    private static void hideView(View v) {
        v.setVisibility(View.INVISIBLE);
        v.setEnabled(false);
    }

    private static void showView(View v) {
        v.setVisibility(View.VISIBLE);
        v.setEnabled(true);
    }

    /**
     * Default click binding for the settings button. The error states below also set its listener
     * directly, which replaces this binding.
     */
    @OnClick(4511)
    public void onClickSettings(){
        startSettingsActivity(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    public void onClickAppPermissions(){
        startSettingsActivity(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    }

    /**
     * Adapters with the OnClickListener signature, so they can be passed as method references.
     */
    private void onSettingsButtonClicked(View view) {
        onClickSettings();
    }

    private void onPermissionButtonClicked(View view) {
        onClickAppPermissions();
    }

    public void animateLogo() {
        // The same Animation instance is started on both the logo group and the image, so they
        // move together. Without CasinoSplash nothing is started.
        final Animation anim = AnimationUtils.loadAnimation(AppDepComponent.getComponentDep().getAppContext(), AnimIds.animate_logo);

        if (!AppDepComponent.getComponentDep().getHardcodedFeaturesProvider().isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.CasinoSplash)) {
            logosGroup.startAnimation(anim);
            imageView.startAnimation(anim);
        }
    }

    public void animateLogoToTop() {
        // Only the casino layout pins the logos to the top.
        if (AppDepComponent.getComponentDep().getHardcodedFeaturesProvider().isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.CasinoSplash)) {
            adjustTopMarginPercent(logosGroup);
            adjustTopMarginPercent(imageView);
        }
    }

    public void adjustTopMarginPercent(View v) {

        // Clones the live constraints, connects the view's top to the root's top and applies the
        // set. Other constraints on the view are kept.
        final ConstraintSet set = new ConstraintSet();

        set.clone(rootView);

        final int viewId = v.getId();
        final int fatherId = rootView.getId();
        set.connect(viewId, ConstraintSet.TOP, fatherId, ConstraintSet.TOP);

        set.applyTo(rootView);
    }

    /**
     * Fallback that opens the general settings screen.
     */
    private void startSettingsActivity() {
        final Intent intent1 = new Intent();
        intent1.setAction(Settings.ACTION_SETTINGS);
        startActivity(intent1);
    }

    private void startSettingsActivity(String action){
        final Intent intent = new Intent();
        intent.setAction(action);

        // The app-details screen needs a package:<applicationId> URI to know which app to show.
        if (action.equals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)){
            final Uri uri = Uri.fromParts(PACKAGE, AppDepComponent.getComponentDep().getDynamicConstantsInterface().getApplicationId(), null);
            intent.setData(uri);
        }

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startSettingsActivity();
        }
    }

    private void setImageSwitcherImageResource(int imageId) {
        switcher.setImageResource(imageId);
    }

    public void setTextSwitcherText(int stringId1) {
        final String text = getString(stringId1);

        textSwitcher.setText(text);
        // The new text is announced so screen readers report the state change.
        textSwitcher.announceForAccessibility(text);
    }

    public void setTextSwitcherText(int stringId1, int stringId2) {
        // stringId1 is a format string whose single argument is the text of stringId2.
        final String text = getString(stringId1, getString(stringId2));

        textSwitcher.setText(text);
        textSwitcher.announceForAccessibility(text);
    }

    public void splashScreenInitialised() {
        final UIEventMessage_SplashScreenUpdate uiEvent = new UIEventMessage_SplashScreenUpdate(UIEventMessageType.SPLASH_SCREEN_INITIALISED);
    }

    private void animateAsLocationCheckError(UiEvent uiEventMessage) {
        animationRunnables.add(new AnimationRunnable(uiEventMessage) {
            public void run() {
                // shouldPerformAnimation is evaluated when the runnable runs, before super.run
                // records the new type. Example: two CHECK_ERROR runnables in a row animate the
                // first and apply the second without animation.
                setLocationCheckErrorViewWidgets(shouldPerformAnimation(UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_CHECK_ERROR), getTextIdForMessage(uiEventMessage));
                super.run();
            }
        });
    }

    private void animateAsLocationPermissionError(UiEvent uiEventMessage) {
        animationRunnables.add(new AnimationRunnable(uiEventMessage) {
            public void run() {
                setLocationPermissionErrorViewWidgets(shouldPerformAnimation(UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_PERMISSIONS_ERROR));
                super.run();
            }
        });
    }

    private void animateAsLocationAllowed(UiEvent uiEventMessage) {
        animationRunnables.add(new AnimationRunnable(uiEventMessage) {
            public void run() {
                // The allowed state takes no animation flag: it hides the message and button and
                // shows the spinner.
                setGamblingLocationAllowedWidgets();
                super.run();
            }
        });
    }

    private void animateAsGamblingRestricted(UiEvent uiEventMessage) {
        animationRunnables.add(new AnimationRunnable(uiEventMessage) {
            public void run() {
                setGamblingRestrictedWidgets(shouldPerformAnimation(UIEventMessageType.SPLASH_SCREEN_ON_GAMBLING_RESTRICTED));
                super.run();
            }
        });
    }

    private void animateAsLocationCheckInProgress(UiEvent uiEventMessage) {
        animationRunnables.add(new AnimationRunnable(uiEventMessage) {
            public void run() {
                setLocationCheckInProgressWidgets(shouldPerformAnimation(UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_CHECK_IN_PROGRESS));
                super.run();
            }
        });
    }

    private void setLocationCheckErrorViewWidgets(boolean shouldPerformAnimation, final int textId) {
        animateLogoToTop();
        setViewAlpha(progressSpinner, false);
        setViewAlpha(buttonSettings, true);
        moveTextUp(shouldPerformAnimation);
        // Hides the spinner, shows the button, raises the text and swaps the image.
        setImageSwitcherImageResource(DrawableIds.gambling_checker);

        if (textId != -1) {
            setTextSwitcherText(textId);
        }

        buttonSettings.setText(StringResources.go_to_settings);
        // Rebinds the button to location-source settings, which reverses a switch to app
        // permissions made by the permission-error state.
        buttonSettings.setOnClickListener(this::onSettingsButtonClicked);
    }

    private void setLocationPermissionErrorViewWidgets(boolean shouldPerformAnimation) {
        animateLogoToTop();
        setViewAlpha(progressSpinner, false);
        setViewAlpha(buttonSettings, true);
        moveTextUp(shouldPerformAnimation);
        setImageSwitcherImageResource(DrawableIds.gambling_checker);

        // With GeoLocation enabled the text asks for precise location; otherwise it asks for the
        // permission itself.
        int stringRes = AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.GeoLocation)
                ? StringResources.please_enable_precise_location : StringResources.please_grant_location_permission;

        setTextSwitcherText(stringRes);

        buttonSettings.setText(StringResources.go_to_app_permissions);
        // The button now opens this app's details page, where permissions are granted.
        buttonSettings.setOnClickListener(this::onPermissionButtonClicked);
    }

    private void setGamblingRestrictedWidgets(boolean shouldPerformAnimation) {
        animateLogoToTop();
        setViewAlpha(progressSpinner, false);
        setViewAlpha(buttonSettings, false);
        setViewAlpha(switcher, true);
        setViewAlpha(textSwitcher, true);
        moveTextUp(shouldPerformAnimation);
        setImageSwitcherImageResource(DrawableIds.gambling_restricted);

        // Google Play builds fill the restriction template with its argument string; other builds
        // use the plain text.
        if (AppDepComponent.getComponentDep().getClientConstantsInterface().isAPKSource(Store.GooglePlay)) {
            setTextSwitcherText(StringResources.google_location_restriction_template, StringResources.google_location_restriction);
        } else {
            setTextSwitcherText(StringResources.we_believe_that_gambling_);
        }
    }

    private void setGamblingLocationAllowedWidgets() {
        animateLogoToTop();
        setViewAlpha(progressSpinner, true);
        setViewAlpha(buttonSettings, false);
        setViewAlpha(switcher, false);
        setViewAlpha(textSwitcher, false);
    }

    private void setLocationCheckInProgressWidgets(boolean shouldPerformAnimation) {
        animateLogoToTop();
        setViewAlpha(progressSpinner, true);
        setViewAlpha(buttonSettings, false);
        // The in-progress state is the only one that lowers the text, so later error states raise
        // it again.
        moveTextDown(shouldPerformAnimation);
        setImageSwitcherImageResource(DrawableIds.location_checking);
        setTextSwitcherText(StringResources.we_need_to_check_your_loc);
    }

    private void handleSplashScreenCompleted(UiEvent uiEventMessage) {
        // Reality checks restart as soon as the event is drained, while removing the fragment
        // waits in the runnable queue behind any earlier states.
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().restartRealityChecks();

        animationRunnables.add(new AnimationRunnable(uiEventMessage) {
            public void run() {
                getPresentationLayer().removeSplashScreenFragment(getModuleTag());
                super.run();
            }
        });
    }

    private void moveTextDown(boolean shouldPerformAnimation) {
        final DisplayMetrics displayMetrics = AppDepComponent.getComponentDep().getResources().getDisplayMetrics();
        // The offset is a fraction of the screen height in pixels. Example: with a 10% fraction
        // and a 2000 px screen it is 200 px.
        final float containerTranslationYChange = AppDepComponent.getComponentDep().getResources().getFraction(DimenRes2.splash_text_anim_diffY, displayMetrics.heightPixels, 1);

        // Animates down from the raised position only. Otherwise the translation is set directly
        // to the offset, which lands in the same place as an animation starting from zero.
        if (shouldPerformAnimation && isTextHigh()) {
            messageGroup.clearAnimation();
            messageGroup.animate()
                    .setStartDelay(0)
                    .setDuration(SPLASH_TEXT_ANIM_DURATION)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .translationYBy(containerTranslationYChange)
                    .start();
        } else {
            messageGroup.setTranslationY(containerTranslationYChange);
        }

        textHigh = false;
    }

    private void moveTextUp(boolean shouldPerformAnimation) {
        final DisplayMetrics displayMetrics = AppDepComponent.getComponentDep().getResources().getDisplayMetrics();
        final float containerTranslationYChange = AppDepComponent.getComponentDep().getResources().getFraction(DimenRes2.splash_text_anim_diffY, displayMetrics.heightPixels, 1);

        // Animates by the negative offset after SPLASH_TEXT_ANIM_START_OFFSET only when lowered
        // and animating. In other cases the translation is left unchanged.
        if (shouldPerformAnimation && !isTextHigh()) {
            messageGroup.clearAnimation();
            messageGroup.animate()
                    .setStartDelay(SPLASH_TEXT_ANIM_START_OFFSET)
                    .setDuration(SPLASH_TEXT_ANIM_DURATION)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .translationYBy(-containerTranslationYChange)
                    .start();
        }

        textHigh = true;
    }

    private boolean isTextHigh() {
        return textHigh;
    }

    /**
     * Runnables may touch views and fragment methods only while the fragment is attached and not
     * being removed.
     */
    private boolean isRunnableUiStateValidated() {
        return !isDetached() && !isRemoving() && isAdded();
    }

    /**
     * Inner class so runnables can read and write the fragment's state. The event's type and cache
     * tag are captured when it is queued, because the event itself is not kept.
     */
    public abstract class AnimationRunnable implements Runnable {
        public final UIEventMessageType uiEventMessageType;
        public final String uiEventCacheTag;

        public AnimationRunnable(UiEvent message) {
            this.uiEventMessageType = message.getUIEventType();
            this.uiEventCacheTag = message.getUiEventCacheTag();
        }

        /**
         * Subclasses call this after applying their widgets. Recording the type afterwards lets
         * their shouldPerformAnimation call compare against the previous state; the cached event
         * is then removed so it is not replayed.
         */
        public void run() {
            lastEventMessageType = uiEventMessageType;
            if (uiEventCacheTag != null) {
                AppDepComponent.getComponentDep().getEventCacheInterface().removeFromCache(uiEventCacheTag);
            }
        }

        /**
         * Animation is skipped when the same state is applied twice in a row.
         */
        public boolean shouldPerformAnimation(UIEventMessageType messageType) {
            return lastEventMessageType != messageType;
        }
    }
}
