/*
 * Holds the data for one casino game pod. It forwards the image name, debug name and character
 * flag from its game dictionary, and turns its tile type into an image size qualifier.
 * loadPodImage gathers the base image name and character flag, then hands them to the
 * four-argument loadPodImage overload.
 */
package casino.pod;

import android.widget.ImageView;

import com.calbeza.component.components.casino.gamespage.CasinoTileType;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.models.MelneVelModelBase;

import app.navigation.ImageLoader;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class CasinoMelneVelModel extends MelneVelModelBase {

    private final GameDictionary gameDictionary;
    private final CasinoTileType tileType;

    public CasinoMelneVelModel(GameDictionary gameDictionary,
                              CasinoTileType tileType) {
        Intrinsics.checkNotNullParameter(gameDictionary, "gameDictionary");
        Intrinsics.checkNotNullParameter(tileType, "tileType");
        this.gameDictionary = gameDictionary;
        this.tileType = tileType;
    }

    public final String getBaseImageName() {
        return this.gameDictionary.getBaseImageName();
    }

    public final String getDebugName() {
        return this.gameDictionary.getDebugName();
    }

    public final GameDictionary getGameDictionary() {
        return this.gameDictionary;
    }

    public final boolean getHasCharacter() {
        return this.gameDictionary.getHasCharacter();
    }

    @Override
    public String getImageSizeQualifier() {
        CasinoTileType tileType = this.tileType;
        StandardImageSizes size;

        // Pillarbox tiles use the tall pod size and Letterbox tiles use the standard pod size. Any
        // other tile type throws NoWhenBranchMatchedException instead of falling back to a default
        // size.
        switch (tileType) {
            case Pillarbox:
                size = StandardImageSizes.CASINO_TALL_POD;
                break;
            case Letterbox:
                size = StandardImageSizes.CASINO_STANDARD_POD;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return size.getSizeQualifier();
    }

    public final CasinoTileType getTileType() {
        return this.tileType;
    }

    public final void loadPodImage(ImageView toView, ImageLoader.ImageLoadCallback callback) {
        Intrinsics.checkNotNullParameter(toView, "toView");
        final String baseImageName = getBaseImageName();
        // A null base image name skips loading altogether, and this method then never calls the
        // callback.
        if (baseImageName != null) {
            // Whether the image includes the character is decided by the dictionary's character
            // flag, read at the moment of loading.
            loadPodImage(toView, baseImageName, getHasCharacter(), callback);
        }
    }
}
