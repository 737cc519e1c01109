/*
 * Host-app configuration consumed by shared code. It covers URL builders for help and members
 * pages, locale, country, product and platform identifiers, feature flags for optional services,
 * and hooks that load members or notification pages with a completion callback.
 */
package app.api;

import com.calbeza.component.providers.DialogPriorities;
import com.calbeza.component.uiEvents.UIEventMessageType;

import app.navigation.CompletionCallback;

import java.util.Locale;

public interface ExternalAppConfiguration {
    void dismissExternalNotifications();

    String getAppVariant();

    String getBaseCSPURL();

    String getBaseHelpURL();

    String getBaseMembersURL(String path);

    String getCompleteHelpURL(String path);

    String getCompleteMembersURL(String path);

    String getCountryCode();

    /**
     * These two return boxed Integer values, so they may yield null and callers must not unbox
     * them blindly.
     */
    Integer getDialogContainer();

    Integer getDialogShade();

    Locale getEnforcedLocale();

    String getFormattedAmount(Number amount);

    String getPerformantDomain();

    String getPlatformID();

    String getProductID();

    String getProductLoginType();

    boolean getShouldDisplaySimpleInactivityDialog();

    boolean getShouldDisplaySimpleLoginDialog();

    boolean getShouldRequestAuthMethods();

    boolean getShouldWebChromeClient_useLegacyOnCreateWindow();

    String getUserAgent();

    boolean isExternalLink(String url);

    /**
     * Takes the UI event type and dialog priority, along with the same CompletionCallback type
     * that the notifications loader uses.
     */
    void loadMembersPage(UIEventMessageType messageType, DialogPriorities dialogPriorities, CompletionCallback completionCallback);

    void loadNotificationsUrl(String url, CompletionCallback completionCallback);

    void openHelpLink(String link);

    void setRedirectionData(String name, String value);

    boolean supportsAuthenticationGoService();

    boolean supportsDomainRedirection();

    boolean supportsNativeAppGoService();

    boolean supportsOffersGoService();

    boolean supportsSessionKick();
}
