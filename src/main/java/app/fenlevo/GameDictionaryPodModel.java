/*
 * Presents a GameDictionary as a pod model for image loading. Most getters return the wrapped
 * dictionary's values unchanged. The class adds the standard game-pod size qualifier, a version
 * qualifier that depends on whether the bingo app is enabled, and a pod-image load that goes
 * through the base class.
 */
package app.fenlevo;

import android.widget.ImageView;

import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.models.MelneVelModelBase;

import app.navigation.ImageLoader;
import app.rooms.PragmaticBingoHelper;

public final class GameDictionaryPodModel extends MelneVelModelBase {
    private final GameDictionary gameDictionary;

    public GameDictionaryPodModel(GameDictionary gameDictionary) {
        this.gameDictionary = gameDictionary;
    }

    /**
     * Private because it is only used to tell the base loader whether the image includes a
     * character.
     */
    private final boolean getHasCharacter() {
        return this.gameDictionary.getHasCharacter();
    }

    public final String getBaseImageName() {
        return this.gameDictionary.getBaseImageName();
    }

    public final String getCopyright() {
        return this.gameDictionary.getCopyright();
    }

    public final String getDebugName() {
        return this.gameDictionary.getDebugName();
    }

    public final String getExclusiveImagePath() {
        return this.gameDictionary.getExclusiveImagePath();
    }

    public final GameDictionary getGameDictionary() {
        return this.gameDictionary;
    }

    public final int getGameId() {
        return this.gameDictionary.getGameId();
    }

    public final String getGameName() {
        return this.gameDictionary.getGameName();
    }

    @Override
    public String getImageSizeQualifier() {
        // Every pod uses the STANDARD_GAME_POD size, whatever the dictionary holds.
        return MelneVelModelBase.StandardImageSizes.STANDARD_GAME_POD.getSizeQualifier();
    }

    @Override
    public String getImageVersionQualifier() {
        // When the bingo app is enabled the version is fixed to "V3"; otherwise the base class
        // decides.
        return PragmaticBingoHelper.Companion.isBingoAppEnabled() ? "V3" : super.getImageVersionQualifier();
    }

    public final String getLines() {
        return this.gameDictionary.getLines();
    }

    public final String getReels() {
        return this.gameDictionary.getReels();
    }

    public final String getVolatilityValue() {
        return this.gameDictionary.getVolatilityValue();
    }

    public final boolean isNew() {
        return this.gameDictionary.isNew();
    }

    public final void loadPodImage(ImageView toView, ImageLoader.ImageLoadCallback callback) {
        String baseImageName = getBaseImageName();
        // With no base image name nothing is loaded, and the callback is not invoked here.
        if (baseImageName != null) {
            loadPodImage(toView, baseImageName, getHasCharacter(), callback);
        }
    }
}
