/*
 * A parcelable display item holding a replaceable, possibly null PromotionItem.
 */
package offers

import android.os.Parcelable
import app.adapter.DisplayableItem

interface RequestedDictionaryHolder : DisplayableItem, Parcelable {
    var requestedDictionary: PromotionItem?
}
