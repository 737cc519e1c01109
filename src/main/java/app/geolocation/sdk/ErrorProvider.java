package app.geolocation.sdk;

/**
 * Makes the SDK's error for a failed request from its message.
 */
public interface ErrorProvider {

    Exception getInstance(String message);
}
