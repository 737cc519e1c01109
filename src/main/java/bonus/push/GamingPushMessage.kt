/*
 * Gson-mapped push envelope that pairs a message type with its body from the JSON key "message",
 * kept as a raw, possibly null JsonElement.
 */
package bonus.push

import com.calbeza.component.components.websocket.push_message.plugins.GamingPushMessageType
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class GamingPushMessage(
    val type: GamingPushMessageType,

    @SerializedName("message")
    val messageData: JsonElement?
)
