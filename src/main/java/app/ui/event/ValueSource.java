/*
 * Supplies a single int value through getValue.
 */
package app.ui.event;

public interface ValueSource {

    int getValue();

}
