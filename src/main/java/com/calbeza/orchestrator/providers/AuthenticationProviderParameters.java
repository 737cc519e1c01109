/*
 * Holds the set of authentication options a provider enables, given as enum constants, and answers
 * whether an option is on by its constant or its integer code.
 */
package com.calbeza.orchestrator.providers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AuthenticationProviderParameters {

    private final Set<AuthenticationParameters> authenticationParameters;

    public enum AuthenticationParameters {
        simpleLoginDialog(1), simpleInactivityDialog(2);

        public int value;

        AuthenticationParameters(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public AuthenticationProviderParameters(AuthenticationParameters... parameters) {
        // Duplicate arguments collapse into one entry, and passing none gives an empty set, so
        // every check returns false.
        authenticationParameters = new HashSet<>(Arrays.asList(parameters));
    }

    /**
     * By int value
     */
    public boolean isEnabled(int value) {
        boolean enabled = false;
        for (AuthenticationParameters parameters : authenticationParameters) {
            // Each enabled constant's code is compared; for example, 2 matches only
            // simpleInactivityDialog, and an unknown code stays false.
            if(parameters.value == value) {
                enabled = true;
            }
        }

        return enabled;
    }

    public boolean isEnabled(AuthenticationParameters parameters) {
        return authenticationParameters.contains(parameters);
    }
}
