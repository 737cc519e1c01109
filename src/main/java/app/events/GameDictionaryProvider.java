package app.events;

import app.casino.incentive.IncentiveConfig;

import app.gamesearch.SearchGameItem;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.incentive_banner.IncentiveGameWrapper;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_GamesDictionaryProviderUpdated;
import com.google.gson.reflect.TypeToken;

import app.debug.DebugLog;

import app.resources2.AbstractShutdownTask;

import app.rooms.PragmaticBingoHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps game dictionaries by game id, the game ids each feed listed, and a token index. Only the
 * first two maps are persisted.
 */
public class GameDictionaryProvider extends AbstractShutdownTask {

    public static final String GAME_DICTIONARY_PROVIDER_KEY = "GAME_DICTIONARY_PROVIDER_KEY";
    public static final String GAME_ID_USAGE_KEY = "GAME_ID_USAGE_KEY";

    private TreeMap<Integer, GameDictionary> globalTreeMap = new TreeMap<>();
    private Map<String, List<Integer>> feedIdToGameIdListMap = new HashMap<>();
    private final Object gamesDictionaryLock = new Object();
    /**
     * Case-insensitive ordering makes token lookups ignore case, so tokens that differ only by
     * case share one entry.
     */
    private final Map<String, Integer> gameTokenToTag = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private static final String TAG = GameDictionaryProvider.class.getName();
    public static final int LOBBY_GAME_ID = 0;

    private static final String GAME_DETAIL_REQUEST_CATEGORY_URL = "GAME_DETAIL_REQUEST_CATEGORY_URL";

    /**
     * Constructor which loads the global treemap from cache and instantiates it if nothing is present in cache.
     */
    public GameDictionaryProvider() {
        // load returns null when nothing is cached, and the map then starts empty.
        synchronized (gamesDictionaryLock) {
            globalTreeMap = loadPersistedTreeMap();
            if (globalTreeMap == null) {
                globalTreeMap = new TreeMap<>();
            }

            feedIdToGameIdListMap = loadPersistedFeedIdToListMap();
            if (feedIdToGameIdListMap == null) {
                feedIdToGameIdListMap = new HashMap<>();
            }
        }
    }

    /**
     * Returns the stored spelling of key, so a feed id that differs only in case still finds its
     * list. Returns null when the map is null or nothing matches.
     */
    private String getKeyFromMapCaseInsensitive(Map<String, ?> map, String key) {
        if (map != null) {
            synchronized (gamesDictionaryLock) {
                for (String possibleKey : map.keySet()) {
                    if (possibleKey.equalsIgnoreCase(key)) {
                        return possibleKey;
                    }
                }
            }
        }
        return null;
    }

    public GameDictionary getGameDictionaryFromGameId(Integer tag) {
        synchronized (gamesDictionaryLock) {
            return globalTreeMap.get(tag);
        }
    }

    /**
     * Function to get a list of GameDictionary objects from a list of gameIds.
     *
     * @param gameIds List of gameIds at selected category
     * @return List of GameDictionary objects based on the gameIds
     */
    public List<GameDictionary> getGameDictionaryListFromGameIds(List<Integer> gameIds) {
        List<GameDictionary> gda = new ArrayList<>();
        // Each id is unboxed, so a null element throws NullPointerException. Missing ids are
        // logged and skipped, so the result keeps input order but can be shorter than gameIds.
        for (int gameId : gameIds) {
            GameDictionary gd = getGameDictionaryFromGameId(gameId);
            if (gd != null) {
                gda.add(gd);
            } else {
                DebugLog.logcatInfo("No Game Dictionary for GameId:" + gameId, TAG);
            }
        }
        return gda;
    }

    public GameDictionary getGameDictionaryFromToken(String token) {
        GameDictionary gameDictionary = null;

        if (token != null) {
            synchronized (gamesDictionaryLock) {
                // Matches the token regardless of case, because of the map's comparator.
                Integer tag = gameTokenToTag.get(token);
                if (tag != null) {
                    gameDictionary = globalTreeMap.get(tag);
                }
            }
        }

        return gameDictionary;
    }

    /**
     * Returns null for an unknown feed id. A known feed whose games were all removed gives an
     * empty list.
     */
    public List<GameDictionary> getGameDictionaryListUsingFriendlyName(String feedId) {
        List<GameDictionary> gameDictionaryList;
        String key = getKeyFromMapCaseInsensitive(feedIdToGameIdListMap, feedId);

        List<Integer> gameIdArray = feedIdToGameIdListMap.get(key);

        if (gameIdArray != null) {
            gameDictionaryList = getGameDictionaryListFromGameIds(gameIdArray);
        } else {
            gameDictionaryList = null;
        }

        return gameDictionaryList;
    }

