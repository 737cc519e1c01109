/*
 * Builds the featured page's list of rows from the content provider and turns queued bus messages
 * into ElleRiaUpdate events for the screen. Every @Subscribe overload feeds one queue kept by
 * EventHandler. handleIncomingEvents drains that queue, maps each message type through
 * WhenMappings to zero, one or two update events, then hands the message to the base handler.
 * getElleRiaDataSet reads live provider state on every call rather than keeping a copy.
 * getGameDictionariesContainer packs a game list and a position into a Bundle, and the two readers
 * after it unpack them.
 */
package app.elleria;

import android.os.Bundle;
import android.os.Parcelable;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.featured_page.ElleRiaUpdate;
import com.calbeza.component.components.featured_page.UIEventMessage_ElleRiaUpdate;
import com.calbeza.component.components.featured_page.UIEventMessage_GamesHomePageContentUpdate;
import com.calbeza.component.feeds.CuratedCategoriesSliders;
import com.calbeza.component.feeds.GamesHomePageData;
import com.calbeza.component.feeds.HelpLinksDictionary;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_CoreContentUpdated;
import com.calbeza.component.uiEvents.UIEventMessage_FeaturesUpdated;
import com.calbeza.component.uiEvents.UIEventMessage_LanmeNoUpdated;
import com.calbeza.component.uiEvents.UIEventMessage_RecentlyPlayedUpdate;
import com.calbeza.notabene.Parcels;

import app.navigation.UiEvent;
import app.events.EventHandler;
import app.adapter.DisplayableItem;
import app.mirizo.MiriZoItem;
import app.ui.event.EventMessage;
import app.ui.event.PresentationEventMessage;
import app.error2.ErrorUiEvent;
import footer.FooterDisplayableItem;
import footer.NativeFooter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

/**
 * Featured page model. The onEventMessage overloads only queue messages; handleIncomingEvents
 * later turns them into ElleRiaUpdate events.
 */
public final class ElleRiaModel extends EventHandler {
    /**
     * Holds no members of its own; only this single static instance is created.
     */
    static final public ElleRiaModel.ElleRiaCompanion Companion = new ElleRiaModel.ElleRiaCompanion(null);
    private static final String GAME_DICTIONARIES = "GAME_DICTIONARIES";
    public static final String POSITION = "POSITION";
    private final String analyticsTag;

    /**
     * register() from the base class runs before analyticsTag is set; the tag is the
     * featured-screen entry from AnalyticsTags and, being final, never changes afterwards.
     */
    public ElleRiaModel() {
        register();
        analyticsTag = AnalyticsTags.Screens.Companion.getFeaturedTag();
    }

    /**
     * Goes back to the content provider on every call, so nothing is cached in this model; a null
     * result makes the Kotlin intrinsic check throw instead of returning null.
     */
    private final GamesHomePageData getElleRiaContent() {
        GamesHomePageData elleRiaContent = AppDepComponent.getComponentDep().getContentProviderInterface().getElleRiaContent();
        Intrinsics.checkNotNullExpressionValue(elleRiaContent, "getComponentDep().conten…rface.elleRiaContent");
        return elleRiaContent;
    }

    /**
     * A new footer is built on each call from the provider's native footer and help links, tagged
     * with this screen's analytics tag.
     */
    private final FooterDisplayableItem getFooter() {
        return new FooterDisplayableItem(this.getNativeFooter(), this.getHelpLinksDictionaryElements(), this.analyticsTag);
    }

    private final DisplayableItem getLanmeNoDisplayableItem() {
        DisplayableItem lanmeNoDisplayableItem = AppDepComponent.getComponentDep().getContentProviderInterface().getLanmeNoDisplayableItem();
        Intrinsics.checkNotNullExpressionValue(lanmeNoDisplayableItem, "getComponentDep().conten….lanmeNoDisplayableItem");
        return lanmeNoDisplayableItem;
    }

    /**
     * Raw list taken from the content; getElleRiaDataSet adds its elements unchanged, so each one
     * must already be a DisplayableItem.
     */
    private final List<DisplayableItem> getGameCategories() {
        List gameCategories = this.getElleRiaContent().getGameCategories();
        Intrinsics.checkNotNullExpressionValue(gameCategories, "elleRiaContent.gameCategories");
        return gameCategories;
    }

    private final List<HelpLinksDictionary> getHelpLinksDictionaryElements() {
        List helpLinksDictionaryElements = AppDepComponent.getComponentDep().getContentProviderInterface().getHelpLinksDictionaryElements();
        Intrinsics.checkNotNullExpressionValue(helpLinksDictionaryElements, "getComponentDep().conten…lpLinksDictionaryElements");
        return helpLinksDictionaryElements;
    }

