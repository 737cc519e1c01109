/*
 * Holds one push message with its topic, header strings and detail entries, and renders them as
 * multi-line text.
 */
package app.push

import com.calbeza.component.components.websocket.push_message.PushMessageType

public data class PushMessage(
    val type: PushMessageType,
    val topic: String,
    val message: String,
    val userHeaders: List<String>,
    val details: List<PushMessageDetails>
) {
    public fun description(): String {
        var retVal = "\nPushMessage: messageType=$type \tmessage=$message \ttopic=$topic"
        // Each detail adds a line that starts with a tab. With no details only the header line
        // remains, and that line itself begins with a newline.
        details.forEach { retVal = "$retVal\n\tPushMessageDetails: subject=${it.subject} \tid=${it.identifier}" }
        return retVal
    }
}
