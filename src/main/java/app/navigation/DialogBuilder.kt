/*
 * Declares the contract for building and driving a dialog: nullable properties hold the dialog's
 * text, styling, data, receivers, priority and flags, and the with* methods each return a
 * DialogBuilder so that setup can be chained in one expression. The click, clickPositive and
 * clickNegative methods carry an optional Bundle and return nothing, so they report a user's
 * choice rather than continue the chain.
 */
package app.navigation

import android.os.Bundle
import android.os.ResultReceiver
import com.calbeza.component.providers.DialogPriorities
import com.calbeza.component.uiEvents.UIEventMessageType

interface DialogBuilder {
    /**
     * Non-null flags must always hold a value, unlike the nullable fields around them.
     */
    var autoDismiss: Boolean
    var buttonNegativeText: CharSequence?
    var buttonPositiveStyle: Int?
    var buttonPositiveText: CharSequence?
    var dialogData: Bundle?
    var dialogEventType: UIEventMessageType?
    var dialogPriorities: DialogPriorities?
    var dismissOnLogout: Boolean
    var hasCloseIcon: Boolean
    var hasShadedBackground: Boolean
    var message: CharSequence?
    var presentationLayerDisplayInterface: PresentationListener?
    var resultReceiver: ResultReceiver?
    var stackingDialogResultReceiver: ResultReceiver?
    var title: CharSequence?
    var uuid: String?

    fun withTitle(titleText: CharSequence): DialogBuilder
    /**
     * Overloads taking an Int take a number in place of text, so callers can pass either form.
     */
    fun withTitle(res: Int): DialogBuilder
    fun withMessage(messageText: CharSequence): DialogBuilder
    fun withMessage(res: Int): DialogBuilder
    fun withCloseIcon(shouldShow: Boolean): DialogBuilder
    fun withShadedBackground(shouldShow: Boolean): DialogBuilder
    fun withEventType(EventType: UIEventMessageType): DialogBuilder
    /**
     * Accepts another DialogBuilder, or null, as its argument.
     */
    fun withModel(model: DialogBuilder?): DialogBuilder
    fun withButtonPositive(positiveButtonText: CharSequence): DialogBuilder
    fun withButtonPositive(positiveButtonText: Int): DialogBuilder
    fun withButtonPositiveStyle(positiveButtonStyle: Int): DialogBuilder
    fun withButtonNegative(negativeButtonText: CharSequence): DialogBuilder
    fun withButtonNegative(negativeButtonText: Int): DialogBuilder
    fun withDialogData(dialogData: Bundle?): DialogBuilder
    fun withResultReceiver(dialogResultReceiver: ResultReceiver): DialogBuilder
    fun withStackingDialogResultReceiver(dialogResultReceiver: ResultReceiver): DialogBuilder
    fun withCallback(callBackListener: ConfirmationListener?): DialogBuilder
    /**
     * Unlike the ConfirmationListener overload above, this one does not accept null.
     */
    fun withCallback(callBackListener: ConfirmationListener2): DialogBuilder
    fun withPresentationLayerCallback(callBackListener: PresentationListener?): DialogBuilder
    fun withDialogEventType(dialogEventType: UIEventMessageType?): DialogBuilder
    fun withAutoDismiss(autoDismiss: Boolean): DialogBuilder
    /**
     * Calling it with no argument passes true.
     */
    fun withDismissOnLogout(dismissOnLogout: Boolean = true): DialogBuilder
    fun withPriority(priorities: DialogPriorities?): DialogBuilder
    /**
     * A null Bundle is allowed for each click method.
     */
    fun click(clickData: Bundle?)
    fun clickPositive(clickData: Bundle?)
    fun clickNegative(clickData: Bundle?)
}
