/*
 * Kinds of push-message parser failure carried by PushMessageParserError.
 */
package com.calbeza.component.components.websocket.push_message;

public enum PushMessageParserErrorType {
    CloseConnection,
    UnknownType
}
