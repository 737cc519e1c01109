/*
 * Socket lifecycle callbacks; failures carry the throwable and an OkHttp Response.
 */
package app.config2;

import okhttp3.Response;

public interface WebSocketListener2 {
	void onOpening();
	void onOpen(WebSocketConnection webSocket);
	void onMessage(String text);
	void onClosed(int code, String reason);
	void onFailure(Throwable t, Response response);
}
