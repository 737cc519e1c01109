/*
 * Single hook called when a connectivity error needs handling.
 */
package app.navigation;

public interface ConnectivityErrorHandler
{
    public void handleConnectivityError();
}
