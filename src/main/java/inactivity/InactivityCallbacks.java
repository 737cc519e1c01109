/*
 * Contract between the inactivity dialog and its presenter: expiry data, scheduler access and the
 * dialog's three button actions.
 */
package inactivity;

public interface InactivityCallbacks {

    String getExpiryTime();

    InactivityExpiryScheduler getInactivityDetailsHandler();

    void onInactivityDialogCreated();

    void onTapChangeInactivityTime();

    void onTapLogout();

    void onTapStayLoggedIn();
}
