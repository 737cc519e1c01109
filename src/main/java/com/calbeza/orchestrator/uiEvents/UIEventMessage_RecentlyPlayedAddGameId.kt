/*
 * An event message of type RECENTLY_PLAYED_ADD_GAME_ID that carries a game id. The no-argument
 * constructor serves the parcel wrapper, and gameId casts the stored data back.
 */
package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel
import app.meta.TypeMeta

@TypeMeta(isTransient = true)
@Parcel
class UIEventMessage_RecentlyPlayedAddGameId : UIEventMessage<Any> {

    constructor() : super()

    constructor(gameId: Int) : super(UIEventMessageType.RECENTLY_PLAYED_ADD_GAME_ID, gameId)

    val gameId: Int? get() = dataObject as Int

}
