/*
 * Publishes the launcher's dynamic shortcuts and reports their use back to the launcher.
 * setDynamicShortcuts rebuilds the whole list each time from the recently played IDs and the games
 * dictionary, both reached through AppDep. Each shortcut carries an explicit ACTION_VIEW intent to
 * DeepLinkActivity with a deep-link URI. The two report methods rebuild the same IDs the builders
 * assign, so a change to the ID scheme has to be made on both sides.
 */
package core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.DeepLinkActivity;

import java.util.ArrayList;
import java.util.List;

import app.comms.DeepLinkHandler;
import app.resources.StringResources;

/**
 * Keeps the launcher's dynamic shortcuts: search first, then the recently played games, newest
 * first, as many as the launcher allows. Each opens a deep link through DeepLinkActivity.
 */
public class ShortcutProvider {

    /**
     * Used as the URI scheme for every shortcut's deep link.
     */
    private static final String DEEP_LINK_SCHEME = "gaming";
    private static final String SEARCH_SHORTCUT_ID = "search";
    /**
     * A game's shortcut ID is this prefix plus its game id, e.g. "game_42" for game 42;
     * reportGameShortcutUsed builds the same string.
     */
    private static final String GAME_SHORTCUT_ID_PREFIX = "game_";

    private final Context context;

    public ShortcutProvider(Context context) {
        this.context = context;
    }

    private Intent createDeepLinkIntent(Uri deepLink) {
        Intent intent = new Intent(Intent.ACTION_VIEW, deepLink);
        // setClass makes the intent explicit, so it always opens DeepLinkActivity instead of going
        // through intent resolution.
        intent.setClass(context, DeepLinkActivity.class);
        return intent;
    }

    /**
     * For example, gaming://featured/search.
     */
    private ShortcutInfoCompat createSearchShortcut() {
        Uri deepLink = new Uri.Builder().scheme(DEEP_LINK_SCHEME).authority(DeepLinkHandler.FEATURED)
                .appendPath(DeepLinkHandler.SEARCH).build();
        String label = context.getString(StringResources.shortcut_search);
        return new ShortcutInfoCompat.Builder(context, SEARCH_SHORTCUT_ID)
                .setShortLabel(label)
                .setIntent(createDeepLinkIntent(deepLink))
                .build();
    }

    /**
     * For example, gaming://featured?action=launchgame&gameid=42.
     */
    private ShortcutInfoCompat createGameShortcut(GameDictionary game) {
        Uri deepLink = new Uri.Builder().scheme(DEEP_LINK_SCHEME).authority(DeepLinkHandler.FEATURED)
                .appendQueryParameter(DeepLinkHandler.PATH_ACTION, DeepLinkHandler.ACTION_LAUNCH_GAME)
                .appendQueryParameter(DeepLinkHandler.PARAM_GAME_ID, String.valueOf(game.getGameId()))
                .build();
        // The ID is keyed by the game id, so the same game keeps the same shortcut ID across
        // rebuilds.
        return new ShortcutInfoCompat.Builder(context, GAME_SHORTCUT_ID_PREFIX + game.getGameId())
                .setShortLabel(game.getGameName())
                .setIntent(createDeepLinkIntent(deepLink))
                .build();
    }

    public void reportGameShortcutUsed(int gameId) {
        // The ID must match the one from createGameShortcut, or the launcher cannot link this
        // report to the shortcut.
        ShortcutManagerCompat.reportShortcutUsed(context, GAME_SHORTCUT_ID_PREFIX + gameId);
    }

    public void reportSearchShortcutUsed() {
        ShortcutManagerCompat.reportShortcutUsed(context, SEARCH_SHORTCUT_ID);
    }

    /**
     * Games the dictionary does not know yet, or that have no name, get no shortcut.
     */
    public void setDynamicShortcuts() {
        // The launcher's per-activity limit caps the list, and the search shortcut counts toward
        // it.
        int maxShortcuts = ShortcutManagerCompat.getMaxShortcutCountPerActivity(context);
        List<ShortcutInfoCompat> shortcuts = new ArrayList<>();
        // Search is added first, so with a limit of 5 there is room for at most 4 games.
        shortcuts.add(createSearchShortcut());
        for (Integer gameId : AppDep.getDep().getRecentlyPlayedPrefs().getRecentlyPlayedList()) {
            // The check runs before each game and only added games count, so skipped ones use no
            // slot; with a limit of 4 and IDs [7, 9, 12, 15] where 9 is unknown, the list becomes
            // search, 7, 12, 15.
            if (shortcuts.size() >= maxShortcuts) {
                break;
            }
            GameDictionary game = AppDep.getDep().getGamesDictionaryProvider().getGameDictionaryFromGameId(gameId);
            if (game != null && !game.getGameName().isEmpty()) {
                shortcuts.add(createGameShortcut(game));
            }
        }
        // Replaces the whole dynamic set, so games that have dropped out of the recent list lose
        // their shortcuts.
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts);
    }
}
