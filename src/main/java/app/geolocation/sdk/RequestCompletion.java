package app.geolocation.sdk;

import java.io.Reader;

/**
 * Outcome of a NetworkRequestHandler request: the unread response body, or an error.
 */
public interface RequestCompletion {

    void onSuccess(Reader response);

    void onFailure(Exception error);
}
