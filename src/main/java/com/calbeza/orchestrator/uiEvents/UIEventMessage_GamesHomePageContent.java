/*
 * Event message expected to carry a GamesHomePage feed; getVersion exposes that feed's version.
 */
package com.calbeza.orchestrator.uiEvents;

import app.meta.TypeMeta;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.orchestrator.feeds.GamesHomePage;

@TypeMeta(isPersistent = true)
@Parcel
public class UIEventMessage_GamesHomePageContent<T> extends UIEventMessage<T> {

	public static final String TAG = UIEventMessage_GamesHomePageContent.class.getName();

	public UIEventMessage_GamesHomePageContent() {
		super();
	}

	public UIEventMessage_GamesHomePageContent(UIEventMessageType messageType, T dataObject) {
		super(messageType, dataObject);
	}

	/**
	 * Defaults to -1 when the data object is null. A payload that is not a GamesHomePage fails the
	 * cast with ClassCastException.
	 */
	public Integer getVersion() {
		Integer version = -1;
		GamesHomePage dataObject = (GamesHomePage)getDataObject();
		if (dataObject != null) {
			version = dataObject.getVersion();
		}
		return version;
	}
}
