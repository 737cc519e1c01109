package app.taldenix;

import android.app.Activity;
import android.os.ResultReceiver;

import app.navigation.ShutdownHandler;

/**
 * Represents the interface for the 'Rate My App' provider.
 */
public interface TaldeNixProviderInterface extends ShutdownHandler {
    /**
     * Code sent by the 'Rate My App' provider when the review flow could *not* be requested.
     */
    int RESULT_CODE_REVIEW_FLOW_NOT_REQUESTED = -1;

    /**
     * Code sent by the 'Rate My App' provider when the review flow was requested.
     */
    int RESULT_CODE_REVIEW_FLOW_REQUESTED = 1;

    /**
     * Mirrors the two result codes so they can also be read through Companion. Both copies must
     * keep the same values as the literals -1 and 1 that TaldeNixProvider sends.
     */
    final class TaldeNixProviderInterfaceCompanion {
        /**
         * The [RESULT_CODE_REVIEW_FLOW_NOT_REQUESTED] constant is the code used
         * by the 'Rate My App' provider to indicate that the review flow could *not* be requested,
         * for whatever reason.
         */
        public static final int RESULT_CODE_REVIEW_FLOW_NOT_REQUESTED = -1;

        /**
         * The [RESULT_CODE_REVIEW_FLOW_REQUESTED] constant is the code used
         * by the 'Rate My App' provider to indicate that the review flow was actually successfully
         * requested.
         */
        public static final int RESULT_CODE_REVIEW_FLOW_REQUESTED = 1;

        /**
         * Single shared instance, exposed below as Companion.
         */
        public static final TaldeNixProviderInterfaceCompanion $$INSTANCE = new TaldeNixProviderInterfaceCompanion();

        /**
         * Private so that $$INSTANCE stays the only instance.
         */
        private TaldeNixProviderInterfaceCompanion() {}
    }

    /**
     * The [Companion] object contains constants that are available to all classes that implement
     * this interface.
     */
    TaldeNixProviderInterface.TaldeNixProviderInterfaceCompanion Companion = TaldeNixProviderInterfaceCompanion.$$INSTANCE;

    /**
     * Called as soon as a game got started; stores the current users balance as a reference point
     * to be used later, so that any positive change to the balance can be treated as the
     * "good moment".
     *
     * @param currentBalance The balance of the user before the game has been started.
     */
    public void gamePlayStarting(Double currentBalance);

    /**
     * TaldeNixProvider always answers true.
     */
    @Override
    public boolean isShutdownRequired();

    /**
     * This method returns a boolean value whether this is a good time to ask the user for a review.
     * In order to trigger the Google Play popup, the caller will have to do following:
     *
     * if (taldeNixProviderInterface.isTimeToDisplayDialog(currentBalance)) {
     *     taldeNixProviderInterface.showTaldeNixDialog(activity) { requestCode, bundle ->
     *        when (requestCode) {
     *               TaldeNixProviderInterface.RESULT_CODE_REVIEW_FLOW_REQUESTED -> {
     *                  // the review flow was requested
     *               }
     *               TaldeNixProviderInterface.RESULT_CODE_REVIEW_FLOW_NOT_REQUESTED -> {
     *                  // the review flow FAILED to be requested
     *               }
     *           }
     *       }
     *   }
     *
     * The [isTimeToDisplayDialog] method will check the following:
     * <ol>
     *   <li>Whether the review flow was already requested for the current app version</li>
     *   <li>Whether the Rate My App feature is enabled</li>
     *   <li>Whether this is a Play Store version of the app</li>
     *   <li>Whether the balance has increased compared to the balance stored when the game started</li>
     *   <li>Whether the minimum review interval has passed since the last request</li>
     * </ol>
     * When it returns true, the current time is stored as the last requested date.
     */
    public boolean isTimeToDisplayDialog(Double currentBalance);

    @Override
    public void reInitialise();

    /**
     * Clears all stored 'Rate My App' preferences.
     */
    public void reset();

    /**
     * Requests the Google Play review flow and launches it. The completion receives
     * [RESULT_CODE_REVIEW_FLOW_REQUESTED] once the flow was launched, or
     * [RESULT_CODE_REVIEW_FLOW_NOT_REQUESTED] if the flow could not be requested.
     */
    public void showTaldeNixDialog(Activity activity, ResultReceiver completion);

    @Override
    public void shutdown();

    @Override
    public void shutdownProcess();
}
