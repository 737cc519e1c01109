package jobs.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.orchestrator.activities.MainActivity;

import start.AppHarness;

/** What the user sees and taps: text on screen, a tap on the view that shows a text, a screen that opens. */
final class Screen {
    private Screen() {
    }

    /** The first shown text view, under root, whose text is text. */
    static TextView text(View root, String text) {
        return AppHarness.findText(root, text);
    }

    static boolean shows(Activity a, String text) {
        return text(a.getWindow().getDecorView(), text) != null;
    }

    /** Every shown text, for a failure's message. */
    static String all(View root) {
        return AppHarness.shownText(root);
    }

    /** Taps the text as a user does: the tap reaches the nearest clickable view that holds it. */
    static void tap(View root, String text) {
        AppHarness.tap(root, text);
        AppHarness.idleFor(300);
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Waits until a screen of this class is up and returns it. */
    static <T extends Fragment> T opens(MainActivity a, Class<T> type) {
        assertTrue(type.getSimpleName() + " did not open", AppHarness.idleUntil(() -> {
            T f = AppHarness.find(a.getSupportFragmentManager(), type);
            return f != null && f.isResumed() && f.getView() != null;
        }, 20000));
        return AppHarness.find(a.getSupportFragmentManager(), type);
    }

    /** Scrolls the list row by row, as a user's swipes do, until the text shows under root. */
    static boolean scrollsTo(RecyclerView list, View root, String text) {
        int[] row = {0};
        return AppHarness.idleUntil(() -> {
            if (text(root, text) != null) {
                return true;
            }
            list.scrollToPosition(row[0]++ % Math.max(1, list.getAdapter().getItemCount()));
            return false;
        }, 30000);
    }
}
