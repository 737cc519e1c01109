/*
 * Logs in a user with the WithholdingTax module on, opens the members menu from the nav bar and
 * taps its "Log out" row. It then checks that the withholding-tax description appears after one
 * request to the responsible-gambling service, and that the dialog's stay-logged-in choice closes
 * it and leaves the user authenticated.
 */
package jobs.rg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.components.members_menu.MembersMenuFragment;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppHarness;

/** With WithholdingTax on: before a members-menu logout the app asks whether withholding tax applies ("rgplayer": it does). */
@RunWith(RobolectricTestRunner.class)
public class WithholdingTaxTest {

    /**
     * Runs after the test, passed or failed, so the module flag does not stay on for later tests.
     */
    @After
    public void flagsOff() {
        Device.disable();
    }

    @Test
    public void withholdingTaxDialogHoldsTheLogoutBack() {
        Device.enableModules(HardcodedFeaturesProvider.RegulatedFeature.WithholdingTax);
        MainActivity activity = AppHarness.startApp();
        Device.logIn(activity, "rgplayer");
        // Clicking the logged-in container in the nav bar opens the members menu fragment.
        activity.findViewById(app.R.id.navBarLoggedInContainer).performClick();
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(activity.getSupportFragmentManager(), MembersMenuFragment.class) != null, 10000));
        // The rows live in the members menu's RecyclerView; Device.tapRow picks the row by its
        // label.
        RecyclerView rows = AppHarness.find(activity.getSupportFragmentManager(), MembersMenuFragment.class).getView().findViewById(app.R.id.membersMenuListView);
        Device.tapRow(rows, "Log out");
        String tax = activity.getString(app.R.string.withholding_tax_description);
        assertTrue(AppHarness.idleUntil(() -> Device.text(activity).contains(tax), 10000));
        // Exactly one withholding-tax request per logout attempt.
        assertEquals(1, AppHarness.backend().requests("gamingservices/gam-client-gr-responsible-gambling-svcv1/api/getwithholdtaxes"));
        Device.tap(activity, activity.getString(app.R.string.withholding_tax_stay_logged_in));
        assertTrue(AppHarness.idleUntil(() -> !Device.text(activity).contains(tax), 10000));
        // Gives a logout that was only delayed time to happen; still being authenticated after
        // this shows that the stay choice cancelled it.
        AppHarness.idleFor(1000);
        assertTrue(AppDep.getDep().getAuthenticationProvider().isAuthenticated());
    }
}
