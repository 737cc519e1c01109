package app.bridge;

/**
 * Actions exposed through the bridge.
 */
public interface ActionBridge {
	/**
	 * Method represents the action of opening the deposit dialog.
	 *
	 * @param nextPage - link representing the next page.
	 * @param promoId - parameter representing the promotion ID.
     */
	void deposit(String nextPage, String promoId);

	/**
	 * method represents the ability handle payload of specified type.
	 *
	 * @param data - object containing the promotion metadata.
     */
	void handle(PromotionPayload data);

	/**
	 * Method represents the action of joining a game
	 *
	 * @param gameToken - game token representing the game that will be launched.
	 * @param index - index of the game to launch.
     */
	void join(String gameToken, String index);

	/**
	 * Represents the ability to navigate to the Bingo lobby for the specified bingo room.
	 *
	 * @param roomGameId - room ID or game id.
	 * @param index - value of tab index when navigating to Bingo lobby.
     */
	void launchBingoLobby(String roomGameId, String index);

	/**
	 * method that represents the ability to go to the games page based on the arguments provided.
	 *
	 * @param tabExpression - represents the tab index value or tab name
	 * @param windowMetrics - metrics of the window.
	 * @param searchTerm - potential search term
     */
	void openGameInfo(String tabExpression, String windowMetrics, String searchTerm);

	/**
	 * method that represents the ability to opt into the promotion defined in the data object.
	 *
	 * @param data - object containing the promotion metadata.
	 * @param promotionDescription - text description of the promotion.
	 * @param callbackId - callback identifier.
     */
	void optIn(PromotionPayload data, String promotionDescription, String callbackId);
}
