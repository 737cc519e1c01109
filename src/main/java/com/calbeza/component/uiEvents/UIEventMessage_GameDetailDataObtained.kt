/*
 * Carries game detail data as a UI event payload and saves its game dictionary to the games
 * dictionary provider when the message is built. Reading the payload accepts either the
 * GameDetailData object itself or a Bundle, which it converts through DataObject.fromBundle.
 */
package com.calbeza.component.uiEvents

import android.os.Bundle
import com.calbeza.component.AppDepComponent
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.feeds.GameDetailData
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_GameDetailDataObtained : UIEventMessage<Any> {

    constructor() : super()

    /**
     * The dictionary is saved only through this constructor. A message restored from a parcel uses
     * the no-argument constructor, so restoring does not save the dictionary again.
     */
    constructor(uiEventMessageType: UIEventMessageType, eventData: GameDetailData?) : super(
        uiEventMessageType,
        saveGameDetailData(eventData),
        false, true
    )

    companion object {

        fun saveGameDetailData(gameDetailData: GameDetailData?): GameDetailData? {
            if (gameDetailData != null) {
                AppDepComponent.getComponentDep().gamesDictionaryProvider
                    .saveGamesDictionaryFromGameDetailRequest(gameDetailData.gameDictionary)
            }
            return gameDetailData
        }
    }

    val gameDetailData: GameDetailData?
        get() {
            var data: GameDetailData? = null
            val response = dataObject
            if (response != null) {
                data = if (response is GameDetailData) {
                    response
                } else if (response is Bundle) {
                    // After a message has been rebuilt as a Bundle, the data comes back in this
                    // form. Any other payload type gives null.
                    DataObject.fromBundle(response) as GameDetailData?
                } else {
                    null
                }
            }
            return data
        }
}
