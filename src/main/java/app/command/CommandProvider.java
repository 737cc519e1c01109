/*
 * Source of configured ICommand objects. CommandFactory is the default.
 */
package app.command;

import com.calbeza.net.api.ICommand;

public interface CommandProvider {
	ICommand setupCmd();
}
