/*
 * Supplies the list row for an offer in the claimed state. It inflates the claimed-offer layout,
 * wraps it in ClaimedOffersViewHolder, and fills the row from the bound PromotionItem on each
 * bind. Binding sets the header views, the bonus funds area, the wagering dial, and the expiry and
 * cancellation texts. It then builds the eligible-games area of up to four image pods behind a
 * chevron button. Whether that area is expanded is stored on the PromotionItem rather than the
 * holder, so a recycled holder restores the height and chevron direction of whichever item it is
 * bound to.
 */
package app.myoffers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.device2.ViewSlideAnimator;
import app.config.ImageSource;
import app.ui.binding.MyOffersMenuGamesAreaBinding;
import app.ui.binding.MyOffersTabBonusBinding;
import app.ui.binding.MyOffersTabClaimedBinding;
import app.navigation.ImageLoader;
import app.resources2.DimenRes;
import app.resources2.DrawableIds;
import app.resources2.IntegerRes;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabPromotionState;
import com.calbeza.component.components.members_menu.myoffers_tab.OfferDialogModel;
import com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersShowPopupInfo;
import com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabLanmeNoAdapter;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.widgets.ChevronButton;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ClaimedOffersAdapter extends LanmeNoAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Equals the number of pod views in the eligible-games area. initImageViewPods loops to the
     * literal 4 rather than this constant, so the two must change together.
     */
    public static final int ELIGIBLE_GAMEPODS_MAX = 4;
    /**
     * The smallest eligible-game count for which initChevronButton builds the slide animator and
     * wires the chevron button.
     */
    public static final int ELIGIBLE_GAMEPODS_MIN = 1;
    /**
     * Canonical class name, passed as the tag to the image loader's source callback for each pod
     * image.
     */
    private static final String TAG = ClaimedOffersAdapter.class.getCanonicalName();
    /**
     * Read once per adapter instance from the CLAIMED entry and returned unchanged by
     * getPromotionState.
     */
    private final int promotionState = MyOffersTabPromotionState.CLAIMED.getState();

    /**
     * Holds one claimed-offer row. Every init method reads the bound item through getDictionary,
     * so they can only run from bind, after an item is set.
     */
    public final class ClaimedOffersViewHolder extends LanmeNoAdapter.LanmeNoViewHolder {
        private final MyOffersTabClaimedBinding binding;
        /**
         * Created by initChevronButton only when the bound item has at least one eligible game. A
         * later bind with games replaces it.
         */
        private ViewSlideAnimator expandableAreaAnimator;
        /**
         * The four pod ImageViews in layout order, set at the start of bind. Before the first bind
         * this is null, and pod setup then touches no pod.
         */
        private List<? extends ImageView> imageViewPods;

                  public final ViewSlideAnimator getExpandableAreaAnimator() {
            return this.expandableAreaAnimator;
        }
            public final void setExpandableAreaAnimator(ViewSlideAnimator viewSlideAnimator) {
            this.expandableAreaAnimator = viewSlideAnimator;
        }

                  /**
                   * Casts the wildcard list to List<ImageView> without copying it.
                   */
                  public final List<ImageView> getImageViewPods() {
            return (List<ImageView>) this.imageViewPods;
        }
            public final void setImageViewPods(List<? extends ImageView> list) {
            this.imageViewPods = list;
        }

        public ClaimedOffersViewHolder(MyOffersTabClaimedBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Walks the four pod slots by index. Slot i shows eligible game i when the item has more
         * than i games; otherwise the slot is hidden. With three games, slots 0 to 2 load images
         * and slot 3 becomes INVISIBLE (4). With two games, slots 2 and 3 become GONE (8). With
         * zero games, all four are GONE. Games past the fourth are never shown.
         */
        private final void initImageViewPods() {
            ImageView imageView;
            int i2 = 0;
            while (true) {
                // Reset to INVISIBLE (4) on every pass, so the GONE override below applies only to
                // the current slot.
                int visibility = 4;
                if (i2 >= 4) {
                    return;
                }
                int i3 = i2 + 1;
                // Eligible games are read as ImageSource entries. A null pod in the list is
                // skipped, being neither loaded nor hidden.
                if (getDictionary().getEligibleGames().size() > i2) {
                    List<? extends ImageView> list = this.imageViewPods;
                    if (list != null) {
                        imageView = list.get(i2);
                        if (imageView != null) {
                            initEligibleMelneVel(imageView, (ImageSource) getDictionary().getEligibleGames().get(i2));
                        }
                    }
                } else {
                    List<? extends ImageView> list2 = this.imageViewPods;
                    if (list2 == null) {
                        imageView = null;
                    } else {
                        imageView = list2.get(i2);
                    }
                    if (imageView != null) {
                        // Unused pods are INVISIBLE for an odd game count, GONE otherwise
                        if (getDictionary().getEligibleGames().size() % 2 != 1) {
                            visibility = 8;
                        }
                        imageView.setVisibility(visibility);
                    }
                }
                i2 = i3;
            }
        }

        /**
         * Loads one eligible game into a pod. The image URL is the CDN base with the game's image
         * path appended directly, with no separator added. The method then makes the pod visible,
         * labels it for accessibility, and wires its click.
         */
        private final void initEligibleMelneVel(ImageView imageView, final ImageSource eligibleGame) {
            String relativeEligibleImageUrl = AppDepComponent.getComponentDep().getClientConstantsInterface().getCdnUrl() + eligibleGame.getEligibleImagePath();
            ImageLoader imageProviderInterface = AppDepComponent.getComponentDep().getImageProviderInterface();
            int pod_border = DrawableIds.pod_border;
            // The corner radius comes from a dimension resource, resolved to whole pixels for the
            // current display density.
            int dimensionPixelSize = AppDepComponent.getComponentDep().getResources().getDimensionPixelSize(DimenRes.myOffersEligibleGameBorderRadius);

            ImageLoader.Companion companion = ImageLoader.Companion;
            String TAG2 = TAG;
            Intrinsics.checkNotNullExpressionValue(TAG2, "TAG");

            imageProviderInterface.loadImageWithRoundedCorners(relativeEligibleImageUrl, pod_border, imageView, dimensionPixelSize, companion.sourceCallback(TAG2));
            // Set VISIBLE here, which undoes an INVISIBLE or GONE state left on this recycled pod
            // by an earlier bind.
            imageView.setVisibility(0);
            GameDictionary gameDictionaryFromToken = AppDepComponent.getComponentDep().getGamesDictionaryProvider().getGameDictionaryFromToken(eligibleGame.getGameToken());
            // When the token has no game dictionary, the content description is left as it was,
            // possibly from a game bound earlier.
            if (gameDictionaryFromToken != null) {
                imageView.setContentDescription(gameDictionaryFromToken.getGameName());
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String gameToken = eligibleGame.getGameToken();
                    // A pod whose game has no token does nothing on click.
                    if (gameToken != null) {
                        new UIEventMessage_MyOffersTabLanmeNoAdapter(UIEventMessageType.MYOFFERS_TAB_LANMENO_ADAPTER_ELIGIBLE_MELNEVEL_CLICKED, gameToken);
                    }
                }
            });
        }

        /**
         * Order matters. initChevronButton creates the animator and restores the area height
         * before the pods are filled, and focusability is set last from the stored expanded flag.
         */
        private final void initEligibleGamesArea() {
            initChevronButton();
            initImageViewPods();
            initViewAll();
            initEligibleGamesAreaChildrenFocusability();
        }

        /**
         * Tags the launch analytics event with a single attribute, the game token; the map is
         * sized for that one entry.
         */
        private final void tagGameLaunched(String tokenId) {
            Map model = new HashMap(1);
            model.put(AnalyticsTags.AttributeKeys.GAME_TOKEN.getKey(), tokenId);
            AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(AnalyticsTags.Events.MY_OFFERS_GAME_LAUNCHED.toString(), model);
        }

        /**
         * Sets up the chevron button from the eligible-game count. With zero games the button is
         * GONE and no listener is set. With exactly one game, the button shows the play-game
         * title, hides its chevron icon and launches that game on click. With two or more, it
         * shows the eligible-games title and the chevron, and a click expands or collapses the
         * games area.
         */
        private final void initChevronButton() {
            final boolean z;
            int eligibleGamesCount = getDictionary().getEligibleGames().size();
            if (eligibleGamesCount >= 1) {
                // The animator is given the eligible games area to slide and the row's root view;
                // it replaces any animator from an earlier bind.
                this.expandableAreaAnimator = new ViewSlideAnimator(this.binding.myOffersMenuGamesArea.eligibleGamesArea, this.binding.getRoot());
                ViewSlideAnimator viewSlideAnimator = this.expandableAreaAnimator;
                if (viewSlideAnimator != null) {
                    int integernt = AppDepComponent.getComponentDep().getResources().getInteger(IntegerRes.my_offers_eligible_games_expand_animation_ms);
                    viewSlideAnimator.setAnimationDuration(integernt);
                }
                // A single eligible game is launched directly instead of expanding the games area
                if (eligibleGamesCount == 1) {
                    z = true;
                } else {
                    z = false;
                }
                // The single-game flag is captured when this listener is made, so each bind with
                // at least one game installs a fresh listener with the current flag.
                this.binding.chevronButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (z) {
                            String gameToken = ((ImageSource) getDictionary().getEligibleGames().get(0)).getGameToken();
                            if (gameToken != null) {
                                ClaimedOffersViewHolder.this.tagGameLaunched(gameToken);
                                new UIEventMessage_MyOffersTabLanmeNoAdapter(UIEventMessageType.MYOFFERS_TAB_LANMENO_ADAPTER_CHEVRON_BUTTON_CLICKED, gameToken);
                            }
                        } else {
                            // The button stays unclickable until slideArea runs the callback
                            // below, so taps during the slide are ignored.
                            binding.chevronButton.setClickable(false);
                            ViewSlideAnimator expandableAreaAnimator = ClaimedOffersViewHolder.this.expandableAreaAnimator;
                            if (expandableAreaAnimator != null) {
                                expandableAreaAnimator.slideArea(() -> binding.chevronButton.setClickable(true));
                            }
                            // The expanded flag lives on the bound item and flips as the slide
                            // starts. restoreEligibleGamesAreaVisibilityState reads it on the next
                            // bind.
                            getDictionary().setGamesAreaVisible(!getDictionary().isGamesAreaVisible());
                        }
                        // Runs after both branches, so pod focusability follows the flag just
                        // flipped.
                        ClaimedOffersViewHolder.this.initEligibleGamesAreaChildrenFocusability();
                    }
                });

                ChevronButton chevronButton = this.binding.chevronButton;
                String title;
                if (z) {
                    title = getDictionary().getPlayGameTitle();
                } else {
                    title = getDictionary().getEligibleGamesTitle();
                }
                chevronButton.setText(title);

                ChevronButton chevronButton2 = this.binding.chevronButton;
                int visibility;
                if (z) {
                    visibility = 8;
                } else {
                    visibility = 0;
                }

                chevronButton2.setChevronVisibility(visibility);
            }

            int visibility;
            // Zero games hides the button entirely. This step runs for every count, unlike the
            // setup above.
            if (eligibleGamesCount == 0) {
                visibility = 8;
            } else {
                visibility = 0;
            }
            this.binding.chevronButton.setVisibility(visibility);

            // Applied for every count, even zero, so the area's height matches the item's stored
            // flag: WRAP_CONTENT when expanded, 0 when collapsed.
            restoreEligibleGamesAreaVisibilityState();
        }

        /**
         * The view-all text shows only when the item has a view-all title; its click handler is
         * set in bind.
         */
        private final void initViewAll() {
            int visibility;
            MyOffersTabClaimedBinding myOffersTabClaimedBinding = this.binding;
            if (getDictionary().getViewAllTitle() != null) {
                myOffersTabClaimedBinding.myOffersMenuGamesArea.textViewViewAll.setText(getDictionary().getViewAllTitle());
                visibility = 0;
            } else {
                visibility = 8;
            }
            myOffersTabClaimedBinding.myOffersMenuGamesArea.textViewViewAll.setVisibility(visibility);
        }

        @Override
        public void bind() {
            TextView attributeView= this.binding.textViewTitle;
            ClaimedOffersAdapter.this.setTextViewTitle(attributeView);

            attributeView= this.binding.textViewTCLink;
            ClaimedOffersAdapter.this.setTextViewTCLink(attributeView);

            super.bind();


            MyOffersTabClaimedBinding myOffersTabClaimedBinding = this.binding;

            // The order of this array fixes the mapping: pod i shows eligible game i.
            ImageView[] imgiew= {myOffersTabClaimedBinding.myOffersMenuGamesArea.eligibleGame1, this.binding.myOffersMenuGamesArea.eligibleGame2, this.binding.myOffersMenuGamesArea.eligibleGame3, this.binding.myOffersMenuGamesArea.eligibleGame4};
            this.setImageViewPods(CollectionsKt.listOf(imgiew));
            myOffersTabClaimedBinding.textViewDesc.setText(getDictionary().getClaimedDescription());

            initBonusesArea();
            // A fractional value is truncated toward zero, e.g. 72.9 shows as 72 on the dial.
            int percentage = (int) getDictionary().getPercentageCompleted();
            myOffersTabClaimedBinding.bonusDial.setPercentage(percentage);

            String wageringProgress = getDictionary().getWageringProgress();
            myOffersTabClaimedBinding.textViewWageringProgress.setText(wageringProgress);
            // The label and the formatted expiry are joined by a single space. A null part appears
            // as the text "null".
            myOffersTabClaimedBinding.textViewOfferExpires.setText(getDictionary().getOfferExpiresText() + " " + getDictionary().getFormattedExpiryDateTime());
            initCancellationText();
            TextView textViewCancelOffer = myOffersTabClaimedBinding.textViewCancelOffer;
            String cancelButtonText = getDictionary().getCancelButtonText();
            textViewCancelOffer.setText(cancelButtonText);
            // Kind 0 sends the cancel text to onCancelClicked. Kind 1 sends the view-all text to
            // onTcsLinkClicked.
            myOffersTabClaimedBinding.textViewCancelOffer.setOnClickListener(new OfferClickListener(this,0));
            myOffersTabClaimedBinding.myOffersMenuGamesArea.textViewViewAll.setOnClickListener(new OfferClickListener(this,1));
            initEligibleGamesArea();
        }

        @Override
        public MyOffersTabClaimedBinding getBinding() {
            return this.binding;
        }

        /**
         * Shows the value, my-funds and bonus-funds rows according to which titles the item has.
         * Each fund row is GONE when its title is null. lanmeNoLayout shows only when a value
         * title exists and both fund titles are null. Example: a value title and a my-funds title
         * but no bonus title gives a visible my-funds row, a GONE bonus row and a GONE
         * lanmeNoLayout.
         */
        private final void initBonusesArea() {
            MyOffersTabBonusBinding myOffersTabBonusBinding = this.binding.myOffersTabBonus;
            myOffersTabBonusBinding.textViewValueTitle.setText(getDictionary().getValueTitle());
            // The remaining value is shown through String.valueOf with no formatting, unlike the
            // two fund amounts below.
            myOffersTabBonusBinding.textViewValueRemaining.setText(String.valueOf(getDictionary().getValueRemaining()));
            myOffersTabBonusBinding.myFundsTitle.setText(getDictionary().getMyFundsTitle());
            myOffersTabBonusBinding.myFundsValue.setText(getFormattedAmount(getDictionary().getMyFundsAmount()));
            myOffersTabBonusBinding.bonusFundsTitle.setText(getDictionary().getBonusFundsTitle());
            myOffersTabBonusBinding.bonusFundsValue.setText(getFormattedAmount(getDictionary().getBonusFundsAmount()));
            myOffersTabBonusBinding.myFundsLayout.setVisibility(getDictionary().getMyFundsTitle() == null ? 8 : 0);
            myOffersTabBonusBinding.bonusFundsLayout.setVisibility(getDictionary().getBonusFundsTitle() == null ? 8 : 0);
            myOffersTabBonusBinding.lanmeNoLayout.setVisibility(getDictionary().getValueTitle() != null && getDictionary().getMyFundsTitle() == null && getDictionary().getBonusFundsTitle() == null ? 0 : 8);
            myOffersTabBonusBinding.myFundsLayout.setOnClickListener(new BonusClickListener(myOffersTabBonusBinding, this, 0));
            myOffersTabBonusBinding.bonusFundsLayout.setOnClickListener(new BonusClickListener(myOffersTabBonusBinding, this, 1));
        }

        /**
         * Handles a click on the my-funds row. The popup's x adds three offsets, each relative to
         * its parent: the clicked view, the bonus container and the info icon, e.g. 16 + 0 + 120 =
         * 136. No popup message is made when the item has no my-funds info text. Each argument
         * check throws on null.
         */
        public static void onMyFundsInfoClicked(MyOffersTabBonusBinding myOffersTabBonusBinding, ClaimedOffersViewHolder claimedOffersViewHolder, View view) {
            Intrinsics.checkNotNullParameter(myOffersTabBonusBinding, "$this_apply");
            Intrinsics.checkNotNullParameter(claimedOffersViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(view, "view");
            float f = view.getX() + myOffersTabBonusBinding.myOffersTabBonus.getX();
            float f2 = f + myOffersTabBonusBinding.myFundsInfo.getX();
            String myFundsInfoText = claimedOffersViewHolder.getDictionary().getMyFundsInfoText();
            if (myFundsInfoText != null) {
                ImageView imageView = myOffersTabBonusBinding.myFundsInfo;
                Intrinsics.checkNotNullExpressionValue(imageView, "myFundsInfo");
                new UIEventMessage_MyOffersShowPopupInfo(new UIEventMessage_MyOffersShowPopupInfo.PopupInfo(imageView, f2, myFundsInfoText));
            }
        }

        /**
         * Uses the same x arithmetic as onMyFundsInfoClicked, but with the bonus-funds info icon
         * and the bonus-funds info text.
         */
        public static void onBonusFundsInfoClicked(MyOffersTabBonusBinding myOffersTabBonusBinding, ClaimedOffersViewHolder claimedOffersViewHolder, View view) {
            Intrinsics.checkNotNullParameter(myOffersTabBonusBinding, "$this_apply");
            Intrinsics.checkNotNullParameter(claimedOffersViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(view, "view");
            float f = view.getX() + myOffersTabBonusBinding.myOffersTabBonus.getX();
            float f2 = f + myOffersTabBonusBinding.bonusFundsInfo.getX();
            String bonusFundsInfoText = claimedOffersViewHolder.getDictionary().getBonusFundsInfoText();
            if (bonusFundsInfoText != null) {
                ImageView imageView = myOffersTabBonusBinding.bonusFundsInfo;
                Intrinsics.checkNotNullExpressionValue(imageView, "bonusFundsInfo");
                new UIEventMessage_MyOffersShowPopupInfo(new UIEventMessage_MyOffersShowPopupInfo.PopupInfo(imageView, f2, bonusFundsInfoText));
            }
        }

        /**
         * Pods and the view-all text take focus only while the games area is expanded, so focus
         * navigation skips them while the area is collapsed to zero height.
         */
        private final void initEligibleGamesAreaChildrenFocusability() {
            boolean isGamesAreaVisible = getDictionary().isGamesAreaVisible();
            MyOffersMenuGamesAreaBinding myOffersMenuGamesAreaBinding = this.binding.myOffersMenuGamesArea;
            myOffersMenuGamesAreaBinding.eligibleGame1.setFocusable(isGamesAreaVisible);
            myOffersMenuGamesAreaBinding.eligibleGame2.setFocusable(isGamesAreaVisible);
            myOffersMenuGamesAreaBinding.eligibleGame3.setFocusable(isGamesAreaVisible);
            myOffersMenuGamesAreaBinding.eligibleGame4.setFocusable(isGamesAreaVisible);
            myOffersMenuGamesAreaBinding.textViewViewAll.setFocusable(isGamesAreaVisible);
        }

        /**
         * Null or empty cancellation text sets the view GONE instead of showing an empty line.
         */
        private final void initCancellationText() {
            CharSequence cancellationText = getDictionary().getCancellationText();
            TextView textViewCancellationText = this.binding.textViewCancellationText;
            if (cancellationText != null && cancellationText.length() != 0) {
                textViewCancellationText.setText(cancellationText);
                textViewCancellationText.setVisibility(0);
            } else {
                textViewCancellationText.setVisibility(8);
            }
        }

        /**
         * Rebuilds the collapsed or expanded look without animation: -2 is WRAP_CONTENT, and the
         * chevron direction argument is true when the area is collapsed.
         */
        private final void restoreEligibleGamesAreaVisibilityState() {
            MyOffersTabClaimedBinding myOffersTabClaimedBinding = this.binding;
            myOffersTabClaimedBinding.myOffersMenuGamesArea.eligibleGamesArea.getLayoutParams().height = getDictionary().isGamesAreaVisible() ? -2 : 0;
            myOffersTabClaimedBinding.chevronButton.setChevronDirection(!getDictionary().isGamesAreaVisible());
        }

        /**
         * Passes the bound item, converted to a Bundle, to the row's click listener when one is
         * set. The cancel analytics event is tagged either way.
         */
        public static void onCancelClicked(ClaimedOffersViewHolder claimedOffersViewHolder, View view) {
            Intrinsics.checkNotNullParameter(claimedOffersViewHolder, "this$0");
            MyOffersAdapter.MyOffersClickListener myOffersClickListener = claimedOffersViewHolder.myOffersClickListener;
            if (myOffersClickListener != null) {
                myOffersClickListener.onItemClicked(OfferDialogModel.Companion.getMyOffersTabDictionaryAsBundle(claimedOffersViewHolder.getDictionary()));
            }
            AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(AnalyticsTags.Events.MY_OFFERS_CANCEL_TAPPED.getTag());
        }

        /**
         * Runs for the view-all text click. It makes a UI event message carrying the item's T&C
         * link destination, or nothing when that destination is null.
         */
        public static void onTcsLinkClicked(ClaimedOffersViewHolder claimedOffersViewHolder, View view) {
            Intrinsics.checkNotNullParameter(claimedOffersViewHolder, "this$0");
            String tcsLinkDestination = claimedOffersViewHolder.getDictionary().getTcsLinkDestination();
            if (tcsLinkDestination != null) {
                new UIEventMessage_MyOffersTabLanmeNoAdapter(UIEventMessageType.MYOFFERS_TAB_LANMENO_ADAPTER_TEXTVIEW_ALLCLICKED, tcsLinkDestination);
            }
        }

        /**
         * Formatting is delegated to the shared offers-tab provider, so both fund amounts follow
         * its format.
         */
        private final String getFormattedAmount(double value) {
            return AppDepComponent.getComponentDep().getMyOffersTabProvider().getFormattedAmount(value);
        }
    }

    @Override
    public int getPromotionState() {
        return this.promotionState;
    }

    @Override
    public LanmeNoAdapter.LanmeNoViewHolder getLanmeNoViewHolderInstance(ViewBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        return new ClaimedOffersViewHolder((MyOffersTabClaimedBinding) binding);
    }

    @Override
    public ViewBinding injectLayout(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        MyOffersTabClaimedBinding inflate = MyOffersTabClaimedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return inflate;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