    /**
     * Method takes the passed in list of game dictionaries and returns the list of the game ids from the games dictionary.
     */
    public ArrayList<Integer> getGameIdsList(List<GameDictionary> gameDictionaryList) {
        ArrayList<Integer> gameIdList = new ArrayList<>();
        for (GameDictionary gameDictionary : gameDictionaryList) {
            gameIdList.add(gameDictionary.getGameId());
        }
        return gameIdList;
    }

    /**
     * A general cleanup method which removes game dictionaries whose game id is not used by any friendly name.
     */
    private void cleanUp() {

        // Must run under gamesDictionaryLock, after the caller has stored the current feed's ids.
        // Otherwise that feed's new games count as unused and are removed. Removed ids are also
        // dropped from favourites and recently played.
        List<Integer> gameIdsToRemove = new ArrayList<>();
        List<Integer> allUsedGameIds = new ArrayList<>();

        for (String feedId : feedIdToGameIdListMap.keySet()) {
            allUsedGameIds.addAll(feedIdToGameIdListMap.get(feedId));
        }

        // Ids are collected first and removed afterwards, because removing while iterating keySet
        // would throw ConcurrentModificationException.
        for (Integer gameId : globalTreeMap.keySet()) {
            if (!allUsedGameIds.contains(gameId)) {
                gameIdsToRemove.add(gameId);
            }
        }

        for (Integer gameIdToRemove : gameIdsToRemove) {
            // the incentive game is always kept
            if(gameIdToRemove != 157552) {
                globalTreeMap.remove(gameIdToRemove);
                AppDepComponent.getComponentDep().getFavouritePrefsInterface().removeGameFromFavourites((gameIdToRemove));
                AppDepComponent.getComponentDep().getRecentlyPlayedPrefsInterface().removeGameFromRecentlyPlayed(gameIdToRemove);
            }
        }

        // Rebuilt after the removals so that no token still points at a deleted id.
        updateTagToGameIds();
    }

    /**
     * Method updates the token map from gameId's (clears and resets dictionary).
     */
    private void updateTagToGameIds() {
        synchronized (gamesDictionaryLock) {
            gameTokenToTag.clear();

            // Iterates in ascending id order, so when two games share a token ignoring case, the
            // higher id wins.
            for (Integer key : globalTreeMap.keySet()) {
                GameDictionary gameDictionary = globalTreeMap.get(key);

                synchronized (gameTokenToTag) {
                    if (gameDictionary.getGameToken() != null) {
                        gameTokenToTag.put(gameDictionary.getGameToken(), key);
                    }
                }
            }
        }
    }

    private void notifyGamesDictionaryProviderUpdated() {
        new UIEventMessage_GamesDictionaryProviderUpdated(UIEventMessageType.GAMES_DICTIONARY_PROVIDER_UPDATED);
    }

    /**
     * Method invoked by a system shutdown.  This component inherits this method from the AbstractShutdownTask class.
     */
    @Override
    public void shutdownProcess() {

        // Clears before persisting, so the cache is overwritten with empty maps and the next
        // construction starts empty.
        synchronized (gamesDictionaryLock) {
            globalTreeMap.clear();
            feedIdToGameIdListMap.clear();
            gameTokenToTag.clear();
            persistGamesDictionaries();
        }

    }

    /**
     * This boolean method identifies if this component needs to be shutdown on an system shutdown.
     *
     * @return true if this component should be shutdown on a full system shutdown.
     */
    @Override
    public boolean isShutdownRequired() {

        return true;
    }

    /**
     * Method required if this component may be required after shutdown has occurred.
     */
    @Override
    public void reInitialise() {

    }

