/*
 * Anything that exposes a numeric error code, such as ErrorInfo.
 */
package networkerror;

public interface HasErrorCode {

    int getErrorCode();
}
