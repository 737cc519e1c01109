/*
 * Contract for an alternative login provider that also takes part in shutdown handling. It
 * requests the available authentication methods, the current authentication state and the
 * validation rules for a chosen method, and it exposes the patterns and specific PINs that count
 * as invalid.
 */
package com.calbeza.component.interfaces;

import app.navigation.ShutdownHandler;

import java.util.List;

public interface AlternativeAuthenticationProviderInterface extends ShutdownHandler{
    /**
     * Unknown covers a method that is neither fingerprint nor PIN.
     */
    enum AuthenticationMethod {
        Fingerprint,
        Pin,
        Unknown,
    }

    List<String> getPatterns();

    List<String> getSpecificInvalidPins();

    @Override
    boolean isShutdownRequired();

    @Override
    void reInitialise();

    void requestGalteRiaValidationRules(AuthenticationMethod authenticationMethod);

    void requestAuthenticationMethods(String userName);

    void requestAuthenticationState();

    void setAlternativeLogin(String username, AuthenticationMethod authenticationMethod);

    @Override
    void shutdown();

    @Override
    void shutdownProcess();
}
