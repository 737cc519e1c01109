/*
 * Drives a members page's external OAuth login from start to finish. The page asks for an OAuth
 * login through the members bridge, and the app opens the login URL in an outside activity started
 * for a result. A DeepLinkActivity built from the callback link forwards an intent, which
 * MainActivity receives as a new intent. The app then posts the returned code back into the page's
 * web view as a NAV_OAUTH_COMPLETE message.
 */
package jobs.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.members_menu.UIEventMessage_ShowMembersPage;
import com.calbeza.component.components.webviews.members.MembersWebViewFragment;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.DeepLinkActivity;
import com.calbeza.orchestrator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.webbridge.NotificationsBridge;
import start.AppHarness;

/** A members page's external OAuth login, out to the browser and back through the callback link. */
@RunWith(RobolectricTestRunner.class)
public class OauthTest {

    @Test
    public void loginPageGetsTheCodeThatTheCallbackLinkBringsBack() {
        // the flag is off in this build: the dynamic constants' feature set turns it on, and the restart builds its module
        AppDep.getDep().getDynamicConstants().getApplicationFeatures().add(HardcodedFeaturesProvider.InDevelopmentFeature.NavOauthProvider);
        // The feature is added and the system restarted before the app starts, so the OAuth module
        // exists when the page is opened.
        AppDep.getDep().restartSystem();
        assertTrue(AppDepComponent.getComponentDep().getOauthProvider() != null);
        MainActivity activity = AppHarness.startApp();

        new UIEventMessage_ShowMembersPage("https://members.games-backend.nl/members/login");
        assertTrue(AppHarness.idleUntil(() -> AppHarness.find(activity.getSupportFragmentManager(), MembersWebViewFragment.class) != null, 20000));
        WebView web = AppHarness.find(activity.getSupportFragmentManager(), MembersWebViewFragment.class).getWebViewInstance();
        NotificationsBridge members = (NotificationsBridge) shadowOf(web).getJavascriptInterface(NotificationsBridge.MEMBERS_NOTIFICATIONS_INTERFACE);
        // This bridge call takes a handler name and the JSON; the url field is the address the app
        // must launch.
        members.postMessage("members", "{\"message\":\"NAV_OAUTH\",\"callback\":\"onLogin\",\"url\":\"https://login.example.org/authorize?client=games\"}");
        assertTrue(AppHarness.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null, 5000));
        assertEquals(Uri.parse("https://login.example.org/authorize?client=games"), shadowOf(activity).getNextStartedActivityForResult().intent.getData());

        DeepLinkActivity callback = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://oauth/external/callback?code=abc123"))).setup().get();
        // The intent that DeepLinkActivity starts is delivered to the running MainActivity as a
        // new intent, as a relaunch from the link would deliver it.
        AppHarness.controller().newIntent(shadowOf(callback).getNextStartedActivity());
        // The code from the callback link's query comes back in the script that the web view
        // evaluated last.
        assertTrue(AppHarness.idleUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("NAV_OAUTH_COMPLETE"), 10000));
        assertEquals("javascript:window.postMessage('{\"message\": \"NAV_OAUTH_COMPLETE\", \"code\": \"abc123\"}');",
                shadowOf(web).getLastEvaluatedJavascript());
    }
}
