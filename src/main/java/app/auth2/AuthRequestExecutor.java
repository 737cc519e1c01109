/*
 * Builds and sends the authentication network requests. Each execute method creates a request
 * object and asks getStandardParameters for the common values that request names, plus pid, OS and
 * variant. It then adds its own URL-encoded values, joins the map into key=value pairs separated
 * by "&", sets that string on the request and calls execute. The logout and session authentication
 * state requests are sent without a parameter string. Every method reads config, so init must be
 * called first.
 */
package app.auth2;

import android.text.TextUtils;

import app.api.ExternalAppConfiguration;
import app.api.UrlParameters;

import com.calbeza.component.enums.LogLevel;
import com.calbeza.orchestrator.auth.Log;
import com.calbeza.orchestrator.auth.network.requests.AlternativeAuthSetupRequest;
import com.calbeza.orchestrator.auth.network.requests.AuthenticationMethodsRequest;
import com.calbeza.orchestrator.auth.network.requests.LoginRequest;
import com.calbeza.orchestrator.auth.network.requests.LogoutRequest;
import com.calbeza.orchestrator.auth.network.requests.PinValidationRulesRequest;
import com.calbeza.orchestrator.auth.network.requests.RedirectRequest;
import com.calbeza.orchestrator.auth.network.requests.RevertAuthTokenRequest;
import com.calbeza.orchestrator.auth.network.requests.SessionAuthenticationStateRequest;
import com.calbeza.orchestrator.auth.network.requests.SessionRequest;
import com.calbeza.orchestrator.auth.util.AuthDeviceHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AuthRequestExecutor implements AuthRequestService {

    /**
     * Source of the base URLs and the standard values; only init sets it.
     */
    private ExternalAppConfiguration config;

    /**
     * Returns a set of parameters to be used during an http request.
     *
     * @param urlParameters the request whose parameter names are filled in.
     * @return a URLEncoded set of parameters.
     */
    private Map<String, String> getStandardParameters(UrlParameters urlParameters) {
        // The request writes its parameter names into the supplied empty set, and the three common
        // names are added afterwards; a name that is already present is kept only once.
        Set<String> requestParameterKeys = urlParameters.getParameterNames(new androidx.collection.ArraySet<>(0));
        requestParameterKeys.add("pid");
        requestParameterKeys.add("OS");
        requestParameterKeys.add("variant");
        Map<String, String> requestParameters = new HashMap<>();
        // Names with no case in setStandardParameters get no entry here and are left for the
        // caller to add. Example: names {Device, pin} produce entries for Device, pid, OS and
        // variant, and the caller then puts pin. A caller's put with a standard key replaces the
        // standard value.
        requestParameters = setStandardParameters(requestParameters, requestParameterKeys);
        return requestParameters;
    }

    /**
     * Converts a map of key-value pairs to a string of parameters, separated by "&"
     *
     * @param parameterMap the key value pairs that will be laced together.
     * @return a URLEncoded set of parameters.
     */
    private String constructParameterString(Map<String, String> parameterMap) {
        List<String> values = new ArrayList<>();
        // HashMap iteration order is unspecified, so the pairs come out in no fixed order.
        for (String key : parameterMap.keySet()) {
            String value = parameterMap.get(key);
            // Null values are dropped, so a null argument passed through encodeParameter leaves
            // its key out. Keys are not encoded, while values already are; for example, pid set to
            // encodeParameter("a b") joins as "pid=a+b".
            if (value != null) values.add(key.concat("=").concat(value));
        }
        return TextUtils.join("&", values.toArray());

    }

    /**
     * Form-encodes the value as UTF-8, so a space becomes "+" and "&" becomes "%26"; null passes
     * through unchanged. UTF-8 is always supported, so the catch, which logs and returns the raw
     * value, is not reached in practice.
     */
    private String encodeParameter(String value) {
        if (value != null) {
            try {
                value = URLEncoder.encode(value, StandardCharsets.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                Log.log(LogLevel.ERROR, e.getMessage(), e);
            }
        }
        return value;
    }

    /**
     * Adds the standard value for each of the given parameter names to the map.
     */
    private Map<String, String> setStandardParameters(Map<String, String> parameterMap, Set<String> params) {
        // Only the names listed below get a value; any other name falls to the default case and is
        // skipped.
        for (String param : params) {
            switch (param) {
                case "UserAgent":
                    parameterMap.put("UserAgent", encodeParameter(config.getUserAgent()));
                    break;
                case "pid":
                    parameterMap.put("pid", encodeParameter(config.getProductID()));
                    break;
                case "OS":
                    // OS is a fixed literal and is not read from the configuration.
                    parameterMap.put("OS", encodeParameter("2"));
                    break;
                case "platform":
                    parameterMap.put("platform", encodeParameter(config.getPlatformID()));
                    break;
                case "txtType":
                    parameterMap.put("txtType", encodeParameter(config.getProductLoginType()));
                    break;
                case "Device":
                    // Device is the only standard value taken from AuthDeviceHelper rather than
                    // from config.
                    parameterMap.put("Device", encodeParameter(AuthDeviceHelper.get().getDeviceIdentifier()));
                    break;
                case "variant":
                    parameterMap.put("variant", encodeParameter(config.getAppVariant()));
                    break;
                default:
                    break;
            }
        }
        return parameterMap;
    }

    /**
     * Sets the standard parameters on the request.
     */
    private <T extends UrlParameters> T withStandardParams(T request) {
        // Applies the standard parameters only, without any call-specific values.
        Map<String, String> parameterMap = getStandardParameters(request);
        request.setParameters(constructParameterString(parameterMap));
        return request;
    }

    @Override
    public void executeAuthSetupRequest(String passcodeHash, String authenticationMethod, String standardAuthenticationToken, String deviceId, AlternativeAuthSetupRequest.AlternativeAuthSetupListener listener) {
        // The passcode hash goes both to the request constructor and into the pin parameter.
        AlternativeAuthSetupRequest request = new AlternativeAuthSetupRequest(config.getBaseCSPURL(), passcodeHash, listener);
        Map<String, String> parameterMap = getStandardParameters(request);
        parameterMap.put("pin", encodeParameter(passcodeHash));
        // The caller's token is sent under the StandardAuthenticationToken key.
        parameterMap.put("StandardAuthenticationToken", encodeParameter(standardAuthenticationToken));
        parameterMap.put("DeviceID", encodeParameter(deviceId));
        parameterMap.put("AuthenticationMethod", encodeParameter(authenticationMethod));
        request.setParameters(constructParameterString(parameterMap));
        request.execute();
    }


    @Override
    public void executeGetAuthenticationMethodsRequest(String countryCode, AuthenticationMethodsRequest.AuthenticationMethodsListener listener) {
        AuthenticationMethodsRequest request = new AuthenticationMethodsRequest(config.getBaseCSPURL(), listener);
        Map<String, String> parameterMap = getStandardParameters(request);
        // CountryCode is the only call-specific value; AuthMethodsManager passes itself as the
        // listener.
        parameterMap.put("CountryCode", encodeParameter(countryCode));
        request.setParameters(constructParameterString(parameterMap));
        request.execute();

    }

    @Override
    public void executeKeepMeLoggedInReAuthenticationRequest(String accessToken, String authenticationMethod, String deviceId, LoginRequest.LoginListener listener) {
        // Login requests keep their parameters in a separate parameters object, which is filled
        // first and then handed to init with the members base URL; the other requests use the CSP
        // base URL and take their parameters directly.
        LoginRequest.TokenLoginParameters params = new LoginRequest.TokenLoginParameters();
        Map<String, String> parameterMap = getStandardParameters(params);
        parameterMap.put("AuthenticationToken", encodeParameter(accessToken));
        parameterMap.put("AuthenticationMethod", encodeParameter(authenticationMethod));
        parameterMap.put("DeviceID", encodeParameter(deviceId));
        params.setParameters(constructParameterString(parameterMap));

        // The authentication method is passed to init as well as sent as a parameter.
        LoginRequest request = new LoginRequest();
        request.init(config.getBaseMembersURL(null), params, authenticationMethod, listener);
        request.execute();
    }

    @Override
    public void executeLoginRequest(String username, String password, String authenticationMethod, String deviceID, LoginRequest.LoginListener listener) {
        // Same shape as the token login, with username and password in place of a token.
        LoginRequest.CredentialsLoginParameters params = new LoginRequest.CredentialsLoginParameters();
        Map<String, String> parameterMap = getStandardParameters(params);
        parameterMap.put("txtUsername", encodeParameter(username));
        parameterMap.put("txtPassword", encodeParameter(password));
        parameterMap.put("AuthenticationMethod", encodeParameter(authenticationMethod));
        parameterMap.put("DeviceID", encodeParameter(deviceID));
        params.setParameters(constructParameterString(parameterMap));

        LoginRequest request = new LoginRequest();
        request.init(config.getBaseMembersURL(null), params, authenticationMethod, listener);
        request.execute();
    }

    @Override
    public void executeLogoutRequest(LogoutRequest.LogoutListener listener, LogoutRequest.LogoutType logoutType) {
        // No parameters are set here; the logout type is handed to the request itself.
        LogoutRequest request = new LogoutRequest(config.getBaseCSPURL(), listener, logoutType);
        request.execute();
    }

    @Override
    public void executePinLoginRequest(String passcodeHash, String authenticationMethod, String accessToken, String deviceID, LoginRequest.LoginListener listener) {
        // Like the token login, but the passcode hash is also sent as pin.
        LoginRequest.PinLoginParameters params = new LoginRequest.PinLoginParameters();
        Map<String, String> parameterMap = getStandardParameters(params);
        parameterMap.put("pin", encodeParameter(passcodeHash));
        parameterMap.put("AuthenticationToken", encodeParameter(accessToken));
        parameterMap.put("AuthenticationMethod", encodeParameter(authenticationMethod));
        parameterMap.put("DeviceID", encodeParameter(deviceID));
        params.setParameters(constructParameterString(parameterMap));

        LoginRequest request = new LoginRequest();
        request.init(config.getBaseMembersURL(null), params, authenticationMethod, listener);
        request.execute();

    }

    @Override
    public void executePinValidationRulesRequest(String accessToken, String deviceId, String authenticationMethod, PinValidationRulesRequest.PinValidationRulesListener listener) {
        PinValidationRulesRequest request = new PinValidationRulesRequest(config.getBaseCSPURL(), listener);
        Map<String, String> parameterMap = getStandardParameters(request);
        // Here the access token is sent under StandardAuthenticationToken, not AuthenticationToken
        // as in the login requests.
        parameterMap.put("StandardAuthenticationToken", encodeParameter(accessToken));
        parameterMap.put("DeviceID", encodeParameter(deviceId));
        parameterMap.put("AuthenticationMethod", encodeParameter(authenticationMethod));
        request.setParameters(constructParameterString(parameterMap));
        request.execute();
    }

    @Override
    public void executeRedirectRequest(RedirectRequest.RedirectListener listener) {
        // Carries the standard parameters only.
        RedirectRequest request = new RedirectRequest(config.getBaseCSPURL(), listener);
        Map<String, String> parameterMap = getStandardParameters(request);
        request.setParameters(constructParameterString(parameterMap));
        request.execute();
    }

    @Override
    public void executeRevertAuthTokenRequest(String deviceID, String accessToken, RevertAuthTokenRequest.RevertAuthTokenListener listener) {
        RevertAuthTokenRequest request = new RevertAuthTokenRequest(config.getBaseCSPURL(), listener);
        Map<String, String> parameterMap = getStandardParameters(request);
        // The token and device ID are the only values added to the standard ones.
        parameterMap.put("AuthenticationToken", encodeParameter(accessToken));
        parameterMap.put("DeviceID", encodeParameter(deviceID));
        request.setParameters(constructParameterString(parameterMap));
        request.execute();
    }

    @Override
    public void executeSessionAuthenticationStateRequest(SessionAuthenticationStateRequest.SessionAuthenticationStateListener listener) {
        // Sent without any parameter string.
        SessionAuthenticationStateRequest request = new SessionAuthenticationStateRequest(config.getBaseCSPURL(), listener);
        request.execute();
    }

    @Override
    public void executeSessionRequest(SessionRequest.SessionListener listener, SessionController.SessionCompletionCallback completionBlock) {
        // The completion callback goes to the request together with the listener.
        final SessionRequest sessionRequest = new SessionRequest(config.getBaseCSPURL(), listener, completionBlock);
        final Map<String, String> params = getStandardParameters(sessionRequest);
        sessionRequest.setParameters(constructParameterString(params));
        sessionRequest.execute();
    }

    public ExternalAppConfiguration getConfig() {
        return config;
    }

    /**
     * Must run before any execute method; it returns this so that creation and setup can be
     * chained.
     */
    public AuthRequestExecutor init(ExternalAppConfiguration config) {
        this.config = config;
        return this;
    }
}
