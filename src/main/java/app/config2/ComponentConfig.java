/*
 * Holds build and market settings handed in through one constructor and exposes them through the
 * DynamicConstantsInterface getters. Most getters return the stored values as given. Market,
 * environment, store and debug state are instead read from AppDep.getDep() on each call. Feature
 * checks go to the HardcodedFeatureSet, the app-wide EnabledFeaturesProvider or the authentication
 * parameters. The class has no setters, so the stored values stay fixed after construction,
 * although the feature set itself can change through updateApplicationFeatures.
 */
package app.config2;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.providers.EnabledFeaturesProvider;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.providers.AuthenticationProviderParameters;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.core2.HardcodedFeatureSet;

public class ComponentConfig implements AppDepComponent.DynamicConstantsInterface {
	private static final String SLOTS_APPID = "com.calbeza.bet365SlotsApp";
	private static final String EIGHT_IMMORTALS_APPID = "com.calbeza.bet365EightImmortalsApp";
	private final String webSocketHost;
	private final String bratadexWebSocketHost;

	/**
	 * The -1 and null initialisers never survive construction, because the only constructor
	 * assigns every one of these fields.
	 */
	private String applicationId = null;
	private String domainMarketDefault = null;
	private int platformId = -1;
	private int productLoginTypeDefault = -1;
	private String appVersionName = null;
	private int appVersionCode = -1;
	private Locale enforcedLocale = null;
	private String enforcedCurrencyCode = null;
	private String domainDefault = null;
	private String associationDefault = null;
	private int changeLogPollInterval = -1;
	private int paymentsEnvironment;
	private String webProductTarget = null;
	private String responsibleGamblingTarget;
	private String appVariant;
	private String marsPath;
	private AuthenticationProviderParameters authenticationParameters;
	private HardcodedFeatureSet hardcodedFeaturesProvider;
	private String pushMessageProductCode;

	private List<String> supportedDeepLinks;

	/**
	 * Stores all 22 arguments as given without checks, so nulls stay null; many adjacent
	 * parameters are Strings, so a swapped pair still compiles and goes unnoticed.
	 */
	public ComponentConfig(String applicationId, String domainMarketDefault, int platformId,
						   int productLoginTypeDefault, String appVersionName, int appVersionCode,
						   Locale enforcedLocale, String enforcedCurrencyCode, String domainDefault,
						   String associationDefault, int changeLogPollInterval, int paymentsEnvironment,
						   String webProductTarget, String responsibleGamblingTarget, String appVariant,
						   String marsPath, AuthenticationProviderParameters parameters,
						   HardcodedFeatureSet hardcodedFeaturesProvider,
						   String pushMessageProductCode, List<String> supportedDeepLinks,
							String webSocketHost, String bratadexWebSocketHost) {
		this.applicationId = applicationId;
		this.domainMarketDefault = domainMarketDefault;
		this.platformId = platformId;
		this.productLoginTypeDefault = productLoginTypeDefault;
		this.appVersionName = appVersionName;
		this.appVersionCode = appVersionCode;
		this.enforcedLocale = enforcedLocale;
		this.enforcedCurrencyCode = enforcedCurrencyCode;
		this.domainDefault = domainDefault;
		this.associationDefault = associationDefault;
		this.changeLogPollInterval = changeLogPollInterval;
		this.paymentsEnvironment = paymentsEnvironment;
		this.webProductTarget = webProductTarget;
		this.responsibleGamblingTarget = responsibleGamblingTarget;
		this.appVariant = appVariant;
		this.marsPath = marsPath;
		this.authenticationParameters = parameters;
		this.hardcodedFeaturesProvider = hardcodedFeaturesProvider;
		this.pushMessageProductCode = pushMessageProductCode;
		this.supportedDeepLinks = supportedDeepLinks;
		this.webSocketHost = webSocketHost;
		this.bratadexWebSocketHost = bratadexWebSocketHost;
	}

