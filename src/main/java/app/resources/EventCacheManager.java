/*
 * Caches UI event messages from the app event bus in a 20-entry LRU cache, backed by a persistent
 * EventCacheStore, and replays them to subscribers on request. Bus events reach onEventMessage,
 * and cacheMessage stores those flagged transient or persistent, persists the persistent ones and
 * notifies registered listeners. postEvents hops to a shared background HandlerThread, finds the
 * tags the context subscribes to, and for each tag postIfNotHandled asks produceEvent for an
 * event. produceEvent looks in the LRU first, then the persistent store, and may send a refresh
 * request. The event is posted unless the context's HandledEventsTracker already handled it, in
 * which case the tracker is asked to re-kick it. A change of system language clears both cache
 * levels.
 */
package app.resources;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.LruCache;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.categories.CategoryGamesData;
import com.calbeza.component.components.games_all.GamesAllData;
import com.calbeza.component.components.games_all.UIEventMessage_GamesAllDataFeed;
import com.calbeza.component.components.members_menu.UIEventMessage_UnreadMessages;
import com.calbeza.component.components.permissions.UIEventMessage_PermissionsRequest;
import com.calbeza.component.components.splash_screen.uiEvents.UIEventMessage_SplashScreenUpdate;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageImpl;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_EventCacheRequestData;
import com.calbeza.component.uiEvents.UIEventMessage_GameSession;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.feeds.CategoryGames;
import com.calbeza.orchestrator.feeds.CoreContent;
import com.calbeza.orchestrator.feeds.CountryAllowed;
import com.calbeza.orchestrator.feeds.FeaturesEnabled;
import com.calbeza.orchestrator.feeds.GamesHomePage;
import com.calbeza.orchestrator.feeds.PartialGames;
import com.calbeza.orchestrator.feeds.UnreadMessages;
import com.calbeza.orchestrator.uiEvents.UIEventMessage;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_CoreContent;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_CountryAllowed;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_FeaturesEnabled;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_GamesHomePageContent;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_OptIn;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_PartialGamesContent;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus;
import com.google.gson.reflect.TypeToken;

import app.galteria.ChangelogData;
import app.galteria.CountryAllowedResponse;
import app.galteria.TopicsGamesData;
import app.config.FeedResponseBase;
import app.config2.EventCacheStore;
import app.core2.HoldOffProvider;
import app.device.BrowserDeviceComponent;
import app.navigation.EventBus;
import app.navigation.HandledEventsTracker;
import app.navigation.Registrable;
import app.navigation.UiEvent;
import app.resources2.AbstractShutdownTask;
import app.ui.event.EventMessage;
import app.uievents.wrappers.UIEventMessageWrapper;

import app.tracing.EventCacheTracer;

import org.greenrobot.eventbus.Subscribe;

