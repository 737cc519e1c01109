/*
 * Crash screen that reads a JSON-serialized LogData from its launching intent, sends it to the app
 * logger, and shows either a debug stack trace or a plain error layout. The layout is chosen by
 * AppDep's debug flag before ButterKnife binds views. Debug builds format the log parameters into
 * readable lines. Other builds only toggle the logo group.
 */
package com.calbeza.orchestrator.activities;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.device.BrowserDeviceComponent;
import app.info.DeviceInfoProvider;
import app.logging.LogData;
import app.resources2.LayoutIds;
import app.resources.ViewIds;

import butterknife.ButterKnife;

import com.calbeza.logging.builder.LogParamsBuilderImpl;
import com.calbeza.orchestrator.AppDep;
import com.google.gson.Gson;

public class UncaughtExceptionActivity extends AppCompatActivity {

    public static final String UNCAUGHT_EXCEPTION_LOG_DATA_BUNDLE_KEY = "UNCAUGHT_EXCEPTION_LOG_DATA_BUNDLE_KEY";

    public enum BundleKey {
        LOG_DATA_AS_STRING
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layout = AppDep.getDep().isDebug() ? LayoutIds.uncaught_exception_activity_stacktrace_layout :
                LayoutIds.uncaught_exception_activity_layout;

        setContentView(layout);
        ButterKnife.bind(this);

        // The extra key is the enum constant's name, "LOG_DATA_AS_STRING".
        String jsonString = getIntent().getStringExtra(BundleKey.LOG_DATA_AS_STRING.name());
        LogData gsonLogData = new Gson().fromJson(jsonString, LogData.class);

        // savedInstanceState is null only on first creation, so a rotation or other recreation
        // does not log the same crash a second time.
        if(savedInstanceState == null) {
            AppDep.getDep().getLogger().logUncaughtException(gsonLogData);
        }

        if(AppDep.getDep().isDebug() )
        {
            LogParamsBuilderImpl parametersBuilder = new LogParamsBuilderImpl(new DeviceInfoProvider(AppDep.getDep().getClientConstantsProvider()));
            final TextView stackTraceHolder = findViewById(ViewIds.textViewStackTrace);

            // The decoded parameter string is made readable. For example, "a=1&b=x+y" becomes
            // "a=1", a newline, then "b=x y", and the "com.calbeza.component." prefix is shortened
            // to "comp:".
            stackTraceHolder.setText(Uri.decode(gsonLogData.getParametersString(parametersBuilder))
                    .replace('&','\n')
                    .replace('+',' ')
                    .replace("com.calbeza.component.", "comp:"));
        } else {
            // Logos are hidden only on a phone in landscape. Tablets and portrait phones keep them
            // visible.
            boolean hideLogos = BrowserDeviceComponent.isPhone() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            findViewById(ViewIds.viewGroupLogos).setVisibility(hideLogos ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
