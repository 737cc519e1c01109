package app.logging.report;

import android.util.Log;

import com.calbeza.logging.builder.ParamsKeys;

import app.info.DeviceInfoProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * LogFormatter is a utility class responsible for building and formatting log message fields
 * for use in logging.
 *
 * <p>This formatter adds both mandatory and optional fields, device metadata, application details,
 * stack traces, and trigger information into a structured map (field ID -> value).
 */
public final class LogFormatter {

	private static final int TRIGGER_INFO_LIMIT_ONE_BEFORE_LAST = 2;
	/**
	 * The first three frames are never examined.
	 */
	private static final int TRIGGER_INFO_START_FROM_ELEMENT = 3;

	/**
	 * Caps the cause walk so a cyclic cause chain cannot loop forever.
	 */
	private static final int MAX_DEPTH_CAUSE = 10;

	/**
	 * The platform string used in logging: "android".
	 */
	private static final String PLATFORM = "android";

	/**
	 * The constructor is private, so this is the only instance.
	 */
	public static final FieldsMapFactory Companion = new FieldsMapFactory();

	/**
	 * Factory companion object responsible for building the field map for a log message.
	 */
	public static final class FieldsMapFactory {

		private FieldsMapFactory() {
			// prevent instantiation
		}

		/**
		 * Creates a map of field IDs to string values for the log message payload.
		 *
		 * Fields include both mandatory and optional data:
		 * - Mandatory: OS version, session token, trigger info, stack trace, etc.
		 * - Optional: App info (ID, build type, version), device info, memory, uptime, and platform.
		 *
		 * @param dataProvider the data provider interface implementation to retrieve device/app metadata
		 * @param throwable optional throwable to extract stacktrace information
		 * @param generalLogInfo Any other information that is desired to be added for internal logging purposes
		 * @return a map of field ID to value for the log message payload
		 */
		public final Map<String, String> buildFieldsMap (
			DeviceInfoProvider dataProvider,
			Throwable throwable,
			Map<String, String> generalLogInfo
		) {
			// These entries go in even when a provider value is null; keys put later overwrite
			// them.
			Map<String, String> fieldsMap = MapsKt.mutableMapOf(
				// mandatory info
				new Pair<>(
					ParamsKeys.MandatoryParams.OsVersion.getApiKey(),
					dataProvider.getOSVersion()
				),
				// optional info
				new Pair<>(
					ParamsKeys.OptionalParams.Build.AppId.getApiKey(),
					dataProvider.getApplicationID()
				),
				new Pair<>(
					ParamsKeys.OptionalParams.Build.Type.getApiKey(),
					dataProvider.getBuildType()
				),

				new Pair<>(
					ParamsKeys.OptionalParams.Build.Platform.getApiKey(),
					PLATFORM
				),
				new Pair<>(
					ParamsKeys.OptionalParams.Build.VersionCode.getApiKey(),
					String.valueOf(dataProvider.getAppVersionCode())
				),
				new Pair<>(
					ParamsKeys.OptionalParams.Device.Name.getApiKey(),
					dataProvider.getDeviceName()
				),
				new Pair<>(
					ParamsKeys.OptionalParams.Device.Model.getApiKey(),
					dataProvider.getDeviceModel()
				),
				new Pair<>(
					ParamsKeys.OptionalParams.Device.Brand.getApiKey(),
					dataProvider.getDeviceBrand()
				),
				new Pair<>(
					ParamsKeys.OptionalParams.Device.Id.getApiKey(),
					dataProvider.getDeviceId()
				),
				new Pair<>(
					ParamsKeys.OptionalParams.Device.Product.getApiKey(),
					dataProvider.getDeviceProduct()
				),
				new Pair<>(
					ParamsKeys.OptionalParams.Device.Locale.getApiKey(),
					dataProvider.getDeviceLocale()
				),

				new Pair<>(
					ParamsKeys.OptionalParams.Firmware.Sdk.getApiKey(),
					dataProvider.getDeviceSDKVersion()
				),
				new Pair<>(
					ParamsKeys.OptionalParams.Firmware.Release.getApiKey(),
					dataProvider.getDeviceReleaseVersion()
				),
				new Pair<>(
					ParamsKeys.OptionalParams.Firmware.Incremental.getApiKey(),
					dataProvider.getDeviceIncrementalVersion()
				),

				new Pair<>(
					ParamsKeys.OptionalParams.Runtime.MemoryFree.getApiKey(),
					dataProvider.getFreeMemory()
				),
				new Pair<>(
					ParamsKeys.OptionalParams.Runtime.MemoryTotal.getApiKey(),
					dataProvider.getTotalMemory()
				),
				new Pair<>(
					ParamsKeys.OptionalParams.Runtime.MemoryMax.getApiKey(),
					dataProvider.getMaxMemory()
				),
				new Pair<>(
					ParamsKeys.OptionalParams.Runtime.Uptime.getApiKey(),
					dataProvider.getUptimeDuration()
				)
			);

			// optional info >>>>>>>>>
			List<Pair<String, String>> optionalLogInfo = new ArrayList<>();

			// trigger info
			final Pair<String, String> logTriggerInfo = getLogTriggerInfo();
			if (logTriggerInfo != null) {
				optionalLogInfo.add(logTriggerInfo);
			}
			// stack trace
			if (throwable != null) {
				final Pair<String, String> stackTraceInfo = getStackTraceInfo(throwable);
				if (stackTraceInfo != null) {
					optionalLogInfo.add(stackTraceInfo);
				}
			}
			// current app session
			final String sessionToken = dataProvider.getSessionToken();
			// The session token is added only when present.
			if (sessionToken != null) {
				optionalLogInfo.add(
					new Pair<>(ParamsKeys.MandatoryParams.SessionToken.getApiKey(), sessionToken)
				);
			}

			MapsKt.putAll(fieldsMap, optionalLogInfo);
			// <<<<<<<<<<<<, optional, end

			// additional info
			List<String> allSubFieldsMap = new ArrayList<>();
			if (generalLogInfo != null && !generalLogInfo.isEmpty()) {
				for (Map.Entry<String, String> entry : generalLogInfo.entrySet()) {
					final String key = entry.getKey();
					final String value = entry.getValue();
					// Null values are skipped, so entries a=1, b=null, c=2 yield "a=1" and "c=2".
					if (value == null) {
						continue;
					}

					allSubFieldsMap.add(key + "=" + value);
				}
			}
			// Kept entries are joined with "&", for example "a=1&c=2".
			String joinedMapWithAdditionalInfo = CollectionsKt.joinToString(
				allSubFieldsMap,
				"&",
				"",
				"",
				-1,
				"...",
				null
			);
			// AdditionalData is always put, even when no entries survive.
			fieldsMap.put(
				ParamsKeys.MandatoryParams.AdditionalData.getApiKey(),
				joinedMapWithAdditionalInfo
			);

			return fieldsMap;
		}

