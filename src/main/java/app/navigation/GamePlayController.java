/*
 * Controls game presentation on top of ShutdownHandler. It presents or preloads a game, stops a
 * preload, and checks whether a preload is allowed or matches a URL. It reports the game token,
 * title, preload flag and web view URL to a GamePlayStatusListener. Launching goes through a
 * GameLaunchManager made by a factory, which reports back through a ResultCallback2.
 */
package app.navigation;

import com.calbeza.component.components.melnevel.GameDictionary;

public interface GamePlayController extends ShutdownHandler {

    String CURRENTLY_LOADED_GAME_TOKEN = "CURRENTLY_LOADED_GAME_TOKEN";
    String CURRENTLY_VIEWING_GAME_TOKEN = "CURRENTLY_VIEWING_GAME_TOKEN";
    String GAMEPLAY_IS_PRELOADED = "GAMEPLAY_IS_PRELOADED";
    String WEBVIEW_URL = "WEBVIEW_URL";

    void presentGame(GameDictionary game, boolean isPreload);
    void preloadGame(GameDictionary game);
    void stopPreloadingGame();
    boolean isGamePreloadAllowed(GameDictionary game);
    boolean matchingPreloadingUrls(GameDictionary game, String url);
    void checkGamePlayStatus(GamePlayStatusListener listener);

    interface GameLaunchManagerFactory
    {
        GameLaunchManager createGameLaunchManager();
    }

    interface GameLaunchManager
    {
        void performGameLaunchProcedure(GameDictionary gameDictionary, ResultCallback2 success);

    }

    interface GamePlayStatusListener
    {
        void onReceiveGamePlayStatus (String gameToken, String gameTitle, boolean isPreloaded, String webviewURL);
    }
}
