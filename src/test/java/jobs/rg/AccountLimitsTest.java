package jobs.rg;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_Authentication;
import com.calbeza.orchestrator.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.auth2.SessionController;
import regulatorytoast.RegulatoryToastDialog;
import start.AppHarness;

/** With AccountLimits on: a limit breach that the poll reports shows as a regulatory toast, acknowledged as seen and then complete. */
@RunWith(RobolectricTestRunner.class)
public class AccountLimitsTest {

    @After
    public void flagsOff() {
        Device.disable();
    }
    private static final String API = "gamingservices/gam-client-responsible-gambling-limit-svcv1/api/";

    @Test
    public void limitBreachToastIsShownAndAcknowledged() {
        Device.enableModules(HardcodedFeaturesProvider.RegulatedFeature.AccountLimits);
        MainActivity activity = AppHarness.startApp();
        // the toast counts down and closes itself, maybe while the login's prompts are still being answered: its text as it closes
        List<String> toasts = new ArrayList<>();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
                if (fragment instanceof RegulatoryToastDialog) {
                    toasts.add(AppHarness.shownText(fragment.getView()));
                }
            }
        }, true);
        Device.logIn(activity, "rgplayer");
        assertTrue(AppHarness.idleUntil(() -> !toasts.isEmpty(), 40000));
        assertTrue(toasts.get(0), toasts.get(0).contains("You have reached your daily deposit limit."));
        assertTrue(AppHarness.backend().requests(API + "marklimitbreachnotificationsasseen") > 0);
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests(API + "marklimitbreachnotificationsascomplete") > 0, 20000));
    }

    @Test
    public void pollAnswerWithoutToastPollsAgainAfterSessionRequest() {
        Device.enableModules(HardcodedFeaturesProvider.RegulatedFeature.AccountLimits);
        MainActivity activity = AppHarness.startApp();
        Device.logIn(activity, "player1");
        // player1 has no breach: the answer shows no toast, and its (empty) seen call tells that it was handled
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests(API + "marklimitbreachnotificationsasseen") > 0, 20000));
        AppHarness.idleFor(5000);
        int polls = AppHarness.backend().requests(API + "getlimitbreachnotifications");
        new UIEventMessage_Authentication<>(UIEventMessageType.AUTH_AUTHENTICATE, (SessionController.SessionCompletionCallback) null);
        assertTrue(AppHarness.idleUntil(() -> AppHarness.backend().requests(API + "getlimitbreachnotifications") > polls, 10000));
    }
}
