package jobs.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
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
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(Activity a, String text) {
        return text(a.getWindow().getDecorView(), text) != null;
    }

    /** Every shown text, for a failure's message. */
    static String all(View root) {
        StringBuilder all = new StringBuilder();
        if (root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView) {
                all.append(((TextView) root).getText()).append('|');
            }
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                all.append(all(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static boolean showsSoon(Activity a, String text) {
        return AppHarness.idleUntil(() -> shows(a, text), 20000);
    }

    /** Taps the text as a user does: the tap reaches the nearest clickable view that holds it. */
    static void tap(View root, String text) {
        View view = text(root, text);
        assertTrue("not on screen: " + text, view != null);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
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

    /** Scrolls the list on to its last row, as a user's swipes do, until the text shows under root. */
    static boolean scrollsTo(RecyclerView list, View root, String text) {
        return AppHarness.idleUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return text(root, text) != null;
        }, 20000);
    }
}
