/*
 * Connects plugins to the bratadex web socket through a state machine. Foreground and background
 * events arrive on the event bus, are queued, and become state checks. The state machine then
 * opens or closes the socket, and the socket listener reports each connection change back to it.
 * Incoming frames are parsed into commands: a subscribe acknowledgement marks a topic as
 * subscribed and triggers a recheck, and a publish frame is passed to the registered plugins.
 * bratadexConnection is set when the socket opens and is read by every send method, and each of
 * those sends nothing while it is null.
 */
package app.core2;

import com.calbeza.component.components.connectivity_provider.UIEventMessage_ConnectivityStatusUpdate;
import com.calbeza.component.components.websocket.WebSocketServiceType;
import com.calbeza.component.bratadex.StateMachine;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_ActivityLifeCycleInfo;
import com.calbeza.orchestrator.managers.WebSocketConnectionManagerV2;

import java.util.Objects;

import app.config2.WebSocketConnection;
import app.config2.WebSocketListener2;
import app.events.EventHandler;
import app.navigation.TopicSubscription;
import app.navigation.UiEvent;
import app.bratadex.CommandResponse;
import app.bratadex.KillRequest;
import app.bratadex.PluginRegistry;
import app.bratadex.BratadexCommand;
import app.bratadex.SubscribeRequest;
import app.bratadex.UnsubscribeRequest;
import app.ui.event.ParcelableUiEventMessage;

import okhttp3.Response;
import org.greenrobot.eventbus.Subscribe;

/**
 * Connects plugins to the bratadex web socket. UI lifecycle events drive the state machine, and
 * incoming frames go to the plugin registry.
 */
public final class BratadexBridge extends EventHandler {

    /**
     * Holds the plugins and a subscribed flag for each. The flags are reset after a failure or a
     * close, so the next subscribe attempt sends every topic again.
     */
    private PluginRegistry pluginManager = new PluginRegistry();
    /**
     * Null until the first onOpen. Nothing in this class sets it back to null.
     */
    private WebSocketConnection bratadexConnection;
    private final BratadexStateMachine stateMachine = new BratadexStateMachine();

    public BratadexBridge() {
        register();
    }

    /**
     * Adds bridge side effects to the transitions of the base state machine.
     */
    private final class BratadexStateMachine extends StateMachine {
        @Override
        public void onAppBackgrounded() {
            // Reads the field once, so the null check and the close use the same reference.
            WebSocketConnection webSocketConnection = bratadexConnection;
            if (webSocketConnection != null) {
                webSocketConnection.close();
            }
            super.onAppBackgrounded();
        }

        @Override
        public void onConnecting() {
            // Opens a socket only when waitingToConnect() is false, so repeated CONNECTING checks
            // do not start a second connect.
            if (!waitingToConnect()) {
                super.onConnecting();
                startBratadex();
            }
        }

        @Override
        public void onConnectionFailure() {
            super.onConnectionFailure();
            // Clearing the flags lets the next awaiting-plugins step subscribe every topic again
            // on the new connection.
            pluginManager.resetPluginSubscriberStatus();
        }

        @Override
        public void onClose() {
            super.onClose();
            pluginManager.resetPluginSubscriberStatus();
        }

        @Override
        public void onSubscribeAttemptAwaitingPlugins() {
            // Sends a subscribe for plugin topics through the bridge; the acknowledgements come
            // back later through handleSubscribeResponse.
            pluginManager.subscribeToPluginList(new PluginSubscriber(BratadexBridge.this));
            // When every plugin is already marked subscribed, the machine goes straight to
            // SYSTEM_ACTIVE; otherwise it waits for acknowledgements to trigger further checks.
            if (pluginManager.allPluginsSubscribed()) {
                super.handleStateCheck(States.SYSTEM_ACTIVE);
            }
        }
    }

    private final void handleData(String data) {
        BratadexCommand command = BratadexCommand.Companion.getCommand(data);
        // Command types other than SUBSCRIBE and PUBLISH are dropped without any effect.
        switch (command.getCommandType()) {
            case SUBSCRIBE: {
                handleSubscribeResponse(command.getCommandResponse());
                break;
            }
            case PUBLISH: {
                pluginManager.dispatchDataToPlugins(command.getCommandResponse());
                break;
            }
        }
    }

