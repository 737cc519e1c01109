/*
 * Receives a boolean telling whether something has been presented.
 */
package app.navigation;

public interface PresentationStateListener {
    void isPresented(boolean hasPresented);
}
