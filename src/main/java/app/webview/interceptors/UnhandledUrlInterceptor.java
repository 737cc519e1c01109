package app.webview.interceptors;

import com.calbeza.component.Log;
import com.calbeza.component.enums.LogLevel;

import app.device2.UrlString;
import app.webview2.UrlPluginWebViewClient;

public class UnhandledUrlInterceptor extends UrlInterceptor {
    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        UrlString urlString = init(url);
        if (urlString.startsWithIgnoreCase("gaming://") ||
                urlString.startsWithIgnoreCase("exampleapp://") ||
                urlString.startsWithIgnoreCase("exampleappapp://")) {
            // The new Throwable records the current stack in the log entry.
            Log.log(LogLevel.WARN, "Url wasn't handled by plugins", new Throwable(),
                    Log.createExtraParam(Log.ExtraParam.url, url));

            return false;
        }

        return true;
    }
}
