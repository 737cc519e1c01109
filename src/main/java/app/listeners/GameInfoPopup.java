/*
 * Builds and shows a popup describing one casino game, anchored below the info checkbox of the
 * game pod that requested it. showPopup drives everything: it closes any earlier popup, inflates
 * the popup layout, places its arrow and fills it through initMetaData and initFeatures. It also
 * wires the play button, the RTP help link and the dismiss listener, then logs an analytics event.
 * The popup is kept in the infoPopup field so that dismiss can close it later, and closing it
 * always unchecks the originating info button.
 */
package app.listeners;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.ui.binding.CasinoGameInfoFeatureBinding;
import app.ui.binding.CasinoGameInfoItemBinding;
import app.ui.binding.CasinoGameInfoPopupBinding;
import app.ui.binding.CasinoMelnevelBinding;
import app.ui.binding.CasinoSearchMelnevelBinding;

import app.events.EventHandler;
import app.device2.AccessibilityHelper;
import app.resources2.DimenRes;
import app.resources2.StringResources;
import app.ui.event.PresentationEventMessage;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl;
import com.calbeza.notabene.Parcels;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;

import androidx.core.widget.PopupWindowCompat;
import androidx.viewbinding.ViewBinding;

public final class GameInfoPopup extends EventHandler {
    /**
     * The percent symbol and its size in dip, also written as literals in setGameInfoTextValue and
     * getGameInfoText.
     */
    private static final char PERCENTAGE_SYMBOL = '%';
    private static final int PERCENTAGE_SYMBOL_SIZE = 16;
    /**
     * Path appended to the base help URL and a language code in openRtpHelp.
     */
    private static final String RTP_LINK = "/product-help/casino/faqs/rtp-and-volatility-explained";
    /**
     * Joins a label and its value in content descriptions, and joins the feature names.
     */
    private static final String SEPARATOR = ", ";
    public static final Companion Companion = new Companion();
    /**
     * The popup from the latest showPopup call; null until the first call, and left set after
     * dismissal.
     */
    private PopupWindow infoPopup;

    // Unchecks the info button of the game pod the popup was opened from.
    private static void resetInfoButton(ViewBinding viewBinding) {
        if (viewBinding instanceof CasinoMelnevelBinding) {
            ((CasinoMelnevelBinding) viewBinding).melneVelInfoButton.setChecked(false);
        } else if (viewBinding instanceof CasinoSearchMelnevelBinding) {
            ((CasinoSearchMelnevelBinding) viewBinding).melneVelInfoButton.setChecked(false);
        }
    }

