/*
 * Base for feed responses parsed with Gson, with the same fields and forwarding as the data base
 * class. The error dictionary and version are bound to the short JSON keys "E" and "V", so they
 * are filled when a response body is deserialized. The payload and error accessors pass this
 * instance to DataObject.DefaultImpls, and asBundle is a final alias for getDataPayload.
 */
package app.config;

import android.os.Bundle;

import com.calbeza.component.feeds.DataObject;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FeedResponseBase implements DataObject {
    /**
     * Gson reads and writes this field under the key "E", so renaming the Java field leaves the
     * wire name unchanged, but editing the annotation does not.
     */
    @SerializedName("E")
    private ErrorDictionary errorDictionary;
    @SerializedName("V")
    private Integer version;

    /**
     * This is final, but it goes through the overridable getDataPayload, so a subclass that
     * overrides getDataPayload also changes what asBundle returns.
     */
    public final Bundle asBundle() {
        return getDataPayload();
    }

    public Bundle getDataPayload() {
        return DataObject.DefaultImpls.getDataPayload(this);
    }

    public Bundle getDataPayloadV2() {
        return DataObject.DefaultImpls.getDataPayloadV2(this);
    }

    public ErrorDictionary getError() {
        return DataObject.DefaultImpls.getError(this);
    }

    public void setErrorDictionary(ErrorDictionary errorDictionary) {
        this.errorDictionary = errorDictionary;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public ErrorDictionary getErrorDictionary() {
        return this.errorDictionary;
    }

    public Integer getVersion() {
        return this.version;
    }

    public FeedResponseBase(ErrorDictionary errorDictionary, Integer version) {
        this.errorDictionary = errorDictionary;
        this.version = version;
    }

    public FeedResponseBase() {
        // Mask 3 replaces both arguments with null, so a response built this way has no error
        // dictionary and no version until Gson or a setter fills them.
        this((ErrorDictionary) null, (Integer) null, 3, (DefaultConstructorMarker) null);
    }

    // Default-argument constructor: bits 1 and 2 null the error dictionary and version.
    public FeedResponseBase(ErrorDictionary errorDictionary, Integer version, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : errorDictionary, (i & 2) != 0 ? null : version);
    }
}
