/*
 * Runs setup, given a flag saying whether the session is new.
 */
package app.navigation;

public interface Initializable {
    void setup(boolean hasNewSession);
}