import app.observers.EventListener;
import app.observers.EventNotifier;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventCacheManager extends AbstractShutdownTask implements AppDepComponent.EventCacheInterface, Registrable {

    /**
     * Created and started once, when the class loads, so every instance shares it; runnables
     * posted through postEventHandler run one at a time on this thread.
     */
    public static HandlerThread postEventsHandlerThread;
    public static Handler postEventHandler;

    /**
     * LruCache's default sizeOf counts each entry as 1, so this is a maximum number of entries,
     * not bytes.
     */
    private static final int LRU_CACHE_MAX_MESSAGE_COUNT = 20;

    /**
     * First cache level, keyed by cache tag or enum name. Besides UiEvents it also holds feed
     * responses stored through storeData, retrieveData and retrieveTopicsGamesData, so these share
     * the 20 slots and can evict each other.
     */
    private LruCache<String, Object> lruCache = new LruCache<>(LRU_CACHE_MAX_MESSAGE_COUNT);
    /**
     * Second cache level, read when the LRU misses; every clear path wipes it together with the
     * LRU.
     */
    private EventCacheStore eventCachePrefs;
    /**
     * Notified by cacheMessage for every event it receives, whether or not that event was stored.
     */
    private EventNotifier onEventObserver = new EventNotifier();

    static {

        postEventsHandlerThread = new HandlerThread("EventPoster", Thread.MAX_PRIORITY);
        postEventsHandlerThread.start();

        postEventHandler = new Handler(postEventsHandlerThread.getLooper());
    }

    /**
     * Registers on the bus at once, so events posted from here on are cached; the locale check is
     * queued and runs later.
     */
    public EventCacheManager(EventCacheStore eventCachePrefs) {

        this.eventCachePrefs = eventCachePrefs;
        register();
        postEventCacheInitialised();
    }
    /**
     * Posting to the main looper makes onEventCacheInitialised run only after the constructor has
     * returned and the current main-thread message is done, so the check sees a fully built
     * instance.
     */
    private void postEventCacheInitialised() {
        //Defer the locale evaluation to the main looper.
        Handler uiPoster = new Handler(Looper.getMainLooper());
        uiPoster.post(new Runnable() {
            @Override
            public void run() {
                EventCacheManager.this.onEventCacheInitialised();
            }
        });
    }

    @Override
    public void postEvents(Object object) {

        // A final copy is needed because the anonymous Runnable captures it.
        final Object localRef = object;

        // Producing events can load and deserialise persisted data, so the work runs on the
        // EventPoster thread rather than the caller's.
        postEventHandler.post(new Runnable() {
            @Override
            public void run() {
                _postEvents(localRef);
            }
        });
    }
    @Override
    public void reInitialise(){
        //noOp
    }
    /**
     * Does nothing while a locale is enforced. Otherwise, if the persisted code is "en" and the
     * current one is "de", both cache levels are cleared and "de" is stored, so a second call with
     * "de" clears nothing.
     */
    public void evaluateLocaleLanguage(String currentLanguageCode){

        if(AppDep.getDep().getDynamicConstants().getEnforcedLocale() == null) {

            String persistedLocale = getPersistedLocaleLanguage();

            if (!persistedLocale.equals(currentLanguageCode)) {

                clearAllEvents();

                // Stored only after clearing, so the rebuild requested by clearAllEvents runs
                // under the new language.
                AppDep.getDep().getClientConstantsProvider().setPersistedLocaleLanguage(currentLanguageCode);
            }
        }
    }

    @Override
    public void clearAllEvents(){
        clearAllEvents(false);
    }

    /**
     * With peripheral true, the caches and hold-offs are cleared but no rebuild is requested.
     * Unregistering first stops onEventMessage from writing into the cache while it is being
     * emptied. Hold-offs are dropped so the refreshed data is not held back.
     */
    public void clearAllEvents(boolean peripheral){

        unregister();
        clearStoredEventData();

        //We also Dump any Hold Offs for new Data that may have been set.
        HoldOffProvider.getInstance().removeAllHoldOffs();

        register();

        if(!peripheral){
            //Make Sure ALL Events get Rebuilt.
            new UIEventMessage_EventCacheRequestData(UIEventMessageType.EVENT_CACHE_REQUEST_DATA);
        }
    }

    /**
     * Unlike clearAllEvents, this leaves the manager unregistered, keeps hold-offs and requests no
     * rebuild.
     */
    public void clearOnShutdown(){

        //clear All events from the EventCache.
        unregister();
        clearStoredEventData();
    }

    /**
     * Removes one key from both levels and its hold-off, then requests a rebuild of that tag. Tags
     * that are not enum names pass through unchanged.
     */
    public void clearSpecificEvent(String eventTag) {

        clearStoredEventData(eventTag);

        //Also Dump any HOLD-OFF if present for that TAG
        HoldOffProvider.getInstance().removeHoldOff(eventTag);

        // first check if this is a valid UIEVentMessageType Number/Enum.
        if(isStandardType(eventTag)){
            UIEventMessageType type;
            try {
                // isStandardType matches on toString() while valueOf matches on the constant's
                // name. If these differ, valueOf throws, the tag becomes null and no rebuild
                // request is sent.
                type = UIEventMessageType.valueOf(eventTag);
                eventTag = type.toString();
            }catch (IllegalArgumentException e){
                eventTag = null;
            }
        }

        if(eventTag != null) {
            //Now Make Sure the specified Event Get's Rebuilt.
            new UIEventMessage_EventCacheRequestData(UIEventMessageType.EVENT_CACHE_REQUEST_DATA, eventTag);
        }
    }

    @Override
    public void postSpecificEvents(Object context, int... values){
        for(int type: values){

            //convert type to classType
            UIEventMessageType classType = UIEventMessageType.mapIdToInternalType(type);

            if(classType != null){
                postSpecificEvents(context, classType);
            }
        }
    }
    /**
     * Types without a case in getMessageTag yield null and are skipped.
     */
    public void postSpecificEvents(Object context, UIEventMessageType... eventTypes){
        for(UIEventMessageType type: eventTypes){
            final String tag = getMessageTag(type);

            if(tag != null) {
                postIfNotHandled(context, tag);
            }
        }

    }

    /**
     * Checks presence only, under the enum's toString() key. It runs no producer and sends no
     * request.
     */
    public boolean checkForContent(UIEventMessageType eventType){

        return checkLRUCacheAndPersistentStore(eventType.toString());
    }

    /**
     * Receives every UiEvent posted on the bus while this instance is registered, including events
     * this class replays itself.
     */
    @Subscribe
    public void onEventMessage(UiEvent uiEvent){
                cacheMessage(uiEvent);
    }

    /**
     * All types must be present. The loop stops at the first missing one, and an empty argument
     * list gives false.
     */
    public boolean hasEvents(UIEventMessageType... types){

        boolean res = false;

        for(UIEventMessageType type: types){

            final String tag = getMessageTag(type);

            res = hasEvent(tag);

            if(!res){
                //if it has become false bail out!
                break;
            }
        }

        return res;
    }
    public boolean hasEvent(String eventTag){

        // request is false, but producers can still load persisted data into the LRU. The
        // CountryAllowed producers send their request anyway and return null, so hasEvent is false
        // for those tags.
        UiEvent uiEvent = produceEvent(eventTag,false);

        return uiEvent != null;
    }

    /**
     * Types outside the switch return null. COUNTRY_ALLOWED_API uses the same feature flag as
     * produceEvent, so the tag it returns is the variant produceEvent will actually serve.
     */
    public String getMessageTag(UIEventMessageType clientTypeEnum){

        String tag = null;

        switch(clientTypeEnum){
            //core
            case FEATURES_ENABLED_LIST_API:
                tag = UIEventMessage_FeaturesEnabled.TAG;
                break;
            case CORE_CONTENT_FEED_API:
                tag = UIEventMessage_CoreContent.TAG;
                break;
            case GAMES_HOME_PAGE_CONTENT_API:
                tag = UIEventMessage_GamesHomePageContent.TAG;
                break;
            case PARTIAL_GAMES_CONTENT_API:
                tag = UIEventMessage_PartialGamesContent.TAG;
                break;
            case APP_STARTUP_PIPELINE_STATUS_SUCCESSFUL_COMPLETION:
                tag = UIEventMessage_PipelineStatus.TAG;
                break;
            case UNREAD_MESSAGES_API:
                tag = UIEventMessage_UnreadMessages.TAG;
                break;
            case PROMO_OPTIN_API:
                tag = UIEventMessage_OptIn.TAG;
                break;
            case GAME_SESSION_POLL_API:
                tag = UIEventMessage_GameSession.Companion.getTAG();
                break;
            case COUNTRY_ALLOWED_API:
                tag = AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.NativeAppGoService) ?
                        UIEventMessageWrapper.Companion.getTAG() :
                        UIEventMessage_CountryAllowed.TAG;
                break;
            case GAMES_ALL_FEED_API:
                tag = UIEventMessage_GamesAllDataFeed.Companion.getTAG();
            break;
        }

        return tag;
    }

    /**
     * Runs on the EventPoster thread. Each tag the context subscribes to, as reported by
     * BrowserDeviceComponent, goes through the handled-id check.
     */
    private void _postEvents(Object context){

        for(String tag: BrowserDeviceComponent.getAnnotatedSubscribeEvent(context)){

            postIfNotHandled(context, tag);
        }
    }

    /**
     * Only events flagged transient or persistent are stored, under getUiEventCacheTag().
     */
    private void cacheMessage(UiEvent eventMessage) {

        EventCacheTracer.onCacheMessage(eventMessage);

        boolean isTransient = eventMessage.isTransient();
        boolean isPersistent = eventMessage.isPersistent();

        if(isTransient || isPersistent){
            // Flags are cleared before storing. When a cached event is replayed on the bus and
            // comes back through onEventMessage, it is then neither stored nor persisted again.
            eventMessage.setPersistent(false);
            eventMessage.setTransient(false);
            EventCacheTracer.onPutToCache(eventMessage);
            lruCache.put(eventMessage.getUiEventCacheTag(), eventMessage);

            // A persistent event goes to the LRU first and is then persisted; a transient one
            // stays in the LRU only.
            if(isPersistent){
                EventCacheTracer.onPersist(eventMessage);

                // UIEventMessage instances use the no-argument persistEvent; other UiEvents pass
                // themselves to the one-argument form.
                if(eventMessage instanceof UIEventMessage) {
                    eventMessage.persistEvent();
                }else{
                    eventMessage.persistEvent(eventMessage);
                }
            }
        }

        //notify the listeners of the cached event type.
        if (onEventObserver != null && eventMessage.getUIEventType() != null) {
            // The int id is mapped back to the internal enum for listeners; an unmapped id gives
            // them a null type.
            UIEventMessageType type = UIEventMessageType.mapIdToInternalType(eventMessage.getUIEventType().getValue());
            onEventObserver.notifyListeners(type, eventMessage.getUniqueEventId());
        }


    }

    /**
     * Calls produceEvent with request=true, so producers may ask for fresh data even when a cached
     * copy is being posted.
     */
    private void postIfNotHandled(Object context, String tag){

        List<Long> handled = getHandledIds(context);

        //produce the event for this tag
        UiEvent eventMessage = produceEvent(tag, true);

        if(eventMessage != null) {
            // An event whose unique id the context has already handled is not posted again; the
            // context is asked to re-kick that id instead.
            if (!alreadyHandled(handled, eventMessage)) {
                getEventBus().post(eventMessage);
            } else {
                EventCacheTracer.onPostEventSuppressed(eventMessage);
                UIEventMessageType type = eventMessage.getUIEventType();
                long id = eventMessage.getUniqueEventId();
                reKickEvent(context, type, id);
            }
        }
    }

    private boolean alreadyHandled(List<Long> handled, UiEvent eventMessage){
        // contains autoboxes the long id to a Long, so it compares by value. Null or empty lists
        // mean nothing is handled.
        return handled != null && handled.size() > 0 && handled.contains(eventMessage.getUniqueEventId());
    }

    /**
     * A context that is not a HandledEventsTracker gets an empty list, so every produced event is
     * posted to it.
     */
    private List<Long> getHandledIds(Object context){

        List<Long> handled = new ArrayList<>();

        if(context instanceof HandledEventsTracker){
            HandledEventsTracker hdlTracker = (HandledEventsTracker)context;
            handled = hdlTracker.getHandledEventIds();
        }

        return handled;
    }

    private void clearStoredEventData(){
        clearStoredEventData(null);
    }

    /**
     * A null key clears everything in both levels; any other key removes just that entry from
     * each.
     */
    private void clearStoredEventData(String key){

        if(key == null) {
            lruCache.evictAll();
            eventCachePrefs.clearEventCache();
        }
        else{
            lruCache.remove(key);
            eventCachePrefs.remove(key);
        }
    }

    private void onEventCacheInitialised(){

        String systemLanguage = getCurrentLocaleLanguage();
        evaluateLocaleLanguage(systemLanguage);

    }

    private boolean checkLRUCacheAndPersistentStore(String key){

        // LruCache has no containsKey. The snapshot is a copy, so this check, unlike get, does not
        // move the entry to most recently used.
        boolean inLRU = lruCache.snapshot().containsKey(key);
        return inLRU ? true : eventCachePrefs.hasKey(key);
    }

    private void reKickEvent(Object context, UIEventMessageType eventMessageType, long eventId){

        //let the receiver re-kick the already handled event
        if(context instanceof HandledEventsTracker){

            HandledEventsTracker hdlTracker = (HandledEventsTracker)context;
            hdlTracker.reKickEvent(eventId);


        }
    }
    private String getPersistedLocaleLanguage(){
        return AppDep.getDep().getClientConstantsProvider().getPersistedLocaleLanguage();
    }

    private String getCurrentLocaleLanguage(){
        // Yields only the language part of the locale, for example "en", which is what
        // evaluateLocaleLanguage compares.
        return AppDep.getDep().getAppContext().getResources().getConfiguration().locale.getLanguage();
    }
    private EventBus getEventBus() {
        return AppDep.getDep().getEventBus();
    }

    /**
     * produceEvent always passes false here, so a request is sent only when neither cache level
     * has a changelog.
     */
    private EventMessage<ChangelogData> produceUIEventMessage_ChangeLog(boolean request){

        EventMessage<ChangelogData> changelog  = (EventMessage<ChangelogData>)lruCache.get(UIEventMessageType.CHANGELOG_FEED_API.toString());

        if (changelog == null) {
            Type changelogType = new TypeToken<EventMessage<ChangelogData>>() {
            }.getType();
            // A hit from the persistent store is put in the LRU, so the next call skips
            // deserialising.
            changelog = (EventMessage<ChangelogData>) UIEventMessageImpl.loadEvent(changelogType, UIEventMessageType.CHANGELOG_FEED_API);
            if(changelog != null){
                lruCache.put(UIEventMessageType.CHANGELOG_FEED_API.toString(), changelog);
            }
        }

        if(request || changelog == null){
            //request
            ChangelogData.sendRequestMessage();
        }

        return changelog;
    }

    /**
     * Unauthenticated users get null, with no cache lookup and no request.
     */
    private UIEventMessage_UnreadMessages<UnreadMessages> produceUIEventMessage_UnreadMessages(boolean request) {

        UIEventMessage_UnreadMessages unreadMessages  = null;

        if(AppDep.getDep().getAuthenticationProvider().isAuthenticated()) {

            unreadMessages = (UIEventMessage_UnreadMessages) lruCache.get(UIEventMessageType.UNREAD_MESSAGES_API.toString());

            if (unreadMessages == null) {
                Type type = new TypeToken<UIEventMessage_UnreadMessages<UnreadMessages>>() {
                }.getType();
                unreadMessages = (UIEventMessage_UnreadMessages) com.calbeza.component.uiEvents.UIEventMessage.loadEvent(type, UIEventMessageType.UNREAD_MESSAGES_API);
                if (unreadMessages != null) {
                    lruCache.put(UIEventMessageType.UNREAD_MESSAGES_API.toString(), unreadMessages);
                }
            }

            if(request) {
                //request
                UnreadMessages.sendRequestMessage();
            }
        }

        return unreadMessages;
    }

    /**
     * The cached version, or null when nothing is cached, lets the provider decide whether to
     * fetch; the request flag is passed through. The FeaturesEnabled, GamesAll, CoreContent and
     * GamesHomePage producers follow the same pattern.
     */
    private UIEventMessage_PartialGamesContent produceUIEventMessage_PartialGamesContent(boolean request){

        UIEventMessage_PartialGamesContent partialGamesContent  = null;

        UIEventMessageType messageTypeEnum = UIEventMessageType.PARTIAL_GAMES_CONTENT_API;

        Type type = new TypeToken<UIEventMessage_PartialGamesContent<PartialGames>>(){}.getType();

        partialGamesContent = (UIEventMessage_PartialGamesContent) genericProduce(messageTypeEnum, type);

        Integer version = null;

        if(partialGamesContent != null){
            version = partialGamesContent.getVersion();
        }

        AppDep.getDep().getPartialGamesProvider().sendUpdateIfRequired(version, messageTypeEnum, request);

        return partialGamesContent;
    }

    /**
     * Served from the LRU only, never loaded from the persistent store and never requested; it
     * exists only if cacheMessage stored it.
     */
    private UIEventMessage_PipelineStatus produceUIEventMessage_PipelineStatus(){

        //get Pipeline Issue
        UIEventMessage_PipelineStatus pipelineIssue = (UIEventMessage_PipelineStatus)lruCache.get(UIEventMessageType.APP_STARTUP_PIPELINE_STATUS_SUCCESSFUL_COMPLETION.toString());

        return pipelineIssue;
    }
    /**
     * Always returns null, so this tag never yields a cached event here; a call only sends the
     * request, with a null argument.
     */
    private UIEventMessage_CountryAllowed<CountryAllowed> produceUIEventMessage_CountryAllowed(){

        //request Country Allowed
        CountryAllowed.sendRequestMessage(null);

        return null;
    }

    /**
     * Same pattern as the version above, for the service-flagged variant of the country check.
     */
    private UIEventMessageWrapper<CountryAllowedResponse> produceUIEventMessage_CountryAllowedV2(){

        CountryAllowedResponse.Companion.sendRequestMessage();

        return null;
    }
    private UIEventMessage_FeaturesEnabled<FeaturesEnabled> produceUIEventMessage_FeaturesEnabled(boolean request){

        UIEventMessageType messageTypeEnum = UIEventMessageType.FEATURES_ENABLED_LIST_API;

        Type type = new TypeToken<UIEventMessage_FeaturesEnabled<FeaturesEnabled>>(){}.getType();
        UIEventMessage_FeaturesEnabled featuresEnabled = (UIEventMessage_FeaturesEnabled) genericProduce(messageTypeEnum, type);

        Integer version = null;

        if(featuresEnabled != null){
            version = featuresEnabled.getVersion();
        }

        AppDep.getDep().getEnabledFeaturesProvider().sendUpdateIfRequired(version, messageTypeEnum, request);

        return featuresEnabled;
    }

    private UIEventMessage_GamesAllDataFeed produceUIEventMessage_GamesAllData(boolean request){
        UIEventMessageType messageTypeEnum = UIEventMessageType.GAMES_ALL_FEED_API;

        Type type = new TypeToken<UIEventMessage_GamesAllDataFeed<GamesAllData>>(){}.getType();
        UIEventMessage_GamesAllDataFeed gamesAllDataFeed = (UIEventMessage_GamesAllDataFeed) genericProduce(messageTypeEnum, type);

        Integer version = null;

        if(gamesAllDataFeed != null){
            version = gamesAllDataFeed.getVersion();
        }

        AppDep.getDep().getGamesAllProvider().sendUpdateIfRequired(version, messageTypeEnum, request);

        return gamesAllDataFeed;
    }

    private UIEventMessage_CoreContent<CoreContent> produceUIEventMessage_CoreContent(boolean request){

        UIEventMessageType messageTypeEnum = UIEventMessageType.CORE_CONTENT_FEED_API;

        Type type = new TypeToken<UIEventMessage_CoreContent<CoreContent>>(){}.getType();
        UIEventMessage_CoreContent coreContent = (UIEventMessage_CoreContent) genericProduce(messageTypeEnum, type);

        Integer version = null;

        if(coreContent != null){
            version = coreContent.getVersion();
        }

        AppDep.getDep().getCoreContentProvider().sendUpdateIfRequired(version, messageTypeEnum, request);

        return coreContent;
    }

    private UIEventMessage_GamesHomePageContent<GamesHomePage> produceUIEventMessage_GamesHomePageContent(boolean request){

        UIEventMessageType messageTypeEnum = UIEventMessageType.GAMES_HOME_PAGE_CONTENT_API;

        Type type = new TypeToken<UIEventMessage_GamesHomePageContent<GamesHomePage>>(){}.getType();
        UIEventMessage_GamesHomePageContent gamesHomeContent = (UIEventMessage_GamesHomePageContent) genericProduce(messageTypeEnum, type);

        Integer version = null;

        if(gamesHomeContent != null){
            version = gamesHomeContent.getVersion();
        }

        AppDep.getDep().getGamesHomePageProvider().sendUpdateIfRequired(version, messageTypeEnum, request);

        return gamesHomeContent;
    }

        /**
         * A hit requires the entry to be stored under type.toString(). On a miss, the Gson type
         * deserialises the persisted event, which is then kept in the LRU. Both paths cast the
         * value to UiEvent for tracing, so entries under these keys must be UiEvents.
         */
        private Object genericProduce(UIEventMessageType type, Type gsonType){

        Object res = null;

            Object cachedData = lruCache.get(type.toString());

            if(cachedData == null){
                //retrieve it
                Object data = com.calbeza.component.uiEvents.UIEventMessage.loadEvent(gsonType, type);

                if(data != null){
                    //Save to lruCache for now
                    EventCacheTracer.onGotPersisted((UiEvent)data);
                    lruCache.put(type.toString(), data);
                    res = data;
                }
            }else{
                EventCacheTracer.onGotFromCache((UiEvent)cachedData);
                res = cachedData;
            }

        return res;
    }

    /**
     * Served from the LRU only; returns null if nothing was cached.
     */
    private UIEventMessage_SplashScreenUpdate produceUIEventMessage_SplashScreenUpdate(){
        return (UIEventMessage_SplashScreenUpdate)lruCache.get(UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_ALLOWED.toString());
    }

    private UIEventMessage_PermissionsRequest produceUIEventMessage_PermissionsRequest(){
        return (UIEventMessage_PermissionsRequest)lruCache.get(UIEventMessageType.PERMISSIONS_REQUEST.toString());
    }
    /**
     * Tags are compared in a fixed order and an unknown tag returns null. The feature flag makes
     * exactly one of the two CountryAllowed tags produce anything. The changelog producer ignores
     * request.
     */
    private UiEvent produceEvent(String eventTag, boolean request){

        UiEvent result = null;

        //either retrieve an existing one, or broadcast a new build request!
        if(eventTag.contentEquals(UIEventMessage_CoreContent.TAG)){
            result = produceUIEventMessage_CoreContent(request);
        }
        else if(eventTag.contentEquals(UIEventMessage_FeaturesEnabled.TAG)){
            result = produceUIEventMessage_FeaturesEnabled(request);
        }
        else if(eventTag.contentEquals(UIEventMessage_GamesHomePageContent.TAG)){
            result = produceUIEventMessage_GamesHomePageContent(request);
        }
        else if(eventTag.contentEquals(UIEventMessage_PartialGamesContent.TAG)){
            result = produceUIEventMessage_PartialGamesContent(request);
        }
        else if(eventTag.contentEquals(UIEventMessage_CountryAllowed.TAG)){
            if(!AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.NativeAppGoService)){
                result = produceUIEventMessage_CountryAllowed();
            }
        }
        else if(eventTag.contentEquals(UIEventMessageWrapper.Companion.getTAG())){
            if(AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.NativeAppGoService)){
                result = produceUIEventMessage_CountryAllowedV2();
            }
        }
        else if(eventTag.contentEquals(UIEventMessage_SplashScreenUpdate.Companion.getTAG())){
            result = produceUIEventMessage_SplashScreenUpdate();
        }
        else if(eventTag.contentEquals(UIEventMessage_UnreadMessages.TAG)){
            result = produceUIEventMessage_UnreadMessages(request);
        }
        else if(eventTag.contentEquals(EventMessage.Companion.getTAG())){
            result = produceUIEventMessage_ChangeLog(false);
        }
        else if(eventTag.contentEquals(UIEventMessage_PipelineStatus.TAG)){
            result = produceUIEventMessage_PipelineStatus();
        }

        else if(eventTag.contentEquals(UIEventMessage_PermissionsRequest.Companion.getTAG())){
            result = produceUIEventMessage_PermissionsRequest();
        }
        else if(eventTag.contentEquals(UIEventMessage_GamesAllDataFeed.Companion.getTAG())){
            result = produceUIEventMessage_GamesAllData(request);
        }

        return result;
    }

    /**
     * Linear scan comparing each constant's toString() with the tag.
     */
    private boolean isStandardType(String eventTag){

        boolean result = false;
        UIEventMessageType[] unionLists =  UIEventMessageType.values();

        for(int n=0;n<unionLists.length; n++){
            if(unionLists[n].toString().contentEquals(eventTag)){
                result = true;
                break;
            }
        }

        return result;
    }

    @Override
    public void shutdownProcess() {
        unregister();
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    /**
     * Writes both levels but, unlike cacheMessage, notifies no listener.
     */
    public void storeData(String key, Object data){

        lruCache.put(key, data);
        eventCachePrefs.persist(key, data);
    }

    @Override
    public Object retrieveData(String key, Type type, boolean request){

        FeedResponseBase feedResponse = null;

        feedResponse = (CategoryGamesData) lruCache.get(key);

        if(feedResponse == null){

            feedResponse = (CategoryGamesData) eventCachePrefs.load(key, type);

            if(feedResponse != null){
                lruCache.put(key, feedResponse);
            }
        }

        // The change-log key is "CG:" plus the key, for example "CG:slots". When nothing is found
        // an update is always needed, but a request goes out only if request is true.
        boolean updateRequired = feedResponse != null ? AppDep.getDep().getChangeLogProvider().needsUpdate("CG:" + key, feedResponse.getVersion(), key) : true;

        if(updateRequired && request){
            CategoryGames.sendRequestMessage(key);
        }

        return feedResponse;
    }

    @Override
    public void removeFromCache(String key) {
        lruCache.remove(key);
    }

    @Override
    public boolean hasCategoryGamesContent(String key) {

        return retrieveData(key,CategoryGamesData.class, false) != null;
    }

    public Object retrieveTopicsGamesData(String key, Type type, boolean request){

        TopicsGamesData feedResponse = null;

        feedResponse = (TopicsGamesData) lruCache.get(key);

        if(feedResponse == null){

            feedResponse = (TopicsGamesData) eventCachePrefs.load(key, type);

            if(feedResponse != null){
                lruCache.put(key, feedResponse);
            }
        }

        // Unlike retrieveData, the first argument is the fixed "T" rather than a key-based prefix.
        boolean updateRequired = feedResponse != null ? AppDep.getDep().getChangeLogProvider().needsUpdate("T", feedResponse.getVersion(), key) : true;

        if(updateRequired && request){
            TopicsGamesData.sendRequestMessage(key);
        }

        return feedResponse;
    }




    // OTHER METHODS START ----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public void registerEventListener(EventListener listener) {
        // Listeners are called from cacheMessage with the event's type and unique id.
        onEventObserver.registerListener(listener);
    }

    public void unregisterEventListener(EventListener listener) {
        onEventObserver.unregisterListener(listener);
    }

    @Override
    public void register() {
        getEventBus().register(this);
    }

    @Override
    public void unregister() {
        getEventBus().unregister(this);
    }
// OTHER METHODS END ------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
}
