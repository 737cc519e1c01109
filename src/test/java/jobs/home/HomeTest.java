/*
 * Robolectric tests of the app's home shell after AppHarness.startApp: the progress overlay, the
 * upper nav bar, search, bottom tabs and the featured page's footer. Each test starts the app
 * itself and drives views by id or visible text. Screen.opens confirms the expected fragment, and
 * AppHarness.idleUntil waits on conditions. Outgoing links are read from Robolectric shadows: the
 * application's next started intent, the ShortcutManager's reported shortcuts and the WebView's
 * last loaded URL.
 */
package jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.components.categories.CategoriesPageFragment;
import com.calbeza.component.components.favourites.FavouritesPageFragment;
import com.calbeza.component.components.home_page.GamesHomePageFragment;
import com.calbeza.component.components.members_menu.MembersMenuFragment;
import com.calbeza.component.components.search.GamesSearchFragment;
import com.calbeza.component.components.webviews.inappbrowser.InAppBrowserWebViewFragment;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import app.elleria.ElleRiaFragment;
import app.home.BottomNavFragment;
import app.home.UserOffersFragment;
import app.offers.OffersWebViewFragment;
import start.AppHarness;

/** Home page host, upper nav bar, bottom tabs, footer, search shortcut reporting. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homePageDropsItsProgressAndShowsFeaturedNavBarAndTabsOnceCoreContentIsIn() {
        MainActivity a = AppHarness.startApp();
        GamesHomePageFragment home = AppHarness.find(a.getSupportFragmentManager(), GamesHomePageFragment.class);
        // Checked with no wait: by the time startApp returns, the progress container must already
        // be GONE.
        assertEquals(View.GONE, home.getProgressBarContainer().getVisibility());
        assertNotNull(Screen.opens(a, ElleRiaFragment.class));
        assertNotNull(Screen.opens(a, UserOffersFragment.class));
        assertNotNull(Screen.opens(a, BottomNavFragment.class));
    }

    @Test
    public void navBarOffersLoginAndJoinThenShowsTheBalanceAndTogglesTheMembersMenu() {
        MainActivity a = AppHarness.startApp();
        // A logged-out user sees both Login and Join.
        assertTrue(Screen.shows(a, "Login") && Screen.shows(a, "Join"));

        AppHarness.logIn(a);
        TextView balance = a.findViewById(R.id.txtViewAccountBalanceValue);
        // The balance text is the failure message; it must contain 250 after logIn.
        assertTrue(balance.getText().toString(), balance.getText().toString().contains("250"));
        View account = a.findViewById(R.id.navBarLoggedInContainer);
        account.performClick();
        Screen.opens(a, MembersMenuFragment.class);
        // A one-second idle lets the menu finish opening before the second click closes it.
        AppHarness.idleFor(1000);
        account.performClick();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(a.getSupportFragmentManager(), MembersMenuFragment.class) == null, 10000));
    }

    @Test
    public void searchIconOpensTheSearchAndReportsTheSearchShortcut() {
        MainActivity a = AppHarness.startApp();
        a.findViewById(R.id.imgViewSearchIcon).performClick();
        Screen.opens(a, GamesSearchFragment.class);
        // The shadow records each shortcut id the app reports as used; "search" must be among
        // them.
        assertTrue(shadowOf(a.getSystemService(ShortcutManager.class)).getReportedShortcutsUsed().contains("search"));
    }

    @Test
    public void bottomTabsSwitchThePage() {
        MainActivity a = AppHarness.startApp();
        // Rooms is hidden in this build, and RoomsTest turns it on separately.
        assertEquals(View.GONE, a.findViewById(R.id.navBarItemRooms).getVisibility());

        a.findViewById(R.id.navBarItemGames).performClick();
        Screen.opens(a, CategoriesPageFragment.class);
        a.findViewById(R.id.navBarItemFavourites).performClick();
        Screen.opens(a, FavouritesPageFragment.class);
        a.findViewById(R.id.navBarItemOffers).performClick();
        Screen.opens(a, OffersWebViewFragment.class);
        // After the Offers tab, the favourites fragment is gone, so tabs replace each other rather
        // than stack.
        assertNull(AppHarness.find(a.getSupportFragmentManager(), FavouritesPageFragment.class));
        a.findViewById(R.id.navBarItemFeatured).performClick();
        Screen.opens(a, ElleRiaFragment.class);
    }

    @Test
    public void footerShowsTheLicenceLineAndOpensItsRegulatorySocialAndHelpLinks() {
        MainActivity a = AppHarness.startApp();
        View page = Screen.opens(a, ElleRiaFragment.class).getView();
        RecyclerView rows = page.findViewById(R.id.elleRiaRecyclerView);
        assertTrue(Screen.all(page), AppHarness.idleUntil(() -> {
            // Scrolling happens inside the condition, on every check, because the adapter's item
            // count grows as feeds arrive; one early scroll could stop short of the footer.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return page.findViewById(R.id.txtViewCopyright) != null && page.findViewById(R.id.txtViewCopyright).isShown();
        }, 30000));
        String licence = ((TextView) page.findViewById(R.id.txtViewCopyright)).getText().toString();
        assertEquals("Games is licensed and regulated for players in the Netherlands.\n\u00a9 Games", licence);

        page.findViewById(R.id.imgViewRegulatoryIcon).performClick();
        // getNextStartedActivity consumes the next recorded intent, so each click must be checked
        // in order.
        assertEquals("https://responsiblegambling.games-backend.nl/", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(Screen.text(page, "Follow us") != null);
        page.findViewById(R.id.socialLinkInnerContainer).performClick();
        assertEquals("https://www.example.org/games", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        Screen.tap(page.findViewById(R.id.flowLayoutHelpLinks), "Help");
        // The Help link opens inside the app's browser fragment rather than as an external intent.
        InAppBrowserWebViewFragment help = Screen.opens(a, InAppBrowserWebViewFragment.class);
        String url = AppDep.getDep().getClientConstantsProvider().getBaseHelpURL() + "faq";
        // String.valueOf makes a null URL "null", so the wait continues until a page under the
        // help base URL plus "faq" has loaded.
        assertTrue(AppHarness.idleUntil(() -> String.valueOf(shadowOf(help.getWebViewInstance()).getLastLoadedUrl()).startsWith(url), 10000));
    }
}
