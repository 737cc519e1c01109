/*
 * Reports, for each jackpot counter id, whether it is enabled and its value as text.
 */
package app.navigation;

public interface MelneVelJackpotProvider {

    boolean isJackpotEnabled(int jackpotCounterId);
    String getJackpot(int jackpotCounterId);
}
