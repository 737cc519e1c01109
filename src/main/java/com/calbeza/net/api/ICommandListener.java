package com.calbeza.net.api;

/**
 * Hears when a command has finished, and is asked to send again when the user chooses Retry.
 */
public interface ICommandListener {

	void onFinished(ICommand command);

	void retry();
}
