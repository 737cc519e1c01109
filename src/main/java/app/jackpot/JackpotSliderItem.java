/*
 * Immutable row model for the jackpot slider. It passes its game ids and display order to
 * GameCategory, and it keeps the slider id, image paths and three jackpot strings that
 * JackpotSliderDelegate reads when it binds the row.
 */
package app.jackpot;

import com.calbeza.component.components.melnevel.TileSize;

import java.util.List;

import app.melnevel.GameCategory;

/**
 * Featured-page row built from a JackpotSlider of the home page feed: its games in small tiles,
 * shown over the slider's background and logo with its three jackpot values.
 */
public final class JackpotSliderItem extends GameCategory {
    private final int sliderId;
    private final String backgroundImage;
    private final String logoImage;
    private final String largeJackpot;
    private final String mediumJackpot;
    private final String smallJackpot;

    public JackpotSliderItem(int sliderId, List<Integer> gameIdsList, int displayOrder, String backgroundImage, String logoImage,
                             String largeJackpot, String mediumJackpot, String smallJackpot) {
        // Every jackpot row gets small tiles. The null second argument is passed on to
        // GameCategory as it is.
        super(TileSize.Small, null, gameIdsList, displayOrder);
        this.sliderId = sliderId;
        // The image fields hold paths that the delegate appends to the CDN base URL.
        this.backgroundImage = backgroundImage;
        this.logoImage = logoImage;
        this.largeJackpot = largeJackpot;
        this.mediumJackpot = mediumJackpot;
        this.smallJackpot = smallJackpot;
    }

    public final int getSliderId() {
        return sliderId;
    }

    public final String getBackgroundImage() {
        return backgroundImage;
    }

    public final String getLogoImage() {
        return logoImage;
    }

    public final String getLargeJackpot() {
        return largeJackpot;
    }

    public final String getMediumJackpot() {
        return mediumJackpot;
    }

    public final String getSmallJackpot() {
        return smallJackpot;
    }
}
