/*
 * Event message whose payload is expected to be a FeaturesEnabled feed, from which getVersion
 * reads a version number.
 */
package com.calbeza.orchestrator.uiEvents;

import app.meta.TypeMeta;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.orchestrator.feeds.FeaturesEnabled;

/**
 * Marked persistent through TypeMeta, unlike the transient Prisatia message.
 */
@TypeMeta(isPersistent = true)
@Parcel
public class UIEventMessage_FeaturesEnabled<T> extends UIEventMessage<T> {

	public static final String TAG = UIEventMessage_FeaturesEnabled.class.getName();

	public UIEventMessage_FeaturesEnabled() {
		super();
	}

	public UIEventMessage_FeaturesEnabled(UIEventMessageType messageType, T dataObject) {
		super(messageType, dataObject);
	}

	/**
	 * Returns -1 when there is no data object; otherwise it returns the payload's version as
	 * given. A payload of any other type makes the cast throw ClassCastException.
	 */
	public Integer getVersion() {
		Integer version = -1;
		FeaturesEnabled dataObject = (FeaturesEnabled)getDataObject();
		if (dataObject != null) {
			version = dataObject.getVersion();
		}
		return version;
	}
}
