package com.calbeza.component.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One external-link rule of the core content (SiteConfig "EL"): a URL whose host, path and query
 * match the rule's is opened outside the app (ExternalLinkChecker). Each part may hold one "*"
 * wildcard; a missing part matches anything.
 */
public class ExternalRulesDictionary implements Parcelable {

    @SerializedName("H")
    private String host;
    @SerializedName("P")
    private String path;
    @SerializedName("Q")
    private String query;

    public ExternalRulesDictionary() {
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public String getQuery() {
        return query;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(host);
        out.writeString(path);
        out.writeString(query);
    }

    // Reads in the order writeToParcel writes: host, path, query.
    public static final Creator<ExternalRulesDictionary> CREATOR = new Creator<ExternalRulesDictionary>() {

        @Override
        public ExternalRulesDictionary createFromParcel(Parcel parcel) {
            ExternalRulesDictionary rule = new ExternalRulesDictionary();
            rule.host = parcel.readString();
            rule.path = parcel.readString();
            rule.query = parcel.readString();
            return rule;
        }

        @Override
        public ExternalRulesDictionary[] newArray(int size) {
            return new ExternalRulesDictionary[size];
        }
    };
}
