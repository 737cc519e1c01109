package app.error;

import java.util.Map;

/**
 * Interface representing information related to an error.
 */
public interface ErrorInfo extends ErrorCodeSource {

    /**
     * Redeclared here so the code sits beside domain, description and auxiliary data.
     */
    @Override
    int getErrorCode();

    /**
     * @return The error domain
     */
    String getErrorDomain();

    /**
     * @return A description of the error.
     */
    String getErrorDescription();

    /**
     * @return Any auxiliary information associated with the error.
     */
    Map<String, String> getAuxData();
}
