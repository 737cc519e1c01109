/*
 * Gives the app one object for device facts, link and contact intents, locale handling and a few
 * reflection helpers, with most inputs read from the AppDep.getDep() singleton. Links first try a
 * Custom Tabs view intent, then a plain ACTION_VIEW intent, and if neither can start, a warning is
 * logged. The constructor builds one Custom Tabs intent, and the single-argument openExternalUrl
 * reuses it on every call. The activity-based overload builds a fresh one each time. Email and
 * dial requests that fail show a dialog with the bare address or number instead.
 */
package app.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.MailTo;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.annotation.Priority2;
import app.resources.ColorResources;
import app.resources.ResourceIds;
import app.resources.StringResources;

import browser.CustomTabIntent;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.enums.LogLevel;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.logging.Logger;

import androidx.core.app.BundleCompat;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.Subscribe;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BrowserDeviceComponent implements AppDepComponent.UtilityInterface {

    /**
     * Regex for a fixed package prefix; getProduct removes every match of it from the application
     * id.
     */
    private static final String PACKAGE_HEADER = "(com\\.examplecorp\\.)";

    /**
     * Built once in the constructor with FLAG_ACTIVITY_NEW_TASK; only openExternalUrl(String) uses
     * it, and each call overwrites its data URI.
     */
    private CustomTabIntent customTabsIntent;

    private CustomTabIntent createCustomTabInstance() {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        // Under the Custom Tabs protocol, putting the SESSION key in the extras, even with a null
        // binder, is what marks a view intent as a custom tab request.
        BundleCompat.putBinder(extras, ("android.support.customtabs.extra.SESSION"), null);
        intent.putExtras(extras);

        Context appContext = AppDep.getDep().getAppContext();
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(appContext, ColorResources.legacyColorPrimary));

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        return new CustomTabIntent(intent, null);
    }

    @Override
    public void openExternalUrl(String url) {
        // The parsed Uri is only used for the first attempt; the fallback parses the string again.
        Uri parsedUrl = Uri.parse(url);
        try {
            CustomTabIntent customTabIntent = customTabsIntent;
            Context appContext = AppDep.getDep().getAppContext();

            // The shared intent is mutated in place, so the previous call's URI is replaced rather
            // than kept.
            customTabIntent.intent.setData(parsedUrl);

            ContextCompat.startActivity(
                    appContext,
                    customTabIntent.intent,
                    null
            );

        } catch (ActivityNotFoundException ex) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // Needed because the start comes from the application context, not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                AppDep.getDep().getAppContext().startActivity(intent);

            } catch (ActivityNotFoundException e) {

                AppDep.getDep().getLogger().log(
                        LogLevel.WARN,
                        "Unable to launch external url, intent not available",
                        new Throwable(),
                        Logger.createExtraParam(Logger.ExtraParam.url, url)
                );

            }
        }
    }

    /**
     * The Custom Tabs intent must be built here, because openExternalUrl(String) reads the field
     * without checking it.
     */
    public BrowserDeviceComponent() {
        super();
        initCustomTabsIntentInstance();
    }

    public static boolean assetExists(Context context, String assetPath) {
        // AssetManager paths are relative to the assets root, so "/www/index.html" becomes
        // "www/index.html".
        if (assetPath.startsWith("/")) {
            assetPath = assetPath.substring(1);
        }

        InputStream is = null;
        boolean exists;

        // The asset is opened and closed at once only to probe for it; any exception, not just a
        // missing file, yields false.
        try {
            AssetManager assetManager = context.getAssets();
            is = assetManager.open(assetPath);
            is.close();
            exists = true;
        } catch (Exception e) {
            exists = false;
        }

        return exists;
    }

    private static String convertToMsg(String uri) {
        if (uri.contains(":")) {
            uri = uri.split(":")[1];
        }

        if (uri.contains("?")) {
            uri = uri.split("\\?")[0];
        }

        return uri;
    }

    public static int getAnnotatedLayout(Object object) {
        Class objectClass = object.getClass();

        Priority2 priority = null;

        if (objectClass.isAnnotationPresent(Priority2.class)) {
            priority = (Priority2) objectClass.getAnnotation(Priority2.class);
        }

        // Walks up the superclass chain until a class carries the annotation or the chain ends
        // after Object, so the nearest annotated ancestor wins.
        if (priority == null) {
            while (true) {
                objectClass = objectClass.getSuperclass();

                if (objectClass == null){
                    break;
                }

                if (objectClass.isAnnotationPresent(Priority2.class)){
                    priority = (Priority2) (objectClass.getAnnotation(Priority2.class));
                    break;
                }
            }
        }

        return priority.value();
    }

    public static List<String> getAnnotatedSubscribeEvent(Object object) {
        List<String> result = new ArrayList<>();

        Class<?> objectClass = object.getClass();
        // getDeclaredMethods sees only methods declared on the runtime class itself, not inherited
        // ones. Each @Subscribe method contributes the canonical name of its first parameter type.
        for (Method method: objectClass.getDeclaredMethods()) {
            Subscribe annotation = method.getAnnotation(Subscribe.class);
            if (annotation != null) {
                Class type = method.getParameterTypes()[0];
                result.add(type.getCanonicalName());
            }
        }

        return result;
    }

    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // Avoids repeating the maker: manufacturer "Acme" with model "Acme X1" gives "Acme X1",
        // while model "X1" gives "Acme X1" too. The prefix check is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    private static String getDeviceType() {
        String deviceType = "Android ";

        if (isPhone()) {
            deviceType += "Phone";
        } else if (isTablet()) {
            deviceType += "Tablet";
        } else {
            deviceType += "Unknown";
        }

        return deviceType;
    }

    /**
     * Returns the pixel size along the current horizontal axis: the smaller dimension in portrait
     * and the larger in landscape. Portrait 1080x1920 or 1920x1080 gives 1080; landscape 1080x1920
     * gives 1920.
     */
    public static int getHorizontalWidthPx() {
        Resources resources = AppDep.getDep().getResources();
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        int screenHeight = resources.getDisplayMetrics().heightPixels;

        boolean isLandscape = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (!isLandscape) {
            if (screenWidth > screenHeight) {
                return screenHeight;
            }
        } else {
            if (screenWidth <= screenHeight) {
                return screenHeight;
            }
        }

        return screenWidth;
    }

    public static boolean isEmulator() {
        String FINGERPRINT = Build.FINGERPRINT;

        // True as soon as any build field matches one of these emulator signatures; a null
        // fingerprint also counts.
        if (FINGERPRINT == null
                || FINGERPRINT.startsWith("generic")
                || FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)) {
            return true;
        }

        return false;
    }

    private String getOsVerName() {
        return new StringBuilder("Android ").append(Build.VERSION.RELEASE).toString();
    }

    private static String getProduct() {
        String product = AppDep.getDep().getApplicationId();
        // An application id that begins with the prefix loses it; ids without it come back
        // unchanged.
        String sanitizedProduct =  product.replaceAll(PACKAGE_HEADER, "");
        return sanitizedProduct;
    }

    private static String getVersion() {
        String version = AppDep.getDep().getAppVersionName();

        // Debug builds report "DEBUG" in place of the real version name, which shows in the user
        // agent.
        if (AppDep.getDep().isDebug()) {
            version = "DEBUG";
        }

        return version;
    }

    public static String getValidatedLocaleLanguage(Context appContext){
        Resources resources = appContext.getResources();
        Configuration configuration = resources.getConfiguration();
        // Locale.toString gives forms like "zh_CN_#Hans"; replacing "_" and dropping "#" turns it
        // into "zh-CN-Hans".
        String language = configuration.locale.toString().replace("_", "-").replace("#", "");

        // Trims a dangling separator left by empty locale parts, for example a locale with no
        // language whose string starts with "_".
        if(language.endsWith("-")){
            language = language.substring(0, language.length() - 1);
        }
        if(language.startsWith("-")){
            language = language.substring(1, language.length());
        }
        // Script subtags are mapped to region codes: any "zh" tag containing "Hans" becomes
        // "zh-CN", and one with "Hant" becomes "zh-TW".
        if(language.startsWith("zh") && language.contains("Hans")){
            language = "zh-CN";
        }
        if(language.startsWith("zh") && language.contains("Hant")){
            language = "zh-TW";
        }
        // Both "nb" and "no" tags are reported as "nn".
        if(language.startsWith("nb") || language.startsWith("no")){
            language = "nn";
        }
        return language;
    }

    private void initCustomTabsIntentInstance() {
        customTabsIntent = createCustomTabInstance();
        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static boolean isCameraAvailable() {
        return AppDep.getDep().getAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    private static Intent newEmailIntent(String address, String subject, String body, String cc) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // A null cc leaves the CC extra null instead of an array holding null.
        emailIntent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[]{cc});
        // The message/rfc822 type limits the chooser to apps that accept email.
        emailIntent.setType("message/rfc822");
        return emailIntent;
    }

    public static boolean isPhone() {
        return !isTablet();
    }

    public static boolean isTablet() {
        // Reads a boolean resource, so the answer comes from the resource qualifiers chosen for
        // the current configuration.
        Boolean isTablet = AppDep.getDep().getResources().getBoolean(ResourceIds.isTablet);
        return isTablet;
    }

    public static void simpleDialogMessage(Context context, String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(StringResources.simple_dialog_close, null);
        builder.show();
    }

    public void applyEnforcedLocaleToOverrideConfiguration(android.content.res.Configuration configuration){
        // The enforced locale is applied only on API level 25 and below. On newer levels and when
        // no locale is enforced, the configuration is left as it was.
        if(Build.VERSION.SDK_INT <= 25){
            Locale enforceLocale = AppDep.getDep().getDynamicConstants().getEnforcedLocale();

            if (enforceLocale != null) {
                configuration.setLocale(enforceLocale);
            }
        }
    }

    @Override
    public String getDeviceIdentifier() {
        return getDeviceName() + ", " + getOsVerName();
    }

    public Locale getLocale(){
        Locale localeToSet = AppDep.getDep().getDynamicConstants().getEnforcedLocale();

        // An enforced locale wins; without one, the JVM default locale is returned.
        if (localeToSet == null) {
            localeToSet = Locale.getDefault();
        }
        
        return localeToSet;
    }

    @Override
    public String getUserAgent() {
        // Yields, for example, "Mozilla (Android Phone; CPU <model> OS <release> like Gecko)
        // <product>/<version>", with product and version coming from getProduct and getVersion.
        String mobileDeviceId = "Mozilla (" +
                getDeviceType() +
                "; CPU " +
                Build.MODEL +
                " OS " +
                Build.VERSION.RELEASE +
                " like Gecko) " +
                getProduct() +
                "/" +
                getVersion();

        return mobileDeviceId;
    }

    @Override
    public boolean isAppInForeground() {
        return !AppDep.getDep().getActivityLifeCycleInfoProvider().isBackgrounded();
    }

    @Override
    public boolean isIntentAvailable(Intent intent) {
        PackageManager packageManager = AppDep.getDep().getAppContext().getPackageManager();
        // resolveActivity returns null when no installed activity can handle the intent.
        return intent.resolveActivity(packageManager) != null;
    }

    @Override
    public boolean isNetworkAvailable() {
        return AppDep.getDep().getNetworkChecker().isNetworkAvailable();
    }

    @Override
    public boolean isPhoneDevice() {
        return isPhone();
    }

    @Override
    public void openExternalUrl(String url, Activity mainActivity, int returnCode) {
        try {
            // A fresh instance without FLAG_ACTIVITY_NEW_TASK is used, so the result can come back
            // to mainActivity under returnCode.
            CustomTabIntent customTabIntent = createCustomTabInstance();

            customTabIntent.intent.setData(Uri.parse(url));
            mainActivity.startActivityForResult(customTabIntent.intent, returnCode);

        } catch (ActivityNotFoundException ex) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));

            try {
                mainActivity.startActivityForResult(intent, returnCode);

            } catch (ActivityNotFoundException e) {

                AppDep.getDep().getLogger().log(
                        LogLevel.WARN,
                        "Unable to launch external url, intent not available",
                        new Throwable(),
                        Logger.createExtraParam(Logger.ExtraParam.url, url)
                );

            }
        }
    }

    @Override
    public void restartApp() {
        Context context = AppDep.getDep().getAppContext();

        // CLEAR_TOP plus NEW_TASK start the launcher activity in a fresh task. System.exit then
        // ends the current process, so nothing after the call runs.
        Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mStartActivity);

        System.exit(0);
    }

    @Override
    public void sendEmailIntent(Context mainActivity, String mailTo) {
        Intent emailIntent;
        try {
            MailTo emailTo = MailTo.parse(mailTo);

            emailIntent = newEmailIntent(
                    emailTo.getTo(),
                    emailTo.getSubject(),
                    emailTo.getBody(),
                    emailTo.getCc()
            );

            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            mainActivity.startActivity(emailIntent);

        } catch (ActivityNotFoundException | NullPointerException | ParseException exception) {
            simpleDialogMessage(mainActivity, "Email", convertToMsg(mailTo));
        }
    }

    @Override
    public void sendTelephoneIntent(Context mainActivity, String number) {
        Intent phoneIntent;
        try {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(number));
            phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainActivity.startActivity(phoneIntent);
        } catch (ActivityNotFoundException | NullPointerException exception) {
            simpleDialogMessage(mainActivity, "Phone number", convertToMsg(number));
        }
    }
}
