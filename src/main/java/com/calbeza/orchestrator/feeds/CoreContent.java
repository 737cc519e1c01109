/*
 * Drives the core content feed, a SiteConfig subtype, through its request, download and result
 * stages. sendRequestMessage posts the request only when no hold-off is recorded for its message
 * type, and it records one first. sendSuccessEvent and sentFailureEvent each remove that hold-off.
 * performDownload parses the response with custom Gson adapters for the link enums and reports ACK
 * or NAK with the payload bundle.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Bundle;

import com.calbeza.component.enums.LinkPosition;
import com.calbeza.component.enums.LinkSource;
import com.calbeza.component.enums.LinkType;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_CoreContent;
import com.google.gson.TypeAdapter;

import app.comms.ServiceCallback;
import app.config.MenuLink;
import app.config.SiteConfig;
import app.core2.HoldOffProvider;
import app.crash.StartupErrorHandler;

import java.util.HashMap;
import java.util.Map;

import net.melsatia.ResultCallback2;

@Parcel
public class CoreContent extends SiteConfig {


    public static class Constants {
        public static final String HFC_IDENTIFIER = "CC";
        public static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_CORE_CONTENT_REQ;
        public static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_CORE_CONTENT_ACK;
        public static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_CORE_CONTENT_NAK;

        public static final UIEventMessageType SUCCESS_EVENT = UIEventMessageType.CORE_CONTENT_FEED_API;
        public static final UIEventMessageType NETWORK_REQUEST_FAILURE = UIEventMessageType.NETWORK_REQUEST_FAILURE_CORE_CONTENT;

    }

    public static void sendRequestMessage() {

        HoldOffProvider holdOffProvider = HoldOffProvider.getInstance();
        // The key is the request type's string form. Both event methods below must use the same
        // key, or the hold-off would never clear and later requests would be skipped.
        if (!holdOffProvider.isHeldOff(Constants.REQUEST.toString())) {
            // The hold-off is added before the send, so it is already in place when the request
            // goes out.
            holdOffProvider.addInTransitHoldOff(Constants.REQUEST.toString());
            DataObject.Companion.sendRequestMessage(Constants.REQUEST);
        }
    }

    public static void performDownload(final ServiceCallback downloadStatus) {
        // A fresh provider and adapter map are built on every download. The map is passed as the
        // last argument, covering the response's LinkType, LinkPosition and LinkSource values.
        final TypeAdapterProvider typeAdapterProvider = new TypeAdapterProvider();
        DownloadTask.executeDownloadRequest(Constants.REQUEST, new ResultCallback2<CoreContent>() {

            @Override
            public void onSuccess(final CoreContent responseObj) {
                Bundle bundle = responseObj.getDataPayload();
                downloadStatus.success(Constants.SUCCESS_ACK, bundle);
            }

            @Override
            public void onFailure(final CoreContent errorFeed) {
                Bundle bundle;
                // A null error feed still sends the NAK, carrying a null bundle instead of a
                // payload.
                if (errorFeed != null) {
                    bundle = errorFeed.getDataPayload();
                } else {
                    bundle = null;
                }
                downloadStatus.failure(Constants.FAILURE_NAK, bundle);
            }

            @Override
            public void onCancelled() {

            }
        }, new Bundle(), typeAdapterProvider.getCustomTypeAdapters());

    }

    public static class TypeAdapterProvider implements DownloadTask.CustomTypeAdapterProvider {
        @Override
        public Map<Class<?>, TypeAdapter<?>> getCustomTypeAdapters() {
            HashMap<Class<?>, TypeAdapter<?>> typeAdapters = new HashMap<>();
            typeAdapters.put(LinkType.class, new MenuLink.LinkTypeAdapter());
            typeAdapters.put(LinkPosition.class, new MenuLink.LinkPositionAdapter());
            typeAdapters.put(LinkSource.class, new MenuLink.LinkSourceAdapter());
            return typeAdapters;
        }
    }

    public static void sendSuccessEvent(Bundle bundle) {
        HoldOffProvider holdOffProvider = HoldOffProvider.getInstance();
        holdOffProvider.removeHoldOff(Constants.REQUEST.toString());
        // The bundle must hold a parcelable under "DataObject" that can be cast to SiteConfig. A
        // null bundle throws here, after the hold-off has already been cleared.
        new UIEventMessage_CoreContent(Constants.SUCCESS_EVENT,  (SiteConfig)bundle.getParcelable("DataObject"));
    }

    public static void sentFailureEvent(Bundle bundle) {
        HoldOffProvider holdOffProvider = HoldOffProvider.getInstance();
        // The hold-off is removed on failure too, so a later sendRequestMessage can post again.
        // Error handling then goes to StartupErrorHandler with the network-failure UI type.
        holdOffProvider.removeHoldOff(Constants.REQUEST.toString());
        StartupErrorHandler startupErrorHandler = new StartupErrorHandler();
        startupErrorHandler.handleRequestError(bundle, Constants.NETWORK_REQUEST_FAILURE);
    }
}
