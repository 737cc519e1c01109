/*
 * Base for network requests that act as their own command listener: it keeps the running command
 * and the base URL, and joins that base URL with the key URL each subclass supplies.
 */
package com.calbeza.net.request;

import com.calbeza.net.api.ICommand;
import com.calbeza.net.api.ICommandListener;

public abstract class BaseRequest implements ICommandListener {

	public ICommand command;

	public String baseURL;

	public String getBaseURL() {
		return baseURL;
	}

	public abstract String getKeyUrl();

	public String getUrl() {

		// Avoid a double slash when joining the base URL and the key URL
		String url;
		// baseURL must be set before this runs. For example, "h/" with "/a" gives "h/a"; "h" with
		// "a" gives "ha", with no slash added.
		if (baseURL.endsWith("/") && getKeyUrl().startsWith("/")) {
			url = baseURL + getKeyUrl().substring(1, getKeyUrl().length());
		} else {
			url = baseURL + getKeyUrl();
		}

		return url;
	}

	@Override
	public abstract void onFinished(ICommand command);

	@Override
	public void retry() {

	}
}
