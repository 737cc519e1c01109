package app.cookies.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Where the cookie jar keeps its cookies between runs.
 */
public interface CookiePersistor {

    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
