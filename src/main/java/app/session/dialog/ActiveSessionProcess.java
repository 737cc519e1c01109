package app.session.dialog;

/**
 * A game launch waiting on the slots gaming session check; told to go on once a session is active.
 */
public interface ActiveSessionProcess {

    void continueGameLaunch();
}