    /**
     * Collects label/value pairs in the fixed order RTP, volatility, reels, lines, and skips
     * missing or empty values. The first pair goes into the static top row. The rest become
     * inflated rows placed right after the Flow view, which references their ids.
     */
    private final void initMetaData(CasinoGameInfoPopupBinding casinoGameInfoPopupBinding, GameDictionary gameDictionary, LayoutInflater layoutInflater) {
        List<Pair> arrayList = new ArrayList();
        CharSequence rtpValue = gameDictionary.getRtpValue();
        int i = 0;
        if (!(rtpValue == null || rtpValue.length() == 0)) {
            String rtpValue2 = gameDictionary.getRtpValue();
            if (rtpValue2 != null) {
                arrayList.add(new Pair(AppDepComponent.getComponentDep().getResources().getString(StringResources.RTP), rtpValue2));
            }
        }
        CharSequence volatilityValue = gameDictionary.getVolatilityValue();
        if (!(volatilityValue == null || volatilityValue.length() == 0)) {
            String volatilityValue2 = gameDictionary.getVolatilityValue();
            if (volatilityValue2 != null) {
                arrayList.add(new Pair(AppDepComponent.getComponentDep().getResources().getString(StringResources.volatility), volatilityValue2));
            }
        }
        // Reels and lines are read without a null check, so the dictionary must return non-null
        // strings here; empty strings are skipped.
        if (gameDictionary.getReels().length() > 0) {
            String reels = gameDictionary.getReels();
            arrayList.add(new Pair(AppDepComponent.getComponentDep().getResources().getString(StringResources.reels), reels));
        }
        if (gameDictionary.getLines().length() > 0) {
            String lines = gameDictionary.getLines();
            arrayList.add(new Pair(AppDepComponent.getComponentDep().getResources().getString(StringResources.lines), lines));
        }
        if (arrayList.isEmpty()) {
            // With no metadata at all, the whole Flow is hidden (8 is View.GONE).
            casinoGameInfoPopupBinding.infoContainerFlow.setVisibility(8);
        } else {
            int[] iArr = new int[arrayList.size()];
            int indexOfChild = casinoGameInfoPopupBinding.infoContainerRoot.indexOfChild(casinoGameInfoPopupBinding.infoContainerFlow);
            if (arrayList.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            // The first pair is removed here, so the loop below only builds rows for the remaining
            // pairs.
            Pair pair = (Pair) arrayList.remove(0);
            CasinoGameInfoItemBinding casinoGameInfoItemBinding = casinoGameInfoPopupBinding.topInfoContainer;
            setupInfoContainer(casinoGameInfoItemBinding, pair);
            // Each row is inserted at the same index just after the Flow, so iterating the list
            // reversed leaves the rows in list order. For example, remaining [Vol, Reels, Lines]
            // are added as Lines, Reels, Vol and end up as Vol, Reels, Lines. The ids are
            // collected in that reversed order, so reversing the array again gives the Flow the
            // list order.
            for (Object pair2 : CollectionsKt.reversed(arrayList)) {
                int i2 = i + 1;
                // Kotlin's indexed-iteration guard; i only becomes negative after int overflow.
                if (i >= 0) {
                    Pair pair3 = (Pair) pair2;
                    CasinoGameInfoItemBinding inflate = CasinoGameInfoItemBinding.inflate(layoutInflater);
                    setupInfoContainer(inflate, pair3);
                    inflate.getRoot().setId(View.generateViewId());
                    iArr[i] = inflate.getRoot().getId();
                    casinoGameInfoPopupBinding.infoContainerRoot.addView(inflate.getRoot(), indexOfChild + 1);
                    i = i2;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            casinoGameInfoPopupBinding.infoContainerFlow.setReferencedIds(ArraysKt.reversedArray(iArr));
        }
    }

    /**
     * A trailing percent sign is stripped and shown by the separate percentage view instead, so
     * "96.5%" displays "96.5" plus the enlarged-symbol view (0 is View.VISIBLE). Any other '%' is
     * left for getGameInfoText to resize.
     */
    private final void setGameInfoTextValue(CharSequence charSequence, CasinoGameInfoItemBinding casinoGameInfoItemBinding) {
        if (kotlin.text.StringsKt.endsWith(charSequence, "%", false)) {
            CharSequence subSequence = charSequence.subSequence(0, charSequence.length() - 1);
            casinoGameInfoItemBinding.gameInfoText2Percentage.setVisibility(0);
            charSequence = subSequence.toString();
        }
        casinoGameInfoItemBinding.gameInfoText2.setText(getGameInfoText(charSequence));
    }

    private final void setupInfoContainer(CasinoGameInfoItemBinding casinoGameInfoItemBinding, Pair<String, String> pair) {
        casinoGameInfoItemBinding.gameInfoText1.setText(pair.getFirst());
        setGameInfoTextValue(pair.getSecond(), casinoGameInfoItemBinding);
        // Gives the whole row one spoken description, for example "RTP, 96.5%", using the
        // unstripped value.
        casinoGameInfoItemBinding.gameInfoItem.setContentDescription((String) pair.getFirst() + SEPARATOR + (String) pair.getSecond());
    }

    /**
     * Only CasinoMelnevelBinding and CasinoSearchMelnevelBinding expose an info button. Any other
     * binding leaves checkBox null, so the popup is built and logged but never shown.
     */
    public final void showPopup(ViewBinding viewBinding, GameDictionary gameDictionary) {
        CheckBox checkBox;
        ViewBinding viewBinding2 = viewBinding;
        // Closes a popup still open from an earlier call before infoPopup is overwritten.
        dismiss();
        if (viewBinding2 instanceof CasinoMelnevelBinding) {
            checkBox = ((CasinoMelnevelBinding) viewBinding2).melneVelInfoButton;
        } else if (viewBinding2 instanceof CasinoSearchMelnevelBinding) {
            checkBox = ((CasinoSearchMelnevelBinding) viewBinding2).melneVelInfoButton;
        } else {
            checkBox = null;
        }
        LayoutInflater from = LayoutInflater.from(AppDepComponent.getComponentDep().getAppContext());
        CasinoGameInfoPopupBinding inflate = CasinoGameInfoPopupBinding.inflate(from);
        LayoutInflater layoutInflater = from;
        int dimensionPixelSize = AppDepComponent.getComponentDep().getResources().getDimensionPixelSize(DimenRes.casino_gameinfo_popup_width);
        ImageView imageView = inflate.popupAnchor;
        int[] iArr = new int[2];
        if (checkBox != null) {
            // Without a button the location stays (0, 0), so the arrow is placed at the clamped
            // offset.
            checkBox.getLocationOnScreen(iArr);
        }
        int dimensionPixelOffset = AppDepComponent.getComponentDep().getResources().getDimensionPixelOffset(DimenRes.casino_gameinfo_popup_button_center_offset);
        int dimensionPixelOffset2 = AppDepComponent.getComponentDep().getResources().getDimensionPixelOffset(DimenRes.casino_gameinfo_popup_arrow_offset);
        // The arrow x is the smaller of the fixed arrow offset and the button's screen x plus its
        // centre offset. For example, button x 10 with centre offset 20 gives 30, and an arrow
        // offset of 40 is clamped to 30.
        int i = iArr[0] + dimensionPixelOffset;
        if (dimensionPixelOffset2 > i) {
            dimensionPixelOffset2 = i;
        }
        imageView.setX((float) dimensionPixelOffset2);
        PopupWindow popupWindow = new PopupWindow();
        this.infoPopup = popupWindow;
        popupWindow.setWidth(dimensionPixelSize);
        // -2 is WRAP_CONTENT, so the height follows the inflated rows.
        popupWindow.setHeight(-2);
        popupWindow.setContentView(inflate.getRoot());
        // Disabling clipping lets the popup extend beyond the screen edges.
        popupWindow.setClippingEnabled(false);
        setupPopupForAccessibility(popupWindow, viewBinding2);
        // Any dismissal, including the one in playGame, unchecks the info button.
        popupWindow.setOnDismissListener(() -> resetInfoButton(viewBinding2));
        inflate.buttonPlay.setOnClickListener(view -> playGame(gameDictionary, popupWindow, view));
        // Both init methods insert into infoContainerRoot, and they must run before
        // showAsDropDown.
        initMetaData(inflate, gameDictionary, layoutInflater);
        initFeatures(inflate, gameDictionary, layoutInflater);
        inflate.popupLinkTextView.setOnClickListener(view -> openRtpHelp(view));
        logPopupViewedEvent(gameDictionary.getGameToken());
        if (checkBox != null) {
            // Drops down from the checkbox, shifted 20px up and aligned to its right edge (gravity
            // 5 is Gravity.RIGHT).
            PopupWindowCompat.showAsDropDown(popupWindow, checkBox, 0, -20, 5);
        }
    }

    /**
     * Adds one row per feature name after featuresContainerFlow, using the same reversed-insertion
     * scheme as initMetaData. The Flow reads all names as one comma-joined description, for
     * example "Wilds, Free Spins".
     */
    private final void initFeatures(CasinoGameInfoPopupBinding casinoGameInfoPopupBinding, GameDictionary gameDictionary, LayoutInflater layoutInflater) {
        Collection features = gameDictionary.getFeatures();
        if (features == null || features.isEmpty()) {
            // Both the feature Flow and its heading are removed when the feature list is null or
            // empty.
            casinoGameInfoPopupBinding.featuresContainerFlow.setVisibility(8);
            casinoGameInfoPopupBinding.featuresTextView.setVisibility(8);
            return;
        }
        List features2 = gameDictionary.getFeatures();
        if (features2 != null) {
            int indexOfChild = casinoGameInfoPopupBinding.infoContainerRoot.indexOfChild(casinoGameInfoPopupBinding.featuresContainerFlow);
            int i = 0;
            int[] iArr = new int[features2.size()];
            for (Object next : CollectionsKt.reversed(features2)) {
                int i2 = i + 1;
                if (i >= 0) {
                    String str = (String) next;
                    CasinoGameInfoFeatureBinding inflate = CasinoGameInfoFeatureBinding.inflate(layoutInflater);
                    inflate.gameFeatureText.setText(str);
                    // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO; the individual labels stay silent
                    // because the Flow's description covers them.
                    inflate.gameFeatureText.setImportantForAccessibility(2);
                    inflate.getRoot().setId(View.generateViewId());
                    iArr[i] = inflate.getRoot().getId();
                    casinoGameInfoPopupBinding.infoContainerRoot.addView(inflate.getRoot(), indexOfChild + 1);
                    i = i2;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            casinoGameInfoPopupBinding.featuresContainerFlow.setReferencedIds(ArraysKt.reversedArray(iArr));
            // A limit of -1 means no truncation, so the "..." marker is never used.
            casinoGameInfoPopupBinding.featuresContainerFlow.setContentDescription(CollectionsKt.joinToString(features2, SEPARATOR, "", "", -1, "...", null));
        }
    }

    /**
     * Makes the popup focusable when accessibility mode is on or the button is not in touch mode,
     * so screen-reader or key navigation can move into it. For any other binding type it stays
     * non-focusable.
     */
    private final void setupPopupForAccessibility(PopupWindow popupWindow, ViewBinding viewBinding) {
        boolean z;
        boolean z2 = viewBinding instanceof CasinoMelnevelBinding;
        if (z2) {
            z = AccessibilityHelper.INSTANCE.isAccessibilityMode() || !((CasinoMelnevelBinding) viewBinding).melneVelInfoButton.isInTouchMode();
        } else {
            z = (viewBinding instanceof CasinoSearchMelnevelBinding) && (AccessibilityHelper.INSTANCE.isAccessibilityMode() || !((CasinoSearchMelnevelBinding) viewBinding).melneVelInfoButton.isInTouchMode());
        }
        if (z) {
            popupWindow.setFocusable(true);
        }
    }

    /**
     * Enlarges only the first '%' to 16 dip. For example, after stripping, "1%-5" gets its span at
     * index 1; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    private final CharSequence getGameInfoText(CharSequence charSequence) {
        if (kotlin.text.StringsKt.contains(charSequence, '%', false)) {
            int s1 = kotlin.text.StringsKt.indexOf(charSequence, '%', 0, false);
            SpannableString spannableString = new SpannableString(charSequence);
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), s1, s1 + 1, 33);
            charSequence = spannableString;
        }
        return charSequence;
    }

    /**
     * Reduces the culture name to its language part, so "en-GB" becomes "en"; a name without '-'
     * is used whole. It then builds the RTP help URL and wraps it in an in-app browser URL
     * message.
     */
    public static void openRtpHelp(View view) {
        String languageCultureName = AppDepComponent.getComponentDep().getClientConstantsInterface().getLanguageCultureName();
        int s1 = kotlin.text.StringsKt.indexOf(languageCultureName, '-', 0, false);
        if (s1 != -1) {
            languageCultureName = languageCultureName.substring(0, s1);
        }
        new UIEventMessage_InAppBrowserUrl(AppDepComponent.getComponentDep().getClientConstantsInterface().getCompleteHelpURL(AppDepComponent.getComponentDep().getClientConstantsInterface().getBaseHelpURL() + languageCultureName + RTP_LINK));
    }

    /**
     * Sends the game, wrapped as a Parcelable under GAME_DICTIONARY_KEY, with a play-game
     * presentation event, tags the play tap, and then closes the popup.
     */
    public static void playGame(GameDictionary gameDictionary, PopupWindow popupWindow, View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("GAME_DICTIONARY_KEY", Parcels.wrap(gameDictionary));
        PresentationEventMessage.Companion.invoke(UIEventMessageType.CASINO_PLAY_GAME, bundle);
        AppDepComponent.getComponentDep().getAnalyticsHandler().tagGame(AnalyticsTags.Events.PLAY_BUTTON_TAPPED.getTag(), gameDictionary);
        popupWindow.dismiss();
    }

    /**
     * Records that the details popup was viewed, keyed by the game token.
     */
    private final void logPopupViewedEvent(String str) {
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(AnalyticsTags.AttributeKeys.GAME_TOKEN.getKey(), str);
        AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(AnalyticsTags.Events.GAME_INFO_DETAILS_VIEWED.getTag(), linkedHashMap);
    }

    /**
     * The event-handler lifecycle hooks do nothing; this handler processes no incoming events and
     * never asks for shutdown.
     */
    @Override
    public void handleIncomingEvents() {
    }

    @Override
    public boolean isShutdownRequired() {
        return false;
    }

    @Override
    public void reInitialise() {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void shutdownProcess() {
    }

    /**
     * Safe to call before any popup exists or after it has closed; showPopup calls it first.
     */
    public final void dismiss() {
        PopupWindow popupWindow = this.infoPopup;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * An empty holder with a private constructor, exposed through the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
