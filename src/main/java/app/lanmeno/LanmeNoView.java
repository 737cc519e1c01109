/*
 * Contract between a LanmeNo row's holder and its model. The model supplies texts, images, reel
 * items, banner type and a LanmeNoState. It takes the video and button views to drive, and it
 * handles lifecycle and click callbacks. The nested host interface is how the model reaches back
 * into the displayed views.
 */
package app.lanmeno;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import app.adapter.DisplayableItem;

import com.calbeza.component.components.free_spins.BannerType;
import com.calbeza.component.components.free_spins.LanmeNoState;
import com.calbeza.component.components.free_spins.SlotMachineFruitReel;
import com.calbeza.component.components.free_spins.SlotMachineNumberReel;
import com.calbeza.component.components.free_spins.reel.LanmeNoReelView;

import java.util.List;

public interface LanmeNoView {

    /**
     * Implemented by the view side. It reports video and claim outcomes and exposes the title and
     * header views and the view lists, grouped by claimed, unclaimed and result state, that get
     * shown or hidden.
     */
    public interface LanmeNoViewHost {

        void onHandleConnectivityIssues();

        void setupReels();

        /**
         * Receives the claim outcome as a boolean.
         */
        void onClaimResult(boolean result);

        void onVideoDidComplete();

        void onVideoInterrupted();

        /**
         * Receives an alpha value and a flag for whether the background image should show.
         */
        void onShowVideo(float alpha, boolean backgroundImageVisible);

        void onTotalCountUpdated();

        View getTitleTextView();

        View getClaimedTitleTextView();

        View getHeaderTextView();

        View getClaimedHeaderTextView();

        List<View> getUnclaimedVisibleViews();

        List<View> getClaimedVisibleViews();

        List<View> getUResultVisibleViews();

        List<View> getHiddenHiddenViews();

        List<View> getUnclaimedHiddenViews();

        List<View> getClaimedHiddenViews();

        List<View> getResultHiddenViews();
    }

    String getBackgroundVideoPath();

    String getVideoPauseImage();

    String getVideoPlayImage();

    String getVideoPauseImageAltText();

    String getVideoPlayImageAltText();

    String getFallbackImagePath();

    String getTitleText();

    String getTitle2Text();

    String getHeaderText();

    SpannableString getSpinsText();

    String getGetSpinsText();

    SpannableString getShortNextAttemptText();

    String getAttemptsText();

    String getTotalLanmeNo();

    boolean getShowSpinsText();

    String getTermsAndConditionsText();

    String getTermsAndConditionsLinkText();

    String getTermsAndConditionsLinkUrl();

    String getAdvisoryText();

    String getLoginText();

    String getDepositText();

    String getGameTermsText();

    List<SlotMachineNumberReel> getSlotMachineNumberReelItems();

    List<SlotMachineFruitReel> getSlotMachineFruitReelItems();

    String getWonText();

    String getWonValue();

    BannerType getBannerType();

    /**
     * The model receives the VideoView and the play, pause and fallback image views so it can
     * drive playback and swap what is visible.
     */
    void initVideo(VideoView videoView);

    void setPlayButton(ImageView playButton);

    void setPauseButton(ImageView pauseButton);

    void setFallbackImage(ImageView fallbackImage);

    /**
     * Returns a boolean result for the play or pause action.
     */
    boolean playOrPauseVideo();

    void setState(LanmeNoState state);

    LanmeNoState getState();

    /**
     * Called with the host on attach and with the host again on detach, so the model can hold the
     * host only while the row is on screen.
     */
    void onAttached(LanmeNoViewHost viewHost);

    void onDetached(LanmeNoViewHost viewHost);

    String getNextClaimDate();

    void setNextClaimDate(String nextClaimDate);

    String getTimeZone();

    void setTimeZone(String timeZone);

    void setTotalLanmeNo(String totalLanmeNo);

    /**
     * Supplies the item that represents this row in the adapter list.
     */
    DisplayableItem getLanmeNoDisplayableItem();

    void onLifecycleOnResume();

    void onLifecycleOnDestroy();

    void onClaimClicked(String title);

    boolean isValid();

    /**
     * Fills reelView from items; the LanmeNoReelItem type lets an entry be cloned and be marked
     * as the start item.
     */
    void setupReel(final List<? extends LanmeNoReelItem> items, final LanmeNoReelView reelView);

    void onLifecycleOnPause();

    void onTnCsClicked();

    void onLoginClicked();

    void onDepositClicked();

    /**
     * Loads an image for a reel entry into imageView at the given reel width and height.
     */
    void loadReelImageIntoView(LanmeNoReelItem displayData, ImageView imageView, int reelWidth, int reelHeight);
}