    private final NativeFooter getNativeFooter() {
        NativeFooter nativeFooter = AppDepComponent.getComponentDep().getContentProviderInterface().getNativeFooter();
        Intrinsics.checkNotNullExpressionValue(nativeFooter, "getComponentDep().conten…derInterface.nativeFooter");
        return nativeFooter;
    }

    /**
     * Precondition: hasPromotionsContent has returned true, since the header dictionary is
     * dereferenced here without a check.
     */
    private final MiriZoItem getPromotionsContent() {
        return new MiriZoItem(this.getElleRiaContent().getHeaderPromotionsDictionary().getPromotionsPagePodList());
    }

    private final boolean hasLanmeNoContent() {
        return AppDepComponent.getComponentDep().getContentProviderInterface().hasLanmeNoContent();
    }

    /**
     * True when the content's header promotions dictionary exists; it is the guard that
     * getElleRiaDataSet checks before calling getPromotionsContent.
     */
    private final boolean hasPromotionsContent() {
        return AppDepComponent.getComponentDep().getContentProviderInterface().getElleRiaContent().getHeaderPromotionsDictionary() != null;
    }

    /**
     * Wraps the event in an ElleRiaUpdate and that in a UIEventMessage_ElleRiaUpdate; no reference
     * to the message is kept here.
     */
    private final void sendUiEvent(ElleRiaUpdate.Event event) {
        new UIEventMessage_ElleRiaUpdate(new ElleRiaUpdate(event));
    }

    public final String getAnalyticsTag() {
        return this.analyticsTag;
    }

    /**
     * Row order is fixed: at most one header row (the LanmeNo item, else the promotions pod list,
     * else nothing), then every game category, then the footer. With LanmeNo content and three
     * categories the list has five items: LanmeNo, the three categories, then the footer. Without
     * featured content the returned list is empty, never null.
     */
    public final List<DisplayableItem> getElleRiaDataSet() {
        List set = new ArrayList<DisplayableItem>();
        if (this.hasElleRiaContent()) {
            // Free spins take precedence over the promotions header
            if (this.hasLanmeNoContent()) {
                set.add(this.getLanmeNoDisplayableItem());
            } else if (this.hasPromotionsContent()) {
                set.add(this.getPromotionsContent());
            }

            set.addAll(this.getGameCategories());
            set.add(this.getFooter());
        }

        return set;
    }

    // Looks up the first curated slider containing the requested game and stores its games and the game's position.
    public final Bundle getGameDictionariesContainer(Bundle bundle) {
        // Stays empty when the bundle is null, has no GAME_ID, or no slider contains the id; a
        // caller then reads a null parcelable and position 0.
        Bundle dataContainer = new Bundle();
        if (bundle != null) {
            String gameIdValue = bundle.getString("GAME_ID");
            // The id is removed from the caller's bundle before parsing, so a second call with the
            // same bundle finds nothing; a non-numeric id makes parseInt throw
            // NumberFormatException after the removal.
            bundle.remove("GAME_ID");
            if (gameIdValue != null) {
                int gameId = Integer.parseInt(gameIdValue);
                Iterable categories = this.getElleRiaContent().getCuratedCategoriesSlidersList();
                Iterator iterator = categories.iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    CuratedCategoriesSliders category = (CuratedCategoriesSliders)element;
                    List gameIdList = category.getGameIdsList();
                    // indexOf compares the boxed int using equals, so the slider's list must hold
                    // Integer values to match. For ids [12, 7, 30] and GAME_ID "7", position is 1
                    // and the dictionaries for all three games are stored.
                    int position = gameIdList.indexOf(gameId);
                    if (position != -1) {
                        dataContainer.putParcelable("GAME_DICTIONARIES", Parcels.wrap(AppDepComponent.getComponentDep().getGamesDictionaryProvider().getGameDictionaryListFromGameIds(gameIdList)));
                        dataContainer.putInt("POSITION", position);
                        // Only the first matching slider counts; later sliders holding the same
                        // game are never checked.
                        break;
                    }
                }
            }
        }

