/*
 * Wraps a PostLogoutDialogModel for an Android Parcel and carries only the uuid field inherited
 * from StackingDialogModel. writeToParcel writes that one value. The private constructor, reached
 * through CREATOR, builds a new model and reads the value back, so each value written must be read
 * back in the same order.
 */
package com.calbeza.component.components.casinonj;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.notabene.ParcelWrapper;

public class PostLogoutDialogModel$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.casinonj.PostLogoutDialogModel> {

    private com.calbeza.component.components.casinonj.PostLogoutDialogModel target;

    public static final Parcelable.Creator<PostLogoutDialogModel$$Parcelable> CREATOR = new Parcelable.Creator<PostLogoutDialogModel$$Parcelable>() {
        @Override
        public PostLogoutDialogModel$$Parcelable createFromParcel(Parcel parcel) {
            return new PostLogoutDialogModel$$Parcelable(parcel);
        }

        @Override
        public PostLogoutDialogModel$$Parcelable[] newArray(int size) {
            return new PostLogoutDialogModel$$Parcelable[size];
        }
    };

    private PostLogoutDialogModel$$Parcelable(Parcel parcel) {
        PostLogoutDialogModel model;
        model = new PostLogoutDialogModel();
        target = model;
        ((StackingDialogModel) model).uuid = (String) parcel.readValue(null);
    }

    public PostLogoutDialogModel$$Parcelable(PostLogoutDialogModel target) {
        this.target = target;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue stores a type tag with the value, so a null uuid is written and read back as
        // null. readValue(null) needs no class loader for a String.
        parcel.writeValue(((StackingDialogModel) target).uuid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PostLogoutDialogModel getTarget() {
        return target;
    }
}
