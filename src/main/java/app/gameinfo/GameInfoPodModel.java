/*
 * Wraps a GameDictionary as an image-bearing model for a game info pod. Its game details are read
 * straight through to the dictionary on each call rather than stored here. It fixes the image size
 * to the standard game info pod size and switches the image version when the bingo app flag is on.
 * It also starts a pod image load from the dictionary's base image name and character flag.
 */
package app.gameinfo;

import android.widget.ImageView;

import app.navigation.ImageLoader;
import app.rooms.PragmaticBingoHelper;

import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.models.MelneVelModelBase;

import kotlin.jvm.internal.Intrinsics;

public final class GameInfoPodModel extends MelneVelModelBase {
    /**
     * Required at construction; the not-null check there fails at once instead of on the first
     * getter call.
     */
    private final GameDictionary gameDictionary;

    public GameInfoPodModel(GameDictionary gameDictionary) {
        Intrinsics.checkNotNullParameter(gameDictionary, "gameDictionary");
        this.gameDictionary = gameDictionary;
    }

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
        return MelneVelModelBase.StandardImageSizes.STANDARD_GAME_INFO_POD.getSizeQualifier();
    }

    @Override
    public String getImageVersionQualifier() {
        // The flag is read on every call, so the qualifier follows the flag if it changes between
        // calls.
        if (PragmaticBingoHelper.Companion.isBingoAppEnabled()) {
            return "V3";
        }
        return super.getImageVersionQualifier();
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

    public final void loadPodImage(ImageView toView, ImageLoader.ImageLoadCallback callback) {
        Intrinsics.checkNotNullParameter(toView, "toView");
        String baseImageName = getBaseImageName();
        // With no base image name, nothing is loaded and the callback is never handed on, so
        // callers should not wait on it in that case.
        if (baseImageName != null) {
            loadPodImage(toView, baseImageName, getHasCharacter(), callback);
        }
    }
}
