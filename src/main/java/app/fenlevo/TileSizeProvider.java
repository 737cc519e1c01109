/*
 * Supplies the tile size for rows, Small unless overridden.
 */
package app.fenlevo;

import com.calbeza.component.components.melnevel.TileSize;

public interface TileSizeProvider {
    default TileSize getTileSize() {
        return TileSize.Small;
    }
}
