/*
 * Starts a POST the same way as the GET request, passing the parameters field along with getUrl();
 * set baseURL, and parameters if used, before calling execute.
 */
package com.calbeza.net.request;

import com.calbeza.net.api.ICommand;

import app.command.CommandFactory;

public abstract class PostRequest extends BaseRequest {

	public String parameters;

	public void execute() {
		command = CommandFactory.getCmd();
		command.setListener(this);
		command.execPost(getUrl(), parameters);
	}

	public String getParameters() {
		return parameters;
	}

	@Override
	public abstract void onFinished(ICommand command);
}
