/*
 * Wraps a MembersConfigurationDictionary so it can travel through an Android Parcel, carrying its
 * twelve link strings as separate values. writeToParcel emits the fields in a fixed order, and the
 * private parcel constructor reads them back in that same order. The two lists must change
 * together, because a field added to only one of them would shift every later value onto the wrong
 * field. Android rebuilds the wrapper through CREATOR, and getTarget hands back the dictionary
 * inside.
 */
package com.calbeza.component.components.members;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.notabene.ParcelWrapper;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class MembersConfigurationDictionary$$Parcelable implements Parcelable, ParcelWrapper<com.calbeza.component.components.members.MembersConfigurationDictionary> {

    // Either the caller's own dictionary, stored by reference by the public constructor, or a
    // fresh one filled by the parcel constructor.
    private com.calbeza.component.components.members.MembersConfigurationDictionary target;

    // Android looks up this static field by name to rebuild wrappers, and to size arrays of them,
    // when unparcelling.
    public static final Parcelable.Creator<MembersConfigurationDictionary$$Parcelable> CREATOR = new Parcelable.Creator<MembersConfigurationDictionary$$Parcelable>() {

        @Override
        public MembersConfigurationDictionary$$Parcelable createFromParcel(Parcel parcel) {
            return new MembersConfigurationDictionary$$Parcelable(parcel);
        }

        @Override
        public MembersConfigurationDictionary$$Parcelable[] newArray(int size) {
            return new MembersConfigurationDictionary$$Parcelable[size];
        }
    };

    private MembersConfigurationDictionary$$Parcelable(Parcel parcel) {
        target = new com.calbeza.component.components.members.MembersConfigurationDictionary();
        // readValue with a null class loader is enough for plain Strings, and a null written by
        // writeValue comes back as null rather than failing.
        target.openAccountLink = (java.lang.String) parcel.readValue(null);
        target.depositLink = (java.lang.String) parcel.readValue(null);
        target.withdrawLink = (java.lang.String) parcel.readValue(null);
        target.transferLink = (java.lang.String) parcel.readValue(null);
        target.lostLoginLink = (java.lang.String) parcel.readValue(null);
        target.historyLink = (java.lang.String) parcel.readValue(null);
        target.myAccountLink = (java.lang.String) parcel.readValue(null);
        target.messagesLink = (java.lang.String) parcel.readValue(null);
        target.preferencesLink = (java.lang.String) parcel.readValue(null);
        target.bankLink = (java.lang.String) parcel.readValue(null);
        target.accountLimitsLink = (java.lang.String) parcel.readValue(null);
        target.greeceFooterLink = (java.lang.String) parcel.readValue(null);
    }

    public MembersConfigurationDictionary$$Parcelable(com.calbeza.component.components.members.MembersConfigurationDictionary membersConfigurationDictionary) {
        target = membersConfigurationDictionary;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each writeValue must stay at the same position as its matching readValue in the parcel
        // constructor.
        parcel.writeValue(target.openAccountLink);
        parcel.writeValue(target.depositLink);
        parcel.writeValue(target.withdrawLink);
        parcel.writeValue(target.transferLink);
        parcel.writeValue(target.lostLoginLink);
        parcel.writeValue(target.historyLink);
        parcel.writeValue(target.myAccountLink);
        parcel.writeValue(target.messagesLink);
        parcel.writeValue(target.preferencesLink);
        parcel.writeValue(target.bankLink);
        parcel.writeValue(target.accountLimitsLink);
        parcel.writeValue(target.greeceFooterLink);
    }

    @Override
    public int describeContents() {
        // Zero, since only strings are written and no file descriptors need special handling.
        return 0;
    }

    @Override
    public com.calbeza.component.components.members.MembersConfigurationDictionary getTarget() {
        return target;
    }

}
