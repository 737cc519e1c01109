package app.startup;

import android.content.Context;
import android.content.pm.PackageManager;

import com.calbeza.component.enums.LogLevel;
import com.calbeza.orchestrator.AppDep;

import app.config2.ClientConstantsStore;
import app.resources.EventCacheManager;

public class AppVersionCheckOperation extends StartupOperation
{

    private final static String APP_VERSION_CODE_KEY = "APP_VERSION_CODE_KEY";
    /**
     * Default read back when no version code has been saved yet, such as on the first run.
     */
    private final static int UNDEFINED_VERSION_KEY = -1;

    @Override
    public void execute()
    {
        checkAppVersion(AppDep.getDep().getAppContext(), AppDep.getDep().getClientConstantsPrefs(), AppDep.getDep().getEventCache());
        onComplete();
    }

    /**
     * When the app version is updated, clear the event cache so we don't use any old pre app-update events
     */
    public void checkAppVersion(Context context, ClientConstantsStore clientConstantsPreferences, EventCacheManager store) {

        try {
            int currentAppVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            int previousAppVersionCode = clientConstantsPreferences.loadInt(APP_VERSION_CODE_KEY, UNDEFINED_VERSION_KEY);

            // Nothing is cleared on the first run. The cache is cleared only when the saved code
            // differs, e.g. saved 41 and now 42.
            if (previousAppVersionCode != UNDEFINED_VERSION_KEY)
            {
                if (currentAppVersionCode != previousAppVersionCode)
                {
                    // Reset the event cache
                    store.clearAllEvents();
                }
            }

            // Saved on every run so the next launch compares against this version.
            clientConstantsPreferences.persistInt(APP_VERSION_CODE_KEY, currentAppVersionCode);

        } catch (PackageManager.NameNotFoundException e) {
            //If we cant find the package info here, something has gone wrong.
            AppDep.getDep().getLogger().log(LogLevel.ERROR, "Unable to determine application version", e);
        }

    }

    /**
     * Completion is routed to finish.
     */
    @Override
    public void onComplete()
    {
        finish();
    }
}
