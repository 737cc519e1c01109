package app.config4;

/**
 * String resource ids shared with other code.
 */
public final class StringResource {

    //R.string.app_name replacement
    public static final int app_name = com.calbeza.net.R.string.app_name;
    //R.string.NetworkErrorCancel replacement
    public static final int NetworkErrorCancel = com.calbeza.net.R.string.NetworkErrorCancel;
    //R.string.NetworkErrorRetry replacement
    public static final int NetworkErrorRetry = com.calbeza.net.R.string.NetworkErrorRetry;
    //R.string.NetworkErrorText replacement
    public static final int NetworkErrorText = com.calbeza.net.R.string.NetworkErrorText;
    //R.string.NetworkErrorTitle replacement
    public static final int NetworkErrorTitle = com.calbeza.net.R.string.NetworkErrorTitle;
    //R.string.status_bar_notification_info_overflow replacement
    public static final int status_bar_notification_info_overflow = com.calbeza.net.R.string.status_bar_notification_info_overflow;

    /**
     * Only maps resource ids from the library R class. No instance is ever needed, so construction
     * is blocked.
     */
    private StringResource() {
        //prevent construction of the instance
    }
}
