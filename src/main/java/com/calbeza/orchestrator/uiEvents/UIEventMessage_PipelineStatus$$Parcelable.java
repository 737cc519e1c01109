/*
 * Android Parcelable adapter for UIEventMessage_PipelineStatus. Writing flattens the event type,
 * the data object and three flags. Reading, through CREATOR and the private constructor, fills a
 * new message in that same sequence. Changing the order on one side alone would misread every
 * later field.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.ParcelWrapper;
import com.calbeza.notabene.Parcels;

public class UIEventMessage_PipelineStatus$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus> {

  /**
   * Set by either constructor and returned unchanged by getTarget.
   */
  private com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus target;

  public UIEventMessage_PipelineStatus$$Parcelable(com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus target) {
    this.target = target;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeValue(target._uiEventType);
    // The data object, which successfulPipeline later unboxes as a Boolean, travels through
    // Parcels.writeGeneric under the type that Parcels.determineDataType gives it.
    Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), i, target._dataObject);
    parcel.writeValue(target._isGeneric);
    parcel.writeValue(target._isPersistent);
    parcel.writeValue(target._isTransient);
  }

  @Override
  public com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus getTarget() {
    return target;
  }

  public static final android.os.Parcelable.Creator<com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus$$Parcelable>() {
    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus$$Parcelable createFromParcel(Parcel parcel) {
      return new com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus$$Parcelable(parcel);
    }

    // Lets Android allocate an array of wrappers of the given length.
    @Override
    public com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus$$Parcelable[] newArray(int size) {
      return new com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus$$Parcelable[size];
    }
  };

  @SuppressWarnings("unchecked")
  private UIEventMessage_PipelineStatus$$Parcelable(Parcel parcel) {
    com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus typedGenericHolder;
    // Built with the no-arg constructor, after which each field is filled directly from the
    // parcel.
    typedGenericHolder = new com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus();
    typedGenericHolder._uiEventType = (com.calbeza.component.uiEvents.UIEventMessageType) parcel.readValue(null);
    typedGenericHolder._dataObject = Parcels.readGeneric(parcel);
    // Casting to boolean unboxes, so each flag must have been written as a non-null Boolean.
    typedGenericHolder._isGeneric = (boolean) parcel.readValue(null);
    typedGenericHolder._isPersistent = (boolean) parcel.readValue(null);
    typedGenericHolder._isTransient = (boolean) parcel.readValue(null);
    target = typedGenericHolder;
  }
}
