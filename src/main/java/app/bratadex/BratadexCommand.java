/*
 * Turns a JSON server message into a typed command: CommandFactory parses the text with Gson into
 * a CommandResponse, and the constructor classifies that response's operation. "sub" becomes
 * SUBSCRIBE, "pub" becomes PUBLISH, and anything else, including a null operation, leaves the type
 * at NOT_SET. The parsed response and the chosen type can both be read back, and both can be
 * replaced later through setters.
 */
package app.bratadex;

import com.calbeza.component.bratadex.CommandType;
import com.google.gson.Gson;

import java.util.Objects;

public final class BratadexCommand {

    // region Companion Object
    public final static CommandFactory Companion = new CommandFactory();
    // endregion

    // region Fields
    private final String SUBSCRIBE_COMMAND_TYPE = "sub";
    private final String PUBLISH_COMMAND_TYPE = "pub";
    private CommandResponse commandResponse;
    private CommandType commandType = CommandType.NOT_SET;
    // endregion

    // region Constructor

    public BratadexCommand(final CommandResponse commandResponse) {
        // Objects.equals accepts a null operation, so only a null commandResponse makes this line
        // throw. For {"op":"pub"} this test fails and the nested test sets PUBLISH.
        if (Objects.equals(commandResponse.getOperation(), getSUBSCRIBE_COMMAND_TYPE())) {
            commandType = CommandType.SUBSCRIBE;
        } else {
            if (Objects.equals(commandResponse.getOperation(), getPUBLISH_COMMAND_TYPE())) {
                commandType = CommandType.PUBLISH;
            }
        }

        this.commandResponse = commandResponse;
    }

    // endregion

    // region Getters

    public final CommandResponse getCommandResponse() {
        return commandResponse;
    }

    public final CommandType getCommandType() {
        return commandType;
    }

    // endregion

    public final String getPUBLISH_COMMAND_TYPE() {
        return this.PUBLISH_COMMAND_TYPE;
    }

    public final String getSUBSCRIBE_COMMAND_TYPE() {
        return this.SUBSCRIBE_COMMAND_TYPE;
    }

    // region Setters

    public final void setCommandResponse(final CommandResponse commandResponse) {
        this.commandResponse = commandResponse;
    }

    public final void setCommandType(final CommandType commandType) {
        this.commandType = commandType;
    }

    // endregion

    // region Companion Object

    public static final class CommandFactory {

        private CommandFactory() {
        }

        /**
         * Creates a new Gson on every call; a JSON operation other than sub or pub yields a
         * command of type NOT_SET.
         */
        public final BratadexCommand getCommand(String data) {
            final CommandResponse commandResponse = new Gson().fromJson(data, CommandResponse.class);
            return new BratadexCommand(commandResponse);
        }
    }

    // endregion

}
