/*
 * Lets a BelleRioModel travel through an Android Parcel by wrapping it. writeToParcel writes uuid,
 * type and urlOfferId, and the private constructor reads them back in that order into a new model.
 * The private amount field is not written, so a model rebuilt from a parcel has a null amount
 * until it is set again. CREATOR rebuilds the wrapper from a parcel.
 */
package com.calbeza.component.components.bonus_dialog

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper

class `BelleRioModel$$Parcelable` : Parcelable, ParcelWrapper<BelleRioModel> {
    private var target: BelleRioModel? = null
    override fun getTarget() = target

    private constructor(`in`: Parcel) {
        target = BelleRioModel()
        // A null class loader means readValue uses the default loader, which has to be able to
        // resolve BelleRioType.
        target!!.uuid = `in`.readValue(null) as String?
        target!!.type = `in`.readValue(null) as BelleRioType?
        target!!.urlOfferId = `in`.readValue(null) as String?
    }

    constructor(belleRioModel: BelleRioModel?) {
        target = belleRioModel
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeValue(target!!.uuid)
        dest.writeValue(target!!.type)
        dest.writeValue(target!!.urlOfferId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`BelleRioModel$$Parcelable`> = object : Parcelable.Creator<`BelleRioModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `BelleRioModel$$Parcelable` {
                return `BelleRioModel$$Parcelable`(parcel)
            }

            override fun newArray(size: Int): Array<`BelleRioModel$$Parcelable`?> {
                return arrayOfNulls<`BelleRioModel$$Parcelable`>(size)
            }
        }
    }
}
