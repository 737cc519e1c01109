package app.money.format

import app.events.EventHandler
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.currency_formatter.UIEventMessage_CurrencyFormatUpdated
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_CoreContentUpdated
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Formats money amounts with the currency format of the core content (AppDepComponent's
 * CURRENCY_FORMATTER_PROVIDER). The format is read again on every core content update, and
 * CURRENCY_FORMAT_UPDATED then tells the views that show amounts.
 */
class CurrencyFormatterProvider : EventHandler() {

    private var configuration = CurrencyConfiguration()
    private var configured = false

    /**
     * The format is not read here: the component is set up before the orchestrator's core content
     * provider exists. It is read on the first amount formatted and on each core content update.
     */
    init {
        register()
    }

    @Subscribe
    fun onEventMessage(event: UIEventMessage_CoreContentUpdated) {
        addToUIEventQueue(event)
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val event = uiEvent
            if (event.uiEventType == UIEventMessageType.CORE_CONTENT_UPDATED) {
                updateConfiguration()
            }
            super.handleIncomingEvents(event)
        }
    }

    override fun isShutdownRequired(): Boolean {
        return true
    }

    /**
     * Keeps the current format while there is no core content.
     */
    private fun updateConfiguration() {
        val dictionary = AppDepComponent.getComponentDep().contentProviderInterface?.currencyFormatDictionary ?: return
        configuration = dictionary.parse()
        configured = true
        UIEventMessage_CurrencyFormatUpdated(UIEventMessageType.CURRENCY_FORMAT_UPDATED)
    }

    /**
     * Rounds to the format's decimal places, groups the whole part once it reaches
     * groupSeparatorThreshold and places the symbol; for example 1234.5 gives "£1,234.50". An
     * amount below one unit is shown in minor units when the format has a single-unit symbol
     * (0.5 gives "50p"). A null amount gives "".
     */
    fun getFormattedAmount(amount: Number?): String {
        if (amount == null) return ""
        if (!configured) updateConfiguration()
        val config = configuration
        val decimalPlaces = maxOf(config.numberOfDecimalPlaces, 0)
        val components = split(BigDecimal(amount.toString()).setScale(decimalPlaces, RoundingMode.HALF_UP))
        val sign = if (components.sign < 0) "-" else ""
        val minorUnits = components.fractional.movePointRight(decimalPlaces).toBigInteger()
        if (components.integral.signum() == 0 && minorUnits.signum() != 0 && config.singleUnitSymbol.isNotEmpty()) {
            return sign + minorUnits + config.singleUnitSymbol
        }
        var number = group(components.integral, config)
        if (decimalPlaces > 0) {
            number += config.decimalSeparator + minorUnits.toString().padStart(decimalPlaces, '0')
        }
        val space = if (config.hasSpaceBetweenSymbolAndAmount && config.symbol.isNotEmpty()) " " else ""
        return sign + if (config.isSymbolPrefixed) config.symbol + space + number else number + space + config.symbol
    }

    private fun split(value: BigDecimal): AmountComponents {
        val absolute = value.abs()
        val integral = absolute.setScale(0, RoundingMode.DOWN)
        return AmountComponents(value.signum(), integral, absolute.subtract(integral))
    }

    /**
     * Groups of as many digits as groupThreshold has zeros (1000 gives groups of three).
     */
    private fun group(integral: BigDecimal, config: CurrencyConfiguration): String {
        val digits = integral.toBigInteger().toString()
        val groupSize = config.groupThreshold.toString().length - 1
        if (groupSize < 1 || integral < BigDecimal(config.groupSeparatorThreshold)) return digits
        return digits.reversed().chunked(groupSize).map { it.reversed() }.reversed().joinToString(config.groupSeparator)
    }
}
