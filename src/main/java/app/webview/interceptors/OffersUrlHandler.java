package app.webview.interceptors;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.call_to_action.CTAType;
import com.calbeza.component.components.call_to_action.CallToActionDictionary;
import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;
import com.calbeza.component.providers.HardcodedFeaturesProvider;

import app.bridge.ActionBridge;
import app.device2.UrlString;
import app.webview2.UrlPluginWebViewClient;

import java.util.HashMap;

public class OffersUrlHandler extends UrlInterceptor {

    private UrlString urlStr;

    private ActionBridge getCTAProvider() {
        return AppDepComponent.getComponentDep().getOrchestratorInterface().getCtaProvider();
    }

    /**
     * The type parameter is parsed as an integer and mapped by CTAType.getByValue. A missing
     * parameter gives NONE, and a non-numeric value makes Integer.parseInt throw
     * NumberFormatException out of process.
     */
    private CTAType getCTAType() {
        String type = urlStr.getParamVal("type");
        return type != null ? CTAType.getByValue(Integer.parseInt(type)) : CTAType.NONE;
    }

    private String getGameToken() {
        return urlStr.getParamVal("gameid");
    }

    private String getOptInId() {
        return urlStr.getParamVal("optinid");
    }

    private boolean isCTA() {
        return this.urlStr != null && this.urlStr.containsKey("offerid");
    }

    private boolean isOffer() {
        return this.urlStr.startsWith("gaming://offer");
    }


    private boolean isOfferViewed() {
        return this.urlStr.startsWith("gaming://offerviewed");
    }

    /**
     * Uses exact string comparison with the base product URL or that URL followed by home, so
     * added arguments or a different case do not match.
     */
    private boolean isRedirectToGamesSite() {
        String baseUrl = AppDepComponent.getComponentDep().getClientConstantsInterface().getBaseWebProductURL();
        return this.urlStr.toString().equals(baseUrl) || this.urlStr.toString().equals(baseUrl + "home");
    }

    private String promotionName(UrlString urlStr) {
        return urlStr.getParamVal("offerid");
    }

    /**
     * Sends PROMO_DETAIL_VIEWED with the promotion page attribute, using an empty string when no
     * promotion is known.
     */
    private void tagOfferViewed(String promotion) {
        if (promotion == null) {
            promotion = "";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(AnalyticsTags.AttributeKeys.PROMOTION_PAGE.getKey(), promotion);

        AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(
                AnalyticsTags.Events.PROMO_DETAIL_VIEWED.getTag(),
                map
        );
    }

    @Override
    public boolean process(String url, UrlPluginWebViewClient membersWebViewClient) {
        this.urlStr = init(url);
        String currentPlace = AnalyticsTags.Screens.OFFERS.getTag();
        // The offerid value names the promotion for every call-to-action and analytics call below;
        // an absent offerid becomes an empty string.
        String promotion = promotionName(this.urlStr);
        if (promotion == null) {
            promotion = "";
        }
        boolean loadUrl;
        if (isOffer()) {
            if (isOfferViewed()) {
                this.tagOfferViewed(promotion);
                loadUrl = false;
            } else if (this.isCTA()) {

                // When the CasinoTypeHomePage feature is enabled, a finish message carrying
                // CASINO_OFFERS_CLOSE is created before the call-to-action runs.
                if(AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.CasinoTypeHomePage)){
                    UIEventMessage_FinishWebView finishWebEvent = new UIEventMessage_FinishWebView<>(WebViewResult.CASINO_OFFERS_CLOSE);
                }

                final CTAType ctaType = this.getCTAType();

                switch (ctaType) {
                    case OPT_IN:
                        final CallToActionDictionary message = new CallToActionDictionary();
                        message.setOfferId(this.getOptInId());
                        this.getCTAProvider().optIn(message, currentPlace, promotion);
                        loadUrl = false;
                        break;
                    case JOIN:
                        getCTAProvider().join(currentPlace, promotion);
                        loadUrl = false;
                        break;
                    case DEPOSIT:
                        getCTAProvider().deposit(currentPlace, promotion);
                        loadUrl = false;
                        break;
                    // Both game-launch types open game info with the gameid parameter, which is
                    // null when that parameter is absent.
                    case LAUNCH_GAME_WITH_TOKEN:
                    case LAUNCH_GAME:
                        this.getCTAProvider().openGameInfo(this.getGameToken(), currentPlace, promotion);
                        loadUrl = false;
                        break;
                    case LAUNCH_LOBBY:
                        this.getCTAProvider().launchBingoLobby(currentPlace, promotion);
                        loadUrl = false;
                        break;
                    // Unrecognised types, including NONE from a missing type parameter, let the
                    // URL load.
                    default:
                        loadUrl = true;
                }
            } else {
                loadUrl = true;
            }
        } else if (isRedirectToGamesSite()) {
            loadUrl = false;
        } else {
            loadUrl = true;
        }
        return loadUrl;
    }
}
