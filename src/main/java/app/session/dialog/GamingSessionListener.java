package app.session.dialog;

/**
 * An ActiveSessionProcess that is also told when the user cancels the session start.
 */
public interface GamingSessionListener extends ActiveSessionProcess {

    void cancelGameLaunch();
}
