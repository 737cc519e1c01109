/*
 * Provides static URL string helpers: they find the query at the first '?', split it into decoded
 * name/value lists, and compare or edit URLs case-insensitively using the default locale. None of
 * them keeps state.
 */
package com.calbeza.orchestrator.auth.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {

    /**
     * Uses '&' when the base already has a '?', otherwise '?': ("a.com/p", "x=1") gives
     * "a.com/p?x=1".
     */
    public static String appendArguments(String base, String arguments){
        String character = (base.contains("?") ? "&" : "?");
        return base+character+arguments;
    }

    public static StringBuilder appendArguments(StringBuilder sb, String arguments){
        String character = (sb.indexOf("?") != -1 ? "&" : "?");
        sb.append(character);
        sb.append(arguments);
        return sb;
    }

    /**
     * Lowercases both sides with the default locale, so "A.COM/P" ends with "/p".
     */
    public static boolean endsWith(String urlParam, String queryParam){
        Locale locale = Locale.getDefault();
        urlParam = urlParam.toLowerCase(locale);
        queryParam = queryParam.toLowerCase(locale);

        return urlParam.endsWith(queryParam);
    }

    /**
     * Returns null when there is no '?' or nothing follows it; "a.com/p?x=1" gives "x=1".
     */
    public static String getArguments(String url) {
        if (hasArguments(url) && url.length() > url.indexOf('?') + 1) {
            return url.substring(url.indexOf('?') + 1);
        }

        return null;
    }

    public static boolean has(String urlParam, String queryParam) {
        Locale locale = Locale.getDefault();
        urlParam = urlParam.toLowerCase(locale);
        queryParam = queryParam.toLowerCase(locale);

        return (urlParam.contains(queryParam));
    }

    public static boolean hasArguments(String url){
        return (url.indexOf('?') != -1);
    }

    public static boolean hasProtocol(String url){
        return (url.indexOf("://") != -1);
    }

    /**
     * Arguments are removed before comparing, so "A.com/P?x=1" equals "a.com/p".
     */
    public static boolean isEqualIgnoringCaseAndArgs(String url1, String url2){
        Locale locale = Locale.getDefault();
        url1 = removeArguments(url1);
        url2 = removeArguments(url2);

        url1 = url1.toLowerCase(locale);
        url2 = url2.toLowerCase(locale);

        return url1.equals(url2);
    }

    public static String removeArguments(String url) {
        return (hasArguments(url) ? url.substring(0, url.indexOf('?')) : url);
    }

    /**
     * Replaces every occurrence regardless of case and takes the replacement literally:
     * ("A.com/X", "x", "y") gives "A.com/y".
     */
    public static String replace(String url, String query, String replace){
        return (has(url, query) ? url.replaceAll("(?i)"+Pattern.quote(query), Matcher.quoteReplacement(replace)) : url);
    }

    /**
     * Keeps parameters in URL order and collects repeats: "a=1&a=2&b" gives {a=[1, 2], b=[null]}.
     * A part with no '=', or one that starts with '=', becomes an undecoded key with a null value.
     * An empty value after '=' is also null.
     */
    public static Map<String, List<String>> splitArguments(String arguments){
        Map<String, List<String>> args = new LinkedHashMap<>();
        String[] pairs = arguments.split("&");

        String key, val;

        try {
            for (String p : pairs) {
                int equalsPos = p.indexOf("=");
                key = (equalsPos > 0 ? decode(p.substring(0, equalsPos)) : p);
                if (!args.containsKey(key)) {
                    args.put(key, new LinkedList<String>());
                }

                if (equalsPos > 0 && p.length() > equalsPos + 1) {
                    val = decode(p.substring(equalsPos + 1));
                } else {
                    val = null;
                }

                args.get(key).add(val);
            }
        }catch(UnsupportedEncodingException ex){
        }

        return args;
    }

    /**
     * Decodes URL-encoded text; text that URLDecoder can't read (a lone "%") is kept as it is.
     */
    public static String decode(String s) throws UnsupportedEncodingException {
        try {
            // URLDecoder also turns '+' into a space, so "a+b%21" gives "a b!".
            return URLDecoder.decode(s, StandardCharsets.UTF_8.name());
        } catch (IllegalArgumentException ex) {
            return s;
        }
    }

    public static boolean startsWith(String urlParam, String queryParam){
        Locale locale = Locale.getDefault();
        urlParam = urlParam.toLowerCase(locale);
        queryParam = queryParam.toLowerCase(locale);

        return urlParam.startsWith(queryParam);
    }
}
