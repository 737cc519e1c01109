package webview.postmessage;

import app.debug.PluginLogger;

import org.json.JSONObject;

/**
 * Base for post message handlers. Each instance answers one API name, and may be limited to one
 * service.
 */
public abstract class ApiMessageHandler {

    public JSONObject jsonMessage;

    private final String api;
    private final String requiredHandler;

    public ApiMessageHandler(String api) {
        this(api, null);
    }

    /**
     * A null requiredHandler accepts the message from any service. Otherwise the service must
     * match it, ignoring case.
     */
    public ApiMessageHandler(String api, String requiredHandler) {
        this.api = api;
        this.requiredHandler = requiredHandler;
    }

    public boolean process(JSONObject message) {
        return process(message, null);
    }

    public boolean process(JSONObject message, String service) {
        String apiName = message.optString("message");

        //check in every case that we have a valid pairing
        PluginLogger.pluginCheck(service + ":" + apiName);
        //check if message can be handled by this handler, if so call the abstract method
        if (api.equals(apiName)) {
            // The second test only applies when the handler is restricted to a service
            if (requiredHandler == null || requiredHandler.equalsIgnoreCase(service)) {
                // Set before the callback so onApiMatching can read it. It keeps the last matched
                // message.
                this.jsonMessage = message;
                return onApiMatching();
            }
        }

        // Messages for other APIs or services pass through so later handlers can take them.
        return true; //continue processing
    }

    /**
     * process ensures we have a message that can be handled by this and therefore
     * sub classes may assume that.
     *
     * use the jsonMessage field to access the json
     * @return post processing value           true  = continue processing
     *                                         false = finish processing
     */
    public abstract boolean onApiMatching();

}
