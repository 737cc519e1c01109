/*
 * Minimal contract for any object exposing a single int value.
 */
package app.security;

public interface ValueHolder {
    int getValue();
}
