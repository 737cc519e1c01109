/*
 * Trampoline activity that passes an incoming deep link on to MainActivity and then closes itself.
 * OAuth external callbacks are sent to the existing MainActivity with the URI attached. Any other
 * link is stored in AppDep's deep link handler, and MainActivity is restarted in a fresh task so
 * it can read the stored link.
 */
package com.calbeza.orchestrator.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calbeza.orchestrator.AppDep;

public class DeepLinkActivity extends AppCompatActivity {

    private void handleIntentData() {
        Intent intent;
        Uri data = getIntent().getData();

        // With no URI nothing is started, but the activity still finishes.
        if(data != null) {
            // OAuth callbacks are handed to the running MainActivity; other links restart it and are queued
            if("oauth".equalsIgnoreCase(data.getHost()) && data.getPath().contains("/external/callback")) {
                intent = new Intent(this, MainActivity.class);
                // SINGLE_TOP with CLEAR_TOP reuses a running MainActivity, which receives the URI
                // through its new intent instead of being recreated.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setData(data);
            } else {
                intent = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK discards the current task and starts MainActivity
                // fresh, so the link has to travel through the handler rather than the intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                AppDep.getDep().getDeepLinkHandler().setPendingDeepLink(data);
            }

            startActivity(intent);
        }

        // Runs on every path, so this activity never stays on the back stack.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntentData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntentData();
    }
}
