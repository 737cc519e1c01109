/*
 * Implements KeyValueStore on a private SharedPreferences file named "AuthPrefsInterface". Reads
 * return the caller's default when a key is missing. Every write or removal opens its own editor
 * and calls commit, which writes synchronously before returning.
 */
package app.authentication;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.KeyValueStore;

public class AuthPreferences implements KeyValueStore {
    private static final String FILENAME = "AuthPrefsInterface";
    private SharedPreferences authPreferences;

    public AuthPreferences(final Context context) {
        // Any other code in the app that opens the same file name sees the same values.
        authPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

    @Override
    public boolean hasKey(String key) {
        return authPreferences.contains(key);
    }

    @Override
    public int loadInt(String key, int defaultValue) {
        // SharedPreferences throws ClassCastException if the key holds a value of another type.
        // The same applies to the other load methods.
        return authPreferences.getInt(key, defaultValue);
    }

    @Override
    public String loadString(String key, String defaultValue) {
        return authPreferences.getString(key, defaultValue);
    }

    @Override
    public void persistInt(String key, int value) {
        SharedPreferences.Editor editor = authPreferences.edit();
        editor.putInt(key, value);
        // commit writes synchronously before returning. Its boolean result is not returned to the
        // caller.
        editor.commit();
    }

    @Override
    public void persistString(String key, String value) {
        SharedPreferences.Editor editor = authPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    @Override
    public void persistBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = authPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    @Override
    public boolean loadBoolean(String key, boolean defaultValue) {
        return authPreferences.getBoolean(key, defaultValue);
    }

    @Override
    public void remove(String key) {
        SharedPreferences.Editor editor = authPreferences.edit();
        editor.remove(key);
        editor.commit();
    }

    @Override
    public long loadLong(String key, long defaultValue) {
        return authPreferences.getLong(key, defaultValue);
    }

    @Override
    public void persistLong(String key, long value) {
        SharedPreferences.Editor editor = authPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }
}
