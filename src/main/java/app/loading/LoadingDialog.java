package app.loading;

/**
 * Handle to a loading dialog that is showing; onComplete dismisses it.
 */
public interface LoadingDialog {

    void onComplete();
}
