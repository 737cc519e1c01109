/*
 * Holds the four strings that describe one download (URL, MIME type, title, cookies) as a mutable
 * bean, which the parcel wrapper fills through the setters after the no-argument constructor.
 */
package com.calbeza.component.components.download_provider;

import com.calbeza.notabene.Parcel;

@Parcel
final public class DownloadData {

    private String url;
    private String mimeType;
    private String title;
    private String cookies;

    //  empty, used when unparceling
    public DownloadData() { }

    public DownloadData(String url, String mimeType, String title, String cookies) {
        this.url = url;
        this.mimeType = mimeType;
        this.title = title;
        this.cookies = cookies;
    }

    public final String getCookies() {
        return this.cookies;
    }

    public final String getMimeType() {
        return this.mimeType;
    }
    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * True only for a non-null, non-empty URL: null or "" gives false and "a" gives true, while
     * the other three fields are not checked.
     */
    public final boolean isValid() {
        return this.url != null && this.url.length() > 0;
    }

    public final void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
