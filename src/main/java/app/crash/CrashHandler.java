/*
 * Handles uncaught exceptions by reporting one fatal crash in a separate activity and then killing
 * the process. A boolean persisted in private SharedPreferences decides whether a report is made.
 * The constructor loads it, and setCrashState writes it to disk and to memory together. The first
 * uncaught exception sets the flag. It then builds LogData from app config, device info and the
 * throwable, serializes it with Gson into an Intent extra and starts UncaughtExceptionActivity.
 * Later crashes skip the report until resetState clears the flag. Either way the handler ends by
 * exiting the process.
 */
package app.crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.calbeza.component.enums.LogLevel;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.UncaughtExceptionActivity;
import com.google.gson.GsonBuilder;

import java.util.Map;

import app.logging.report.LogFormatter;

import app.core2.AppConfigProvider;

import app.info.DeviceInfoProvider;

import app.logging.LogData;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Holds no members; it only gives the class a static companion instance.
     */
    public static final CrashHandlerCompanion Companion = new CrashHandlerCompanion(null);
    private static final String IS_ALREADY_CRASHED_KEY = "IS_ALREADY_CRASHED_KEY";
    private static final String UNCAUGHT_EXCEPTION = "App Crash.";
    /**
     * In-memory copy of the persisted flag. It is true once a crash was reported and not yet
     * reset, including a crash from an earlier run of the process.
     */
    private boolean isAlreadyCrashed;
    private final SystemExiter systemExiter;

    public CrashHandler(Context context) {
        Intrinsics.checkNotNullParameter(context, "appContext");
        initCrashState(context);
        this.systemExiter = new SystemExiter();
    }

    /**
     * The preference file is named after this class's canonical name and opened with mode 0
     * (private).
     */
    private final SharedPreferences getPrefs(Context context) {
        String canonicalName = CrashHandler.class.getCanonicalName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(canonicalName, 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref\u2026me, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    private final void initCrashState(Context context) {
        // Defaults to false when the key is absent, so the first crash after a fresh install is
        // reported.
        this.isAlreadyCrashed = getPrefs(context).getBoolean(IS_ALREADY_CRASHED_KEY, false);
    }

    private final void launchUncaughtExceptionActivity(LogData logData) {
        Context appContext = AppDep.Companion.getDep().getAppContext();
        Intent intent = new Intent(appContext, UncaughtExceptionActivity.class);
        // New, cleared task that stays out of history and recents
        intent.addFlags(268435456);
        intent.addFlags(32768);
        intent.addFlags(1073741824);
        intent.addFlags(8388608);
        // The whole LogData, throwable included, becomes one JSON string, so the receiving
        // activity must parse it back from the extra named by the enum constant.
        String json = new GsonBuilder().create().toJson(logData);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(logData)");
        intent.putExtra(UncaughtExceptionActivity.BundleKey.LOG_DATA_AS_STRING.name(), json);
        appContext.startActivity(intent);
    }

    @SuppressLint({"ApplySharedPref"})
    private final void setCrashState(boolean isAlreadyCrashed) {
        SharedPreferences.Editor edit = getPrefs(AppDep.Companion.getDep().getAppContext()).edit();
        // commit() writes synchronously, so the flag is on disk before the process is killed
        // moments later. With an asynchronous apply() the write could be lost.
        edit.putBoolean(IS_ALREADY_CRASHED_KEY, isAlreadyCrashed).commit();
        this.isAlreadyCrashed = isAlreadyCrashed;
    }

    /**
     * Clears the flag on disk and in memory so the next uncaught exception is reported again.
     */
    public final void resetState() {
        setCrashState(false);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Only the first crash is reported until the state is reset; the process exits either way
        if (!this.isAlreadyCrashed) {
            // The flag is persisted before the report is built, so it is already set even if
            // building or launching the report throws.
            setCrashState(true);
            AppDep.Companion depAccessor = AppDep.Companion;
            AppConfigProvider clientConstantsProvider = depAccessor.getDep().getClientConstantsProvider();
            LogFormatter.FieldsMapFactory companion = LogFormatter.Companion;
            String iso8601Timestamp = companion.getIso8601Timestamp();
            Map emptyMap = kotlin.collections.MapsKt.emptyMap();
            DeviceInfoProvider dataProvider = depAccessor.getDep().getLogger().getLoggerLib().dataProvider;
            Intrinsics.checkNotNullExpressionValue(dataProvider, "dataProvider");
            // An empty map is passed as the extra fields and reused as the last-but-one LogData
            // argument.
            Map<String, String> fieldsMap = companion.buildFieldsMap(dataProvider, throwable, emptyMap);
            // The product ID must be a decimal integer string, otherwise Integer.parseInt throws
            // NumberFormatException here.
            launchUncaughtExceptionActivity(new LogData(
                    Integer.parseInt(clientConstantsProvider.getProductID()),
                    clientConstantsProvider.getAppVersionName(),
                    clientConstantsProvider.getAppVariant(),
                    LogLevel.FATAL.getTextRepresentation(),
                    iso8601Timestamp,
                    UNCAUGHT_EXCEPTION,
                    fieldsMap,
                    emptyMap,
                    throwable));
        }
        this.systemExiter.exit();
    }

    public static final class CrashHandlerCompanion {
        private CrashHandlerCompanion() {
        }

        public CrashHandlerCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final class SystemExiter {
        public SystemExiter() {
            Intrinsics.checkNotNullParameter(CrashHandler.this, "this$0");
        }

        public final void exit() {
            // Kills the process by its own pid. System.exit(1) follows as a second way to end it.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
}
