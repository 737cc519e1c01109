/*
 * Opens the app's members and in-app browser pages and calls their WebViewClient, WebChromeClient,
 * download listener and JavaScript bridge directly. Each test then checks what the app does in
 * return: the activities it starts, the script it evaluates, the fragments it adds or removes and
 * the download it enqueues. Small helpers wait on the main looper for a fragment to be added or
 * removed. started() pops the next started activity, so each call consumes one intent.
 */
package jobs.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.calbeza.component.components.members_menu.UIEventMessage_ShowMembersPage;
import com.calbeza.component.components.webviews.base.WebViewBaseFragment;
import com.calbeza.component.components.webviews.inappbrowser.InAppBrowserWebViewFragment;
import com.calbeza.component.components.webviews.members.MembersWebViewFragment;
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.activities.MainActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.webbridge.NotificationsBridge;
import start.AppHarness;

/** The app's web views, their URL interceptors, page bridge and chrome client. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    private static final String MEMBERS_PAGE = "https://members.games-backend.nl/members/messages";

    /**
     * Waits up to 20 s for a fragment of the type, with the type's simple name as the failure
     * message, then looks it up again to return it.
     */
    private static <T extends Fragment> T shows(MainActivity activity, Class<T> type) {
        assertTrue(type.getSimpleName(), AppHarness.idleUntil(() -> AppHarness.find(activity.getSupportFragmentManager(), type) != null, 20000));
        return AppHarness.find(activity.getSupportFragmentManager(), type);
    }

    /**
     * True once the fragment is no longer added, checked for up to 5 s.
     */
    private static boolean gone(Fragment page) {
        return AppHarness.idleUntil(() -> !page.isAdded(), 5000);
    }

    /**
     * A closed members page has the session checked; the logged-out answer logs out again, and the
     * app shows the session summary page. Waits for it, so that none of it runs on into the next test.
     */
    private static boolean summaryShows(MainActivity activity) {
        return AppHarness.idleUntil(() -> AppHarness.find(activity.getSupportFragmentManager(), webview2.NotificationsWebViewFragment.class) != null, 20000);
    }

    /**
     * Posts the show-page event, then also waits for the web view, because the tests use it
     * straight away.
     */
    private static MembersWebViewFragment membersPage(MainActivity activity) {
        new UIEventMessage_ShowMembersPage(MEMBERS_PAGE);
        MembersWebViewFragment page = shows(activity, MembersWebViewFragment.class);
        assertTrue(AppHarness.idleUntil(() -> page.getWebViewInstance() != null, 5000));
        return page;
    }

    /**
     * Idles 100 ms so that a start posted to the looper has taken place, then removes and returns
     * the next started activity, or null if there is none.
     */
    private static Intent started() {
        AppHarness.idleFor(100);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void helpLinkOpensInTheInAppBrowserAndClosesWithItsButton() {
        MainActivity activity = AppHarness.startApp();
        // The help URL is the client constants' base plus a path; the loaded URL is only checked
        // to start with it, because the app may add parameters.
        String help = AppDep.getDep().getClientConstantsProvider().getBaseHelpURL() + "en/rtp";
        new UIEventMessage_InAppBrowserUrl(help);
        InAppBrowserWebViewFragment browser = shows(activity, InAppBrowserWebViewFragment.class);
        assertTrue(shadowOf(browser.getWebViewInstance()).getLastLoadedUrl().startsWith(help));
        browser.getView().findViewById(app.resources2.ViewIds.imageButtonClose).performClick();
        assertTrue(gone(browser));
    }

    @Test
    public void helpLinkEndingInAQuestionMarkOpensWithItsParametersAfterIt() {
        MainActivity activity = AppHarness.startApp();
        // With a trailing question mark, the app appends its parameters each led by &: base +
        // "en/rtp?" loads as base + "en/rtp?&prdid=…&gn=…".
        String help = AppDep.getDep().getClientConstantsProvider().getBaseHelpURL() + "en/rtp?";
        new UIEventMessage_InAppBrowserUrl(help);
        String loaded = shadowOf(shows(activity, InAppBrowserWebViewFragment.class).getWebViewInstance()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(help + "&prdid=") && loaded.contains("&gn="));
    }

    @Test
    public void pageMessagesAreAnsweredThroughTheBridgeOrCloseThePage() {
        MainActivity activity = AppHarness.startApp();
        MembersWebViewFragment page = membersPage(activity);
        WebView web = page.getWebViewInstance();
        NotificationsBridge bridge = (NotificationsBridge) shadowOf(web).getJavascriptInterface(NotificationsBridge.ANDROID_NOTIFICATIONS_INTERFACE);
        // An unparseable message comes first, and the schemes request after it must still be
        // answered.
        bridge.postMessage("not json");
        ResolveInfo bankApp = new ResolveInfo();
        bankApp.activityInfo = new ActivityInfo();
        bankApp.activityInfo.packageName = "org.example.bank";
        bankApp.activityInfo.name = "org.example.bank.Login";
        // Registers an activity for bankapp: links so the package manager resolves that scheme.
        // The answer lists one boolean per requested scheme, in order: true for bankapp and false
        // for https.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("bankapp:")), bankApp);
        bridge.postMessage("{\"message\":\"customSchemes_schemesSupported\",\"callback\":\"onSchemes\",\"schemes\":[\"bankapp\",\"https\"]}");
        assertTrue(AppHarness.idleUntil(() -> shadowOf(web).getLastEvaluatedJavascript() != null, 5000));
        assertEquals("javascript:membersPostMessageHandler.postMessage({\"message\": \"onSchemes\", \"schemes\": [true, false]});",
                shadowOf(web).getLastEvaluatedJavascript());

        // IFRAME_COMPLETE sent on the default handler closes the members page.
        bridge.postMessage(NotificationsBridge.DEFAULT_HANDLER, "{\"message\":\"IFRAME_COMPLETE\"}");
        assertTrue(gone(page));
        assertTrue(summaryShows(activity));
    }

    @Test
    public void interceptorsHandOnMailPhoneAndExternalLinksAndCloseOnNativeLogin() {
        MainActivity activity = AppHarness.startApp();
        MembersWebViewFragment page = membersPage(activity);
        WebView web = page.getWebViewInstance();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Drains any activity started while the page opened, so each later started() returns the
        // intent from the link just tested.
        started();

        // A link on the page's own site returns false, so the web view loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(web, AppHarness.request(MEMBERS_PAGE + "?page=2")));
        // A mailto link becomes an ACTION_SEND intent carrying the subject from its query.
        assertTrue(client.shouldOverrideUrlLoading(web, AppHarness.request("mailto:help@games-backend.nl?subject=Hi")));
        Intent mail = started();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(client.shouldOverrideUrlLoading(web, AppHarness.request("tel:08001234")));
        assertEquals(Uri.parse("tel:08001234"), started().getData());
        // Phone numbers and outside sites are handed to other apps, with the URI as the intent's
        // data.
        assertTrue(client.shouldOverrideUrlLoading(web, AppHarness.request("https://www.gamblingtherapy.example.org/")));
        assertEquals(Uri.parse("https://www.gamblingtherapy.example.org/"), started().getData());

        // The native login path is taken over and closes the page.
        assertTrue(client.shouldOverrideUrlLoading(web, AppHarness.request("https://members.games-backend.nl/nativelogin")));
        assertTrue(gone(page));
        assertTrue(summaryShows(activity));
    }

    @Test
    public void fileLinkOfAPageIsDownloadedWithItsCookies() {
        MainActivity activity = AppHarness.startApp();
        // Storage permissions are granted before the download starts, and the test expects the
        // request to be enqueued within 300 ms.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WebView web = membersPage(activity).getWebViewInstance();
        android.webkit.CookieManager.getInstance().setCookie("https://members.games-backend.nl", "pstk=abc");
        // The arguments are URL, user agent, content disposition, MIME type and length; the user
        // agent and content disposition are left empty.
        shadowOf(web).getDownloadListener().onDownloadStart("https://members.games-backend.nl/docs/terms.pdf", "", "", "application/pdf", 10);
        AppHarness.idleFor(300);
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = null;
        // The download id is not returned to the test, so ids 0 to 99 are tried until a request
        // turns up.
        for (long id = 0; request == null && id < 100; id++) {
            request = shadowOf(downloads).getRequest(id);
        }
        assertEquals("https://members.games-backend.nl/docs/terms.pdf", shadowOf(request).getUri().toString());
        assertEquals("application/pdf", shadowOf(request).getMimeType());
        // The first request header carries the cookie that the CookieManager holds for the page's
        // host.
        assertEquals("pstk=abc", shadowOf(request).getRequestHeaders().get(0).second);
    }

    @Test
    public void chromeClientAnswersLocationPromptsOpensNewWindowsAndGoesFullScreen() {
        MainActivity activity = AppHarness.startApp();
        String help = AppDep.getDep().getClientConstantsProvider().getBaseHelpURL() + "en/rtp";
        new UIEventMessage_InAppBrowserUrl(help);
        WebView web = shows(activity, InAppBrowserWebViewFragment.class).getWebViewInstance();
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // Each prompt callback writes into its own slot, because a lambda cannot assign to a
        // captured local variable.
        boolean[] allowed = new boolean[2];
        // The help site's origin is granted location access, and an outside origin is refused.
        chrome.onGeolocationPermissionsShowPrompt(help, (origin, allow, retain) -> allowed[0] = allow);
        chrome.onGeolocationPermissionsShowPrompt("https://www.gamblingtherapy.example.org", (origin, allow, retain) -> allowed[1] = allow);
        assertTrue(allowed[0]);
        assertFalse(allowed[1]);

        // Showing a custom view puts the window into the base fragment's full-screen UI flags.
        chrome.onShowCustomView(new View(activity), () -> { });
        assertTrue(AppHarness.idleUntil(() -> activity.getWindow().getDecorView().getSystemUiVisibility() == WebViewBaseFragment.FULL_SCREEN_MODE, 5000));

        // onCreateWindow expects a Message whose obj is a WebViewTransport, and the app puts the
        // new window's WebView into it.
        Message message = Message.obtain(new Handler(Looper.getMainLooper()));
        message.obj = web.new WebViewTransport();
        assertTrue(chrome.onCreateWindow(web, false, true, message));
        WebView popup = ((WebView.WebViewTransport) message.obj).getWebView();
        String contact = AppDep.getDep().getClientConstantsProvider().getBaseHelpURL() + "en/contact";
        // A link opened in the pop-up is taken over and loaded in the original web view instead.
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, AppHarness.request(contact)));
        assertEquals(contact, shadowOf(web).getLastLoadedUrl());
    }
}
