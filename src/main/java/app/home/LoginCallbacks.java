/*
 * Lets an implementer react when the login button is clicked.
 */
package app.home;

public interface LoginCallbacks {
    void onButtonLoginClicked();
}
