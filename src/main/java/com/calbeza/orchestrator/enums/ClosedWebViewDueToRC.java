/*
 * Three plain constants, NONE, GAME and GAME_PRELOADED, with no data or behaviour.
 */
package com.calbeza.orchestrator.enums;

public enum ClosedWebViewDueToRC {
    NONE,
    GAME,
    GAME_PRELOADED;
}
