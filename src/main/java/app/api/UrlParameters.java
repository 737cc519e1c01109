/*
 * setParameters returns UrlParameters, so calls can chain into getParameterNames.
 */
package app.api;

import java.util.Set;

public interface UrlParameters {
    Set<String> getParameterNames(Set<String> names);

    UrlParameters setParameters(String parameters);
}
