package app.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import com.calbeza.component.components.splash_screen.uiEvents.UIEventMessage_LocationUpdate;
import com.calbeza.component.uiEvents.UIEventMessageType;

/**
 * Posts LOCATION_SERVICES_UPDATED whenever the device's location providers are switched on or off,
 * so the splash screen starts its checks again.
 */
public class LocationServicesReceiver extends BroadcastReceiver {

    public void registerReceiver(Context context) {
        context.registerReceiver(this, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
            new UIEventMessage_LocationUpdate(UIEventMessageType.LOCATION_SERVICES_UPDATED);
        }
    }
}
