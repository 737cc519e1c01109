/*
 * Stores okhttp cookies in a private SharedPreferences file as JSON strings and reads them back.
 * Each cookie's key is built from its scheme, domain, path and name, so saveAll overwrites and
 * removeAll deletes by that same identity. loadAll decodes every stored string and skips entries
 * that fail to parse. Writes go through apply, so they reach disk asynchronously.
 */
package app.cookies.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Keeps the persistent cookies in SharedPreferences, one JSON entry per cookie. Session cookies
 * are not written, so they last only as long as the jar's in-memory cache.
 */
public class CookiePersistence implements CookiePersistor {

    private static final String PREFS_NAME = "CookiePersistence";

    private final SharedPreferences sharedPreferences;

    public CookiePersistence(Context context) {
        this.sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String createCookieKey(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    private static String encode(Cookie cookie) {
        try {
            return new JSONObject()
                    .put("name", cookie.name())
                    .put("value", cookie.value())
                    .put("expiresAt", cookie.expiresAt())
                    .put("domain", cookie.domain())
                    .put("path", cookie.path())
                    .put("secure", cookie.secure())
                    .put("httpOnly", cookie.httpOnly())
                    .put("hostOnly", cookie.hostOnly())
                    .toString();
        } catch (JSONException e) {
            return null;
        }
    }

    private static Cookie decode(String encoded) {
        try {
            JSONObject json = new JSONObject(encoded);
            // expiresAt is restored exactly as stored, and loadAll does no expiry check, so
            // expired cookies come back too.
            Cookie.Builder builder = new Cookie.Builder()
                    .name(json.getString("name"))
                    .value(json.getString("value"))
                    .expiresAt(json.getLong("expiresAt"))
                    .path(json.getString("path"));
            String domain = json.getString("domain");
            // hostOnlyDomain keeps a host-only cookie from matching subdomains after it is
            // reloaded.
            builder = json.getBoolean("hostOnly") ? builder.hostOnlyDomain(domain) : builder.domain(domain);
            if (json.getBoolean("secure")) {
                builder = builder.secure();
            }
            if (json.getBoolean("httpOnly")) {
                builder = builder.httpOnly();
            }
            return builder.build();
        } catch (JSONException | RuntimeException e) {
            // Missing keys throw JSONException, and the builder throws a RuntimeException for an
            // invalid domain or a missing name; either way loadAll skips the entry.
            return null;
        }
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            // Only String values are decoded; any other preference type in the file is ignored.
            Cookie cookie = entry.getValue() instanceof String ? decode((String) entry.getValue()) : null;
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                editor.putString(createCookieKey(cookie), encode(cookie));
            }
        }
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            // Keys are rebuilt from each cookie, so a cookie whose secure flag, domain, path or
            // name differs from the stored one removes nothing.
            editor.remove(createCookieKey(cookie));
        }
        editor.apply();
    }

    @Override
    public void clear() {
        // Drops every entry in this preferences file, including any that failed to decode.
        sharedPreferences.edit().clear().apply();
    }
}
