/*
 * Holds the data of one promo pod. Gson fills it from the short JSON keys, and it travels between
 * components as a Parcelable. Its two call-to-action dictionaries go through Parcels.wrap when
 * written and Parcels.unwrap when read. CREATOR rebuilds a pod field by field through the
 * no-argument constructor. updateCallToActionsWithPromotionName copies the title into both
 * actions.
 */
package app.mirizo;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.components.call_to_action.CallToActionDictionary;
import com.calbeza.component.components.call_to_action.SecondaryCallToActionDictionary;
import com.calbeza.notabene.Parcels;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.adapter.DisplayableItem;

/**
 * One pod of the promo header (HeaderPromotionsDictionary "PL"): title, an image per orientation,
 * a main and a secondary call to action, and the terms lines. Written inline by
 * HeaderPromotionsDictionary.writeToParcel and read back through CREATOR.
 */
public final class PromoPod implements DisplayableItem, Parcelable {

    /**
     * The fields are private and not final, so Gson and CREATOR can set them directly; the class
     * has no setters.
     */
    @SerializedName("T")
    private String title;
    @SerializedName("PI")
    private String portraitImageUrl;
    @SerializedName("LI")
    private String landscapeImageUrl;
    @SerializedName("CTA")
    private CallToActionDictionary callToActionDictionary;
    @SerializedName("SCTA")
    private SecondaryCallToActionDictionary secondaryCallToAction;
    @SerializedName("TC")
    private List<String> termsAndConditions;

    public String getTitle() {
        return title;
    }

    public String getPortraitImageUrl() {
        return portraitImageUrl;
    }

    public String getLandscapeImageUrl() {
        return landscapeImageUrl;
    }

    public CallToActionDictionary getCallToActionDictionary() {
        return callToActionDictionary;
    }

    public SecondaryCallToActionDictionary getSecondaryCallToAction() {
        return secondaryCallToAction;
    }

    public List<String> getTermsAndConditions() {
        return termsAndConditions;
    }

    /**
     * Names the promotion of both calls to action after this pod's title, so what they report
     * says which pod was tapped.
     */
    public void updateCallToActionsWithPromotionName() {
        // Either action may be missing from the JSON, so each is checked on its own; a null title
        // is passed on as it is.
        if (callToActionDictionary != null) {
            callToActionDictionary.setPromotionName(title);
        }
        if (secondaryCallToAction != null) {
            secondaryCallToAction.setPromotionName(title);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(portraitImageUrl);
        out.writeString(landscapeImageUrl);
        // Wrapped because writeParcelable only takes a Parcelable; CREATOR unwraps it back into
        // the dictionary type.
        out.writeParcelable(Parcels.wrap(callToActionDictionary), flags);
        out.writeParcelable(Parcels.wrap(secondaryCallToAction), flags);
        // writeStringList accepts a null list, and createStringArrayList reads it back as null.
        out.writeStringList(termsAndConditions);
    }

    // Reads in the order writeToParcel writes.
    public static final Creator<PromoPod> CREATOR = new Creator<PromoPod>() {

        @Override
        public PromoPod createFromParcel(Parcel parcel) {
            PromoPod promoPod = new PromoPod();
            promoPod.title = parcel.readString();
            promoPod.portraitImageUrl = parcel.readString();
            promoPod.landscapeImageUrl = parcel.readString();
            // PromoPod's class loader lets readParcelable find the wrapper type, and the result is
            // unwrapped back into the dictionary.
            promoPod.callToActionDictionary = Parcels.unwrap(parcel.readParcelable(PromoPod.class.getClassLoader()));
            promoPod.secondaryCallToAction = Parcels.unwrap(parcel.readParcelable(PromoPod.class.getClassLoader()));
            promoPod.termsAndConditions = parcel.createStringArrayList();
            return promoPod;
        }

        @Override
        public PromoPod[] newArray(int size) {
            // Creator requires this for typed arrays; every element of the new array starts as
            // null.
            return new PromoPod[size];
        }
    };
}
