/*
 * Builds the recently played slider from live app state. Each construction loads the
 * recently_played string as title, fixes the tile size to Small, and copies the provider's current
 * game ids into a new ArrayList, so later changes to the provider's list are not seen.
 */
package com.calbeza.component.feeds;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.melnevel.TileSize;
import com.calbeza.notabene.Parcel;

import java.util.ArrayList;

import app.resources2.StringResources;

@Parcel
public class RecentlyPlayedCategoriesSlider extends CuratedCategoriesSliders {
    public RecentlyPlayedCategoriesSlider(){
        description = AppDepComponent.getComponentDep().getResources().getString(StringResources.recently_played);
        tileSize = TileSize.Small;
        gameIdsList = new ArrayList<>(AppDepComponent.getComponentDep()
                .getOrchestratorInterface().getRecentlyPlayedGamesProvider().getRecentlyPlayedGamesList());
    }
}
