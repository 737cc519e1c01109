/*
 * Describes a bonus dialog that is configured through chained with-methods, each of which returns
 * the same instance. Its display values are derived on every read from the application context:
 * the link colour, the redeemed-amount text and a terms line with a clickable span.
 * createDialogDataBundleFromModel stores a wrapped copy of the model in dialogData under
 * BONUS_DIALOG_MODEL_KEY, and getModel reads such a Bundle back into a model.
 */
package com.calbeza.component.components.bonus_dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import app.bellerio.BelleRioBuilder
import com.calbeza.component.AppDepComponent
import com.calbeza.component.providers.StackingDialogModel
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog
import com.calbeza.notabene.Parcel
import com.calbeza.notabene.Parcels
import app.navigation.DialogBuilder
import resources.R

@Parcel
class BelleRioModel : StackingDialogModel(), BelleRioBuilder {
    @JvmField
    var type: BelleRioType? = null
    @JvmField
    var urlOfferId: String? = null
    private var amount: Float? = null

    override fun getAmount(): Float? = amount

    override fun setAmount(amount: Float?) {
        this.amount = amount
    }
    /**
     * The colour is looked up through the app context on each read and is not cached.
     */
    val colour: Int get() = ContextCompat.getColor(context, R.color.green_button_v8)
    val context: Context get() = AppDepComponent.getComponentDep().getAppContext()
    val description: String
        get() {
            // The amount is formatted by the app's currency formatter and placed into the redeemed
            // description string.
            val formattedAmount = AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(amount)
            return context.getString(R.string.bonus_dialog_description_redeemed, formattedAmount)
        }

    fun getTermsAndConditions(clickableLink: ClickableSpan): SpannableString {
        val link = context.getString(R.string.bonus_dialog_terms_and_conditions_link)
        val linkText = context.getString(R.string.bonus_dialog_terms_and_conditions, link)
        // For example, if the link is "T&Cs" and linkText is "See T&Cs", startIndex is 4 and
        // endIndex is 8. If the template does not contain the link, indexOf gives -1 and setSpan
        // rejects the range.
        val startIndex = linkText.indexOf(link)
        val endIndex = startIndex + link.length

        return SpannableString(linkText).apply {
            setSpan(
                    clickableLink,
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                   )
        }
    }

    override fun withUrlOfferId(urlOfferId: String?): BelleRioBuilder {
        this.urlOfferId = urlOfferId
        return this
    }

    override fun withBonusType(belleRioType: BelleRioType): BelleRioBuilder {
        this.type = belleRioType
        return this
    }

    override fun withAmount(amount: String?): BelleRioBuilder {
        // A null string leaves amount as null, and a non-numeric string makes toFloat throw
        // NumberFormatException.
        this.amount = amount?.toFloat()
        return this
    }

    override fun createDialogDataBundleFromModel(): BelleRioBuilder {
        // The Bundle is built from the model's current fields, so setters must run before this
        // call, and the amount is not carried by the Parcelable wrapper.
        dialogData = Bundle().apply { putParcelable(BONUS_DIALOG_MODEL_KEY, Parcels.wrap(this@BelleRioModel)) }
        return this
    }

    companion object {

        fun create(uuid: String): BelleRioBuilder {
            // The cast throws if withUUID returns something that is not a BelleRioBuilder.
            return BelleRioModel().withUUID(uuid) as BelleRioBuilder
        }

        fun show(stackingDialogModel: DialogBuilder) {
            UIEventMessage_DisplayDialog(UIEventMessageType.BONUS_DIALOG_SHOW,stackingDialogModel )
        }

        fun createBundleFromModel(belleRioModel: BelleRioBuilder): Bundle {
            return Bundle().apply { putParcelable(BONUS_DIALOG_MODEL_KEY, Parcels.wrap(belleRioModel)) }
        }

        fun getModel(bundle: Bundle?): BelleRioModel {
            // The cast throws if the key holds a wrapped object that is not a BelleRioModel.
            return Parcels.unwrap<Any>(bundle?.getParcelable(BONUS_DIALOG_MODEL_KEY)) as BelleRioModel
        }

        const val BONUS_DIALOG_MODEL_KEY = "BONUS_DIALOG_MODEL_KEY"

    }
}
