/*
 * Decides whether a URL string is external by testing it against host, path and query rules from
 * the app's content provider. isExternalLink parses the string and hands each rule to checkRule
 * until one matches; checkRule compares host, path and query separately, using isMatching for the
 * single-wildcard pattern tests. No state is kept between calls, and the rule collection is
 * requested again on every call with a parsable URL.
 */
package app.gameplay;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.feeds.ExternalRulesDictionary;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.Iterator;

public class ExternalLinkChecker {

    private static final String WILDCARD_CHAR = "*";
    private static final String WILDCARD_CHAR_REGEX = "\\*";
    /**
     * Strips at most one slash from each end, as ^ and $ anchor to the whole string: "//a//"
     * becomes "/a/".
     */
    private static final String TRIM_SLASHES_REGEX = "/$|^/";
    private static final String EMPTY_STR = "";

    /**
     * A null rule never matches, and neither does a URI with no host, such as a relative
     * reference, since every query branch below needs the host to match.
     */
    private boolean checkRule(ExternalRulesDictionary externalRule, URI uri) {
        boolean isMatch = false;
        if(externalRule != null){
            String urlHost = uri.getHost(); // the url host, e.g. www.google.com
            String urlPath = uri.getPath(); // the url path, e.g. www.google.com/path1/path2/...
            String urlQuery = uri.getQuery(); //the query, e.g. www.google.com/?q=query, www.google.com/?q=query
            String extHost = externalRule.getHost(); // the rule's host
            String extPath = externalRule.getPath(); // the rule's path
            String extQuery = externalRule.getQuery(); // the rule's query
            boolean hostIsMatch = false;
            boolean pathIsMatch = false;
            boolean queryIsMatch = false;

            // check if host matches
            if(urlHost != null
                    && (isMatching(extHost, urlHost) || (extHost == null || extHost.isEmpty() || extHost.contains(urlHost) || urlHost.contains(extHost)))){
                hostIsMatch = true;
            }

            // trim slashes and check if they match
            if(urlPath != null && !urlPath.isEmpty()){
                urlPath = uri.getPath().replaceAll(TRIM_SLASHES_REGEX, EMPTY_STR);
            }
            if(extPath!= null && !extPath.isEmpty()){
                extPath = externalRule.getPath().replaceAll(TRIM_SLASHES_REGEX, EMPTY_STR);
            }

            // set initial value to true to ignore url path case if ext path not set
            if(extPath== null || extPath.isEmpty()){
                pathIsMatch = true;
            }

            // A null or empty rule path keeps the true set above, since the else branch needs a
            // non-empty one; beyond the wildcard shapes, a URL path that is a substring of the
            // rule path passes, so rule "news/sports" accepts path "news".
            if(isMatching(extPath, urlPath)){
                pathIsMatch = true;
            }else if(extPath!= null && !extPath.isEmpty() && urlPath != null && !urlPath.isEmpty()){
                pathIsMatch = extPath.contains(urlPath);
            }

            // A null rule query ignores the URL query, an empty one requires the URL to have none,
            // and any other value goes through the wildcard test, where "*" also accepts a missing
            // query.
            if(extQuery == null){
                if(hostIsMatch && pathIsMatch){
                    isMatch = true;
                }
            }
            else if(extQuery.isEmpty()) {
                boolean queryIsNullOrEmpty = (urlQuery == null || urlQuery.isEmpty());
                if(hostIsMatch && pathIsMatch && queryIsNullOrEmpty)
                    isMatch = true;
            }
            else{
                queryIsMatch = isMatching(extQuery, urlQuery);
                if(hostIsMatch && pathIsMatch && queryIsMatch){
                    isMatch = true;
                }
            }
        }
        return isMatch;
    }

    /**
     * Trims one slash from each end of both strings, then tries the pattern shapes below in order,
     * and the first shape that fits decides. A null value matches only the pattern "*", and a null
     * pattern matches nothing.
     */
    private boolean isMatching(String pattern, String matcher){
        boolean isMatching = false;
        // assumes there is only one wildcard char in the string & it can be at start or end
        boolean requiredInputsValid = (pattern != null && matcher != null);
        if(requiredInputsValid){
            // trim slashes & wildcard
            String matcherTrimmed = matcher.replaceAll(TRIM_SLASHES_REGEX, EMPTY_STR);
            String patternTrimmed = pattern.replaceAll(TRIM_SLASHES_REGEX, EMPTY_STR);
            String patternTrimmedWithoutWildcard = patternTrimmed.replaceAll(WILDCARD_CHAR_REGEX, EMPTY_STR);

            if(patternTrimmed.equals(WILDCARD_CHAR)){
                isMatching = true;
            }
            // pattern 1: *blah*
            else if(patternTrimmed.startsWith(WILDCARD_CHAR) && patternTrimmed.endsWith(WILDCARD_CHAR)){
                if(matcherTrimmed.contains(patternTrimmedWithoutWildcard)){
                    isMatching = true;
                }
            }
            // pattern 2: *blah
            else if(patternTrimmed.startsWith(WILDCARD_CHAR)){
                if(matcherTrimmed.endsWith(patternTrimmedWithoutWildcard)){
                    isMatching = true;
                }
            }
            // pattern 3: blah*
            else if(patternTrimmed.endsWith(WILDCARD_CHAR)){
                if(matcherTrimmed.startsWith(patternTrimmedWithoutWildcard)){
                    isMatching = true;
                }
            }
            // pattern 4: bl*h
            else if(patternTrimmed.contains(WILDCARD_CHAR)){
                // Pattern "a*b" splits to ["a", "b"], so "aXYb" matches; a pattern that splits
                // into any other count, such as "a**b", never does.
                String[] parts = patternTrimmed.split(WILDCARD_CHAR_REGEX);
                if(parts.length == 2 && matcherTrimmed.startsWith(parts[0]) && matcherTrimmed.endsWith(parts[1])){
                    isMatching = true;
                }
            }
            // pattern 5: blah
            else if(patternTrimmedWithoutWildcard.equals(matcherTrimmed)){
                isMatching = true;
            }
            // pattern 6: b, bl, ...
            else if(!matcherTrimmed.isEmpty() && patternTrimmed.contains(matcherTrimmed)){
                isMatching = true;
            }
        }
        else if(pattern != null && !pattern.isEmpty()){
            // a lone wildcard matches even a missing value
            return pattern.equals(WILDCARD_CHAR);
        }
        if(requiredInputsValid && isMatching){
            return true;
        }
        return false;
    }

    /**
     * Returns true only if the string parses as a URI and some rule matches; an unparsable string
     * or an empty rule collection gives false.
     */
    public boolean isExternalLink(String url) {
        URI uri;
        boolean urlValid = true;
        boolean isRuleMatch = false;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            uri = null;
            urlValid = false;
        }
        if (urlValid) {
            Collection<ExternalRulesDictionary> externalRulesDictionaries =
                    AppDepComponent.getComponentDep().getContentProviderInterface().getExternalRulesDictionaryElements();
            Iterator<ExternalRulesDictionary> externalRulesDictionaryIterator = externalRulesDictionaries.iterator();

            // Stops at the first matching rule.
            while (externalRulesDictionaryIterator.hasNext() && !isRuleMatch) {
                ExternalRulesDictionary externalRulesDictionary = externalRulesDictionaryIterator.next();
                isRuleMatch = checkRule(externalRulesDictionary, uri);
            }
        }
        return (urlValid && isRuleMatch);
    }
}
