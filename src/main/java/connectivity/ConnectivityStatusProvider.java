/*
 * Follows the system's default network from the moment an instance is built, since the constructor
 * registers it with ConnectivityManager through the app context from AppDep. Each callback turns
 * one kind of change into a UI event of its own type and passes on nothing else. The network, its
 * capabilities, its link properties, the blocked flag and the time-to-live are all dropped, so
 * listeners learn only which kind of change happened. Every new instance registers again, so two
 * instances report each change twice.
 */
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.calbeza.component.components.connectivity_provider.UIEventMessage_ConnectivityStatusUpdate;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;

/**
 * Watches the default network from construction on and posts each change as a
 * UIEventMessage_ConnectivityStatusUpdate of the matching CONNECTIVITY_STATUS_UPDATE_* type.
 */
public class ConnectivityStatusProvider extends ConnectivityManager.NetworkCallback {

    public ConnectivityStatusProvider() {
        // The context comes from AppDep, so the system service is looked up once per instance in
        // the constructor.
        ConnectivityManager connectivityManager = (ConnectivityManager) AppDep.getDep().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Once registered, the system also reports the current default network through onAvailable
        // if one exists, so an event can arrive right after construction.
        connectivityManager.registerDefaultNetworkCallback(this);
    }

    @Override
    public void onAvailable(Network network) {
        // The Network handle is dropped, so a switch from one network to another shows only as the
        // event types that follow it.
        new UIEventMessage_ConnectivityStatusUpdate(UIEventMessageType.CONNECTIVITY_STATUS_UPDATE_ON_AVAILABLE);
    }

    @Override
    public void onLosing(Network network, int maxMsToLive) {
        // maxMsToLive is not forwarded, so listeners cannot tell how long the network will last.
        new UIEventMessage_ConnectivityStatusUpdate(UIEventMessageType.CONNECTIVITY_STATUS_UPDATE_ON_LOSING);
    }

    @Override
    public void onLost(Network network) {
        new UIEventMessage_ConnectivityStatusUpdate(UIEventMessageType.CONNECTIVITY_STATUS_UPDATE_ON_LOST);
    }

    @Override
    public void onUnavailable() {
        new UIEventMessage_ConnectivityStatusUpdate(UIEventMessageType.CONNECTIVITY_STATUS_UPDATE_ON_UNAVAILABLE);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // Capabilities can change many times for one network, and each change posts this same
        // event type again.
        new UIEventMessage_ConnectivityStatusUpdate(UIEventMessageType.CONNECTIVITY_STATUS_UPDATE_ON_CAPABILITIES_CHANGED);
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        new UIEventMessage_ConnectivityStatusUpdate(UIEventMessageType.CONNECTIVITY_STATUS_UPDATE_ON_LINK_PROPERTIES_CHANGED);
    }

    @Override
    public void onBlockedStatusChanged(Network network, boolean blocked) {
        // Blocking and unblocking post the same type, because the blocked flag is not forwarded.
        new UIEventMessage_ConnectivityStatusUpdate(UIEventMessageType.CONNECTIVITY_STATUS_UPDATE_ON_BLOCKED_STATUS_CHANGED);
    }
}
