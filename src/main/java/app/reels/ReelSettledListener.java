/*
 * Single no-argument callback, onReelSettled, which implementers provide.
 */
package app.reels;

public interface ReelSettledListener {
    void onReelSettled();
}
