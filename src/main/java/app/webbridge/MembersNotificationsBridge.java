package app.webbridge;

/**
 * Uses only the handlers added by NotificationsBridge.
 */
public class MembersNotificationsBridge extends NotificationsBridge {

    public MembersNotificationsBridge() {
        super();

        // Add any additional post message plugin handlers you want supported on the members app pages here.
    }
}
