package com.calbeza.net.api;

import app.command.ActivityProvider;
import app.command.CommandSettings;

/**
 * One HTTP command: sent with one of the exec methods, its outcome read back through getStatus
 * and getResult once the listener hears of it.
 */
public interface ICommand extends CommandSettings {

	enum CommandStatus {
		kSuccess,
		kSuccessNoContent,
		kFailure
	}

	void executeGet(String serverUrl);

	void execPost(String serverUrl, String dataUrl);

	void execPostJson(String serverUrl, String jsonStringBody);

	void setListener(ICommandListener listener);

	void setIfError(ActivityProvider activityProvider);

	void promptUserForRetry();

	void cancel(boolean interruptIfRunning);

	CommandStatus getStatus();

	String getResult();
}
