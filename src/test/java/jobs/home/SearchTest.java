/*
 * Runs the search screen as a user would: open it from the home search icon, wait for the
 * suggested searches, tap one, then type queries and check what the result list shows. Each check
 * polls AppHarness.idleUntil until its condition holds or the timeout passes, instead of asserting
 * at once.
 */
package jobs.home;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.calbeza.component.components.search.GamesSearchFragment;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import start.AppHarness;

/** Search: suggested searches, a part of a name finds the games that hold it, "no results" for a miss. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchSuggestsFindsGamesByPartOfTheirNameAndSaysWhenNothingMatches() {
        MainActivity a = AppHarness.startApp();
        a.findViewById(R.id.imgViewSearchIcon).performClick();
        // Every later lookup searches only under this results list, so a text shown elsewhere,
        // such as "Fruit" in the search field, never counts as a result; Screen.opens waits up to
        // 20 seconds for the fragment to be resumed with a view.
        View results = Screen.opens(a, GamesSearchFragment.class).getView().findViewById(R.id.recyclerViewSearchResults);
        assertTrue(AppHarness.idleUntil(() -> Screen.text(results, "Example searches") != null, 10000));

        Screen.tap(results, "Fruit");
        EditText text = a.findViewById(R.id.editTextSearch);
        // Both must hold at the same poll: the tapped suggestion fills the search field and lists
        // a game whose name holds it.
        assertTrue(AppHarness.idleUntil(() -> "Fruit".equals(text.getText().toString()) && Screen.text(results, "Fruit Reels") != null, 10000));

        text.setText("SEVEN");
        // "SEVEN" must find "Lucky Sevens", so matching takes part of a name regardless of case,
        // and the earlier "Fruit Reels" row must be gone.
        assertTrue(AppHarness.idleUntil(() -> Screen.text(results, "Lucky Sevens") != null && Screen.text(results, "Fruit Reels") == null, 10000));

        text.setText("zzz");
        assertTrue(AppHarness.idleUntil(() -> Screen.text(results, "No results found") != null, 10000));
    }
}
