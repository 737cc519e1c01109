/*
 * Minimal socket handle: send text or close, each reporting success as a boolean.
 */
package app.config2;

public interface WebSocketConnection {
	public boolean send(String text);
	public boolean close();
}
