/*
 * Logger2 that prints each message to logcat with a fixed priority and tag; the no-argument
 * constructor uses priority 3 (Log.DEBUG) and the tag TooLargeTool.
 */
package app.debug2;

import android.util.Log;

public final class LogcatLogger implements Logger2 {
    private final int priority;
    private final String tag;

    public LogcatLogger() {
        this(3, "TooLargeTool");
    }

    public LogcatLogger(int i, String tag) {
        this.priority = i;
        this.tag = tag;
    }

    @Override // app.debug2.Logger2
    public void log(String msg) {
        Log.println(this.priority, this.tag, msg);
    }

    @Override // app.debug2.Logger2
    public void logException(Exception e) {
        e.getMessage();
    }
}
