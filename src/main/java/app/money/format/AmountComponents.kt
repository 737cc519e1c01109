package app.money.format

import java.math.BigDecimal

/**
 * Amount split into its [sign], its [integral] part and its [fractional] part.
 */
internal data class AmountComponents(val sign: Int, val integral: BigDecimal, val fractional: BigDecimal)
