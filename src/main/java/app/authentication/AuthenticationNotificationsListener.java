package app.authentication;

import android.os.Bundle;

import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.listener.ResultReceiverWithSuccess;
import com.calbeza.orchestrator.auth.user.User;

import app.api.BackKeyListener;
import app.navigation.DialogBuilder;

/**
 * This interface is responsible for providing key app notifications regarding authentication, such as adding dialogs, logging in and logging out.
 * <pre>
 * It should be implemented as such:
 * <pre>
 * public class ExternalAuthListener implements AuthenticationNotificationsListener {
 * ...
 *     //CALLBACKS
 *     {@literal @}Override
 *     public void addDialog(DialogBuilder dialog) {
 *
 *     }
 *
 *     {@literal @}Override
 *     public void loggedIn() {
 *
 *     }
 *
 *     {@literal @}Override
 *     public void loggedOut() {
 *
 *     }
 *
 *     {@literal @}Override
 *     public void onAuthenticateTriggered() {
 *
 *     }
 *
 *     {@literal @}Override
 *     public void realityChecksAlertWillDisplay(Bundle info) {
 *
 *     }
 *
 *     {@literal @}Override
 *     public void realityChecksContinued(Bundle info) {
 *
 *     }
 *
 *     {@literal @}Override
 *     public void realityChecksTimerIncremented(int timeLeftInMinutes) {
 *
 *     }
 *
 *     {@literal @}Override
 *     public void redirectCompleted() {
 *
 *     }
 *
 *     {@literal @}Override
 *     public void registerBackKeyListener(BackKeyListener listener) {
 *
 *     }
 *
 *     {@literal @}Override
 *     public void sessionExpired() {
 *
 *     }
 *
 *     {@literal @}Override
 *     public void sessionLimitReached() {
 *
 *     }
 *
 *     {@literal @}Override
 *     public void sessionRequestFinished(User user,Error error) {
 *
 *     }
 *
 *     {@literal @}Override
 *     public void sessionRequestStarted() {
 *
 *     }
 *
 *     {@literal @}Override
 *     public void setSoftInputMode(int mode) {
 *
 *     }
 *
 *     {@literal @}Override
 *     public void unRegisterBackKeyListener(BackKeyListener listener) {
 *
 *     }
 *
 *     {@literal @}Override
 *     public void willLogout(ResultReceiverWithSuccess resultReceiverWithSuccess) {
 *
 *     }
 * }
 * </pre>
 */

public interface AuthenticationNotificationsListener {

    /**
     * Passes on a dialog to be presented.
     * @param dialog the DialogBuilder object to be present/shown.
     */
    void addDialog(DialogBuilder dialog);

    /**
     * Called when the logged-in status goes from false to true.
     */
    void loggedIn();

    /**
     * Called when the logged-in status goes from true to false.
     */
    void loggedOut();

    /**
     * Called when the login process has been triggered.
     */
    void onAuthenticateTriggered();

    /**
     * Called before a reality check alert is displayed.
     * @param info information specific to the reality check the alert corresponds to.
     */
    void realityChecksAlertWillDisplay(Bundle info);

    /**
     * Called when a reality check has been continued.
     * @param info information specific to the reality check the alert corresponds to.
     */
    void realityChecksContinued(Bundle info);

    /**
     * Called when the reality check timer has been incremented.
     * @param timeLeftInMinutes Time left, in minutes.
     */
    void realityChecksTimerIncremented(int timeLeftInMinutes);

    /**
     * Called when a redirect is complete.
     */
    void redirectCompleted();

    /**
     * Registers the BackKeyListener variable so DialogBuilders can handle back-key clicks.
     * @param listener is an object of the type BackKeyListener.
     */
    void registerBackKeyListener(BackKeyListener listener);

    /**
     * Called when the session has expired.
     */
    void sessionExpired();

    /**
     * Called when the session limit has been reached.
     */
    void sessionLimitReached();

    /**
     * Called when a session request has finished.
     */
    void sessionRequestFinished(User user, Error error);

    /**
     * Called when a session request has started.
     */
    void sessionRequestStarted();

    /**
     * Called when any screen has attempted to set a soft input mode.
     * @param softInputMode the preferred soft input state for this window (see android.R.attr#windowSoftInputMode).
     */
    void setSoftInputMode(int softInputMode);

    /**
     * Unregisters the BackKeyListener previously registered with registerBackKeyListener.
     * @param listener is an object of the type BackKeyListener.
     */
    void unRegisterBackKeyListener(BackKeyListener listener);

    /**
     * Called before the user is logged out. resultReceiverWithSuccess.onComplete() must be called by the app.
     * @param resultReceiverWithSuccess A ResultReceiverWithSuccess object
     *                                  on which a onComplete call must be done by the app.
     */
    void willLogout(ResultReceiverWithSuccess resultReceiverWithSuccess);
}
