/*
 * Shows one promotion offer as a dialog fragment: image, title, description, up to two
 * call-to-action buttons, a collapsible terms block and, once the offer is claimed, a grid of up
 * to four eligible-game pods. Taps are forwarded to the offer dialog provider, which answers with
 * update events. The fragment queues those events and applies them in uiReadyToBeUpdated, together
 * with a CLOSE it queues itself. Terms visibility, the claimed flag and the loading flag are
 * written into the provider when state is saved and read back when the view is rebuilt. The last
 * resume orientation is kept in the saved bundle, so a resume without rotation closes the dialog
 * while a rotation keeps it open.
 */
package com.calbeza.component.components.offers;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import com.calbeza.component.uiEvents.UIEventMessage_Local;
import com.calbeza.component.widgets.LoadingButton;

import app.base.BaseDialogFragment2;
import app.config.ImageSource;
import app.device2.LifecycleUtilsKt;
import app.navigation.UiEvent;
import app.resources2.AnimIds;
import app.resources2.DimenRes;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import offers2.OfferCallToAction;
import offers2.OffersDialog;
import offers2.PromotionOffer;

import java.util.List;
import java.util.Map;

public class OfferDialogFragment extends BaseDialogFragment2 {
    public static final String TAG = OfferDialogFragment.class.getCanonicalName();
    public static final int ELIGIBLE_GAMEPODS_MIN = 1;
    public static final int ELIGIBLE_GAMEPODS_MAX = 4;
    /**
     * Passed to Animation.setStartTime for the progress-bar fade; it is not used anywhere else.
     */
    public static final int LOADING_START_TIME_DELAY_MILLIS = 1000;
    private static final String LAST_ORIENTATION_KEY = "LAST_ORIENTATION";

    /**
     * Fetched from the dependency component when each instance is constructed. Every click,
     * lifecycle callback and image load in this class goes through it.
     */
    public OffersDialog dialogProvider = AppDepComponent.getComponentDep().getOfferDialogProvider();

    /**
     * Built in onCreate from the base dialog model. Every init method reads it, so it must exist
     * before onViewCreated runs.
     */
    private OfferDialogData offersDialogModel = null;

    @BindView(5343) public TextView textViewViewAll;

    @BindView(4799) public ImageView imageViewOffer;
    @BindView(5335) public TextView textViewTitle;
    @BindView(5291) public TextView textViewDescription;
    @BindView(4659) public View eligibleGamesArea;
    @BindView(4655) public ImageView eligibleGame1;
    @BindView(4656) public ImageView eligibleGame2;
    @BindView(4657) public ImageView eligibleGame3;
    @BindView(4658) public ImageView eligibleGame4;

    @BindView(5295) public TextView textViewEligibleGames;

    @BindView(5333) public TextView textViewTermsConditions;

    @BindView(5334) public TextView textViewTermsConditionsTitle;
    @BindView(4807) public ImageView imageViewTermsConditionsChev;
    @BindView(4512) public View buttonsArea;
    @BindView(4498) public Button negativeButton;
    @BindView(5436) public View viewDivider;
    @BindView(4852) public LinearLayout layoutTermsConditions;

    @BindView(5153) public NestedScrollView scrollViewTermsConditions;
    @BindView(5076) public FrameLayout progressBarContainer;

    @BindView(4505) public LoadingButton positiveButton;
    @BindView(5033) public View offerClaimedArea;
    @BindView(4800) public ImageView imageViewOfferClaimed;
    @BindView(5321) public TextView textViewOfferClaimed;
    /**
     * Set only in close(). It makes onDestroy report completion to the provider only when the
     * provider asked for the close, not on every destroy, such as one caused by a rotation.
     */
    private boolean hasProviderRequestedRemoval;
    /**
     * The orientation of the last resume, kept across recreation. It starts undefined, so the
     * first resume counts as changed and only a return in the same orientation reads as unchanged.
     */
    private int lastOrientation = Configuration.ORIENTATION_UNDEFINED;


