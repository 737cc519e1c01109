/*
 * Holds one URL string that is normalised at construction, then changed in place by applyParam,
 * removeArguments and replace; the other methods only read it. Query parsing and the
 * case-insensitive checks go through UrlUtils, so names and values follow its decoding rules.
 * Apart from isValid, the methods need a non-null URL.
 */
package com.calbeza.orchestrator.auth.util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlBuilder {
    public static final String HTTP = "HTTP";
    public static final String HTTPS = "HTTPS";
    public static final String http = "http";
    public static final String https = "https";

    private String url;

    public UrlBuilder(String url){
        if(url != null){
            this.url = url.replaceAll(" ","")
                    .replaceAll("(?<!:)//", "/");
        }
    }

    /**
     * An absent parameter is appended after '?' or '&'; in a present one the first value of that
     * name is replaced. The value is inserted as given, without encoding. A parameter present
     * without a value reads as absent, so another copy is appended. Example: "a.com/p" with
     * ("x","1") gives "a.com/p?x=1", then ("y","2") gives "a.com/p?x=1&y=2".
     */
    public UrlBuilder applyParam(String argName, String newArgumentValue){
        String newUrl;

        String oldParamValue = getParamVal(argName);
        if(oldParamValue == null){
            String val = argName + "=%s";
            val =
                    (this.url.indexOf("?") == -1 ?
                        "?" + val :
                        "&" + val);

            val = String.format(Locale.US, val, newArgumentValue);

            newUrl = this.url + val;
        }else{

            String newParam = argName+"="+newArgumentValue;
            // The lookbehind matches the name only at the start of a parameter, and the value runs
            // up to the next '&' or '#'. Quoting keeps regex characters in the name, and '$' or
            // '\' in the value, literal: "?x=1&y=2" with ("x","9") gives "?x=9&y=2".
            newUrl = this.url.replaceFirst("(?<=[?&])" + Pattern.quote(argName + "=") + "[^&#]*",
                    Matcher.quoteReplacement(newParam));

        }

        this.url = newUrl;
        return this;
    }

    public boolean containsIgnoreCase(String query){
        Locale locale = Locale.getDefault();
        return this.url.toLowerCase(locale).contains(query.toLowerCase(locale));
    }

    public boolean endsWith(String query){
        return UrlUtils.endsWith(url, query);
    }

    public String get() {
        return url;
    }

    /**
     * Null when the URL has nothing after a '?', e.g. "a.com/p" or "a.com/p?".
     */
    public Map<String, List<String>> getArgs(){
        String arguments = UrlUtils.getArguments(this.url);
        return (arguments != null ? UrlUtils.splitArguments(arguments) : null);
    }

    /**
     * Keys are decoded, so a percent-encoded name in the URL matches its decoded form. When a name
     * repeats, only its first value is returned.
     */
    public String getParamVal(String paramName){
        Map<String, List<String>> params = getArgs();
        if(params != null && params.containsKey(paramName)){
            return params.get(paramName).get(0);
        }

        return null;
    }

    public boolean has(String query){
        return UrlUtils.has(this.url, query);
    }

    public boolean hasArguments(){
        return UrlUtils.hasArguments(this.url);
    }

    public boolean hasProtocol(){
        return UrlUtils.hasProtocol(this.url);
    }

    public boolean isEqualIgnoringCaseAndArgs(String otherUrl){
        return UrlUtils.isEqualIgnoringCaseAndArgs(this.url, otherUrl);
    }

    public boolean isValid(){
        return (url != null && !url.isEmpty());
    }

    /**
     * Returns the URL without its query but leaves the stored url unchanged, unlike
     * removeArguments().
     */
    public String path(){
        return UrlUtils.removeArguments(new String(url));
    }

    public String removeArguments(){
        url = UrlUtils.removeArguments(url);
        return url;
    }

    public String removeProtocolAndHost(){
        try {

            String oldUrl = url;

            URL newUrl = new URL(url);
            String protocol = newUrl.getProtocol();
            String host = newUrl.getHost();

            oldUrl = oldUrl.replaceFirst(Pattern.quote(host), "");
            oldUrl = oldUrl.replace(protocol+"://","");

            return oldUrl;
        }catch (MalformedURLException e){
            return url;
        }
    }

    public String replace(String oldVal, String newVal){
        url = UrlUtils.replace(url, oldVal, newVal);
        return url;
    }

    public boolean startsWith(String startOfUrl){
        return UrlUtils.startsWith(url, startOfUrl);
    }

    public String toHttp(){
        return url.replaceFirst(https, http).replaceFirst(HTTPS, HTTP);
    }

    public String toHttps(){
        if(url.indexOf(http) != url.indexOf(https)
            && (url.indexOf(http) != -1 || url.indexOf(HTTP) != url.indexOf(HTTPS))) {
            return url.replaceFirst(http, https).replaceFirst(HTTP, HTTPS);
        }
        if(url.indexOf(HTTP) != url.indexOf(HTTPS)) {
            return url.replaceFirst(HTTP, HTTPS);
        }

        return url;
    }

    @Override
    public String toString() {
        return get();
    }
}
