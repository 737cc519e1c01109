/*
 * Holds one call-to-action offer as parsed from a feed, with Gson mapping the short JSON key on
 * each field, and exposes it through the PromotionPayload getters and setters. Besides the raw
 * integer type, it offers getCTAType, which turns that code into a CTAType and treats a missing or
 * unknown code as NONE. The no-argument constructor, used by the Parcel wrapper, leaves every
 * field null.
 */
package com.calbeza.component.components.call_to_action;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.bridge.PromotionPayload;
import app.config.FeedResponseBase;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcel
public class CallToActionDictionary extends FeedResponseBase implements PromotionPayload {
    /**
     * Keys are the short JSON names from the feed; for example, TY holds the numeric code that
     * getCTAType resolves.
     */
    @SerializedName("ID")
    private String offerId;
    @SerializedName("MS")
    private String messageSuccess;
    @SerializedName("MA")
    private String messageAlreadyOptedIn;
    @SerializedName("ME")
    private String messageError;
    @SerializedName("D")
    private String link;
    @SerializedName("GT")
    private String gameToken;
    @SerializedName("TY")
    private Integer type;
    @SerializedName("TX")
    private String text;
    /**
     * It has no SerializedName, so Gson matches it by the field name promotionName itself.
     */
    private String promotionName;

    /**
     * Arguments are stored as given, with no checks; null is allowed for all nine.
     */
    public CallToActionDictionary(String offerId, String messageSuccess, String messageAlreadyOptedIn, String messageError, String link, String gameToken, Integer type, String text, String promotionName) {
        super(null, null, 3, null);
        this.offerId = offerId;
        this.messageSuccess = messageSuccess;
        this.messageAlreadyOptedIn = messageAlreadyOptedIn;
        this.messageError = messageError;
        this.link = link;
        this.gameToken = gameToken;
        this.type = type;
        this.text = text;
        this.promotionName = promotionName;
    }

    @Override
    public String getOfferId() {
        return this.offerId;
    }

    @Override
    public String getMessageSuccess() {
        return this.messageSuccess;
    }

    @Override
    public String getMessageAlreadyOptedIn() {
        return this.messageAlreadyOptedIn;
    }

    @Override
    public String getMessageError() {
        return this.messageError;
    }

    @Override
    public String getLink() {
        return this.link;
    }

    @Override
    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public String getGameToken() {
        return this.gameToken;
    }

    @Override
    public void setGameToken(String gameToken) {
        this.gameToken = gameToken;
    }

    @Override
    public Integer getType() {
        return this.type;
    }

    @Override
    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getPromotionName() {
        return this.promotionName;
    }

    @Override
    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public CallToActionDictionary() {
        // 511 is 1+2+4+...+256, every one of the nine mask bits, so the delegating constructor
        // nulls each argument.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    // Each bit set in i replaces the matching argument with its default, null.
    public CallToActionDictionary(String offerId, String messageSuccess, String messageAlreadyOptedIn, String messageError, String link, String gameToken, Integer type, String text, String promotionName, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : offerId, (i & 2) != 0 ? null : messageSuccess, (i & 4) != 0 ? null : messageAlreadyOptedIn, (i & 8) != 0 ? null : messageError, (i & 16) != 0 ? null : link, (i & 32) != 0 ? null : gameToken, (i & 64) != 0 ? null : type, (i & 128) != 0 ? null : text, (i & 256) != 0 ? null : promotionName);
    }

    /**
     * A null type goes straight to NONE; otherwise getByValue resolves it, so type 7 gives
     * LAUNCH_GAME_WITH_TOKEN and type 12 gives NONE. The result is therefore never null.
     */
    public CTAType getCTAType() {
        CTAType ctaType;
        // It reads through getType rather than the field, so a subclass that overrides the getter
        // is honored.
        Number type = getType();
        if (type == null) {
            ctaType = null;
        } else {
            int value = type.intValue();
            ctaType = CTAType.Companion.getByValue(value);
        }
        // Only a null type leaves ctaType null, since getByValue already returns NONE for
        // unmatched codes.
        return ctaType == null ? CTAType.NONE : ctaType;
    }

    @Override
    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    @Override
    public void setMessageSuccess(String messageSuccess) {
        this.messageSuccess = messageSuccess;
    }

    @Override
    public void setMessageAlreadyOptedIn(String messageAlreadyOptedIn) {
        this.messageAlreadyOptedIn = messageAlreadyOptedIn;
    }

    @Override
    public void setMessageError(String messageError) {
        this.messageError = messageError;
    }
}
