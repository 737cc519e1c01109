/*
 * Gives Gson the TopicsGamesData type for event cache lookups.
 */
package app.galteria;

import com.google.gson.reflect.TypeToken;

public final class TopicsGamesTypeToken extends TypeToken<TopicsGamesData> {
}
