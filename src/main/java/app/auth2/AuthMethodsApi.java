/*
 * Read and refresh side of a per-country cache of allowed authentication methods, with
 * invalidation and an asynchronous update that reports through a completion block.
 */
package app.auth2;

public interface AuthMethodsApi {
    String getCountryCode();

    boolean isValid();

    boolean isFingerprintAuthenticationAllowed();

    boolean isKeepMeLoggedInAuthenticationAllowed();

    boolean isPasscodeAuthenticationAllowed();

    void invalidate();

    void updateAuthenticationMethods(String countryCode, AuthMethodsManager.AuthMethodsCompletion completionBlock);
}
