package keepmeloggedin;

/**
 * Logs a keep-me-logged-in user back in with the stored authentication token.
 */
public interface KeepMeLoggedInProvider {
    void executeKeepMeLoggedInReAuthenticationRequest();
}
