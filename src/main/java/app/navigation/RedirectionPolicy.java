/*
 * Opt-in redirection hook; by default no check is made and no URL is given.
 */
package app.navigation;

import androidx.annotation.Keep;

@Keep
public interface RedirectionPolicy {
    default boolean shouldCheckRedirection(){
        return false;
    }
    default String potentialRedirectionUrl(){
        return null;
    }

}
