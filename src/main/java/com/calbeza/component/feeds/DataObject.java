/*
 * Defines the contract for feed responses that travel inside a Bundle under the "DataObject" key,
 * plus static helpers that send request messages through the comms layer reached from
 * AppDepComponent. DefaultImpls supplies the default bodies: getDataPayload wraps FeedResponseBase
 * instances with Parcels.wrap and otherwise stores the object as a Parcelable, and
 * getDataPayloadV2 always stores it as a Parcelable. fromBundle reverses either form by unwrapping
 * a ParcelWrapper when it finds one. The static interface methods just forward to the Companion
 * singleton.
 */
package com.calbeza.component.feeds;

import android.os.Bundle;
import android.os.Parcelable;

import com.calbeza.component.AppDepComponent;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

import app.config.ErrorDictionary;
import app.config.FeedResponseBase;
import app.navigation.IntValueProvider;

public interface DataObject {

   String DATA_OBJECT = "DataObject";

   Companion Companion = DataObject.Companion.INSTANCE;

   Bundle getDataPayload();

   Bundle getDataPayloadV2();

   ErrorDictionary getError();

   ErrorDictionary getErrorDictionary();

   Integer getVersion();

   void setErrorDictionary(ErrorDictionary errorDictionary);

   void setVersion(Integer version);

   /**
    * The cast to T is unchecked, so a bundle holding another type fails with ClassCastException
    * where the result is assigned, not here.
    */
   static <T extends DataObject> T fromBundle(Bundle bundle) {
      return Companion.fromBundle(bundle);
   }

   static void sendRequestMessage(IntValueProvider messageType) {
      Companion.sendRequestMessage(messageType);
   }

   static void sendRequestMessage(IntValueProvider messageType, Bundle payload) {
      Companion.sendRequestMessage(messageType, payload);
   }

   public static final class Companion {

      public static final String DATA_OBJECT = "DataObject";
      public static final Companion INSTANCE = new Companion();

      private Companion() {
      }

      public final <T extends DataObject> T fromBundle(Bundle bundle) {
         // This key must match the one the DefaultImpls payload builders write.
         Object parcelable = bundle.getParcelable("DataObject");
         Object result = parcelable;
         // Objects stored by getDataPayloadV2 are plain Parcelables and pass through unchanged;
         // only wrapped FeedResponseBase values need unwrapping.
         if (parcelable instanceof ParcelWrapper) {
            result = Parcels.unwrap((Parcelable)parcelable);
         }

         return (T) result;
      }

      public final void sendRequestMessage(IntValueProvider messageType) {
         // A delay of 0L asks the comms layer to send at once, with no payload.
         AppDepComponent.getComponentDep().getOrchestratorInterface().getCommsLayerInterface().sendRequestMessage(messageType.getValue(), (Bundle)null, 0L);
      }

      public final void sendRequestMessage(IntValueProvider messageType, Bundle payload) {
         AppDepComponent.getComponentDep().getOrchestratorInterface().getCommsLayerInterface().sendRequestMessage(messageType.getValue(), payload, 0L);
      }

      public final void sendRequestMessageDelayed(IntValueProvider messageType, long delay) {
         AppDepComponent.getComponentDep().getOrchestratorInterface().getCommsLayerInterface().sendRequestMessage(messageType.getValue(), (Bundle)null, delay);
      }
   }

   public static final class DefaultImpls {
      public static Bundle getDataPayload(DataObject dataObject) {
         Bundle bundle = new Bundle();
         // Any object that is neither a FeedResponseBase nor a Parcelable fails this cast with
         // ClassCastException.
         bundle.putParcelable("DataObject", dataObject instanceof FeedResponseBase ? Parcels.wrap((Object)dataObject) : (Parcelable)dataObject);
         return bundle;
      }

      public static Bundle getDataPayloadV2(DataObject dataObject) {
         Bundle bundle = new Bundle();
         bundle.putParcelable("DataObject", (Parcelable)dataObject);
         return bundle;
      }

      public static ErrorDictionary getError(DataObject dataObject) {
         ErrorDictionary errorDictionary = dataObject.getErrorDictionary();
         if (errorDictionary != null) {
            // Only a positive code counts as an error, so a dictionary with code 0 yields null
            // just as a missing dictionary does.
            if (errorDictionary.getErrorCode() > 0) {
               return errorDictionary;
            } else {
               return null;
            }
         } else {
            return null;
         }
      }
   }
}
