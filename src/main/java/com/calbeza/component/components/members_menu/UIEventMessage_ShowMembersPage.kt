/*
 * Defines the event message that asks for the members page. It is built from a message type
 * (optionally with dialog priorities) or from a screen type, including one derived from a custom
 * URL with an authentication flag.
 */
package com.calbeza.component.components.members_menu

import com.calbeza.component.providers.DialogPriorities
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_ShowMembersPage : UIEventMessage<Any>
{
    /**
     * Needed by the Parcel wrapper, which creates an empty message and then fills its fields.
     */
    constructor()
    constructor(messageType: UIEventMessageType) : super(messageType)
    constructor(messageType: UIEventMessageType, dialogPriorities: DialogPriorities) : super(messageType, dialogPriorities)
    constructor(membersScreenType: MembersData.MembersScreenType) : super(UIEventMessageType.MEMBERS_SHOW_CUSTOM_URL, membersScreenType)

    /**
     * Works only when the stored data object is a DialogPriorities; any other value makes the cast
     * throw.
     */
    fun getPriority(): DialogPriorities = dataObject as DialogPriorities

    constructor(url: String) : super(UIEventMessageType.MEMBERS_SHOW_CUSTOM_URL, Companion.createMembersScreenTypeFromUrl(url))

    constructor(url: String, shouldAuthenticate: Boolean) : super(UIEventMessageType.MEMBERS_SHOW_CUSTOM_URL, Companion.createMembersScreenTypeFromUrl(url, shouldAuthenticate))

    companion object
    {
        // shouldAuthenticate defaults to false for the one-argument URL constructor, and the flag
        // is set on the returned screen type before it reaches the superclass.
        private fun createMembersScreenTypeFromUrl(url: String, shouldAuthenticate: Boolean = false): MembersData.MembersScreenType =
            MembersData.getScreenTypeWithCustomURL(url).also {
                it.shouldAuthenticate = shouldAuthenticate
            }
    }
}
