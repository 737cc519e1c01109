/*
 * Maps authentication methods to numeric login type codes and to auth type names. Both reverse
 * lookups are case-insensitive, and they return Unknown when nothing matches, including null
 * input.
 */
package com.calbeza.orchestrator.auth;

public class AuthenticationConstants {

public enum AuthMethods {
    Unknown("-1"),
    Standard("0"),
    Pin("1"),
    Touch("2"),
    AutoLogin("3"),
    Fingerprint("5");

    /**
     * The auth type name for AutoLogin, which is used in place of its constant name.
     */
    private static final String AutoLoginKML = "KML";
    private final String method;
    AuthMethods(String method) {
        this.method = method;
    }

    public String getLoginType() {
        return method;
    }

    /**
     * For example, "3" returns AutoLogin and "4" returns Unknown.
     */
    public static AuthMethods getAuthMethodByLoginType(String loginType) {
        AuthMethods foundAuthMethod = Unknown;
        for (AuthMethods authMethod : values()) {
            if(authMethod.getLoginType().equalsIgnoreCase(loginType)){
                foundAuthMethod = authMethod;
                break;
            }
        }

        return foundAuthMethod;
    }

    /**
     * For every constant except AutoLogin, this is the constant name, such as "Pin".
     */
    public String getAuthType() {
        String authType = this.toString();

        if(this == AutoLogin) {
            authType = AutoLoginKML;
        }
        return authType;
    }

    /**
     * "kml" finds AutoLogin, but "AutoLogin" returns Unknown because no constant reports that
     * name.
     */
    public static AuthMethods getAuthMethodByAuthType(String authType) {
        AuthMethods foundAuthMethod = Unknown;
        for (AuthMethods authMethod : values()) {
            if(authMethod.getAuthType().equalsIgnoreCase(authType)){
                foundAuthMethod = authMethod;
                break;
            }
        }
        return foundAuthMethod;
    }

    public com.calbeza.orchestrator.auth.error.Error getError() {
        return com.calbeza.orchestrator.auth.error.Error.loginTypeNotAllowedError(this);
    }
}
}
