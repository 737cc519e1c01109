/*
 * Serializes a UIEventMessage_PipelineManager to an Android Parcel and back. writeToParcel sends
 * the event type, the data object and the generic, persistent and transient flags. The private
 * constructor, reached through CREATOR, reads those five values in the same sequence into a new
 * message.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_PipelineManager$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineManager> {

  /**
   * Holds the message whose fields writeToParcel reads and getTarget returns.
   */
  private com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineManager target;

  public UIEventMessage_PipelineManager$$Parcelable(com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineManager target) {
    this.target = target;
  }

  @Override
  public int describeContents() {
    // Zero means the contents carry no file-descriptor marker.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeValue(target._uiEventType);
    // Messages from the one-argument constructor carry null data, yet this slot is still written,
    // because the private constructor always calls Parcels.readGeneric at this position.
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), i, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  @Override
  public com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineManager getTarget() {
    return target;
  }

  /**
   * The public static CREATOR that Android needs to rebuild this Parcelable type from a parcel.
   */
  public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineManager$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineManager$$Parcelable>() {
    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineManager$$Parcelable createFromParcel(Parcel parcel) {
      return new com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineManager$$Parcelable(parcel);
    }

    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineManager$$Parcelable[] newArray(int size) {
      return new com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineManager$$Parcelable[size];
    }
  };

  @SuppressWarnings("unchecked")
  private UIEventMessage_PipelineManager$$Parcelable(Parcel parcel) {
    com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineManager typedGenericHolder;
    typedGenericHolder = new com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineManager();
    typedGenericHolder._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
    typedGenericHolder._dataObject = Parcels.readGeneric(parcel);
    typedGenericHolder._isGeneric = (boolean) parcel.readValue(null);
    typedGenericHolder._isPersistent = (boolean) parcel.readValue(null);
    typedGenericHolder._isTransient = (boolean) parcel.readValue(null);
    // Assigned only after all reads, so a failed read leaves no half-filled message in target.
    target = typedGenericHolder;
  }
}
