package jobs.members;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.components.members_menu.MembersMenuFragment;
import com.calbeza.orchestrator.activities.MainActivity;


import app.resources2.ViewIds;
import start.AppHarness;

/** What the members tests see and tap: the text on a screen, and a tap on the row that shows a text. */
final class Screen {

    private Screen() {
    }

    static String text(View view) {
        return AppHarness.shownText(view);
    }

    /** Taps the nearest clickable view around the visible text view that reads exactly the given text. */
    static void tap(View root, String label) {
        AppHarness.tap(root, label);
    }

    /** Logs in as the stand-in's user and answers the prompts that follow, but the offer: these tests use it. */
    static void logIn(MainActivity a) {
        AppHarness.logIn(a);
        AppHarness.closeDialogs(a, true);
    }

    /** Opens the members menu from the nav bar and waits until its rows show. */
    static MembersMenuFragment openMenu(MainActivity a) {
        a.findViewById(ViewIds.navBarLoggedInContainer).performClick();
        if (!AppHarness.idleUntil(() -> menu(a) != null && menuText(a).contains("Log out"), 10000)) {
            throw new AssertionError("the members menu did not show; in front: " + AppHarness.front(a));
        }
        return menu(a);
    }

    /** The text of the menu's rows from first to last, as the user sees it scrolling down the list. */
    static String menuText(MainActivity a) {
        StringBuilder text = new StringBuilder();
        RecyclerView rows = menu(a).getView().findViewById(ViewIds.membersMenuListView);
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            text.append(text(row(rows, i)));
        }
        return text.toString();
    }

    /** Scrolls the menu to the row that shows the text and taps it. */
    static void tapInMenu(MainActivity a, String label) {
        RecyclerView rows = menu(a).getView().findViewById(ViewIds.membersMenuListView);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = row(rows, i);
            if (row != null && AppHarness.findText(row, label) != null) {
                tap(row, label);
                return;
            }
        }
        throw new AssertionError("no \"" + label + "\" in the menu: " + menuText(a));
    }

    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        AppHarness.idleFor(50);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static MembersMenuFragment menu(MainActivity a) {
        return AppHarness.find(a.getSupportFragmentManager(), MembersMenuFragment.class);
    }

    static <T extends Fragment> T shown(MainActivity a, Class<T> type) {
        T f = AppHarness.find(a.getSupportFragmentManager(), type);
        return f != null && f.getView() != null ? f : null;
    }

    /** A link that the page in the web view follows, as the web view hands it to the app's client; says whether the app took it. */
    static boolean follow(WebView web, String url) {
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, AppHarness.request(url));
    }

    static String url(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }
}
