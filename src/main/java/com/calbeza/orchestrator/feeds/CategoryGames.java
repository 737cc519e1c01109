/*
 * Drives the download of one games category's list, keyed by a URL-friendly name carried in a
 * Bundle under GAMES_CATEGORY_URL. sendRequestMessage sends a request only when no hold-off exists
 * for the REQUEST text plus that name, and marks one in transit. performDownload runs the
 * DownloadTask and reports an ACK or NAK through the ServiceCallback, putting the name back into
 * the bundle. downloadedSuccessfully and downloadFailure remove that hold-off. On success the
 * unwrapped data goes to a dedicated handler thread, which builds the games tree, stores it in the
 * event cache and creates a category-updated UI event.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.calbeza.component.components.categories.CategoryGamesData;
import com.calbeza.component.components.categories.UIEventMessage_CategoryGamesUpdated;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.notabene.Parcels;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import app.comms.ServiceCallback;

import app.core2.HoldOffProvider;

import app.crash.StartupErrorHandler;

import net.melsatia.ResultCallback2;

@Parcel
public class CategoryGames extends CategoryGamesData {

    public static class CategoryGamesConstants {
        public static final String HFC_IDENTIFIER = "CG:";
        public static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_GAMES_CATEGORY_CONTENT_REQ;
        public static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_GAMES_CATEGORY_CONTENT_ACK;
        public static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_GAMES_CATEGORY_CONTENT_NAK;
        public static final UIEventMessageType NETWORK_REQUEST_FAILURE = UIEventMessageType.NETWORK_REQUEST_FAILURE_GAMES_CATEGORIES;
        /**
         * Bundle key for the category's URL-friendly name. sendRequestMessage writes the same
         * literal string rather than this constant.
         */
        public static final String GAMES_CATEGORY_URL = "GAMES_CATEGORY_URL";
    }

    public static void cancelDownload(){
        DownloadTask.cancelDownloadRequest(CategoryGamesConstants.REQUEST);
    }

    /**
     * True only when both strings are non-null and have identical content; a null on either side
     * gives false.
     */
    public static boolean checkForUrlFriendlyNameMatch(String categoryList, String categorySelected){
            return categorySelected != null && categoryList != null && categorySelected.contentEquals(categoryList  );

        }

    /**
     * Returns an empty string for a null bundle, but null when the bundle lacks the key.
     */
    public static String getURLFriendlyName(Bundle bundle){
        if (bundle == null)
            return "";

        return bundle.getString(CategoryGamesConstants.GAMES_CATEGORY_URL);
    }

    public static void downloadFailure(Bundle data) {
        // Acts only when the bundle carries the name. The hold-off key it removes, the REQUEST
        // text plus the name, is the same key sendRequestMessage set.
        if (data != null && data.containsKey(CategoryGamesConstants.GAMES_CATEGORY_URL)){
            String friendlyName = data.getString(CategoryGamesConstants.GAMES_CATEGORY_URL);
            HoldOffProvider.getInstance().removeHoldOff(CategoryGamesConstants.REQUEST.toString() + friendlyName);
            new StartupErrorHandler().handleRequestError(data, CategoryGamesConstants.NETWORK_REQUEST_FAILURE);
        }
    }

    public static void downloadedSuccessfully(Bundle data) {
        if (data != null && data.containsKey(CategoryGamesConstants.GAMES_CATEGORY_URL)){
            String friendlyName = data.getString(CategoryGamesConstants.GAMES_CATEGORY_URL);
            HoldOffProvider.getInstance().removeHoldOff(CategoryGamesConstants.REQUEST.toString() + friendlyName);
        }

        String URLFriendlyName = data.getString(CategoryGamesConstants.GAMES_CATEGORY_URL);
        // The CategoryGames is unwrapped from the parcelable stored under "DataObject". Storing is
        // scheduled only when both it and the name are non-null.
        CategoryGames categoryGames = Parcels.unwrap(data.getParcelable("DataObject"));

        if (URLFriendlyName != null && categoryGames != null) {
            // Posting moves the tree conversion and cache write onto the single category-games
            // thread, so stores run one at a time in the order they were posted.
            handler.post(() -> storeDownloadedGames(categoryGames, URLFriendlyName));
        }
    }

    public static void performDownload(final Bundle payload, final ServiceCallback downloadStatus) {
        // The name is captured before the download so that both callbacks can add it to their
        // result bundles. onCancelled sends neither an ACK nor a NAK.
        final String gamesCategoryUrlFriendlyName = payload.getString(CategoryGamesConstants.GAMES_CATEGORY_URL);
        DownloadTask.executeDownloadRequest(CategoryGamesConstants.REQUEST, new ResultCallback2<CategoryGames>() {
            @Override
            public void onSuccess(CategoryGames categoryGames) {
                Bundle bundle = categoryGames.getDataPayload();
                bundle.putString(CategoryGamesConstants.GAMES_CATEGORY_URL, gamesCategoryUrlFriendlyName);

                downloadStatus.success(CategoryGamesConstants.SUCCESS_ACK, bundle);
            }

            @Override
            public void onFailure(CategoryGames categoryGames) {
                Bundle bundle;
                // A null result still produces a NAK, using a new bundle that holds only the name.
                if (categoryGames == null) {
                    bundle = new Bundle();
                }else{
                    bundle = categoryGames.getDataPayload();
                }
                bundle.putString(CategoryGamesConstants.GAMES_CATEGORY_URL, gamesCategoryUrlFriendlyName);

                downloadStatus.failure(CategoryGamesConstants.FAILURE_NAK, bundle);
            }

            @Override
            public void onCancelled() {

            }
        }, payload);
    }
    public static void sendRequestMessage(final String urlFriendlyName) {

        // The key joins the REQUEST text with the name, so each category has its own hold-off.
        boolean isHeldOff = HoldOffProvider.getInstance().isHeldOff(CategoryGamesConstants.REQUEST.toString()+urlFriendlyName);

        Bundle bundle = new Bundle();
        bundle.putString("GAMES_CATEGORY_URL", urlFriendlyName);

        if (!isHeldOff) {
            // The key is marked in transit just before the request is sent; downloadedSuccessfully
            // and downloadFailure remove the same key.
            HoldOffProvider.getInstance().addInTransitHoldOff(CategoryGamesConstants.REQUEST.toString() + urlFriendlyName);
            DataObject.Companion.sendRequestMessage(CategoryGamesConstants.REQUEST, bundle);
        }
    }

    private static final String HANDLER_THREAD = "HandleCategoryGames";
    public static Handler handler;
    static {
        // The background thread is started once, when the class loads, and backs the shared
        // handler used by downloadedSuccessfully.
        HandlerThread handlerThread = new HandlerThread(HANDLER_THREAD);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    // Runs on the category games handler thread.
    private static void storeDownloadedGames(CategoryGames cgd, String URLFriendlyName){
        // The tree is built before the cache write, so the stored object is already converted when
        // the update event is created.
        cgd.convertGamesListToGamesTreeMap(URLFriendlyName);

        AppDep.getDep().getEventCache().storeData(URLFriendlyName, cgd);

        // The event object is created here and is neither kept nor passed on.
        new UIEventMessage_CategoryGamesUpdated(UIEventMessageType.CATEGORY_GAMES_UPDATED, URLFriendlyName);
    }
}
