/*
 * Defines hard-coded feature flags in three groups, product, in-development and regulated, all
 * sharing the ConfigurableFeature contract. A flag's own isFeatureEnabled(Context) starts from its
 * in-memory enabled-by-default value, which is true until disableByDefault or setEnabledByDefault
 * changes it. In internal builds, a boolean stored under the constant's name in a private
 * shared-preferences file can replace that default. The outer isFeatureEnabled takes a different
 * path and passes the flag to the dependency component's dynamic constants interface. Default
 * changes are stored on the enum constants, so every later check sees them.
 */
package com.calbeza.component.providers;

import android.content.Context;
import android.content.SharedPreferences;

import com.calbeza.component.AppDepComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class HardcodedFeaturesProvider {
    /**
     * Name of the private preferences file that holds per-flag overrides, keyed by constant name.
     */
    public static final String FEATURE_CONFIG_PREFERENCES_SHARED_PREFS = "FEATURE_CONFIG_PREFERENCES_SHARED_PREFS";
    public static final HardcodedFeaturesProviderCompanion Companion = new HardcodedFeaturesProviderCompanion(null);

    /**
     * Goes through the dynamic constants interface, so neither the preferences override nor the
     * flag's own default is read here.
     */
    public final boolean isFeatureEnabled(ConfigurableFeature feature) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        return AppDepComponent.getComponentDep().getDynamicConstantsInterface().isFeatureEnabled(feature);
    }

    public static final class HardcodedFeaturesProviderCompanion {
        private HardcodedFeaturesProviderCompanion() {
        }

        public HardcodedFeaturesProviderCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Product flags: each one starts enabled by default, and none is configurable.
     */
    public enum ProductFeature implements ConfigurableFeature {
        GamesTypeHomePage("Games Type Homepage", "Games and Casino homepages are mutually exclusive"),
        PartialGameProvider("Partial Game List", "Use PartialGameList provider and games/list feed"),
        DualDropBanner("Dual Drop Banner", "DualDrop offer banner"),
        TaldeNix("Rate My App", "If we display a Google Play's rate app dialog"),
        EscalatedActivity("Escalated Activity", "Escalated activity alert dialogs"),
        GamesVolatility("Games Volatility", "Show volatility on Game Info page."),
        CasinoSplash("Casino Splash", "Show new Casino Splash screen."),
        PragmaticBingo("Pragmatic Bingo", "Pragmatic Bingo scheduled lobby games"),
        DomainRedirection("DomainRedirection", "Canada and Ontario market");

        private final String featureName;
        private final String featureDescription;
        /**
         * Starts true for every constant; disableByDefault flips it for the shared constant.
         */
        private boolean isEnabledByDefault = true;
        /**
         * Fixed at false for every product flag.
         */
        private final boolean isConfigurable = false;

        ProductFeature(String featureName, String featureDescription) {
            this.featureName = featureName;
            this.featureDescription = featureDescription;
        }

        public final String getFeatureName() {
            return (this.featureName);
        }

        public final String getFeatureDescription() {
            return (this.featureDescription);
        }

        @Override
        public boolean isConfigurable() {
            return (this.isConfigurable);
        }

        @Override
        public boolean isEnabledByDefault() {
            return (this.isEnabledByDefault);
        }

        @Override
        public void setEnabledByDefault(boolean isEnabledByDefault) {
            this.isEnabledByDefault = isEnabledByDefault;
        }

        @Override
        public boolean isFeatureEnabled(Context context) {
            return (ConfigurableFeatureDefaults.isFeatureEnabled(this, context));
        }

        @Override
        public ConfigurableFeature disableByDefault() {
            return (ConfigurableFeatureDefaults.disableByDefault(this));
        }
    }

    /**
     * Contract shared by the three flag enums; each enum forwards isFeatureEnabled and
     * disableByDefault to the static helpers below.
     */
    public interface ConfigurableFeature {
        /**
         * Returns the same instance, so a call can be chained after the change.
         */
        ConfigurableFeature disableByDefault();

        String getFeatureDescription();

        String getFeatureName();

        boolean isConfigurable();

        boolean isEnabledByDefault();

        boolean isFeatureEnabled(Context context);

        void setEnabledByDefault(boolean isEnabledByDefault);

        public static final class ConfigurableFeatureDefaults {
            // Internal builds may override the default with a value stored in shared preferences.
            public static boolean isFeatureEnabled(ConfigurableFeature configurableFeature, Context context) {
                // The label "this" names the receiver in the exception message if the argument is
                // null.
                Intrinsics.checkNotNullParameter(configurableFeature, "this");
                Intrinsics.checkNotNullParameter(context, "context");
                // The default is the answer outside internal builds, where the preferences file is
                // never opened.
                boolean isEnabled = configurableFeature.isEnabledByDefault();
                if (AppDepComponent.getComponentDep().getOrchestratorInterface().isInternalBuild()) {
                    // The key is the enum's toString, which for these enums is the constant name,
                    // such as "CasinoSplash" rather than the display name "Casino Splash".
                    String configurableFeatureString = configurableFeature.toString();
                    SharedPreferences sharedPreferences = context.getSharedPreferences(HardcodedFeaturesProvider.FEATURE_CONFIG_PREFERENCES_SHARED_PREFS, Context.MODE_PRIVATE);
                    Boolean isConfigurableFeatureEnabled = null;
                    // Checking contains first separates a missing key from a stored false; without
                    // it, getBoolean's fallback of false would switch off every default-on flag
                    // that has no override.
                    if (sharedPreferences.contains(configurableFeatureString)) {
                        isConfigurableFeatureEnabled = sharedPreferences.getBoolean(configurableFeatureString, false);
                    }
                    // Example: in an internal build, a stored "DemoMode"=false makes
                    // RegulatedFeature.DemoMode report false although its default is true; if no
                    // key is stored, the default is used.
                    isEnabled = isConfigurableFeatureEnabled == null ? configurableFeature.isEnabledByDefault() : isConfigurableFeatureEnabled;
                }
                return (isEnabled);
            }

            public static ConfigurableFeature disableByDefault(ConfigurableFeature configurableFeature) {
                Intrinsics.checkNotNullParameter(configurableFeature, "this");
                // Changes the enum constant itself, so every later isFeatureEnabled call in the
                // app sees false unless a preferences override applies.
                configurableFeature.setEnabledByDefault(false);
                return configurableFeature;
            }
        }
    }

    /**
     * In-development flags all start enabled by default. Only the six constants built with the
     * third argument true (Bratadex, AuthenticationGoService, NavOauthProvider,
     * NativeAppGoService, OffersGoService and GameLaunchGoService) report themselves as
     * configurable.
     */
    public enum InDevelopmentFeature implements ConfigurableFeature {
        CasinoTypeHomePage("Casino Type Homepage", "Games and Casino homepages are mutually exclusive"),
        GamesAllProvider("All Game List", "Use AllGameList provider and games/all feed"),
        Bratadex("Bratadex Component", "Socket Based Feed Solution", true),
        FullScreenApp("FullScreen App", "Allows the app to display within the Android status bar"),
        AuthenticationGoService("AuthenticationGoService", "Gaming Platform in a Box", true),
        NavOauthProvider("NavOauthProvider", "Support Nav_Oauth messages from members", true),
        NativeAppGoService("NativeAppGoService", "Gaming Platform in a Box", true),
        OffersGoService("OffersGoService", "Gaming Platform in a Box", true),
        GameLaunchGoService("GameLaunchGoService", "Gaming Platform in a Box", true);

        private final String featureName;
        private final String featureDescription;
        private boolean isEnabledByDefault;
        private final boolean isConfigurable;

        /**
         * Two-argument form: the flag is not configurable.
         */
        InDevelopmentFeature(String featureName, String featureDescription) {
            this(featureName, featureDescription, false);
        }

        InDevelopmentFeature(String featureName, String featureDescription, boolean isConfigurable) {
            this.featureName = featureName;
            this.featureDescription = featureDescription;
            // Set to true whatever isConfigurable is; only disableByDefault or setEnabledByDefault
            // lowers it.
            this.isEnabledByDefault = true;
            this.isConfigurable = isConfigurable;
        }

        @Override
        public ConfigurableFeature disableByDefault() {
            return (ConfigurableFeatureDefaults.disableByDefault(this));
        }

        @Override
        public String getFeatureName() {
            return (this.featureName);
        }

        @Override
        public String getFeatureDescription() {
            return (this.featureDescription);
        }

        @Override
        public boolean isEnabledByDefault() {
            return (this.isEnabledByDefault);
        }

        @Override
        public void setEnabledByDefault(boolean isEnabledByDefault) {
            this.isEnabledByDefault = isEnabledByDefault;
        }

        @Override
        public boolean isConfigurable() {
            return (this.isConfigurable);
        }

        @Override
        public boolean isFeatureEnabled(Context context) {
            return (ConfigurableFeatureDefaults.isFeatureEnabled(this, context));
        }
    }

    /**
     * Regulated flags follow the same pattern as the product flags: enabled by default and never
     * configurable.
     */
    public enum RegulatedFeature implements ConfigurableFeature {
        RealityChecks("Reality Checks", "Show Reality Check dialogs to users who have enabled them."),
        LastLoginTime("Last Login Time", "Display the users last login time post login."),
        DemoMode("Demo Mode", "Allow logged out demo play for Italy games"),
        MyOffers("My Offers", "Main feature flag for offers system"),
        SessionHeaderDisplay("Session Headers", "Display session header when logged in only"),
        SessionHeaderAlwaysDisplay("Session Headers (Always)", "Display session header both logged out and in"),
        PostLoginDialog("Post Login Dialog", "Show native post login dialog"),
        SuppressInactivityInGame("Suppress Inactivity In Game", "Inactivity alerts are disabled during game play"),
        GeoLocation("GeoLocation", "Use location library (Includes GeoComply)"),
        PostLogoutDialog("Post Logout Dialog", "Show a dialog after logging out"),
        ChildSupport("Child Support", "Show child support dialog on big wins"),
        WinLoss("Win Loss", "Show win/loss info"),
        SessionKick("Session Kick", "Enable session expiry manager"),
        ForceCloseLogout("Force Close Logout", "The user is logged out when the app is closed."),
        ServerTimeDisplay("Server Time", "Indicates if we poll the server time for display within session headers."),
        SessionHeaderInGameDisplay("In Game Session Headers", "Parent feature for all in game headers"),
        NetPositionHeader("Net Position Header", "Displays the users net position in game."),
        SessionTimeOverlay("Session Time Overlay", "The session time is overlayed on the screen in game."),
        SlotsGamingSession("Slots Session", "If the app creates a slots session"),
        /**
         * Several constants share the display name "Session Headers", but overrides stay separate
         * because the preferences key is the constant name, not the display name.
         */
        SessionHeaderNetherlands("Session Headers", "For Netherlands"),
        SessionHeaderOntario("Session Headers", "For Ontario in Canada"),
        SessionHeaderSweden("Session Headers", "For Sweden"),
        SessionHeaderDenmark("Session Headers", "For Denmark"),
        LossLimitCheck("Loss Limit Check", "If we check for a loss limit"),
        AccountLimits("Account Limits", "Greece and Buenos Aries for now, maybe more in future"),
        WithholdingTax("Withholding Tax Check", "Check whether to prevent logout to display withholding tax dialog"),
        SessionLimitDialog("Session Limit Dialog", "A session limit details dialog will be shown during game launch if limit details are available"),
        HideOffersTab("Hide Offers Tab", "Hide Offers tab on Sweden app."),
        IncentiveMercenaries("Incentive Mercenaries", "Incentive Mercenaries X Offer"),
        GreeceFooter("Greece Footer", "Greece market");

        private final String featureName;
        private final String featureDescription;
        /**
         * Starts true for each constant and is changed only through setEnabledByDefault or
         * disableByDefault.
         */
        private boolean isEnabledByDefault = true;
        private final boolean isConfigurable = false;

        RegulatedFeature(String featureName, String featureDescription) {
            this.featureName = featureName;
            this.featureDescription = featureDescription;
        }

        public final String getFeatureName() {
            return (this.featureName);
        }

        public final String getFeatureDescription() {
            return (this.featureDescription);
        }

        @Override
        public boolean isConfigurable() {
            return (this.isConfigurable);
        }

        @Override
        public boolean isEnabledByDefault() {
            return (this.isEnabledByDefault);
        }

        @Override
        public void setEnabledByDefault(boolean isEnabledByDefault) {
            this.isEnabledByDefault = isEnabledByDefault;
        }

        @Override
        public boolean isFeatureEnabled(Context context) {
            // Same override rules as the other flag groups: the default, replaced in internal
            // builds by a stored boolean under this constant's name.
            return (ConfigurableFeatureDefaults.isFeatureEnabled(this, context));
        }

        @Override
        public ConfigurableFeature disableByDefault() {
            // Forwards to the shared helper, which mutates this constant and returns it.
            return (ConfigurableFeatureDefaults.disableByDefault(this));
        }
    }
}
