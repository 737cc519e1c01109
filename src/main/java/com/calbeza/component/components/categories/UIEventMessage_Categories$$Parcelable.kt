/*
 * Lets a UIEventMessage_Categories travel inside an Android Parcel. writeToParcel writes the event
 * type, then the data object through the Parcels generic writer, then the three boolean flags. The
 * private Parcel constructor reads them back in the same order into a fresh target. CREATOR is the
 * hook the platform calls to rebuild the wrapper, and getTarget hands back the rebuilt message.
 */
package com.calbeza.component.components.categories

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_Categories$$Parcelable` : Parcelable, ParcelWrapper<UIEventMessage_Categories> {
  private val target: UIEventMessage_Categories

  override fun getTarget(): UIEventMessage_Categories = target

  constructor(target: UIEventMessage_Categories) {
    this.target = target
  }

  /**
   * Reads must follow writeToParcel's order exactly, because values are positional. Changing one
   * method without the other shifts every later field.
   */
  private constructor(input: Parcel) : this(UIEventMessage_Categories()) {
    target._uiEventType = input.readValue(null) as UIEventMessageType?
    target._dataObject = Parcels.readGeneric(input)
    // These non-null casts throw if the parcel holds null at this position.
    target._isGeneric = input.readValue(null) as Boolean
    target._isPersistent = input.readValue(null) as Boolean
    target._isTransient = input.readValue(null) as Boolean
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(output: Parcel, flags: Int) {
    output.writeValue(target._uiEventType)
    // determineDataType picks the type tag that readGeneric needs on the way back in.
    run { Parcels.writeGeneric(output, Parcels.determineDataType(target._dataObject), flags, target._dataObject) }
    output.writeValue(target._isGeneric)
    output.writeValue(target._isPersistent)
    output.writeValue(target._isTransient)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<`UIEventMessage_Categories$$Parcelable`> = object :
      Parcelable.Creator<`UIEventMessage_Categories$$Parcelable`> {
      override fun createFromParcel(input: Parcel): `UIEventMessage_Categories$$Parcelable` =
        `UIEventMessage_Categories$$Parcelable`(input)

      override fun newArray(size: Int): Array<`UIEventMessage_Categories$$Parcelable`?> =
        arrayOfNulls<`UIEventMessage_Categories$$Parcelable`>(size)
    }
  }
}
