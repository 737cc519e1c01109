/*
 * Lists the kinds of command: none set yet, subscribe or publish.
 */
package com.calbeza.component.bratadex;

public enum CommandType {
        NOT_SET,
        SUBSCRIBE,
        PUBLISH
    }
