/*
 * Gives Gson the CategoryGamesData type for the event cache lookup.
 */
package com.calbeza.component.components.categories;

import com.google.gson.reflect.TypeToken;

public final class GameListTypeToken extends TypeToken<CategoryGamesData> {
}
