/*
 * Builds connection settings for a websocket service type. Only one type is mapped. Its config
 * takes the host from the client constants and adds a fresh random id, port 443, a fixed path and
 * an Origin header. The config is wrapped in a connection manager. Access goes through the single
 * shared companion instance.
 */
package app.core2;

import com.calbeza.component.components.websocket.WebSocketServiceType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.managers.WebSocketConnectionManagerV2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.bratadex.SocketConfig;
import okhttp3.internal.Util;

import org.jetbrains.annotations.NotNull;

public final class WebSocketConnectionFactory {

    /**
     * The one shared instance; the constructor argument is unused and only delegates to the
     * private constructor.
     */
    public final static ConnectionFactoryCompanion Companion = new ConnectionFactoryCompanion(null);

    public final static class ConnectionFactoryCompanion {

        /**
         * Generates an identifier for a websocket connection from random digits, cut to 16 characters
         */
        private final String getUID() {

            String uid = "";
            // attempts is 4, but the loop starts at 1, so three random values are used.
            int attempts = (1 + 3);
            for (int i = 1; i < attempts; i ++) {

                String randomValue = String.valueOf(Math.random());
                // Drops the leading "0." of the random value, for example 0.7390851332151607 gives
                // 7390851332151607.
                String number = randomValue.substring(2);
                uid += number;
            }

            // Three values normally give well over 16 digits, so this is a plain cut to the first
            // 16; the digits contain no whitespace to trim.
            return Util.trimSubstring(uid, 0, 16);
        }

        /**
         * Creates the connection details relative to the service that needs to be connected
         * @return WebSocketConnectionManagerV2
         */
        public final WebSocketConnectionManagerV2 getConnectionDetails(@NotNull final WebSocketServiceType webSocketServiceType) {
            // Only BRATADEX is handled; any other type reaches the exception below.
            switch (webSocketServiceType) {
                case BRATADEX: {
                    final WebSocketConnectionManagerV2 webSocketConnectionDetailsV2 = new WebSocketConnectionManagerV2();
                    webSocketConnectionDetailsV2.setConnectionDetails(
                            new SocketConfig(
                                    AppDep.Companion.getDep().getClientConstantsProvider().getBratadexWebSocketHost(),
                                    getUID(),
                                    443,
                                    "/gam-bratadex-svcv1/ws?uid=",
                                    MapsKt.mapOf(new Pair<>("Origin", "https://games.example")),
                                    webSocketServiceType
                            )
                    );
                    return webSocketConnectionDetailsV2;
                }
            }
            // Reached for every service type that has no case above.
            throw new NoWhenBranchMatchedException();
        }

        private ConnectionFactoryCompanion() {}

        public ConnectionFactoryCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
