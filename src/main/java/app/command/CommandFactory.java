/*
 * Builds network commands. getCmd asks the current provider, which is a CommandFactory created on
 * first use unless setFactory replaced it, for a new NetworkCommand using the shared timeout.
 */
package app.command;

import app.network2.NetworkCommand;
import com.calbeza.net.api.ICommand;

public class CommandFactory implements CommandProvider {
    /**
     * Read on each setupCmd call, so a change affects only commands built afterwards.
     */
    public static int kRequestTimeout = 10;
    public static CommandProvider factory;
	private ICommand cmd;

	private CommandFactory(){		
	}

    public static CommandProvider getFactory() {
        if ( factory == null ) {
            factory = new CommandFactory();
        }

        return factory;
    }

	public static ICommand getCmd() {
		return CommandFactory.getFactory().setupCmd();
	}

    @Override
	public ICommand setupCmd() {
        // Builds a fresh command on every call. The field only keeps the latest one.
        cmd = new NetworkCommand();

        ((NetworkCommand) cmd).setkRequestTimeout(kRequestTimeout);

        return cmd;
    }

    /**
     * Later getCmd calls use this provider. Passing null makes the next getFactory create a
     * default CommandFactory.
     */
    public static void setFactory(CommandProvider commandFactory) {
        factory = commandFactory;
    }
}
