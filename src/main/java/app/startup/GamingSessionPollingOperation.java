/*
 * Starts gaming-session polling through the content provider only while a slots session is active,
 * then finishes in either case.
 */
package app.startup;

import com.calbeza.orchestrator.AppDep;

public final class GamingSessionPollingOperation extends StartupOperation
{
    @Override
    public void execute() {
        if (AppDep.Companion.getDep().getGamingSessionProvider().getHasActiveSlotsSession()) {
            AppDep.Companion.getDep().getContentProvider().gamingSessionStartPolling();
        }
        finish();
    }
}
