package app.gamesearch

import app.adapter.DisplayableItem

/**
 * A game as the search works on it: the full game dictionary or a partial game of the search
 * list.
 */
interface SearchGameItem : DisplayableItem {
    var gameId: Int
    var gameName: String
    var gameToken: String
    var imagePath: String
    var exclusiveImagePath: String
}
