/*
 * Receiver for plain log messages and for exceptions.
 */
package app.debug2;

public interface Logger2 {
    void log(String str);

    void logException(Exception exc);
}
