/*
 * Holds one footer link entry that Gson maps from the short keys ID, P, T and L. The entry has an
 * integer id, a placeholder string, the text that replaces it and a link.
 */
package com.calbeza.orchestrator.feeds;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

@Parcel
public class FooterPlaceholderLinksDictionary {

    @SerializedName("ID")
    public int id;

    @SerializedName("P")
    public String placeholder;

    @SerializedName("T")
    public String replacementText;

    @SerializedName("L")
    public String link;

    public int getId() {
        return id;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getReplacementText() {
        return replacementText;
    }

    public String getLink() {
        return link;
    }
}