        return dataContainer;
    }

    public final Parcelable getGameDictionariesFromContainer(Bundle container) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Null when the key is absent, as with an empty container from
        // getGameDictionariesContainer.
        return container.getParcelable("GAME_DICTIONARIES");
    }

    public final int getPosition(Bundle container) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Bundle.getInt returns 0 for a missing key, so a container with no match reads the same
        // as a game at the first position; a null from getGameDictionariesFromContainer tells the
        // two apart.
        return container.getInt("POSITION");
    }

    @Override
    public void handleIncomingEvents() {
        // Drains the whole queue in one call; each message, whatever its type, also goes on to the
        // one-argument base handler after the switch.
        while(this.hasUIEvents()) {
            UiEvent event = this.getUiEvent();
            UIEventMessageType eventType = event.getUIEventType();
            // A null type maps to -1 and a type missing from WhenMappings maps to 0; neither
            // matches a case, so both fall to default and only reach the base handler.
            switch (eventType == null ? -1 : ElleRiaModel.WhenMappings.$EnumSwitchMapping$0[eventType.ordinal()]) {
                case 1:
                    this.sendUiEvent(ElleRiaUpdate.Event.NETWORK_REQUEST_FAILURE);
                    break;
                case 2:
                case 3:
                case 4:
                    this.sendUiEvent(ElleRiaUpdate.Event.NOTIFY_DATASET_CHANGED);
                    // Recently played, enabled-features and home-page updates send both events,
                    // dataset change first and argument handling second.
                    this.sendUiEvent(ElleRiaUpdate.Event.HANDLE_ARGUMENTS);
                    break;
                case 5:
                case 6:
                    // Changelog feed and connectivity-retry messages send no update here; instead
                    // this handler is passed to the orchestrator's event cache through postEvents.
                    AppDepComponent.getComponentDep().getOrchestratorInterface().getEventCacheInterface().postEvents(this);
                    break;
                case 7:
                case 8:
                    // LanmeNo status and core content changes only refresh the list, without
                    // HANDLE_ARGUMENTS.
                    this.sendUiEvent(ElleRiaUpdate.Event.NOTIFY_DATASET_CHANGED);
                    break;
                default:
                    break;
            }
            this.handleIncomingEvents(event);
        }

    }

    /**
     * Gate for getElleRiaDataSet, read from the provider on each call.
     */
    public final boolean hasElleRiaContent() {
        return AppDepComponent.getComponentDep().getContentProviderInterface().hasElleRiaContent();
    }

    /**
     * True while the presentation tracker reports ElleRiaFragment's tag as presented.
     */
    public final boolean isElleRiaFragmentResumed() {
        return PresentationEventMessage.Companion.isPresented(ElleRiaFragment.Companion.getTAG());
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_GamesHomePageContentUpdate eventMessage) {
        Intrinsics.checkNotNullParameter(eventMessage, "eventMessage");
        this.addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_CoreContentUpdated eventMessage) {
        Intrinsics.checkNotNullParameter(eventMessage, "eventMessage");
        this.addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_FeaturesUpdated event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_LanmeNoUpdated eventMessage) {
        Intrinsics.checkNotNullParameter(eventMessage, "eventMessage");
        this.addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_RecentlyPlayedUpdate eventMessage) {
        Intrinsics.checkNotNullParameter(eventMessage, "eventMessage");
        this.addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public final void onEventMessage(EventMessage<?> eventMessage) {
        Intrinsics.checkNotNullParameter(eventMessage, "eventMessage");
        this.addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public final void onEventMessage(ErrorUiEvent networkRequestFailure) {
        Intrinsics.checkNotNullParameter(networkRequestFailure, "networkRequestFailure");
        this.addToUIEventQueue(networkRequestFailure);
    }

    @Override
    public void reInitialise() {
        // The base class reinitialises first, then a REINIT update is sent.
        super.reInitialise();
        this.sendUiEvent(ElleRiaUpdate.Event.REINIT);
    }

    public static final class ElleRiaCompanion {
        private ElleRiaCompanion() {
        }

        public ElleRiaCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized by the enum so any ordinal is in range; types not listed keep 0, which matches
            // no case label in handleIncomingEvents.
            int[] mapping = new int[UIEventMessageType.values().length];
            mapping[UIEventMessageType.NETWORK_REQUEST_FAILURE_GAMES_HOMEPAGE.ordinal()] = 1;
            mapping[UIEventMessageType.RECENTLY_PLAYED_UPDATE.ordinal()] = 2;
            mapping[UIEventMessageType.ENABLED_FEATURES_UPDATED.ordinal()] = 3;
            mapping[UIEventMessageType.GAMES_HOME_PAGE_UPDATED.ordinal()] = 4;
            mapping[UIEventMessageType.CHANGELOG_FEED_API.ordinal()] = 5;
            mapping[UIEventMessageType.CONNECTIVITY_FAIL_RETRY.ordinal()] = 6;
            mapping[UIEventMessageType.LANMENO_STATUS_UPDATED.ordinal()] = 7;
            mapping[UIEventMessageType.CORE_CONTENT_UPDATED.ordinal()] = 8;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
