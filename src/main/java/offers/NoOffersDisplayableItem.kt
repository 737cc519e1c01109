/*
 * Parcelable model for the empty-list cell. It writes the text, the string-resource id, then a 0/1
 * presence flag before the optional link, and CREATOR reads these back in the same order.
 */
package offers

import android.os.Parcel
import android.os.Parcelable
import app.adapter.DisplayableItem
import app.config.MenuLink
import app.resources2.StringResources

/**
 * Model holding data to populate cell which displays when 'My Offers' list is empty
 */

data class NoOffersDisplayableItem (var noOffersText: String? = null,
                                    var viewOffersText: Int = StringResources.members_tab_my_offers_view_offers,
                                    var noOffersLink: MenuLink? = null,
): DisplayableItem, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(noOffersText)
        dest.writeInt(viewOffersText)
        // Flag 0 means no link follows and 1 means link data follows; the reader consumes the flag
        // first.
        if(noOffersLink == null) dest.writeInt(0) else {
            dest.writeInt(1)
            noOffersLink?.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoOffersDisplayableItem> {
            override fun createFromParcel(parcel: Parcel): NoOffersDisplayableItem {
                // Reads must match writeToParcel's order exactly; reordering either side misaligns
                // every later field.
                return NoOffersDisplayableItem(
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else MenuLink.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<NoOffersDisplayableItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
