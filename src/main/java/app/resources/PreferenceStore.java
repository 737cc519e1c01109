/*
 * Persistence layer over four SharedPreferences files: an event cache holding Gson JSON under
 * arbitrary keys, client constants held as plain typed values, and favourites and recently played
 * lists. Each list is stored as one JSON array of ints under a single key. A list operation reads
 * and decodes the whole array into an ArrayDeque, changes it and writes the whole array back. List
 * writes use apply, which persists in the background. The other writes and all clears use commit,
 * which finishes before the method returns.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.calbeza.component.AppDepComponent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.navigation.RecentlyPlayedStore;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.Deque;

import app.config2.ClientConstantsStore;
import app.config2.EventCacheStore;
import app.config2.FavouritesStore;

/**
 * The lint suppression is there because most writers here call commit() on purpose, so the change
 * is on disk when the method returns.
 */
@SuppressLint("ApplySharedPref")
public class PreferenceStore implements EventCacheStore, AppDepComponent.EventCachePrefsInterface, ClientConstantsStore, FavouritesStore, AppDepComponent.FavouritePrefsInterface, RecentlyPlayedStore, AppDepComponent.RecentlyPlayedPrefsInterface {

    /**
     * Each preferences object backs one interface group, and every method here reads or writes
     * exactly one of them.
     */
    private SharedPreferences eventCacheSharedPreferences;
    private SharedPreferences clientConstantsSharedPreferences;
    private SharedPreferences favouritesPreferences;
    private SharedPreferences recentlyPlayedPreferences;

    public PreferenceStore(SharedPreferences anEventCacheSharedPreferences, SharedPreferences aClientConstantsSharedPreferences, SharedPreferences aFavouritePreferences, SharedPreferences aRecentlyPlayedPreferences) {
        super();
        this.eventCacheSharedPreferences = anEventCacheSharedPreferences;
        this.clientConstantsSharedPreferences = aClientConstantsSharedPreferences;
        this.favouritesPreferences = aFavouritePreferences;
        this.recentlyPlayedPreferences = aRecentlyPlayedPreferences;
    }

    @Override
    public void addGameToFavourites(int aProductAndGameId) {
        Deque<Integer> theFavouritesList = getFavouritesList();
        // The int is boxed and goes to Deque.remove(Object), which drops an existing copy of the
        // id; pushing it then moves it to the front. For example, adding 5 to [3, 7, 5] gives [5,
        // 3, 7], with no duplicates.
        theFavouritesList.remove(aProductAndGameId);
        theFavouritesList.push(aProductAndGameId);
        SharedPreferences.Editor theEditor = favouritesPreferences.edit();
        theEditor.putString("FavouritesList", new Gson().toJson(theFavouritesList));
        // apply() returns at once and writes to disk in the background.
        theEditor.apply();
    }

    @Override
    public void addGameToRecentlyPlayed(int aProductAndGameId) {
        Deque<Integer> theRecentlyPlayedList = getRecentlyPlayedList();
        theRecentlyPlayedList.remove(aProductAndGameId);
        theRecentlyPlayedList.push(aProductAndGameId);
        // The list is capped at 10 entries, newest first: pushing an eleventh distinct id makes 11
        // entries, and the oldest one at the tail is dropped.
        if (theRecentlyPlayedList.size() > 10) {
            theRecentlyPlayedList.removeLast();
        }
        SharedPreferences.Editor theEditor = recentlyPlayedPreferences.edit();
        theEditor.putString("RECENTLY_PLAYED_LIST", new Gson().toJson(theRecentlyPlayedList));
        theEditor.apply();
    }

    @Override
    public void clearAllFavourites() {
        SharedPreferences.Editor anEditor = favouritesPreferences.edit();
        anEditor.clear();
        // clear() wipes every key in the favourites file, not only the list key, and commit()
        // blocks until that is written.
        anEditor.commit();
    }

    @Override
    public void clearClientConstants() {
        SharedPreferences.Editor anEditor = clientConstantsSharedPreferences.edit();
        anEditor.clear();
        anEditor.commit();
    }

    @Override
    public void clearEventCache() {
        SharedPreferences.Editor anEditor = eventCacheSharedPreferences.edit();
        anEditor.clear();
        anEditor.commit();
    }

    @Override
    public void clearRecentlyPlayedList() {
        SharedPreferences.Editor theEditor = recentlyPlayedPreferences.edit();
        theEditor.clear();
        theEditor.commit();
    }

    @Override
    public Deque<Integer> getFavouritesList() {
        Gson theGsonInstance = new Gson();
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds an ArrayDeque of
        // Integer instead of a generic collection of doubles.
        Type theArrayDequeIntegerType = new TypeToken<ArrayDeque<Integer>>() {
        }.getType();
        String theFavouriteList = favouritesPreferences.getString("FavouritesList", null);
        Deque<Integer> theList = theGsonInstance.fromJson(theFavouriteList, theArrayDequeIntegerType);
        // Gson returns null for a null string, so when the key is missing the method returns a new
        // empty deque rather than null.
        return theList == null ? new ArrayDeque(0) : theList;
    }

