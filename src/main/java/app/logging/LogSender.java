/*
 * Sends one log record per call to a remote endpoint. The record is serialized to JSON with Gson,
 * with the stacktrace field skipped, and posted to the URL from the URL source. The post goes
 * through a command fetched once from CommandFactory in the constructor.
 */
package app.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.net.api.ICommand;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.info.LoggingUrlSource;

import app.command.CommandFactory;

public final class LogSender {
    @NonNull
    private final LoggingUrlSource logUrlProvider;
    @NonNull
    private ICommand command;

    public LogSender(@NonNull LoggingUrlSource logUrlProvider) {
        super();
        this.logUrlProvider = logUrlProvider;
        ICommand cmd = CommandFactory.getCmd();
        this.command = cmd;
    }

    public final void log(@NonNull LogData logData) {
        // A new Gson is built on every call. The custom strategy removes consoleStacktrace.
        Gson gson = (new GsonBuilder()).setExclusionStrategies(new ExclusionStrategy[]{new LogSender.LogExclusionStrategy()}).create();
        String json = gson.toJson(logData);
        this.command.execPostJson(this.logUrlProvider.getMonocleLoggingUrl(), json);
    }

    public static final class LogExclusionStrategy implements ExclusionStrategy {
        @Override
        public boolean shouldSkipField(@NonNull FieldAttributes f) {
            // Matches on both declaring class and field name, so a field with the same name on any
            // other class is still serialized.
            return LogData.class.equals(f.getDeclaringClass()) && "consoleStacktrace".equals(f.getName());
        }

        @Override
        public boolean shouldSkipClass(@Nullable Class<?> clazz) {
            return false;
        }
    }
}
