package app.galteria;

import com.google.gson.Gson;

/**
 * Parcelable wrapper that carries only the error dictionary and version of a AccountLimitNotificationFeed (the
 * answer of its request, which the feed's callback hands on as its payload). The feed has a
 * private constructor; an unparcelled answer is made as the download makes it, by Gson.
 */
public class AccountLimitNotificationFeed$$Parcelable
        implements android.os.Parcelable, com.calbeza.notabene.ParcelWrapper<AccountLimitNotificationFeed> {

    private AccountLimitNotificationFeed target;

    /**
     * Reads must follow the order in writeToParcel exactly: error dictionary first, then version.
     */
    private AccountLimitNotificationFeed$$Parcelable(android.os.Parcel parcel) {
        AccountLimitNotificationFeed target = new Gson().fromJson("{}", AccountLimitNotificationFeed.class);
        target.setErrorDictionary((app.config.ErrorDictionary) parcel.readParcelable(app.config.ErrorDictionary.class.getClassLoader()));
        target.setVersion((java.lang.Integer) parcel.readValue(null));
        this.target = target;
    }

    public AccountLimitNotificationFeed$$Parcelable(AccountLimitNotificationFeed target) {
        this.target = target;
    }

    @Override
    public AccountLimitNotificationFeed getTarget() {
        return target;
    }

    public static final android.os.Parcelable.Creator<AccountLimitNotificationFeed$$Parcelable> CREATOR = new android.os.Parcelable.Creator<AccountLimitNotificationFeed$$Parcelable>() {

        @Override
        public AccountLimitNotificationFeed$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new AccountLimitNotificationFeed$$Parcelable(parcel);
        }

        @Override
        public AccountLimitNotificationFeed$$Parcelable[] newArray(int size) {
            return new AccountLimitNotificationFeed$$Parcelable[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeParcelable(target.getErrorDictionary(), flags);
        parcel.writeValue(target.getVersion());
    }

}