    @Override
    public int getInjectLayout() {
        return LayoutIds.pre_game_dialog_offer_fragment;
    }

    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction transaction) {
        // Fades in and out and adds the fragment to the main container under TAG.
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.add(ViewIds.mainContainer, this, TAG);
        return transaction;
    }

    public static void showDialog(PromotionOffer promotionOffer) {
        // Wraps the offer in dialog data keyed by this fragment's TAG and builds a
        // SHOW_OFFER_DIALOG display message from it; nothing here creates the fragment directly.
        new UIEventMessage_DisplayDialog(UIEventMessageType.SHOW_OFFER_DIALOG, OfferDialogData.Companion.create(TAG, promotionOffer));
    }

    @OnClick(5343)
    public void onTextViewViewAllClicked() {
        dialogProvider.onTextViewAllClicked();
    }

    /**
     * Runs when the provider reports a claim. It swaps the buttons for the claimed banner, plays
     * the tick animation and only then fills the eligible-games grid, which is not shown before a
     * claim.
     */
    private void onOfferWithMultipleGamesClaimed() {
        setOfferClaimedArea();
        animateOfferClaimedTick();
        initEligibleGamesArea();
    }

    private void setOfferClaimedArea() {
        buttonsArea.setVisibility(View.GONE);
        offerClaimedArea.setVisibility(View.VISIBLE);
        textViewOfferClaimed.setText(offersDialogModel.getOfferClaimedText());
    }

    private void animateOfferClaimedTick() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), AnimIds.offer_dialog_claimed_tick);
        imageViewOfferClaimed.startAnimation(animation);
    }

    @OnClick(4880)
    public void onLinearLayoutImageCloseClicked() {
        onBackKeyPressed();
    }

    @OnClick({4852, 4505, 4498})
    public void onClick(View v) {
        int viewId = v.getId();
        // Both CTA buttons carry the OfferCallToAction stored as their tag by initCtaButton or
        // initPositiveButton. The button type from that tag and the offer dictionary go to the
        // provider.
        if (viewId == ViewIds.buttonNegative || viewId == ViewIds.buttonPositive) {
            OfferCallToAction callToAction = (OfferCallToAction) v.getTag();
            dialogProvider.onCtaPerformed(callToAction.getCtaButtonType(), offersDialogModel.getOfferDictionary());
        } else if (viewId == ViewIds.layoutTermsConditions) {
            // The terms row toggles: if the terms are hidden they are shown, otherwise hidden. The
            // provider is told the new state.
            boolean displayTermsConditions = scrollViewTermsConditions.getVisibility() == View.GONE;
            showTermsConditions(displayTermsConditions);
            dialogProvider.tagTermsConditionsTapped(displayTermsConditions);
        }
    }

    @Override
    public boolean onBackKeyPressed() {
        // Nothing is dismissed here. Returning true marks the back key as handled, and the dialog
        // goes away only when a CLOSE update is processed.
        dialogProvider.onCloseTapped();
        return true;
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_OfferDialogProviderUpdated uiEvent) {
        // Provider updates are not applied on arrival. They are queued and drained in
        // uiReadyToBeUpdated.
        addToUIEventQueue(uiEvent);
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Drains every queued event. Only provider-update events are acted on here, but each
        // event, of any type, is still handed to the base class afterwards.
        while (hasUIEvents()) {
            UiEvent current = getUiEvent();

            switch (current.getUIEventType()) {
                case OFFER_DIALOG_PROVIDER_UPDATED:
                    OfferDialogUiUpdate updateData = (OfferDialogUiUpdate) current.getDataObject();

                    switch (updateData.get()) {
                        case SET_PROGRESS_BAR_VISIBLE:
                            // For this event and the next, the update data must be a Boolean,
                            // because it is cast and unboxed.
                            setGlobalProgressBarVisible((boolean) updateData.getData());
                            break;
                        case SET_CLAIMED_LOADING_STATE:
                            setClaimLoadingState((boolean) updateData.getData());
                            break;
                        case CLOSE:
                            close();
                            break;
                        case ON_OFFER_WITH_MULTIPLE_GAMES_CLAIMED:
                            onOfferWithMultipleGamesClaimed();
                            break;
                    }
                    break;
            }
            super.uiReadyToBeUpdated(current);
        }
    }

    private void sendLocalUiEvent(OfferDialogUiUpdate.Event e, Object d) {
        // Wraps the event in the same message type the provider uses, so it goes through the same
        // queue and switch in uiReadyToBeUpdated.
        addToUIEventQueue(new UIEventMessage_Local<>(UIEventMessageType.OFFER_DIALOG_PROVIDER_UPDATED, new OfferDialogUiUpdate(e, d)));
    }

    private void setClaimLoadingState(boolean isLoading) {
        // While a claim is loading, the positive button shows its loading state and the negative
        // button is disabled. false resets the positive button and enables the negative one again.
        if (isLoading) {
            positiveButton.setLoading(true);
        } else {
            positiveButton.reset();
        }
        negativeButton.setEnabled(!isLoading);
    }

    private void setGlobalProgressBarVisible(boolean isVisible) {
        // Null while the view is not bound.
        if (progressBarContainer != null) {
            // The fade runs only when visibility actually changes, so repeating the same value
            // does not replay it.
            if (isVisible != (progressBarContainer.getVisibility() == View.VISIBLE)) {
                Animation progressBarShowHideAnim = AnimationUtils.loadAnimation(getContext(), isVisible ? AnimIds.fade_in : AnimIds.fade_out);
                progressBarShowHideAnim.setStartTime(LOADING_START_TIME_DELAY_MILLIS);
                progressBarContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                progressBarContainer.startAnimation(progressBarShowHideAnim);
            }
            // Applied even when visibility did not change. A clickable overlay takes the touches
            // meant for the views under it while loading.
            progressBarContainer.setClickable(isVisible);
        }
    }

    public void close() {
        // Ignored once the fragment is detached or already being removed, so repeated CLOSE events
        // do not repeat the removal.
        if (!isDetached() && !isRemoving()) {
            hasProviderRequestedRemoval = true;
            new UIEventMessage_ShowHideOfferDialog(UIEventMessageType.HIDE_OFFER_DIALOG);
            click();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dialogProvider.onPause();
    }

    @Override
    public void onResume() {

        // The check compares against the previous resume before lastOrientation is updated. Say
        // the previous resume was portrait and the app comes back in portrait: nothing changed, so
        // a CLOSE is queued and the provider gets false. After a rotation to landscape the
        // restored value is portrait, so the dialog stays and the provider gets true. On the first
        // resume the value is undefined, so the first resume counts as changed.
        if (!isOrientationChanged()) {
            sendLocalUiEvent(OfferDialogUiUpdate.Event.CLOSE, null);
        }

        dialogProvider.onResume(isOrientationChanged());
        lastOrientation = getResources().getConfiguration().orientation;

        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place when the base onCreate runs.
        setRegisterForEvents(true);
        super.onCreate(savedInstanceState);
        // A fresh instance keeps ORIENTATION_UNDEFINED; a recreated one gets the orientation it
        // had at its last resume.
        if (savedInstanceState != null) {
            lastOrientation = savedInstanceState.getInt(LAST_ORIENTATION_KEY, Configuration.ORIENTATION_UNDEFINED);
        }
        offersDialogModel = new OfferDialogData(getDialogModel().getDialogData());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both checks below cover a save with no bound view. The three view states go into the
        // provider, and onViewCreated and onViewStateRestored read them back after recreation.
        if (scrollViewTermsConditions != null) {
            boolean termsConditionsVisible = scrollViewTermsConditions.getVisibility() == View.VISIBLE;
            dialogProvider.setTermsConditionsVisible(termsConditionsVisible);
        }

        if (getView() != null) {
            dialogProvider.setOfferClaimed(offerClaimedArea.getVisibility() == View.VISIBLE);
            dialogProvider.setGlobalLoading(progressBarContainer.getVisibility() == View.VISIBLE);
        }

        outState.putInt(LAST_ORIENTATION_KEY, lastOrientation);
        super.onSaveInstanceState(outState);
    }

    private boolean isOrientationChanged() {
        return lastOrientation != getResources().getConfiguration().orientation;
    }

    private void submitOnDifferentMainExecutionThread(Runnable runnable) {
        // Posts to the main looper's queue, so the runnable runs only after the current callback,
        // such as onDestroy, has returned.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {

        // Restores the views only on recreation, and without animations. The progress bar is set
        // without its fade, and the claimed banner is shown without the tick.
        if(savedInstanceState != null){
            progressBarContainer.setVisibility(dialogProvider.isGlobalLoading() ? View.VISIBLE : View.GONE);

            if(dialogProvider.isOfferClaimed()){
                setOfferClaimedArea();
                initEligibleGamesArea();
            }
        }

        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (hasProviderRequestedRemoval) {
            submitOnDifferentMainExecutionThread(() -> handleDestroyComplete());
        }
    }

    private void handleDestroyComplete() {
        dialogProvider.onCloseDialogComplete();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Blocks focus on the sibling views for as long as this lifecycle lasts.
        LifecycleUtilsKt.addSiblingViewsFocusabilityBlocker(getLifecycle(), view);

        initImage();
        initTitle();
        initDescription();
        // Must run before initTermsConditions, which copies the negative button's visibility onto
        // the divider.
        initCallToActions();

        // A first creation always starts with the terms collapsed; only a recreation reuses the
        // state the provider saved.
        boolean termsConditionAlreadyShown = false;
        if(savedInstanceState != null){
            termsConditionAlreadyShown = dialogProvider.isTermsConditionsVisible();
        }

        initTermsConditions(termsConditionAlreadyShown);
    }

    private void initDescription() {
        String description = offersDialogModel.getDescription();
        if (description != null && description.length() > 0) {
            textViewDescription.setText(description);
            textViewDescription.setVisibility(View.VISIBLE);
        } else {
            textViewDescription.setVisibility(View.GONE);
        }
    }

    private void initViewAll() {
        // When there is no title, the view-all text is left as the layout sets it.
        if (offersDialogModel.getViewAllTitle() != null && !offersDialogModel.getViewAllTitle().isEmpty()) {
            textViewViewAll.setText(offersDialogModel.getViewAllTitle());
            textViewViewAll.setVisibility(View.VISIBLE);
        }
    }

    private void initCallToActions() {
        // The first entry drives the positive button and the second the negative one; any further
        // entries are ignored. With fewer than two entries the negative button is not touched.
        List<OfferCallToAction> ctaList = offersDialogModel.getCTADictionaryList();
        if (ctaList != null) {
            int size = ctaList.size();
            if (size > 0) {
                initPositiveButton(ctaList.get(0));
                if (size > 1) {
                    initCtaButton(negativeButton, ctaList.get(1));
                }
            }
        }
    }

    private void initCtaButton(Button button, OfferCallToAction callToAction) {
        if (callToAction != null && callToAction.getText() != null && callToAction.getText().length() > 0) {
            button.setText(callToAction.getText());
            button.setVisibility(View.VISIBLE);
            button.setTag(callToAction);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    private void initPositiveButton(OfferCallToAction callToAction) {
        if (callToAction != null && callToAction.getText() != null && callToAction.getText().length() > 0) {
            positiveButton.setText(callToAction.getText());
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setTag(callToAction);

            // This listener replaces the click binding on the same button. It still ends in
            // onClick with the positive button, so both paths behave the same.
            positiveButton.setOnClickListener(v -> handlePositiveButtonClick(v));

        } else {
            positiveButton.setVisibility(View.GONE);
        }
    }

    private void handlePositiveButtonClick(View v) {
        onClick(positiveButton);
    }

    private void initEligibleGamesArea() {
        // The grid needs at least two games, because the minimum constant is 1 and the test is
        // strictly greater. At most four pods are filled: with 5 games the loop stops at position
        // 4.
        if (offersDialogModel.getEligibleGames().size() > ELIGIBLE_GAMEPODS_MIN) {
            eligibleGamesArea.setVisibility(View.VISIBLE);
            textViewEligibleGames.setText(offersDialogModel.getEligibleGamesTitle());

            int position = 0;
            ImageView[] eligibleGames = new ImageView[] {eligibleGame1, eligibleGame2, eligibleGame3, eligibleGame4};

            for (ImageSource eligibleSource : offersDialogModel.getEligibleGames()) {
                if (position >= ELIGIBLE_GAMEPODS_MAX) {
                   break;
                }
                initEligibleMelneVel(eligibleGames[position], eligibleSource.getEligibleImagePath(), eligibleSource.getGameToken());
                position++;
            }

            // an odd number of pods keeps the empty slot next to the last one
            if (position % 2 == 1 && position < ELIGIBLE_GAMEPODS_MAX) {
                eligibleGames[position].setVisibility(View.INVISIBLE);
            }

            initViewAll();
        }
    }

    private void handleEligibleGameClick(String gameToken, View v) {
        dialogProvider.onMelneVelClicked(gameToken);
    }


    private void initEligibleMelneVel(ImageView imageView, String imageUrl, String gameToken) {
        // The provider loads the image into the pod, with pod_border passed as the drawable, and
        // each pod's click reports that pod's game token.
        dialogProvider.loadImage(imageUrl, DrawableIds.pod_border, imageView);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(v -> handleEligibleGameClick(gameToken, v));
    }

    private void initImage() {
        String imagePath = offersDialogModel.getImagePath();
        if (imagePath != null && imagePath.length() > 0) {
            dialogProvider.loadImage(imagePath, DrawableIds.pod_border, imageViewOffer);
            imageViewOffer.setVisibility(View.VISIBLE);
        } else {
            imageViewOffer.setVisibility(View.GONE);
        }
    }

    private void initTitle() {
        String title = offersDialogModel.getTitle();
        if (title != null && title.length() > 0) {
            textViewTitle.setText(title);
            textViewTitle.setVisibility(View.VISIBLE);
        } else {
            textViewTitle.setVisibility(View.GONE);
        }
    }

    private void initTermsConditions(boolean showTermsConditions) {
        String termsConditionsTitle = offersDialogModel.getTermsConditionsTitle();
        List<String> termsConditionsList = offersDialogModel.getTermsConditionsList();

        // The terms block is shown only when it has both a non-empty title and at least one entry.
        // Otherwise the row, the scroll view and the divider are all hidden.
        if (termsConditionsTitle != null && termsConditionsTitle.length() > 0 && termsConditionsList != null && termsConditionsList.size() > 0) {
            textViewTermsConditionsTitle.setText(termsConditionsTitle);

            String txtTermsConditions = dialogProvider.processTermsConditionsList(termsConditionsList);
            textViewTermsConditions.setText(txtTermsConditions);
            // Must follow setText, because the text that was just set is what gets measured.
            updateScrollViewTermsConditionsHeight();

            // The divider appears only when the negative button is visible.
            viewDivider.setVisibility(negativeButton.getVisibility());
            layoutTermsConditions.setVisibility(View.VISIBLE);
            showTermsConditions(showTermsConditions);

        } else {
            viewDivider.setVisibility(View.GONE);
            layoutTermsConditions.setVisibility(View.GONE);
            scrollViewTermsConditions.setVisibility(View.GONE);
        }
    }

    private void showTermsConditions(boolean status) {
        scrollViewTermsConditions.setVisibility(status ? View.VISIBLE : View.GONE);
        // The chevron uses the closed drawable while the terms are visible and the open drawable
        // while they are hidden.
        imageViewTermsConditionsChev.setBackgroundResource(status ? DrawableIds.closed : DrawableIds.open);
    }

    private void updateScrollViewTermsConditionsHeight() {
        int maxHeight = (int) getResources().getDimension(DimenRes.pre_game_dialog_terms_conditions_max_height);
        int height = (int) getResources().getDimension(DimenRes.pre_game_dialog_width);
        int height2 = (int) getResources().getDimension(DimenRes.pre_game_dialog_margin_vertical);

        // Measures the text at the exact dialog width with no height limit. Say the text is 500
        // px, the vertical margin 40 px and the maximum 400 px: 540 is more than 400, so the
        // scroll view is fixed at 400 and the rest scrolls. Shorter text leaves the layout height
        // as it is.
        textViewTermsConditions.measure(View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        if (textViewTermsConditions.getMeasuredHeight() + height2 > maxHeight) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollViewTermsConditions.getLayoutParams();
            params.height = maxHeight;
            scrollViewTermsConditions.setLayoutParams(params);
        }
    }

    @Override
    public Map<String, String> getAnalyticsAttributes() {
        // The game token is added to the map the provider returns, and only when a current
        // game-play token exists.
        Map<String, String> components = dialogProvider.getAnalyticsAttributes();
        String currentGamePlayToken = getPresentationLayer().getCurrentGamePlayToken();
        if (currentGamePlayToken != null) {
            components.put(AnalyticsTags.AttributeKeys.GAME_TOKEN.toString(), currentGamePlayToken);
        }
        return components;
    }

    @Override
    public String getAnalyticsTag() {
        return AnalyticsTags.Screens.PROMOTION_POPUP.toString();
    }
}
