/*
 * Holds one call-to-action button for an offer dialog: its label text, link destination and
 * integer button type. Gson fills it from the short keys, and it moves between components as a
 * Parcelable. The int type is turned into an OfferDialogCtaButtonType only when asked for.
 */
package offers2;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.components.offers.OfferDialogCtaButtonType;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OfferCallToAction implements Parcelable {

    @SerializedName("BT")
    private int buttonType;

    @SerializedName("LD")
    private String linkDestination;

    @SerializedName("TX")
    private String text;
    /**
     * Reads must match writeToParcel's order of text, link destination, then button type;
     * createFromParcel reads them in that order and feeds the three-argument constructor.
     */
    public static final Parcelable.Creator<OfferCallToAction> CREATOR = new OfferCallToActionCreator();

    public static final class OfferCallToActionCreator implements Parcelable.Creator<OfferCallToAction> {
        @Override
        public OfferCallToAction createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new OfferCallToAction(parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public OfferCallToAction[] newArray(int size) {
            return new OfferCallToAction[size];
        }
    }

    public OfferCallToAction() {
        // Mask 7 sets all three low bits, so text and link become null and the button type becomes
        // 0.
        this(null, null, 0, 7, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getButtonType() {
        return this.buttonType;
    }

    public final OfferDialogCtaButtonType getCtaButtonType() {
        // The lookup runs on every call, so a new value set through setButtonType changes the
        // result the next time.
        return OfferDialogCtaButtonType.Companion.getByValue(this.buttonType);
    }

    public final String getLinkDestination() {
        return this.linkDestination;
    }

    public final String getText() {
        return this.text;
    }

    public final void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public final void setLinkDestination(String linkDestination) {
        this.linkDestination = linkDestination;
    }

    public final void setText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Changing this order, or adding a field here without reading it in createFromParcel,
        // shifts every later read.
        out.writeString(this.text);
        out.writeString(this.linkDestination);
        out.writeInt(this.buttonType);
    }

    public OfferCallToAction(String text, String linkDestination, int buttonType) {
        this.text = text;
        this.linkDestination = linkDestination;
        this.buttonType = buttonType;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public OfferCallToAction(String text, String linkDestination, int buttonType, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 2 keeps text and button type as passed but sets the link destination
        // to null.
        this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? null : linkDestination, (mask & 4) != 0 ? 0 : buttonType);
    }
}
