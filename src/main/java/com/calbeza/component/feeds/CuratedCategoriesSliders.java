/*
 * Gson-mapped record for one slider entry. Short JSON keys are mapped by SerializedName onto id,
 * display order, description, tile size and a list of game ids. @Parcel marks the class for the
 * generated wrapper that parcels these same fields.
 */
package com.calbeza.component.feeds;

import com.calbeza.component.components.melnevel.TileSize;
import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Parcel
public class CuratedCategoriesSliders {
    @SerializedName("ID")
    public int id;

    @SerializedName("O")
    public int displayOrder;

    @SerializedName("D")
    public String description;

    @SerializedName("TS")
    public TileSize tileSize;

    @SerializedName("G")
    public List<Integer> gameIdsList;

    public String getDescription() {
        return description;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public List<Integer> getGameIdsList() {
        return gameIdsList;
    }

    /**
     * Widens the int id to long on return.
     */
    public long getId() {
        return id;
    }

    public TileSize getTileSize() {
        return tileSize;
    }
}
