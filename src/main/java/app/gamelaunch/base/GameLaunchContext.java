package app.gamelaunch.base;

import com.calbeza.component.components.melnevel.GameDictionary;

import pipeline.PipelineContext;

/**
 * Pipeline context of one game launch: the game, and whether its launch needs a location check.
 */
public class GameLaunchContext extends PipelineContext {

    private final GameDictionary gameDictionary;
    private final boolean geoLocationRequired;

    public GameLaunchContext(GameDictionary gameDictionary, boolean geoLocationRequired) {
        super();
        this.gameDictionary = gameDictionary;
        this.geoLocationRequired = geoLocationRequired;
    }

    public GameDictionary getGameDictionary() {
        return gameDictionary;
    }

    public boolean isGeoLocationRequired() {
        return geoLocationRequired;
    }
}
