/*
 * Holds mutable currency display settings, defaulting to an empty unprefixed symbol, comma
 * grouping from 1000, a dot decimal separator and two decimal places.
 */
package app.money.format

internal data class CurrencyConfiguration(
    var symbol: String = "",
    var groupSeparator: String = ",",
    var groupSeparatorThreshold: Int = 1000,
    var decimalSeparator: String = ".",
    var isSymbolPrefixed: Boolean = false,
    var hasSpaceBetweenSymbolAndAmount: Boolean = false,
    var singleUnitSymbol: String = "",
    var numberOfDecimalPlaces: Int = 2,
    var groupThreshold: Int = 1000,
)
