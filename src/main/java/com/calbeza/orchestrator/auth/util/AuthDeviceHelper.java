/*
 * Serves the auth code as one shared helper for device details, user-agent strings, opening
 * external links and time formatting. get() creates the static instance on first use and set()
 * replaces it. init(Context) must store a context before getContext() or openExternalUrl() runs.
 * openExternalUrl() tries a custom-tab view intent first, then a plain view intent checked with
 * isIntentAvailable(), and logs a warning when neither can start. The static methods use no
 * instance state.
 */
package com.calbeza.orchestrator.auth.util;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.AndroidRuntimeException;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.calbeza.component.enums.LogLevel;
import com.calbeza.orchestrator.auth.Log;
import com.calbeza.orchestrator.logging.Logger;

import app.authentication.Authentication;
import browser.CustomTabIntent;
import androidx.core.content.ContextCompat;
import androidx.core.app.BundleCompat;
import app.resources.ColorResources;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class AuthDeviceHelper{
    private Context context;
    private CustomTabIntent customTabsIntent;

    /**
     * Shared by every caller of get(); it changes only on the first get() call or through set().
     */
    @SuppressLint("StaticFieldLeak")
    private static AuthDeviceHelper instance;
    /**
     * Milliseconds passed to Vibrator.vibrate in vibrate().
     */
    private static final int FAILED_PIN_VIBRATE_DURATION = 300;

    public AuthDeviceHelper init(Context context){
        this.context = context;
        return this;
    }

    /**
     * Rebuilt on each openExternalUrl() call. The extras use the custom tabs keys: a null session
     * binder, a toolbar colour read through getContext(), and instant apps enabled.
     * FLAG_ACTIVITY_NEW_TASK is set on the same Intent object after it is wrapped.
     */
    private void initCustomTabsIntentInstance(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                ContextCompat.getColor(getContext(), ColorResources.auth_bet365green));

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        customTabsIntent = new CustomTabIntent(intent, null);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Tries the platform default user agent first. If that throws AndroidRuntimeException, a new
     * WebView is built on the given context and its settings' string is used instead. Either way
     * the result is URL-encoded as UTF-8, so spaces become '+'.
     */
    public String getUserAgentEncoded(Context context){
        String userAgent = null;
        try {
            try {
                userAgent = URLEncoder.encode(WebSettings.getDefaultUserAgent(context), StandardCharsets.UTF_8.name());
            }catch(AndroidRuntimeException re){
                userAgent = URLEncoder.encode(new WebView(context).getSettings().getUserAgentString(), StandardCharsets.UTF_8.name());
            }
        }catch(UnsupportedEncodingException ex){
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new AssertionError("UTF-8 not supported");
        }

        return userAgent;
    }

    public void openExternalUrl(String externalUrl){
        initCustomTabsIntentInstance();

        Uri url = Uri.parse(externalUrl);

        try{
            Context launchContext = getContext();
            customTabsIntent.intent.setData(url);
            // A missing handler throws ActivityNotFoundException, which falls through to a plain
            // view intent for the same URL.
            ContextCompat.startActivity(launchContext, customTabsIntent.intent, null);
        }catch (ActivityNotFoundException ex) {
            Intent noChromeTabsAppIntent = new Intent(Intent.ACTION_VIEW);
            noChromeTabsAppIntent.setData(Uri.parse(externalUrl));
            noChromeTabsAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Checked first, so that no startActivity call is made without a matching activity;
            // when nothing matches, only a warning carrying the URL is logged.
            if (isIntentAvailable(getContext(), noChromeTabsAppIntent)) {
                getContext().startActivity(noChromeTabsAppIntent);
            } else {
                Log.log(LogLevel.WARN, "Unable to launch external url, intent not available", new Throwable(), Logger.createExtraParam(Logger.ExtraParam.url, externalUrl));
            }
        }
    }

    /**
     * Throws NullPointerException when init() has not stored a context.
     */
    public Context getContext() {
        return NullChecks.checkNotNull(context);
    }

    public String getDeviceIdentifier(){
        return getDeviceName()+", "+getOsVerName();
    }

    public String getVersionRelease(){
        return Build.VERSION.RELEASE;
    }

    public String getOsVerName(){
        return "Android "+getVersionRelease();
    }

    /**
     * Avoids repeating the maker when the model already starts with it, case-sensitively: maker
     * "Acme" with model "Acme X1" gives "Acme X1", and with model "X1" gives "Acme X1".
     */
    public String getDeviceName(){
        String manufacturer = getDeviceManufacturer();
        String model = getDeviceModel();
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    public static String getDeviceManufacturer(){
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel(){
        return Build.MODEL;
    }

    /**
     * After set(null), the next call creates a fresh instance, which has no context until init()
     * is called.
     */
    public static AuthDeviceHelper get(){
        if(instance == null){
            instance = new AuthDeviceHelper();
        }

        return instance;
    }

    public static String getRandomUUID(){
        return UUID.randomUUID().toString();
    }

    public static void set(AuthDeviceHelper newHelper){
        instance = newHelper;
    }


    /**
     * Reads the application context from Authentication.getDep(), not the stored context, so
     * init() is not needed.
     */
    public static void vibrate(){
        ((Vibrator) Authentication.getDep().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(FAILED_PIN_VIBRATE_DURATION);
    }

    /**
     * Filter locale for context object
     * @param context context to configure
     * @param locale locale to apply, ignored when null
     * @return context filtered by locale
     */
    public static Context filterLocale(Context context, Locale locale) {
        Context configContext = context;
        if (locale != null) {
            // Also changes the process-wide default Locale, which affects later default-locale
            // calls such as the lower-casing in UrlUtils.
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            configContext = context.createConfigurationContext(configuration);
        }
        return configContext;
    }

    public boolean isIntentAvailable(Context context, String action) {
        Intent intent = new Intent(action);
        return isIntentAvailable(context, intent);
    }

    /**
     * An empty result list gives false, and so does any exception thrown by the package manager
     * query.
     */
    public boolean isIntentAvailable(Context context, Intent intent) {
        boolean isIntentAvailable = false;

        try {
            final PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, 0);

            if (resolveInfo.size() > 0) {
                isIntentAvailable = true;
            }
        } catch (Exception e) { }

        return isIntentAvailable;
    }

    /**
     * Unlike getUserAgentEncoded, this catches any RuntimeException and returns the string
     * unencoded.
     */
    public static String getUserAgentString(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch(RuntimeException re){
            return new WebView(context).getSettings().getUserAgentString();
        }
    }

    /**
     * Returns the third dot-separated segment of the canonical name, so
     * com.calbeza.orchestrator.auth.util.UrlUtils gives "orchestrator". The class needs a
     * canonical name with at least three segments.
     */
    public static String getModuleDirName(Class clazz){
        return clazz.getCanonicalName().split("\\.")[2];
    }

    /**
     * Hours do not wrap at 24. For 3725: 3725 % 60 = 5 s, 62 % 60 = 2 min and 1 h, giving
     * "01:02:05". For 90000 the result is "25:00:00".
     */
    public static String getFormattedTimeFromSeconds(int seconds) {
        long sec = seconds % 60;
        long min = (seconds / 60) % 60;
        long hr = seconds / 3600;
        return String.format(Locale.US,"%02d:%02d:%02d",hr, min, sec);
    }

    /**
     * Shows only the clock time in the default time zone, so a sum past midnight drops the day:
     * 23:59:30 plus 60 gives "00:00:30".
     */
    public static String getFormattedTimeFromNowDatePlusSeconds(int seconds){
        Calendar calendar = Calendar.getInstance();
        Date nowDate = calendar.getTime();

        long timeNowMillis = nowDate.getTime();
        long secondsMillis = seconds * 1000;
        Date newDate = new Date(timeNowMillis + secondsMillis);

        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(newDate);
    }
}