	@Override
	public String getApplicationId() { return this.applicationId; }
	@Override
	public String getDomainMarketDefault() {
		return this.domainMarketDefault;
	}
	@Override
	public int getPlatformID() {
		return this.platformId;
	}
	@Override
	public int getProductLoginTypeDefault() {
		return this.productLoginTypeDefault;
	}
	@Override
	public String getAppVersionName() {
		return this.appVersionName;
	}
	@Override
	public int getAppVersionCode() {
		return this.appVersionCode;
	}
	@Override
	public Locale getEnforcedLocale() {
		return this.enforcedLocale;
	}
	@Override
	public String getEnforcedCurrencyCode() {
		return this.enforcedCurrencyCode;
	}
	@Override
	public String getDomainDefault() {
		return this.domainDefault;
	}
	@Override
	public String getWebSocketHost() { return this.webSocketHost;}
	@Override
	public String getBratadexWebSocketHost() { return  this.bratadexWebSocketHost;}
	@Override
	public int getChangelogPollInterval() {
		return this.changeLogPollInterval;
	}
	@Override
	public int getPaymentsEnvironment() { return this.paymentsEnvironment; }
	/**
	 * Market, environment and store are not held here but read from AppDep.getDep() on each call,
	 * so they follow that dependency rather than the constructor.
	 */
	@Override
	public String getMarket() { return AppDep.getDep().getFlavorMarket(); }
	@Override
	public String getEnvironment() { return AppDep.getDep().getFlavorEnvironment(); }
	@Override
	public String getStore() { return AppDep.getDep().getFlavorStore(); }
	@Override
	public String getAppVariant() {
		return appVariant;
	}
	@Override
	public String getRGTarget() { return this.responsibleGamblingTarget; }
	/**
	 * The only getter that guards null: a null marsPath comes back as an empty string.
	 */
	@Override
	public String getMARSPath() { return marsPath != null ? marsPath : ""; }

	/**
	 * The three methods using hardcodedFeaturesProvider throw NullPointerException if the
	 * constructor received null for it.
	 */
	@Override
	public Set<HardcodedFeaturesProvider.ConfigurableFeature> getApplicationFeatures() {
		return this.hardcodedFeaturesProvider.getFeatures();
	}

	@Override
	public void updateApplicationFeatures(String updatedFeatureFlags) {
		this.hardcodedFeaturesProvider.updateFeatures(updatedFeatureFlags);
	}

	@Override
	public boolean isFeatureEnabled(final HardcodedFeaturesProvider.ConfigurableFeature feature) {
		return hardcodedFeaturesProvider.isEnabled(feature);
	}

	/**
	 * This overload ignores the stored HardcodedFeatureSet and asks the app-wide
	 * EnabledFeaturesProvider, so the two isFeatureEnabled calls consult different sources.
	 */
	@Override
	public boolean isFeatureEnabled(final EnabledFeaturesProvider.Feature feature) {
		return AppDep.getDep().getEnabledFeaturesProvider().isFeatureEnabled(feature);
	}

	/**
	 * Delegates to the authentication parameters passed to the constructor; if those were null,
	 * this call throws.
	 */
	@Override
	public boolean isAuthParameterEnabled(int parameter) {
		return authenticationParameters.isEnabled(parameter);
	}

	@Override
	public String getPushMessageProductCode() {
		return this.pushMessageProductCode;
	}

	/**
	 * Returns the very list the constructor received, so changes made by either holder are seen by
	 * the other.
	 */
	@Override
	public List<String> getSupportedDeepLinks() { return this.supportedDeepLinks; }

	/**
	 * Uses contains, not equals, so an id made of SLOTS_APPID plus a .debug suffix still counts as
	 * slots; a null applicationId makes this throw NullPointerException.
	 */
	@Override
	public boolean isSlots() { return getApplicationId().contains(SLOTS_APPID); }

	/**
	 * Read live from AppDep, like market and environment.
	 */
	@Override
	public boolean isDebug() { return AppDep.getDep().isDebug(); }

	@Override
	public String getWebProductTarget() { return this.webProductTarget; }
}
