package jobs.rg;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.AppHarness;
import webview2.NotificationsWebViewFragment;

/** What this group's tests do besides the harness: flags turned on, a members page closed, what the screen shows. */
final class Device {
    private Device() {
    }

    /** Logs in as the user and answers the prompts that follow it. */
    static void logIn(MainActivity activity, String user) {
        AppHarness.logIn(activity, user);
        AppHarness.closeDialogs(activity);
    }

    private static final List<HardcodedFeaturesProvider.ConfigurableFeature> ENABLED = new ArrayList<>();

    /** Turns on features that this build leaves off, in the dynamic constants' feature set (a static set: see disable). */
    static void enable(HardcodedFeaturesProvider.ConfigurableFeature... features) {
        ENABLED.addAll(Arrays.asList(features));
        AppDep.getDep().dynamicConstants.getApplicationFeatures().addAll(ENABLED);
    }

    /** After a test: the features that it turned on are off again, as in this build. */
    static void disable() {
        AppDep.getDep().dynamicConstants.getApplicationFeatures().removeAll(ENABLED);
        ENABLED.clear();
    }

    /** Before the app starts: turns on features that gate modules, and restarts the modules as the app does when its features change. */
    static void enableModules(HardcodedFeaturesProvider.ConfigurableFeature... features) {
        enable(features);
        AppDep.getDep().restartSystem();
    }

    static NotificationsWebViewFragment page(MainActivity activity) {
        return AppHarness.find(activity.getSupportFragmentManager(), NotificationsWebViewFragment.class);
    }

    /** The text of every visible text view of the activity's window and its dialogs. */
    static String text(Activity activity) {
        return AppHarness.shownText(activity.getWindow().getDecorView());
    }

    /** Taps the visible view that shows the given text. */
    static void tap(Activity activity, String text) {
        AppHarness.tap(activity.getWindow().getDecorView(), text);
    }

    /** Scrolls the list to the row that shows the text (once the list shows it) and taps it. */
    static void tapRow(RecyclerView rows, String text) {
        View[] found = new View[1];
        assertTrue(text, AppHarness.idleUntil(() -> {
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount() && found[0] == null; i++) {
                rows.scrollToPosition(i);
                AppHarness.idleFor(50);
                RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
                found[0] = row == null ? null : AppHarness.findText(row.itemView, text);
            }
            return found[0] != null;
        }, 10000));
        AppHarness.tap(found[0], text);
    }
}
