/*
 * Immutable log record whose constructor stores the level, message, timestamp, product and app
 * details and two optional field maps, then derives a SHA-256 hash over them. Gson serialized
 * names set the JSON keys. The transient consoleExtraFields is dropped by Gson's default rules and
 * only feeds getParametersString. The hash is a public mutable field, so it can be replaced after
 * construction.
 */
package app.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import app.logging.report.Sha256Kt;

import app.logging.report.LogMessageBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LogData {
    @NonNull public static final LogData.LogDataCompanion Companion = new LogData.LogDataCompanion(null);
    @SerializedName("product_id")
    private final int productId;

    @SerializedName("version")
    @NonNull
    private final String appVersion;

    @SerializedName("variant")
    @NonNull
    private final String appVariant;

    @SerializedName("loglevel")
    @NonNull
    private final String logLevel;

    @NonNull
    private final String timestamp;

    @NonNull
    private final String message;

    @Nullable
    private final Map<String,String> fields;

    /**
     * Transient, so default Gson serialization leaves it out of the JSON.
     */
    @Nullable
    private final transient Map<String,String> consoleExtraFields;

    @Nullable
    private final Throwable consoleStacktrace;

    /**
     * Assigned by generateHash during construction; setHash can overwrite it later.
     */
    @NonNull
    public String hash;

    /**
     * Appended after the joined values, so the hash depends on it as well as on the record's own
     * values.
     */
    public static final String SALT = "YOUR_LOG_HASH_SALT";

    @NonNull
    public final String getHash() {
        return this.hash;
    }

    public final void setHash(@NonNull String hash) {
        this.hash = hash;
    }

    // Hash of all values sorted by key, joined with "&" and salted
    private final void generateHash() {
        // Extra fields go in first, so the six core keys put afterwards overwrite any extra field
        // that uses the same key name.
        Map toEncrypt = new LinkedHashMap();
        if (this.fields != null) {
            toEncrypt.putAll(this.fields);
        }

        toEncrypt.put("product_id", String.valueOf(this.productId));
        toEncrypt.put("loglevel", this.logLevel);
        toEncrypt.put("timestamp", this.timestamp);
        toEncrypt.put("message", this.message);
        toEncrypt.put("version", this.appVersion);
        toEncrypt.put("variant", this.appVariant);

        // The TreeMap sorts by key, so the hash does not depend on the order of the fields map;
        // only values are joined. With core keys only, the order is loglevel, message, product_id,
        // timestamp, variant, version, giving "L&M&P&T&Va&Ve&" followed by the salt.
        TreeMap sortedMap = new TreeMap(toEncrypt);
        // A limit of -1 means no truncation, so the "..." marker never appears; the postfix adds
        // the separator and the salt after the last value.
        String joinedValues = CollectionsKt.joinToString(sortedMap.values(), "&", "", "&" + SALT, -1, "...", null);
        String hashText = Sha256Kt.sha256(joinedValues);

        setHash(hashText);
    }

    @Nullable
    public final Map<String,String> getFields() {
        return this.fields;
    }

    @Nullable
    public final Map<String,String> getConsoleExtraFields() {
        return this.consoleExtraFields;
    }

    @NonNull
    public final String getLogLevel() {
        return this.logLevel;
    }

    @NonNull
    public final String getAppVersion() {
        return this.appVersion;
    }

    @NonNull
    public final String getAppVariant() {
        return this.appVariant;
    }

    @NonNull
    public final String getTimestamp() {
        return this.timestamp;
    }

    @Nullable
    public final Throwable getConsoleStacktrace() {
        return this.consoleStacktrace;
    }

    @NonNull
    public final String getMessage() {
        return this.message;
    }

    @NonNull
    public final String getParametersString(@NonNull LogMessageBuilder paramsBuilder) {
        // Formats with the message, stacktrace and the console-only extra fields, not with the
        // full fields map.
        String parameters = paramsBuilder.build(this.message, this.consoleStacktrace, this.consoleExtraFields);
        return parameters;
    }

    public final int getProductId() {
        return this.productId;
    }

    public LogData(int productId, @NonNull String appVersion, @NonNull String appVariant, @NonNull String logLevel, @NonNull String timestamp, @NonNull String message, @Nullable Map<String,String> fields, @Nullable Map<String,String> consoleExtraFields, @Nullable Throwable consoleStacktrace) {
        super();
        this.productId = productId;
        this.appVersion = appVersion;
        this.appVariant = appVariant;
        this.logLevel = logLevel;
        this.timestamp = timestamp;
        this.message = message;
        this.fields = fields;
        this.consoleExtraFields = consoleExtraFields;
        this.consoleStacktrace = consoleStacktrace;
        // Runs last so every value read by the hash is already assigned. The maps are kept by
        // reference, so later changes to them are not reflected in the hash.
        this.generateHash();
    }

    public static final class LogDataCompanion {
        private LogDataCompanion() {
        }

        public LogDataCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
