/*
 * Builds log records from device and app details, sends them over the network and can also format
 * them for the console. The public overloads collect a timestamp, field map, product id, version
 * and variant from the DeviceInfoProvider and wrap them in LogData. The record then goes to the
 * private log method, which logRaw also uses for prebuilt records. Network sending is limited by a
 * minimum level that defaults to DEBUG. Console formatting stays off until enabled.
 */
package app.logging;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.component.enums.LogLevel;
import com.calbeza.logging.builder.LogParamsBuilderImpl;

import java.util.Map;

import app.info.AppInfoSource;

import app.info.DeviceInfoProvider;

import app.logging.report.LogFormatter;

import app.logging.report.LogMessageBuilder;

public class Logger2 {
    private boolean logAlsoToConsole = false;
    @NonNull
    private LogLevel minNetworkLogLevel;
    @NonNull
    public DeviceInfoProvider dataProvider;

    public Logger2(@NonNull AppInfoSource appInfoSource) {
        super();
        this.minNetworkLogLevel = LogLevel.DEBUG;
        this.dataProvider = new DeviceInfoProvider(appInfoSource);
    }

    public void log(@NonNull LogLevel level, @NonNull String message, @Nullable Throwable stackTrace) {
        this.log(level, message, stackTrace, (Map<String, String>)null);
    }

    public void log(@NonNull LogLevel level, @NonNull String message, @Nullable Throwable stackTrace, @Nullable Map<String, String> extraFields) {
        LogFormatter.FieldsMapFactory formatter = LogFormatter.Companion;
        String timestamp = formatter.getIso8601Timestamp();
        Map finalFields = formatter.buildFieldsMap(this.dataProvider, stackTrace, extraFields);
        // parseInt throws NumberFormatException if the product id is not a decimal integer, and
        // then nothing is logged.
        int productId = Integer.parseInt(this.dataProvider.getProductID());
        String appVersion = this.dataProvider.getAppVersionName();
        String appVariant = this.dataProvider.getAppVariant();
        String logLevel = level.getTextRepresentation();
        // extraFields goes both to buildFieldsMap and again as the console-only map.
        LogData logdata = new LogData(productId, appVersion, appVariant, logLevel, timestamp, message, finalFields, extraFields, stackTrace);
        this.log(level, logdata);
    }

    private void log(LogLevel level, LogData logData) {
        // Numeric levels are compared with >=, so a level equal to the minimum is still sent. A
        // fresh LogSender is created for each record, and the provider doubles as its URL source.
        if (level.getIntRepresentation() >= this.minNetworkLogLevel.getIntRepresentation()) {
            (new LogSender(this.dataProvider)).log(logData);
        }

        if (this.logAlsoToConsole) {
            String logString = logData.getParametersString(this.getLogParamsBuilder());
            level.name();
            // URL-decodes the parameter string and puts each &-separated part on its own line.
            String formattedLogString = Uri.decode(logString).replaceAll("&", "\n");
        }
    }

    public void logRaw(@NonNull LogLevel level, @NonNull LogData logData) {
        this.log(level, logData);
    }

    @NonNull
    public LogMessageBuilder getLogParamsBuilder() {
        return new LogParamsBuilderImpl(this.dataProvider);
    }

    public String getBuildConfig()
    {
        // Returns the class name app.logging.LogConstants, not any of its constant values.
        return LogConstants.class.getCanonicalName();
    }

    public void setLogAlsoToConsole(boolean logAlsoToConsole) {
        this.logAlsoToConsole = logAlsoToConsole;
    }

    public void setMinNetworkLogLevel(@NonNull LogLevel minNetworkLogLevel) {
        this.minNetworkLogLevel = minNetworkLogLevel;
    }
}
