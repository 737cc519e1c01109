package app.gamesearch

/**
 * A dictionary that holds the list of games a search runs over.
 */
interface GamesListContainer<T> {
    var gamesList: List<T>
}
