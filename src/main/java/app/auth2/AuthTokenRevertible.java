package app.auth2;

/**
 * A caller gets at most one completion for each stored callback.
 */
public interface AuthTokenRevertible {
    /**
     * Sends a request to revert the auth token. On success the UserAuthenticationData
     * object's alternative token flag is cleared.
     * @param completion called when the server request has completed; not called when the
     *                   auth token or device ID is missing
     */
    void revertAuthToken(final AuthTokenReverter.RevertCallback completion);
}
