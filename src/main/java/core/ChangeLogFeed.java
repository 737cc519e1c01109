package core;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.feeds.CoreContent;
import com.calbeza.orchestrator.feeds.FeaturesEnabled;
import com.calbeza.orchestrator.feeds.GamesHomePage;
import com.calbeza.orchestrator.feeds.PartialGames;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import app.galteria.ChangelogData;
import app.galteria.GamesAllFeed;
import app.navigation.Registrable;
import app.resources2.AbstractShutdownTask;
import app.ui.event.EventMessage;

/**
 * Keeps the latest versions that the changelog feed ("LV") reports, keyed by identifier, and tells
 * the feed holders whether their cached copy is out of date. The changelog is polled on the cyclic
 * refresh only once the startup pipeline has switched this on.
 */
public class ChangeLogFeed extends AbstractShutdownTask implements Registrable {

    /**
     * The changelog identifier of each versioned feed, as its Messages class gives it. Category
     * games ("CG:" plus the category key) and topics ("T") pass theirs themselves.
     */
    private static final Map<UIEventMessageType, String> HFC_IDENTIFIERS = new HashMap<>();

    static {
        HFC_IDENTIFIERS.put(UIEventMessageType.CORE_CONTENT_FEED_API, CoreContent.Constants.HFC_IDENTIFIER);
        HFC_IDENTIFIERS.put(UIEventMessageType.GAMES_HOME_PAGE_CONTENT_API, GamesHomePage.GamesHomePageMessages.HFC_IDENTIFIER);
        HFC_IDENTIFIERS.put(UIEventMessageType.FEATURES_ENABLED_LIST_API, FeaturesEnabled.FeaturesEnabledMessages.HFC_IDENTIFIER);
        HFC_IDENTIFIERS.put(UIEventMessageType.GAMES_ALL_FEED_API, GamesAllFeed.GamesAllMessages.HFC_IDENTIFIER);
        HFC_IDENTIFIERS.put(UIEventMessageType.PARTIAL_GAMES_CONTENT_API, PartialGames.PartialGamesMessages.HFC_IDENTIFIER);
    }

    private Map<String, Integer> latestVersions = new HashMap<>();
    private boolean switchedOn;

    public ChangeLogFeed() {
        register();
    }

    public String getHFCIdentifier(UIEventMessageType uiEventMessageType) {
        return HFC_IDENTIFIERS.get(uiEventMessageType);
    }

    /**
     * True when the changelog lists the identifier with a version other than the cached one. An
     * identifier the changelog does not list, or no changelog yet, gives false; key names the
     * cached item the caller asks about.
     */
    public synchronized boolean needsUpdate(String identifier, Integer version, String key) {
        Integer latestVersion = identifier == null ? null : latestVersions.get(identifier);
        return latestVersion != null && !latestVersion.equals(version);
    }

    public boolean isSwitchedOn() {
        return switchedOn;
    }

    public void switchOn() {
        switchedOn = true;
    }

    /**
     * Ahead of the feed holders, which check their versions on the same event.
     */
    @Subscribe(priority = 1)
    public synchronized void onEventMessage(EventMessage<?> eventMessage) {
        if (eventMessage.getUIEventType() == UIEventMessageType.CHANGELOG_FEED_API
                && eventMessage.getDataObject() instanceof ChangelogData) {
            Map<String, Integer> versions = ((ChangelogData) eventMessage.getDataObject()).getData();
            if (versions != null) {
                latestVersions = new HashMap<>(versions);
            }
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Override
    public void shutdownProcess() {
        switchedOn = false;
        unregister();
    }

    @Override
    public void reInitialise() {
    }

    @Override
    public void register() {
        AppDep.getDep().getEventBus().register(this);
    }

    @Override
    public void unregister() {
        AppDep.getDep().getEventBus().unregister(this);
    }
}
