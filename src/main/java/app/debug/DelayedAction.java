/*
 * Runnable that shows a toast with its stored text and level when run: type 0 goes through
 * LogcatHelper.showToastNow, and any other type goes through DebugLogger.showToastDirect.
 */
package app.debug;

import utilities.debug.DebugLogger;

public final class DelayedAction implements Runnable {

	public final int type;
	public final String text;
	public final int level;

	public DelayedAction(String text, int level, int type) {
		this.type = type;
		this.text = text;
		this.level = level;
	}

	@Override
	public final void run() {
		switch(type) {
			case 0:
				LogcatHelper.showToastNow(text, level);
				break;
			default:
				DebugLogger.showToastDirect(text, level);
				break;
		}
	}
}
