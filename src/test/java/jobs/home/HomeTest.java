package jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.TextView;

import com.calbeza.component.components.categories.CategoriesPageFragment;
import com.calbeza.component.components.favourites.FavouritesPageFragment;
import com.calbeza.component.components.home_page.GamesHomePageFragment;
import com.calbeza.component.components.members_menu.MembersMenuFragment;
import com.calbeza.component.components.search.GamesSearchFragment;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.elleria.ElleRiaFragment;
import app.home.BottomNavFragment;
import app.home.UserOffersFragment;
import app.offers.OffersWebViewFragment;
import start.AppHarness;

/** U8 home page host, U9 upper nav bar, U10 bottom tabs, U26 search shortcut reporting. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homePageDropsItsProgressAndShowsFeaturedNavBarAndTabsOnceCoreContentIsIn() {
        MainActivity a = AppHarness.startApp();
        GamesHomePageFragment home = AppHarness.find(a.getSupportFragmentManager(), GamesHomePageFragment.class);
        assertEquals(View.GONE, home.getProgressBarContainer().getVisibility());
        assertNotNull(Screen.opens(a, ElleRiaFragment.class));
        assertNotNull(Screen.opens(a, UserOffersFragment.class));
        assertNotNull(Screen.opens(a, BottomNavFragment.class));
    }

    @Test
    public void navBarOffersLoginAndJoinThenShowsTheBalanceAndTogglesTheMembersMenu() {
        MainActivity a = AppHarness.startApp();
        assertTrue(Screen.shows(a, "Login") && Screen.shows(a, "Join"));

        AppHarness.logIn(a);
        TextView balance = a.findViewById(R.id.txtViewAccountBalanceValue);
        assertTrue(balance.getText().toString(), balance.getText().toString().contains("250"));
        View account = a.findViewById(R.id.navBarLoggedInContainer);
        account.performClick();
        Screen.opens(a, MembersMenuFragment.class);
        AppHarness.idleFor(1000);
        account.performClick();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(a.getSupportFragmentManager(), MembersMenuFragment.class) == null, 10000));
    }

    @Test
    public void searchIconOpensTheSearchAndReportsTheSearchShortcut() {
        MainActivity a = AppHarness.startApp();
        a.findViewById(R.id.imgViewSearchIcon).performClick();
        Screen.opens(a, GamesSearchFragment.class);
        assertTrue(shadowOf(a.getSystemService(ShortcutManager.class)).getReportedShortcutsUsed().contains("search"));
    }

    @Test
    public void bottomTabsSwitchThePage() {
        MainActivity a = AppHarness.startApp();
        assertEquals(View.GONE, a.findViewById(R.id.navBarItemRooms).getVisibility());

        a.findViewById(R.id.navBarItemGames).performClick();
        Screen.opens(a, CategoriesPageFragment.class);
        a.findViewById(R.id.navBarItemFavourites).performClick();
        Screen.opens(a, FavouritesPageFragment.class);
        a.findViewById(R.id.navBarItemOffers).performClick();
        Screen.opens(a, OffersWebViewFragment.class);
        assertNull(AppHarness.find(a.getSupportFragmentManager(), FavouritesPageFragment.class));
        a.findViewById(R.id.navBarItemFeatured).performClick();
        Screen.opens(a, ElleRiaFragment.class);
    }
}
