/*
 * Configuration a command accepts: its request timeout and an SSL TrustManager.
 */
package app.command;

import javax.net.ssl.TrustManager;

public interface CommandSettings {
	void setkRequestTimeout(int timeout);
	void setTestTrustManager(TrustManager trustManager);
}
