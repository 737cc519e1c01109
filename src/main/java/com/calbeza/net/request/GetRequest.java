/*
 * Starts a GET: takes a command from CommandFactory, registers this request as its listener, then
 * runs it on getUrl().
 */
package com.calbeza.net.request;

import com.calbeza.net.api.ICommand;

import app.command.CommandFactory;

public abstract class GetRequest extends BaseRequest {

	public void execute() {
		command = CommandFactory.getCmd();
		command.setListener(this);
		command.executeGet(getUrl());
	}


	@Override
	public abstract void onFinished(ICommand command);
}
