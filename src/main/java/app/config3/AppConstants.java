/*
 * Holds the build-wide market settings: platform id, currency, default market domain, login type,
 * app variant, and the fixed feature list handed to the market feature parameters. As interface
 * fields, all of them are implicitly public, static and final.
 */
package app.config3;

import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.providers.AuthenticationProviderParameters;

import java.util.Locale;

import app.core2.MarketFeaturesParameters;

public interface AppConstants {

    int PLATFORM_ID = 94;

    Locale ENFORCED_LOCALE = null;
    String ENFORCED_CURRENCY_CODE = "EUR";
    String DOMAIN_MARKET_DEFAULT = "nl";
    int PRODUCT_LOGIN_TYPE_DEFAULT = 128;
    String RESPONSIBLE_GAMBLING_TARGET =  "responsiblegambling";

    String APP_VARIANT = "NL";


    /**
     * Mixes product, regulated and in-development features. Two of the in-development entries are
     * passed through disableByDefault() rather than listed bare.
     */
    HardcodedFeaturesProvider.ConfigurableFeature[] HARDCODED_FEATURES = {
            HardcodedFeaturesProvider.ProductFeature.GamesTypeHomePage,
            HardcodedFeaturesProvider.ProductFeature.PartialGameProvider,
            HardcodedFeaturesProvider.RegulatedFeature.RealityChecks,
            HardcodedFeaturesProvider.RegulatedFeature.LastLoginTime,
            HardcodedFeaturesProvider.RegulatedFeature.MyOffers,
            HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderInGameDisplay,
            HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderNetherlands,
            HardcodedFeaturesProvider.ProductFeature.DualDropBanner,
            HardcodedFeaturesProvider.ProductFeature.EscalatedActivity,
            HardcodedFeaturesProvider.ProductFeature.GamesVolatility,
            HardcodedFeaturesProvider.RegulatedFeature.SessionLimitDialog,
            HardcodedFeaturesProvider.InDevelopmentFeature.AuthenticationGoService,
            HardcodedFeaturesProvider.InDevelopmentFeature.NativeAppGoService.disableByDefault(),
            HardcodedFeaturesProvider.InDevelopmentFeature.GameLaunchGoService,
            HardcodedFeaturesProvider.InDevelopmentFeature.OffersGoService.disableByDefault(),

    };

    /**
     * Must stay below HARDCODED_FEATURES, because interface fields initialize in textual order. If
     * it were moved above, this constructor would receive null.
     */
    MarketFeaturesParameters MARKET_FEATURES = new MarketFeaturesParameters(HARDCODED_FEATURES);

    /**
     * Built with the no-argument constructor; no values are set here.
     */
    AuthenticationProviderParameters AUTHENTICATION_PARAMETERS = new AuthenticationProviderParameters();
}