    /**
     * Method used to populate the treemap provider with gameDictionaries coming in from webviews.  Based on a friendlyName (from the webviews).
     *
     * @param gameDictionaries List of GameDictionary objects
     */
    public synchronized void updateGlobalTreemap(String friendlyName, List<GameDictionary> gameDictionaries) {
        // Locks this object, then gamesDictionaryLock. A null list leaves everything unchanged,
        // including the feed's previous ids.
        if (gameDictionaries == null) {
            return;
        }

        synchronized(gamesDictionaryLock) {
            List<Integer> gamesDictionaryTags = new ArrayList<>();
            for (GameDictionary gameDictionary : gameDictionaries) {
                // Only new or changed entries replace the stored one. Lobby entries are never
                // stored, but their id is still recorded for the feed.
                if ((!globalTreeMap.containsKey(gameDictionary.getGameId()) || !gameDictionary.equals(globalTreeMap.get(gameDictionary.getGameId()))) && !isLobby(gameDictionary)) {
                    globalTreeMap.put(gameDictionary.getGameId(), gameDictionary);
                }
                gamesDictionaryTags.add(gameDictionary.getGameId());
            }

            // Added only when incentives are enabled and the id is absent. cleanUp never removes
            // it.
            if (IncentiveConfig.Companion.isIncentiveEnabled() && !globalTreeMap.containsKey(157552)) {
                globalTreeMap.put(157552, new IncentiveGameWrapper("MERCENARYXF2P", 157552));
            }

            // Replaces the feed's previous list. This must happen before cleanUp, which drops ids
            // that no feed lists.
            feedIdToGameIdListMap.put(friendlyName, gamesDictionaryTags);

            cleanUp();

            // Persists and notifies on every call, even when nothing changed.
            persistGamesDictionaries();

            notifyGamesDictionaryProviderUpdated();
        }
    }

    /**
     * Saves a game dictionary entry obtained from a game detail request under the game detail request category.
     *
     * @param gameDictionary gameDictionary to add
     */
    public void saveGamesDictionaryFromGameDetailRequest(GameDictionary gameDictionary) {

        // Rebuilds this category from the ids still in the map, appends the new entry and
        // resubmits it, so cleanUp keeps it. An id that is already listed ends up listed twice.
        List<Integer> gameIds = feedIdToGameIdListMap.get(GAME_DETAIL_REQUEST_CATEGORY_URL);

        List<GameDictionary> gameDictionaryList;

        if(gameIds==null) {
            gameDictionaryList = new ArrayList<>(1);
        } else {
            gameDictionaryList = getGameDictionaryListFromGameIds(gameIds);
        }

        gameDictionaryList.add(gameDictionary);

        updateGlobalTreemap(GAME_DETAIL_REQUEST_CATEGORY_URL, gameDictionaryList);

    }

    public void persistGamesDictionaries() {
        AppDepComponent.getComponentDep().getEventCachePrefsInterface().persist(GAME_DICTIONARY_PROVIDER_KEY, globalTreeMap);

        AppDepComponent.getComponentDep().getEventCachePrefsInterface().persist(GAME_ID_USAGE_KEY, feedIdToGameIdListMap);
    }

    public TreeMap<Integer, GameDictionary> loadPersistedTreeMap() {
        return (TreeMap<Integer, GameDictionary>) AppDepComponent.getComponentDep().getEventCachePrefsInterface().load(GAME_DICTIONARY_PROVIDER_KEY, new TypeToken<TreeMap<Integer, GameDictionary>>() {
        }.getType());
    }

    public Map<String, List<Integer>> loadPersistedFeedIdToListMap() {
        return (Map<String, List<Integer>>) AppDepComponent.getComponentDep().getEventCachePrefsInterface().load(GAME_ID_USAGE_KEY, new TypeToken<HashMap<String, List<Integer>>>() {
        }.getType());
    }

    /**
     * Method returns a copy of the treemap, so changes to it are not reflected back at the source.
     */
    public Map<Integer, GameDictionary> getGamesDictionaries() {
        TreeMap<Integer, GameDictionary> gameIdToGameDictionary;

        synchronized (gamesDictionaryLock) {
            // The clone is shallow: the GameDictionary values are the same objects as in the
            // stored map.
            gameIdToGameDictionary = (TreeMap<Integer, GameDictionary>) globalTreeMap.clone();
        }

        return gameIdToGameDictionary;
    }

    public boolean isLobby(SearchGameItem gameItem) {
        return isLobby(gameItem.getGameToken(), gameItem.getGameId());
    }

    public boolean isLobby(GameDictionary gameDictionary) {
        return isLobby(gameDictionary.getGameToken(), gameDictionary.getGameId());
    }

    /**
     * A game counts as lobby when its token equals the bingo lobby token ignoring case, or its id
     * is LOBBY_GAME_ID (0).
     */
    private boolean isLobby(String gameToken, int gameId) {
        return (gameToken != null && gameToken.equalsIgnoreCase(PragmaticBingoHelper.Companion.getLobbyGameToken())) || gameId == LOBBY_GAME_ID;
    }
}
