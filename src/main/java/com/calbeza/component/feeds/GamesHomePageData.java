/*
 * Holds the games home feed as decoded by Gson from short JSON keys and parceled by
 * GamesHomePageData$$Parcelable, and turns it into the ordered list of rows the home screen shows.
 * getGameCategories merges the feed's curated, jackpot and dual drop lists with rows fetched from
 * providers behind AppDepComponent.getComponentDep(). Feature flags, the login state and the
 * incentive banner decide what is added. Flags and providers are queried on every call with
 * nothing cached, so two calls can give different rows.
 */
package com.calbeza.component.feeds;

import app.casino.incentive.IncentiveBannerData;
import app.casino.incentive.IncentiveConfig;
import app.casino.incentive.IncentiveController;
import app.casino.incentive.IncentiveDisplayableItem;
import app.adapter.DisplayableItemComparator;
import app.adapter.DisplayableItem2;
import app.config.FeedResponseBase;
import app.config.HeaderPromotionsDictionary;
import app.melnevel.GameCategory;
import app.jackpot.JackpotSliderItem;
import app.jackpot2.DualDropSliderItem;
import app.mirizo.PromoPod;
import app.rooms.PragmaticBingoHelper;
import app.rooms.RoomsProvider;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.rooms.RoomsData;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@Parcel
public class GamesHomePageData extends FeedResponseBase {

    @SerializedName("S")
    public List<CuratedCategoriesSliders> curatedCategoriesSlidersList;

    @SerializedName("DD")
    public List<DualDropData> dualDropViewList;

    @SerializedName("G")
    public List<GameDictionary> gameDictionaryList;

    @SerializedName("H")
    public String hash;

    @SerializedName("HV")
    public HeaderPromotionsDictionary headerPromotionsDictionary;

    @SerializedName("IB")
    public List<IncentiveBannerData> incentiveBanner;

    @SerializedName("JS")
    public List<JackpotSlider> jackpotSliderList;

    @SerializedName("OA")
    public OtherAppsDictionary otherAppsDictionary;

