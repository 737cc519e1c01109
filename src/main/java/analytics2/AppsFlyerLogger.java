/*
 * Defines the analytics contract: setup with the Application, then logging named events with or
 * without a data map.
 */
package analytics2;

import android.app.Application;

import com.calbeza.component.components.appsflyer.AppsFlyerEvents;

import java.util.Map;

public interface AppsFlyerLogger {
    void init(Application appcontext);

    void logEvent(AppsFlyerEvents event);

    void logEvent(AppsFlyerEvents event, Map<String, Object> data);
}
