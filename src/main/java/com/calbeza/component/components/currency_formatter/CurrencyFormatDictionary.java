/*
 * Holds a currency's formatting settings as a plain mutable object. Gson can read or write it as
 * JSON under short keys, and the Parcel wrapper can pass it between Android components.
 * Companion.toDictionary copies a CurrencyConfiguration into a new dictionary field by field.
 * parse() builds a new CurrencyConfiguration from the current fields, so a config can round-trip
 * through JSON or a Parcel as this class. Neither direction checks values; each only assigns them.
 */
package com.calbeza.component.components.currency_formatter;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.money.format.CurrencyConfiguration;

@Parcel
public final class CurrencyFormatDictionary {
    /**
     * Single shared instance holding the factory method; the private constructor keeps it the only
     * one.
     */
    public static final Companion Companion = new Companion();

    /**
     * Each field is serialized under the key in its annotation rather than its Java name, so
     * renaming a field is harmless but changing a key stops JSON with the old key from matching.
     */
    @SerializedName("DS")
    private String decimalSeparator = ".";

    @SerializedName("GS")
    private String groupSeparator = ",";

    @SerializedName("GST")
    private int groupSeparatorThreshold;

    @SerializedName("GT")
    private int groupThreshold;

    @SerializedName("SSA")
    private boolean hasSpaceBetweenSymbolAndAmount;

    @SerializedName("NDP")
    private int numberOfDecimalPlaces;

    @SerializedName("SUS")
    private String singleUnitSymbol = "";

    @SerializedName("CS")
    private String symbol = "";

    @SerializedName("PCS")
    private boolean isSymbolPrefixed;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Reads each getter of config once and stores the value through the matching setter; a
         * null String returned by config replaces the default as null.
         */
        public final CurrencyFormatDictionary toDictionary(CurrencyConfiguration config) {
            CurrencyFormatDictionary currencyFormatDictionary = new CurrencyFormatDictionary();
            currencyFormatDictionary.setSymbol(config.getSymbol());
            currencyFormatDictionary.setGroupSeparator(config.getGroupSeparator());
            currencyFormatDictionary.setGroupSeparatorThreshold(config.getGroupSeparatorThreshold());
            currencyFormatDictionary.setDecimalSeparator(config.getDecimalSeparator());
            currencyFormatDictionary.setSymbolPrefixed(config.isSymbolPrefixed());
            currencyFormatDictionary.setHasSpaceBetweenSymbolAndAmount(config.getHasSpaceBetweenSymbolAndAmount());
            currencyFormatDictionary.setSingleUnitSymbol(config.getSingleUnitSymbol());
            currencyFormatDictionary.setNumberOfDecimalPlaces(config.getNumberOfDecimalPlaces());
            currencyFormatDictionary.setGroupThreshold(config.getGroupThreshold());
            return currencyFormatDictionary;
        }
    }

    public final String getDecimalSeparator() {
        return this.decimalSeparator;
    }

    public final String getGroupSeparator() {
        return this.groupSeparator;
    }

    public final int getGroupSeparatorThreshold() {
        return this.groupSeparatorThreshold;
    }

    public final int getGroupThreshold() {
        return this.groupThreshold;
    }

    public final boolean getHasSpaceBetweenSymbolAndAmount() {
        return this.hasSpaceBetweenSymbolAndAmount;
    }

    public final int getNumberOfDecimalPlaces() {
        return this.numberOfDecimalPlaces;
    }

    public final String getSingleUnitSymbol() {
        return this.singleUnitSymbol;
    }

    public final String getSymbol() {
        return this.symbol;
    }

    public final boolean isSymbolPrefixed() {
        return this.isSymbolPrefixed;
    }

    public final CurrencyConfiguration parse() {
        // Arguments are positional and must follow CurrencyConfiguration's constructor: symbol,
        // groupSeparator, groupSeparatorThreshold, decimalSeparator, the two flags,
        // singleUnitSymbol, numberOfDecimalPlaces, groupThreshold; swapping two ints would still
        // compile but mix up the settings.
        return new CurrencyConfiguration(this.symbol, this.groupSeparator, this.groupSeparatorThreshold, this.decimalSeparator, this.isSymbolPrefixed, this.hasSpaceBetweenSymbolAndAmount, this.singleUnitSymbol, this.numberOfDecimalPlaces, this.groupThreshold);
    }

    public final void setDecimalSeparator(String decimalSeparator) {
        this.decimalSeparator = decimalSeparator;
    }

    public final void setGroupSeparator(String groupSeparator) {
        this.groupSeparator = groupSeparator;
    }

    public final void setGroupSeparatorThreshold(int groupSeparatorThreshold) {
        this.groupSeparatorThreshold = groupSeparatorThreshold;
    }

    public final void setGroupThreshold(int groupThreshold) {
        this.groupThreshold = groupThreshold;
    }

    public final void setHasSpaceBetweenSymbolAndAmount(boolean hasSpaceBetweenSymbolAndAmount) {
        this.hasSpaceBetweenSymbolAndAmount = hasSpaceBetweenSymbolAndAmount;
    }

    public final void setNumberOfDecimalPlaces(int numberOfDecimalPlaces) {
        this.numberOfDecimalPlaces = numberOfDecimalPlaces;
    }

    public final void setSingleUnitSymbol(String singleUnitSymbol) {
        this.singleUnitSymbol = singleUnitSymbol;
    }

    public final void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public final void setSymbolPrefixed(boolean isSymbolPrefixed) {
        this.isSymbolPrefixed = isSymbolPrefixed;
    }
}
