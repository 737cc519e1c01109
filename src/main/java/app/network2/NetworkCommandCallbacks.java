/*
 * Operations a networking task calls on its command: read the timeout and trust settings, update
 * the status, read the response body, and report success or failure.
 */
package app.network2;

import com.calbeza.net.api.ICommand;

import java.io.InputStream;

import javax.net.ssl.TrustManager;

public interface NetworkCommandCallbacks {
    int getRequestTimeoutInterval();
    TrustManager getTrustManager();
    void setTrustManager(AcceptAllTrustManager trustManager);
    void setStatus(ICommand.CommandStatus status);
    String readStream(InputStream stream);
    void finishedFailure(String body);
    void finishedSuccess(int responseCode, String body);
}
