/*
 * Describes an error by its domain, its description and its numeric code.
 */
package networkerror;

public interface ErrorInfo extends HasErrorCode {

    String getErrorDescription();

    String getErrorDomain();

    @Override
    int getErrorCode();
}
