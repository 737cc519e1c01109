/*
 * Holds footer content that Gson parses from JSON, and lets it move between Android components as
 * a Parcelable. writeToParcel writes six strings and then three lists in a fixed order. Each list
 * is written as a presence flag, a size and its elements. NativeFooterCreator reads the same
 * sequence back in the same order, so any change to one side must be mirrored in the other.
 * CREATOR exposes that creator in the static form the Parcelable mechanism requires.
 */
package footer

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.components.footer.FooterPlaceholderLinksDictionary
import com.calbeza.component.components.footer.RegulatoryItemDictionary
import com.calbeza.component.components.footer.SocialItemDictionary
import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property by the short key in its SerializedName annotation; every property
 * defaults to null, so a key missing from the JSON leaves that property null.
 */
data class NativeFooter(

    @field:SerializedName("ID")
    internal var id: String? = null,

    @field:SerializedName("FI")
    internal var imageURL: String? = null,

    @field:SerializedName("FL1")
    internal var footerLine1: String? = null,

    @field:SerializedName("CL")
    internal var copyrightLine: String? = null,

    @field:SerializedName("LN")
    internal var licenseNumber: String? = null,

    @field:SerializedName("LU")
    internal var licenseURL: String? = null,

    @field:SerializedName("F")
    var regulatoryItemDictionaryElements: List<RegulatoryItemDictionary>? = null,

    @field:SerializedName("L")
    internal var footerPlaceholderLinksDictionaryElements: List<FooterPlaceholderLinksDictionary>? = null,

    @field:SerializedName("S")
    internal var socialItemDictionaryElements: List<SocialItemDictionary>? = null
) : Parcelable {
    /**
     * Returns 0 because only strings, ints and values are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(imageURL)
        out.writeString(footerLine1)
        out.writeString(copyrightLine)
        out.writeString(licenseNumber)
        out.writeString(licenseURL)
        // Flag 0 marks a null list and nothing more is written for it. Flag 1 is followed by the
        // size and the elements, so an empty list writes 1, 0 and reads back as empty, not null.
        regulatoryItemDictionaryElements.let { it ->
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it.size)
                // writeValue tags each element with its runtime type so that readValue can rebuild
                // it; it throws for a type it cannot write.
                it.forEach { out.writeValue(it) }
            }
        }
        footerPlaceholderLinksDictionaryElements.let { it ->
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { out.writeValue(it) }
            }
        }
        socialItemDictionaryElements.let { it ->
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { out.writeValue(it) }
            }
        }
    }

    private class NativeFooterCreator : Parcelable.Creator<NativeFooter> {
        // Elements are read as written, nulls included, without checking their type
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NativeFooter {

            val id = parcel.readString()
            val imageURL = parcel.readString()
            val footerLine1 = parcel.readString()
            val copyrightLine = parcel.readString()
            val licenseNumber = parcel.readString()
            val licenseURL = parcel.readString()

            // A flag of 0 yields null without reading a size. For a two-item list the parcel holds
            // 1, 2, then two values.
            val regulatoryItemDictionaryElements = parcel.readInt().let {
                if (it == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Any?>(size).apply {
                        repeat(size) {
                            // NativeFooter's class loader is passed so that readValue can resolve
                            // the classes of the elements.
                            add(parcel.readValue(NativeFooter::class.java.classLoader))
                        }
                    }
                }
            }
            val footerPlaceholderLinksDictionaryElements = parcel.readInt().let {
                if (it == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Any?>(size).apply {
                        repeat(size) {
                            add(parcel.readValue(NativeFooter::class.java.classLoader))
                        }
                    }
                }
            }

            val socialItemDictionaryElements = parcel.readInt().let {
                if (it == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Any?>(size).apply {
                        repeat(size) {
                            add(parcel.readValue(NativeFooter::class.java.classLoader))
                        }
                    }
                }
            }

            // The unchecked casts rely on the parcel holding the element types that writeToParcel
            // wrote; a mismatch surfaces only when an element is used.
            return NativeFooter(
                id,
                imageURL,
                footerLine1,
                copyrightLine,
                licenseNumber,
                licenseURL,
                regulatoryItemDictionaryElements as List<RegulatoryItemDictionary>?,
                footerPlaceholderLinksDictionaryElements as List<FooterPlaceholderLinksDictionary>?,
                socialItemDictionaryElements as List<SocialItemDictionary>?
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<NativeFooter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where the Parcelable mechanism
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NativeFooter> = NativeFooterCreator()
    }
}
