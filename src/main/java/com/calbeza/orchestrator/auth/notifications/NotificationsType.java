package com.calbeza.orchestrator.auth.notifications;

/*
* Defines types of notifications
*/
public enum NotificationsType {
    /**
     * Renaming a constant changes what its name() and valueOf() return.
     */
    Account,
    EscalatedActivity,
    SessionLimit
}