    @Override
    public Deque<Integer> getRecentlyPlayedList() {
        Gson theGsonInstance = new Gson();
        Type theArrayDequeIntegerType = new TypeToken<ArrayDeque<Integer>>() {
        }.getType();
        String theFavouriteList = recentlyPlayedPreferences.getString("RECENTLY_PLAYED_LIST", null);
        Deque<Integer> theList = theGsonInstance.fromJson(theFavouriteList, theArrayDequeIntegerType);
        return theList == null ? new ArrayDeque(0) : theList;
    }

    @Override
    public boolean hasConstantsKey(String aKey) {
        return clientConstantsSharedPreferences.contains(aKey);
    }

    @Override
    public boolean hasKey(String aKey) {
        return eventCacheSharedPreferences.contains(aKey);
    }

    @Override
    public boolean isGameInFavouritesList(int aProductAndGameId) {
        Deque<Integer> theList = getFavouritesList();
        // Every check re-reads and re-parses the stored JSON, then scans the deque in order.
        return theList.contains(aProductAndGameId);
    }

    @Override
    public boolean isGameInRecentlyPlayedList(int aProductAndGameId) {
        Deque<Integer> theList = getRecentlyPlayedList();
        return theList.contains(aProductAndGameId);
    }

    @Override
    public Object load(String aKey, Type aType) {
        String theDescriptionAsJsonString = eventCacheSharedPreferences.getString(aKey, null);
        // When the key is missing this returns null, and the caller must cast the result to the
        // type it passed in.
        return new Gson().fromJson(theDescriptionAsJsonString, aType);
    }

    @Override
    public boolean loadBoolean(String aKey, boolean aDefaultValue) {
        // SharedPreferences returns the default when the key is missing, and throws
        // ClassCastException if the key holds a value of another type.
        return clientConstantsSharedPreferences.getBoolean(aKey, aDefaultValue);
    }

    @Override
    public int loadInt(String aKey, int aDefaultValue) {
        return clientConstantsSharedPreferences.getInt(aKey, aDefaultValue);
    }

    @Override
    public long loadLong(String aKey, long aDefaultValue) {
        return clientConstantsSharedPreferences.getLong(aKey, aDefaultValue);
    }

    @Override
    public String loadString(String aKey, String aDefaultValue) {
        return clientConstantsSharedPreferences.getString(aKey, aDefaultValue);
    }

    @Override
    public void persist(String aKey, Object aValue) {
        SharedPreferences.Editor anEditor = eventCacheSharedPreferences.edit();
        // This overload serializes by the value's runtime class, so the generic type arguments of
        // a collection are lost; the overload below takes an explicit Type to keep them.
        anEditor.putString(aKey, new Gson().toJson(aValue));
        anEditor.commit();
    }

    @Override
    public void persist(String aKey, Object aValue, Type aType) {
        SharedPreferences.Editor anEditor = eventCacheSharedPreferences.edit();
        anEditor.putString(aKey, new Gson().toJson(aValue, aType));
        anEditor.commit();
    }

    @Override
    public void persistBoolean(String aKey, boolean aValue) {
        SharedPreferences.Editor anEditor = clientConstantsSharedPreferences.edit();
        anEditor.putBoolean(aKey, aValue);
        anEditor.commit();
    }

    @Override
    public void persistInt(String aKey, int aValue) {
        SharedPreferences.Editor anEditor = clientConstantsSharedPreferences.edit();
        anEditor.putInt(aKey, aValue);
        anEditor.commit();
    }

    @Override
    public void persistLong(String aKey, long aValue) {
        SharedPreferences.Editor anEditor = clientConstantsSharedPreferences.edit();
        anEditor.putLong(aKey, aValue);
        anEditor.commit();
    }

    @Override
    public void persistString(String aKey, String aValue) {
        SharedPreferences.Editor anEditor = clientConstantsSharedPreferences.edit();
        anEditor.putString(aKey, aValue);
        anEditor.commit();
    }

    @Override
    public void remove(String aKey) {
        SharedPreferences.Editor anEditor = eventCacheSharedPreferences.edit();
        anEditor.remove(aKey);
        anEditor.commit();
    }

    @Override
    public void removeClientConstant(String aKey) {
        SharedPreferences.Editor anEditor = clientConstantsSharedPreferences.edit();
        anEditor.remove(aKey);
        anEditor.commit();
    }

    @Override
    public void removeGameFromFavourites(int aProductAndGameId) {
        Deque<Integer> theList = getFavouritesList();
        // The write happens only when the id was present, which spares a disk write for an id that
        // isn't there.
        boolean theValueWasRemoved = theList.remove(aProductAndGameId);
        if (theValueWasRemoved) {
            SharedPreferences.Editor theEditor = favouritesPreferences.edit();
            theEditor.putString("FavouritesList", new Gson().toJson(theList));
            theEditor.apply();
        }
    }

    @Override
    public void removeGameFromRecentlyPlayed(int aProductAndGameId) {
        Deque<Integer> theList = getRecentlyPlayedList();
        boolean anItemWasRemoved = theList.remove(aProductAndGameId);
        if (anItemWasRemoved) {
            SharedPreferences.Editor theEditor = recentlyPlayedPreferences.edit();
            theEditor.putString("RECENTLY_PLAYED_LIST", new Gson().toJson(theList));
            theEditor.apply();
        }
    }
}
