/*
 * Carries one detail entry of a push message as plain strings.
 */
package app.push

public data class PushMessageDetails(
    val identifier: String,
    val action: String,
    val impactId: String,
    val type: String,
    val subject: String,
    val expiryTime: String
)
