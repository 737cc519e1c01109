package jobs.members;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bellerio.BelleRioFragment;
import app.resources2.ViewIds;
import start.AppHarness;

/** The bonus dialog that a push bonus message brings. */
@RunWith(RobolectricTestRunner.class)
public class BonusPushTest {

    /** A wagering-complete bonus message for the logged-in user shows the bonus dialog with its amount; OK closes it. */
    @Test
    public void bonusMessageShowsTheBonusDialog() {
        MainActivity a = AppHarness.startApp();
        AppHarness.backend().queueMessage("player1", "{\"type\":1,\"message\":{\"messageType\":1,\"promotionTermsToken\":\"welcome\",\"amount\":\"10.00\"}}");
        Screen.logIn(a);
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, BelleRioFragment.class) != null, 20000));
        View dialog = Screen.shown(a, BelleRioFragment.class).getView();
        String text = Screen.text(dialog);
        assertTrue(text, text.contains("Bonus dialog description redeemed € 10,00\n") && text.contains("Bonus dialog title redeemed"));
        dialog.findViewById(ViewIds.buttonPositive).performClick();
        assertTrue(AppHarness.idleUntil(() -> Screen.shown(a, BelleRioFragment.class) == null, 10000));
    }
}
