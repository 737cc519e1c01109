/*
 * Holds a package name and a URL, filled from JSON through Gson's field-name annotations, and
 * carries them between Android components as a Parcelable whose write and read orders must match.
 */
package app.galteria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PackageUrl implements Parcelable {

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("url")
    private String url;

    public PackageUrl() {
        this(null,null);
    }

    public PackageUrl(String packageName,String url) {
        this.packageName = packageName;
        this.url = url;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getUrl() {
        return url;
    }

    public final void setPackageName(String str) {
        packageName = str;
    }

    public final void setUrl(String str) {
        url = str;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // packageName is written first and url second; createFromParcel must read them in that
        // same order.
        out.writeString(packageName);
        out.writeString(url);
    }


    // NOTE : Read ORDER has MATTER
    public static final  Creator<PackageUrl> CREATOR = new Creator<PackageUrl>(){

        @Override
        public PackageUrl createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the first readString becomes packageName
            // and the second becomes url, matching writeToParcel.
            return new PackageUrl(parcel.readString(),parcel.readString());
        }

        @Override
        public PackageUrl[] newArray(int size) {
            return new PackageUrl[size];
        }
    };

}
