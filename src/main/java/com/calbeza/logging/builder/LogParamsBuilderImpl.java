package com.calbeza.logging.builder;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import app.info.DeviceInfoProvider;
import app.logging.report.LogFormatter;
import app.logging.report.LogMessageBuilder;

/**
 * Writes a log entry as a URL-encoded query string: the message first, then the device, build and
 * trigger fields, the stack trace and the caller's extra fields.
 */
public final class LogParamsBuilderImpl implements LogMessageBuilder {

    private final DeviceInfoProvider dataProvider;

    public LogParamsBuilderImpl(DeviceInfoProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public String build(String message, Throwable throwable, Map<String, String> params) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("message", message);
        fields.putAll(LogFormatter.Companion.buildFieldsMap(dataProvider, throwable, params));
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue() == null) {
                continue;
            }
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(Uri.encode(field.getKey())).append('=').append(Uri.encode(field.getValue()));
        }
        return query.toString();
    }
}
