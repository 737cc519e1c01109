package app.navigation;

import app.config.ErrorDictionary;

/**
 * Interface used to manage success/error responses
 */
public interface ResultCallback2 {
    /**
     * Called if success occures
     */
    void success();

    /**
     * Called in an error occurs
     * @param errorDictionary
     */
    void failure(ErrorDictionary errorDictionary);
}