    /**
     * Asked anew on each call, so a flag change shows on the next getGameCategories.
     */
    private boolean isDualDropFeatureEnabled() {
        return AppDepComponent.getComponentDep().getHardcodedFeaturesProvider().isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.DualDropBanner);
    }

    private boolean isPragmaticBingoFeatureEnabled() {
        return PragmaticBingoHelper.Companion.isBingoAppEnabled();
    }

    public List<CuratedCategoriesSliders> getCuratedCategoriesSlidersList() {
        return curatedCategoriesSlidersList;
    }

    /**
     * Returns a new empty list for null. That list is not stored, so adding to it does not change
     * the field.
     */
    public List<DualDropData> getDualDropViewList() {
        return dualDropViewList == null ? new ArrayList<>() : dualDropViewList;
    }

    /**
     * Builds the home page rows. All rows except recently played are sorted by
     * DisplayableItemComparator; recently played is added after the sort, so it is always last
     * whatever its displayOrder.
     */
    public List<DisplayableItem2> getGameCategories() {
        List<DisplayableItem2> gameCategories = new ArrayList<>();

        // This is the only feed list used without a null check. It must be set before the call, or
        // the loop throws NullPointerException.
        for (CuratedCategoriesSliders categoriesSlider : curatedCategoriesSlidersList) {
            GameCategory gameCategory = new GameCategory(categoriesSlider.tileSize,
                    categoriesSlider.description,
                    categoriesSlider.gameIdsList,
                    categoriesSlider.displayOrder);
            gameCategories.add(gameCategory);
        }

        if (jackpotSliderList != null) {
            for (JackpotSlider jackpotSlider : jackpotSliderList) {
                JackpotSliderItem jackpotSliderItem = new JackpotSliderItem(
                        jackpotSlider.id,
                        jackpotSlider.gameIdsList,
                        jackpotSlider.displayOrder,
                        jackpotSlider.getBackgroundImage(),
                        jackpotSlider.getLogoImage(),
                        jackpotSlider.getLargeJackpot(),
                        jackpotSlider.getMediumJackpot(),
                        jackpotSlider.getSmallJackpot());
                gameCategories.add(jackpotSliderItem);
            }
        }

        if (isDualDropFeatureEnabled()) {
            List<DualDropData> loadedDualDropDataList = getDualDropViewList();

            for (DualDropData dualDropData : loadedDualDropDataList) {
                DualDropSliderItem sliderItem = new DualDropSliderItem(dualDropData.id, dualDropData);
                gameCategories.add(sliderItem);
            }
        }

        if (isPragmaticBingoFeatureEnabled()) {
            RoomsProvider roomsProvider = AppDepComponent.getComponentDep().getRoomsProvider();
            // Both the provider and its rooms data may be null; either one just leaves the bingo
            // row out.
            if (roomsProvider != null) {
                RoomsData gameCategory = roomsProvider.getRoomsData();
                if (gameCategory != null) {
                    gameCategories.add(gameCategory);
                }
            }
        }

        if (IncentiveConfig.Companion.isIncentiveEnabled()) {
            IncentiveController incentiveProvider = AppDepComponent.getComponentDep().getIncentiveProvider();

            if (incentiveProvider != null) {
                // Login state is read before the banner list is checked, and a logged-out user
                // never gets the banner row.
                boolean isLogged = AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().isAuthenticated();
                if (!getIncentiveBanner().isEmpty()) {
                    // Only the first banner is used; later entries in the feed list are ignored.
                    IncentiveBannerData incentiveBannerData = getIncentiveBanner().get(0);
                    if (!incentiveBannerData.getHideBannerWhenPlayed() && isLogged) {
                        IncentiveDisplayableItem incentiveDisplayableItem = incentiveProvider.getIncentiveDisplayableItem(incentiveBannerData);
                        incentiveProvider.checkBannerStatus(incentiveDisplayableItem.getGameToken());
                        gameCategories.add(incentiveDisplayableItem);
                    }
                }
            }
        }

        // Collections.sort is stable, so rows the comparator ranks equal keep the order they were
        // added: curated, jackpot, dual drop, bingo rooms, then incentive.
        Collections.sort(gameCategories, new DisplayableItemComparator());
        CuratedCategoriesSliders recentlyPlayedCategoryObject = AppDepComponent.
                getComponentDep().getContentProviderInterface().getRecentlyPlayedCategorySlider();
        // Example: two curated sliders, one jackpot slider, every flag off and a recently played
        // slider holding three game ids give three sorted rows plus this row, four in all. With an
        // empty id list the result stays at three.
        if (recentlyPlayedCategoryObject != null) {
            List<Integer> gameIdsList = recentlyPlayedCategoryObject.gameIdsList;
            if (gameIdsList != null && !gameIdsList.isEmpty()) {
                // A new GameCategory is built from the slider's fields instead of adding the
                // slider itself, the same way the curated rows are built above.
                gameCategories.add(new GameCategory(recentlyPlayedCategoryObject.tileSize,
                        recentlyPlayedCategoryObject.description,
                        recentlyPlayedCategoryObject.gameIdsList,
                        recentlyPlayedCategoryObject.displayOrder));
            }
        }
        return gameCategories;
    }

    public Map<Integer, GameDictionary> getGameDictionariesList() {
        // Comes from the games dictionary provider; the feed's own gameDictionaryList is not
        // consulted.
        return AppDepComponent.getComponentDep().getGamesDictionaryProvider().getGamesDictionaries();
    }


    public String getHash() {
        return hash;
    }

    public HeaderPromotionsDictionary getHeaderPromotionsDictionary() {
        return headerPromotionsDictionary;
    }

    public List<IncentiveBannerData> getIncentiveBanner() {
        return incentiveBanner == null ? new ArrayList<>() : incentiveBanner;
    }

    public List<JackpotSlider> getJackpotSliderList() {
        return jackpotSliderList;
    }

    public OtherAppsDictionary getOtherAppsDictionary() {
        return otherAppsDictionary;
    }

    public void updatePromotionCallToActions() {
        // headerPromotionsDictionary must be non-null here. Each promo pod updates its own call to
        // actions, in list order.
        for (PromoPod promoPod : headerPromotionsDictionary.getPromotionsPagePodList()) promoPod.updateCallToActionsWithPromotionName();
    }
}