    private final void handleSubscribeResponse(CommandResponse commandResponse) {
        // The topic is marked only when the ms field is exactly "true"; "false", "TRUE" or a null
        // response leave every flag unchanged.
        if (commandResponse != null && isSubscribed(commandResponse)) {
            pluginManager.setPluginSubscribedStatus(commandResponse.getTopic());
        }
        // Runs even for a rejected acknowledgement, so the machine re-evaluates the registry after
        // every subscribe reply.
        stateMachine.handleStateCheck();
    }

    private final boolean isSubscribed(CommandResponse commandResponse) {
        return Objects.equals(commandResponse != null ? commandResponse.getMs() : null, "true");
    }

    private final void startBratadex() {
        // Maps each socket callback to a state check, and sends message frames to handleData.
        WebSocketConnectionManagerV2.Companion.connect(WebSocketServiceType.BRATADEX, new WebSocketListener2() {

            @Override
            public void onOpening() {
                stateMachine.handleStateCheck(StateMachine.States.CONNECTING);
            }

            @Override
            public void onOpen(WebSocketConnection webSocketConnectionDetails) {
                stateMachine.handleStateCheck(StateMachine.States.CONNECTED);
                bratadexConnection = webSocketConnectionDetails;
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                stateMachine.handleStateCheck(StateMachine.States.CONNECTION_FAILURE);
            }

            @Override
            public void onClosed(int code, String reason) {
                stateMachine.handleStateCheck(StateMachine.States.CLOSED);
            }

            @Override
            public void onMessage(String data) {
                handleData(data);
            }
        });
    }

    /**
     * Package-private so that PluginSubscriber can send topics; the request is dropped while no
     * connection is stored.
     */
    final void subscribe(String topic) {
        WebSocketConnection webSocketConnection = bratadexConnection;
        if (webSocketConnection != null) {
            webSocketConnection.send(new SubscribeRequest(topic).build());
        }
    }

    private final void unsubscribe(String topic) {
        WebSocketConnection webSocketConnection = bratadexConnection;
        if (webSocketConnection != null) {
            webSocketConnection.send(new UnsubscribeRequest(topic).build());
        }
    }

    @Override
    public void handleIncomingEvents() {
        // Drains the whole queue. Every event, including the lifecycle ones, is also passed to the
        // base handling.
        while(hasUIEvents()) {
            UiEvent event = getUiEvent();
            UIEventMessageType uiEventType = event.getUIEventType();
            // Events with no type, or with a type other than the two lifecycle ones, get only the
            // base handling.
            if (uiEventType != null) {
                switch (uiEventType) {
                    case APP_FOREGROUNDED:
                        stateMachine.handleStateCheck(StateMachine.States.APP_FOREGROUNDED);
                        break;
                    case APP_BACKGROUNDED:
                        stateMachine.handleStateCheck(StateMachine.States.APP_BACKGROUNDED);
                        break;
                }
            }
            super.handleIncomingEvents(event);
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return false;
    }

    /**
     * Only sends a kill request over the current connection; the socket is not closed here, and
     * nothing is sent if no connection is stored.
     */
    public final void kill() {
        WebSocketConnection webSocketConnection = bratadexConnection;
        if (webSocketConnection != null) {
            webSocketConnection.send(new KillRequest().build());
        }
    }

    /**
     * Each bus handler only queues its event; the work happens later in handleIncomingEvents.
     */
    @Subscribe
    public final void onEventMessage(UIEventMessage_ConnectivityStatusUpdate event) {
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_ActivityLifeCycleInfo message) {
        addToUIEventQueue(message);
    }

    @Subscribe
    public final void onEventMessage(ParcelableUiEventMessage event) {
        addToUIEventQueue(event);
    }

    public final void subscribe(TopicSubscription plugin) {
        // Only adds the plugin to the registry; the server-side subscribe happens at the next
        // awaiting-plugins step.
        pluginManager.subscribe(plugin);
    }

    /**
     * The local registry entry is always removed. The server-side unsubscribe is sent only while
     * the state is CONNECTED or SYSTEM_ACTIVE.
     */
    public final void unsubscribe(TopicSubscription plugin) {
        pluginManager.unsubscribe(plugin);
        if (stateMachine.getState() == StateMachine.States.CONNECTED
                || stateMachine.getState() == StateMachine.States.SYSTEM_ACTIVE) {
            unsubscribe(plugin.getTopic());
        }
    }
}
