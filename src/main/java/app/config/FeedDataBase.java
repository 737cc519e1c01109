/*
 * Abstract base for feed data objects that holds a nullable, mutable error dictionary and version.
 * The DataObject payload and error accessors do not read these fields themselves; each one passes
 * this instance to the interface's shared DataObject.DefaultImpls helpers and returns their
 * result.
 */
package app.config;

import android.os.Bundle;

import com.calbeza.component.feeds.DataObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FeedDataBase implements DataObject {
    private ErrorDictionary errorDictionary;
    private Integer version;

    public Bundle getDataPayload() {
        return DataObject.DefaultImpls.getDataPayload(this);
    }

    public Bundle getDataPayloadV2() {
        return DataObject.DefaultImpls.getDataPayloadV2(this);
    }

    /**
     * Unlike getErrorDictionary, this does not return the field directly; its result comes from
     * DataObject.DefaultImpls given this instance.
     */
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

    public FeedDataBase(ErrorDictionary errorDictionary, Integer version) {
        this.errorDictionary = errorDictionary;
        this.version = version;
    }

    public FeedDataBase() {
        // Mask 3 sets bits 1 and 2, so the null arguments passed here are ignored and both fields
        // start as null.
        this((ErrorDictionary) null, (Integer) null, 3, (DefaultConstructorMarker) null);
    }

    // Default-argument constructor: bits 1 and 2 null the error dictionary and version.
    public FeedDataBase(ErrorDictionary errorDictionary, Integer version, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : errorDictionary, (i & 2) != 0 ? null : version);
    }
}
