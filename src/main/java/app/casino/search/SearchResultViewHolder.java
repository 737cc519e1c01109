/*
 * Binds one casino search result row: it loads the game's pod image, labels the row and its info
 * button with the game name, and wires their listeners. A row tap closes any open game info popup,
 * posts a CASINO_PLAY_GAME presentation event carrying the wrapped game dictionary and tags the
 * tap for analytics. onInfoButtonCheckedChanged shows or dismisses the popup for this holder's
 * binding.
 */
package app.casino.search;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.casino.gamespage.CheckedChangeCallback;
import app.fenlevo.GameDictionaryPodModel;
import app.listeners.GameInfoPopup;
import app.navigation.ImageLoader;
import app.ui.binding.CasinoSearchMelnevelBinding;
import app.ui.event.PresentationEventMessage;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcels;

/**
 * One casino search result: the game's pod image. A tap plays the game; the info button opens its
 * game info popup and closes it again when unchecked.
 */
public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    /**
     * Identifies this holder to the image loader's source callback.
     */
    private static final String TAG = SearchResultViewHolder.class.getCanonicalName();

    private final CasinoSearchMelnevelBinding binding;

    public SearchResultViewHolder(CasinoSearchMelnevelBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(GameDictionary gameDictionary) {
        new GameDictionaryPodModel(gameDictionary).loadPodImage(binding.melneVelImageView, ImageLoader.Companion.sourceCallback(TAG));
        binding.melneVelElement.setContentDescription(gameDictionary.getGameName());
        // The listener captures this bind's gameDictionary, so each rebind replaces it with the
        // current game.
        binding.melneVelElement.setOnClickListener(view -> {
            closeGameInfoPopup();
            Bundle bundle = new Bundle();
            bundle.putParcelable("GAME_DICTIONARY_KEY", Parcels.wrap(gameDictionary));
            PresentationEventMessage.Companion.invoke(UIEventMessageType.CASINO_PLAY_GAME, bundle);
            AppDepComponent.getComponentDep().getAnalyticsHandler().tagGame(AnalyticsTags.Events.SEARCH_GAME_TAPPED.getTag(), gameDictionary);
        });
        // Unchecked before the new listener is set, so a recycled holder closes the earlier popup.
        binding.melneVelInfoButton.setChecked(false);
        binding.melneVelInfoButton.setContentDescription(gameDictionary.getGameName());
        binding.melneVelInfoButton.setOnCheckedChangeListener(new CheckedChangeCallback(this, gameDictionary, 1));
    }

    /**
     * Shows the popup only when the button is checked and a popup provider exists; unchecking, or
     * a missing provider, goes to closeGameInfoPopup, which does nothing without a provider.
     */
    public static void onInfoButtonCheckedChanged(SearchResultViewHolder holder, GameDictionary gameDictionary, CompoundButton button, boolean isChecked) {
        GameInfoPopup gameInfoPopup = AppDepComponent.getComponentDep().getGameInfoPopupProvider();
        if (isChecked && gameInfoPopup != null) {
            gameInfoPopup.showPopup(holder.binding, gameDictionary);
        } else {
            holder.closeGameInfoPopup();
        }
    }

    /**
     * The provider is looked up on each call rather than kept, so a null provider simply skips the
     * dismissal.
     */
    private void closeGameInfoPopup() {
        GameInfoPopup gameInfoPopup = AppDepComponent.getComponentDep().getGameInfoPopupProvider();
        if (gameInfoPopup != null) {
            gameInfoPopup.dismiss();
        }
    }
}
