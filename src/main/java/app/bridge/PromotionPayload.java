/*
 * Promotion data passed to the bridge actions, held as get/set pairs for the promotion type, game
 * token, link, offer id, name, text and the success, error and already-opted-in messages.
 */
package app.bridge;

public interface PromotionPayload {
	Integer getType();
	String getGameToken();
	String getLink();
	String getMessageAlreadyOptedIn();
	String getMessageError();
	String getMessageSuccess();
	String getOfferId();
	String getPromotionName();
	String getText();

	void setType(Integer type);
	void setGameToken(String gameToken);
	void setLink(String link);
	void setMessageAlreadyOptedIn(String messageAlreadyOptedIn);
	void setMessageError(String messageError);
	void setMessageSuccess(String messageSuccess);
	void setOfferId(String offerId);
	void setPromotionName(String promotionName);
	void setText(String text);
}