		/**
		 * Extracts the stack trace string of the root cause of a Throwable.
		 *
		 * @param throwable source exception to extract stack trace from
		 * @return Pair with key {@link ParamsKeys.MandatoryParams#Stacktrace} and the root cause stack trace
		 */
		private Pair<String, String> getStackTraceInfo(Throwable throwable) {
			if (throwable == null) {
				return null;
			}
			// Only the deepest cause's trace is logged. Android returns an empty string when that
			// cause is an UnknownHostException, which the null check does not catch.
			String stackTraceString = Log.getStackTraceString(getRootCause(throwable));
			if (stackTraceString == null) {
				return null;
			}

			return new Pair<>(
				ParamsKeys.MandatoryParams.Stacktrace.getApiKey(),
				stackTraceString
			);
		}

		private Throwable getRootCause(Throwable throwable) {
			int counter = 0;
			// Stops at a throwable without a cause or after 10 steps; for A caused by B caused by
			// C, it returns C.
			while (throwable != null && throwable.getCause() != null && counter < MAX_DEPTH_CAUSE) {
				throwable = throwable.getCause();
				counter++;
			}

			Intrinsics.checkNotNull(throwable);
			return throwable;
		}

		/**
		 * Extracts a trigger info pair from the stack trace element that follows the first element
		 * outside the logging package.
		 *
		 * @return Pair with key {@link ParamsKeys.MandatoryParams#LogTrigger} and value in format "Class.method:line"
		 */
		private Pair<String, String> getLogTriggerInfo() {
			final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

			for (
				int i = TRIGGER_INFO_START_FROM_ELEMENT;
				i < stackTraceElements.length - TRIGGER_INFO_LIMIT_ONE_BEFORE_LAST; i++
			) {
				if (
					stackTraceElements[i].getClassName()
						.contains("com.calbeza.logging")
				) {
					continue;
				}

				// The frame after the first non-logging frame, its caller, is what gets reported.
				final int ii = i + 1;
				final String className = stackTraceElements[ii].getClassName();
				final String methodName = stackTraceElements[ii].getMethodName();
				final int lineNumber = stackTraceElements[ii].getLineNumber();

				return new Pair<>(
					ParamsKeys.MandatoryParams.LogTrigger.getApiKey(),
					className + "." + methodName + ":" + (lineNumber > -1 ? lineNumber : 0)
				);
			}

			// Null when every examined frame is in the logging package or the stack is too short.
			return null;
		}

		/**
		 * Returns current UTC ISO 8601 timestamp (without seconds/millis).
		 *
		 * @return timestamp string in "yyyy-MM-dd'T'HH:mm:00.000'Z'" format
		 */
		public final String getIso8601Timestamp() {
			final TimeZone tz = TimeZone.getTimeZone("UTC");
			// Seconds and millis are literal zeros, so 10:15:42 gives "10:15:00.000Z" and all
			// calls within one minute match.
			final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:00.000'Z'");

			df.setTimeZone(tz);

			final String nowAsISO = df.format(new Date());

			return nowAsISO;
		}
	}
}
