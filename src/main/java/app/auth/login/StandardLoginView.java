/*
 * Lists what the login dialog asks of its presenter: stored-username prefill, keep-me-logged-in
 * state and visibility, dialog variant, presentation, and failure-alert arguments.
 */
package app.auth.login;

import android.os.Bundle;

import com.calbeza.orchestrator.auth.login.standard.StandardLoginStatus;

public interface StandardLoginView {

    boolean shouldInsertStoredUsername();

    String getStoredUsername();

    boolean isKeepMeLoggedInEnabled();

    boolean shouldSetKeepMeLoggedInCheckbox();

    boolean shouldShowKeepMeLoggedIn();

    boolean shouldDisplaySimpleLoginDialog();

    void presentStandardLogin();

    Bundle getAlertParameters(StandardLoginStatus status);
}
