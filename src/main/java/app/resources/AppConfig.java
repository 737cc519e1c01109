/*
 * Merges the external-app, location-store, members and link-provider contracts into one
 * configuration interface, so callers can depend on a single type instead of four. It adds
 * per-service association numbers and target APIs, base URLs, app version data and a store check.
 * It holds no state or logic of its own; every value and action comes from the implementing class.
 */
package app.resources;

import com.calbeza.component.enums.Store;
import com.calbeza.component.providers.DialogPriorities;
import com.calbeza.component.uiEvents.UIEventMessageType;

import app.navigation.CompletionCallback;

import java.util.Locale;

import app.api.ExternalAppConfiguration;
import app.api.MembersConfiguration;
import app.config2.LocationStore;
import app.links.LinkProvider;

public interface AppConfig extends 
        ExternalAppConfiguration, 
        LocationStore, 
        MembersConfiguration, 
        LinkProvider
{


    String getAPKSource();

    @Override
    String getAppVariant();

    String getAppVersionName();


    /**
     * Association number and target API come as one pair per service (CSP, help, members, mobile,
     * RG, web product), alongside the base URL getters further down.
     */
    String getCSPAssociationNumber();
    String getCSPTargetAPI();

    String getGameManagementProductId();

    String getHelpAssociationNumber();
    String getHelpTargetAPI();


    String getMembersAssociationNumber();
    String getMembersTargetAPI();

    String getMobileAssociationNumber();
    String getMobileTargetAPI();


    String getRGAssociationNumber();
    String getRGTargetAPI();

    String getWebProductAssociationNumber();
    String getWebProductTargetAPI();

    String getCdnUrl();

    /**
     * Compares against a given store, whereas getAPKSource only returns the source as text.
     */
    boolean isAPKSource(Store store);



    @Override
    String getBaseCSPURL();

    @Override
    String getBaseHelpURL();

    /**
     * Unlike the other base URL getters, this one takes a product type argument.
     */
    @Override
    String getBaseMembersURL(String product_type);

    String getBaseMobileURL();

    String getBaseResponsibleGamblingURL();

    String getBaseWebProductURL();

    String getDefaultHelpContactUrl();

    String getOperatingSystem();

    @Override
    String getPerformantDomain();

    @Override
    String getPlatformID();

    String getProductType();


    @Override
    String getAccountHistoryLink();

    @Override
    String getAccountLimitsLink();

    @Override
    String getBankLink();

    @Override
    String getDepositLink();

    @Override
    String getGreeceFooterLink();

    @Override
    String getLostLoginLink();

    @Override
    String getMessagesLink();

    @Override
    String getMyAccountLink();

    @Override
    String getOpenAccountLink();

    @Override
    String getPreferencesLink();

    @Override
    String getTransferLink();

    @Override
    String getWithdrawLink();


    int getAppVersionCode();
    int getChangelogPollIntervalSec();

    @Override
    boolean getShouldWebChromeClient_useLegacyOnCreateWindow();

    @Override
    Locale getEnforcedLocale();

    @Override
    Integer getDialogContainer();

    @Override
    String getProductID();

    @Override
    String getProductLoginType();

    @Override
    void dismissExternalNotifications();

    /**
     * Returns nothing; the caller learns of completion only through the callback passed in.
     */
    @Override
    void loadNotificationsUrl(String str, CompletionCallback completionCallback);
    @Override
    void setRedirectionData(String newPuid, String token);

    @Override
    String getUserAgent();

    @Override
    boolean isExternalLink(String str);
    @Override
    void clearLocationData();
    @Override
    String getCompleteHelpURL(String str);
    @Override
    String getFormattedAmount(Number amount);
    @Override
    String getCompleteMembersURL(String str);
    /**
     * Any outcome is reported through onFinish rather than a return value.
     */
    @Override
    void loadMembersPage(UIEventMessageType action, DialogPriorities dialogPriorities, CompletionCallback onFinish);
    @Override
    boolean supportsOffersGoService();
    @Override
    boolean supportsNativeAppGoService();
    @Override
    boolean supportsAuthenticationGoService();
    /**
     * The getter, setter and reset for the performant domain together describe a value that can
     * change at run time.
     */
    @Override
    void resetPerformantDomain();
    @Override
    boolean supportsDomainRedirection();
    String getLanguageCultureName();
    /**
     * Country allowed, country checked, country code and location checked each come as getter and
     * setter pairs spread through this list, so the interface exposes mutable location state.
     */
    @Override
    boolean getCountryAllowed();
    @Override
    boolean getLocationChecked();
    @Override
    void openHelpLink(String linkKey);
    @Override
    boolean getCountryChecked();
    @Override
    void setCountryChecked(boolean checked);
    @Override
    String getCountryCode();
    @Override
    void setCountryCode(String code);
    @Override
    boolean supportsSessionKick();
    @Override
    void setCountryAllowed(boolean allowed);
    @Override
    boolean getShouldRequestAuthMethods();
    @Override
    Integer getDialogShade();
    @Override
    boolean getShouldDisplaySimpleLoginDialog();
    @Override
    boolean getShouldDisplaySimpleInactivityDialog();
    @Override
    void setLocationChecked(boolean locationChecked);
    @Override
    void setPerformantDomain(String domain);
}
