package app.galteria;

import com.google.gson.Gson;

/**
 * Parcelable wrapper that carries only the error dictionary and version of a AccountLimitNotificationSeenFeed (the
 * answer of its request, which the feed's callback hands on as its payload). The feed has a
 * private constructor; an unparcelled answer is made as the download makes it, by Gson.
 */
public class AccountLimitNotificationSeenFeed$$Parcelable
        implements android.os.Parcelable, com.calbeza.notabene.ParcelWrapper<AccountLimitNotificationSeenFeed> {

    private AccountLimitNotificationSeenFeed target;

    /**
     * Reads must follow the order in writeToParcel exactly: error dictionary first, then version.
     */
    private AccountLimitNotificationSeenFeed$$Parcelable(android.os.Parcel parcel) {
        AccountLimitNotificationSeenFeed target = new Gson().fromJson("{}", AccountLimitNotificationSeenFeed.class);
        target.setErrorDictionary((app.config.ErrorDictionary) parcel.readParcelable(app.config.ErrorDictionary.class.getClassLoader()));
        target.setVersion((java.lang.Integer) parcel.readValue(null));
        this.target = target;
    }

    public AccountLimitNotificationSeenFeed$$Parcelable(AccountLimitNotificationSeenFeed target) {
        this.target = target;
    }

    @Override
    public AccountLimitNotificationSeenFeed getTarget() {
        return target;
    }

    public static final android.os.Parcelable.Creator<AccountLimitNotificationSeenFeed$$Parcelable> CREATOR = new android.os.Parcelable.Creator<AccountLimitNotificationSeenFeed$$Parcelable>() {

        @Override
        public AccountLimitNotificationSeenFeed$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new AccountLimitNotificationSeenFeed$$Parcelable(parcel);
        }

        @Override
        public AccountLimitNotificationSeenFeed$$Parcelable[] newArray(int size) {
            return new AccountLimitNotificationSeenFeed$$Parcelable[size];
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
