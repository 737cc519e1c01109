/*
 * Supplies a single int value on demand through getValue.
 */
package app.navigation;

public interface IntValueProvider {
    int getValue();
}
