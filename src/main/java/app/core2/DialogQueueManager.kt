/*
 * Keeps pending dialog requests in a vector sorted by descending priority, and only the front
 * element is ever presented. Requests arrive through the EventBus subscribers and are queued as UI
 * events. handleIncomingEvents then adds dialogs, removes dismissed ones or calls
 * dispatchPriorityChanged. Each add, remove or clear checks whether the head changed and posts a
 * message to a main-looper Handler that presents the head if it is not yet shown. The presented
 * dialog reports back through a ResultReceiver packed into its bundle, which sets the shown flag,
 * confirms, or drops the dialog when the user dismisses it.
 */
package app.core2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.ResultReceiver
import app.events.DialogEvent
import app.navigation.DialogBuilder
import app.navigation.DialogQueue
import app.session2.DialogConfirmListener
import app.ui.event.PresentationEventMessage
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.providers.StackingDialogModel
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog
import com.calbeza.component.uiEvents.UIEventMessage_GameSession
import com.calbeza.orchestrator.uiEvents.UIEventMessage_DialogDismiss
import java.util.NoSuchElementException
import java.util.Vector

/**
 * A queue specifically used for managing dialogs being displayed.  As you can only display 1 dialog at a time we need to
 * prioritise incoming dialog request based on what is being displayed.  This can also be used for keeping track of which
 * dialog is being presented and if one is dismissed the next most important one can be presented.
 */
class DialogQueueManager : BaseUIEventHandler(), DialogQueue {

    /**
     * Index 0 is the current dialog and priorities never rise towards the back; add() relies on
     * that order to place a new element in a single pass.
     */
    var priorityQueue : Vector<DialogEvent> = Vector()

    companion object {
        // Handler delays are in milliseconds, so a waiting dialog is re-checked every 60 seconds
        // even if nothing is added or removed.
        private const val DIALOG_HANDLER_POLL_DELAY = (1000*60).toLong()
        private const val CHECK_FOR_WAITING_DIALOGS = 1
    }

    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == CHECK_FOR_WAITING_DIALOGS) {
                displayDialogs()
                // handleMessage runs after its own message has left the queue, so unless another
                // check is already pending this sets up the next delayed check.
                pollDialogQueueWithDelay()
            }
        }
    }

    init {
        register()

        // Starts the periodic check loop as soon as the manager is built.
        pollDialogQueueWithDelay()
    }

    override fun getModuleTag(): String = DialogQueueManager::class.java.canonicalName.toString()

    override fun isShutdownRequired(): Boolean {
        return true
    }

    /**
     * A display message goes through handleDialogDisplayEvent and then also through the type
     * switch below; the DISMISS_DIALOG branch relies on those events being
     * UIEventMessage_DialogDismiss instances.
     */
    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val uiEvent = uiEvent
            if(uiEvent is UIEventMessage_DisplayDialog) {
                handleDialogDisplayEvent(uiEvent)
            }
            when (uiEvent.uiEventType) {
                UIEventMessageType.GAME_SESSION_UPDATE_API -> dispatchPriorityChanged()
                UIEventMessageType.DISMISS_DIALOG -> {
                    val dialogDismiss = uiEvent as UIEventMessage_DialogDismiss
                    removeDialogFromQueue(dialogDismiss.dialogTypeId)
                }
                else -> {}
            }
        }
    }

    /**
     * Matches on the dialog type id, not the uuid, so a head with eventType 5 is removed by a
     * dismiss carrying id 5; an empty queue or a mismatch changes nothing and does not poll.
     */
    private fun removeDialogFromQueue(currentDialogTypeId: Int) {
        var discardDialog : DialogEvent? = null

        // Only the element at the front of the queue is checked
        val iterator = priorityQueue.iterator()
        if (iterator.hasNext()) {
            val dialogElement = iterator.next()
            if(dialogElement.eventType == currentDialogTypeId) {
                discardDialog = dialogElement
            }
        }

        discardDialog?.let {
            remove(it)
        }
    }

    /**
     * Skips the confirmed, dismissed and priority-changed types that this class builds in its
     * dispatch methods, so they are never queued as new dialogs.
     */
    private fun handleDialogDisplayEvent(dialog: UIEventMessage_DisplayDialog) {
        when (dialog.uiEventType) {
            UIEventMessageType.DIALOG_CONFIRMED,
            UIEventMessageType.DIALOG_DISMISSED,
            UIEventMessageType.DIALOG_PRIORITY_CHANGED -> {}
            else -> {
                addDialog(dialog)
            }
        }
    }

    private fun dispatchPriorityChanged() {
        com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_DisplayDialog(UIEventMessageType.DIALOG_PRIORITY_CHANGED)
        UIEventMessage_DisplayDialog(UIEventMessageType.DIALOG_PRIORITY_CHANGED)
    }

    private fun dispatchDialogConfirmed(dialogModel: DialogBuilder?) {
        dialogModel?.let{
            com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_DisplayDialog(UIEventMessageType.DIALOG_CONFIRMED, it)
            UIEventMessage_DisplayDialog(UIEventMessageType.DIALOG_CONFIRMED, it)
        }
    }

    private fun dispatchDialogDismissed() {
        com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_DisplayDialog(UIEventMessageType.DIALOG_DISMISSED)
        UIEventMessage_DisplayDialog(UIEventMessageType.DIALOG_DISMISSED)
    }

    /**
     * Messages without a stackingDialogModel are dropped without any result.
     */
    private fun addDialog(dialog: UIEventMessage_DisplayDialog) {
        dialog.stackingDialogModel?.let {
            addDialog(it)
        }
    }

    /**
     * Returns true only when the dialog was queued. A uuid that is already present returns false,
     * and a null uuid is never seen as a duplicate. Priority and event type must both hold Int
     * values for the casts to succeed.
     */
    override fun addDialog(dialogModel: DialogBuilder) : Boolean {
        val uuid = dialogModel.uuid
        val priority = dialogModel.dialogPriorities?.value as Int
        val dialogEventType = dialogModel.dialogEventType?.value as Int

        // dismissOnLogout is read but does not affect queueing
        dialogModel.dismissOnLogout
        return if(!priorityQueueContainsUUID(uuid)) {
            add(DialogEvent(uuid, dialogEventType, priority, dialogModel))
            true
        } else
            false
    }

    /**
     * Linear scan over the whole queue; it returns false for a null uuid without scanning.
     */
    private fun priorityQueueContainsUUID(uuid: String?) : Boolean {
        var alreadyExistsInQueue = false

        if (uuid != null) {
            for (dialogElement in priorityQueue) {
                if(dialogElement.uuid == uuid)
                    alreadyExistsInQueue = true
            }
        }

        return alreadyExistsInQueue
    }

    /**
     * Inserts at the front, then one bubble pass moves the new element back while the next one has
     * a higher priority. For [5,3], adding 4 gives [4,5,3], which becomes [5,4,3] after one swap.
     * Because the comparison is strict, adding another 5 stays ahead of the existing 5 and becomes
     * the new head.
     */
    private fun add(dialogElement : DialogEvent) {
        var highestDialogElement : DialogEvent? = null

        if(!priorityQueue.isEmpty()) {
            highestDialogElement = priorityQueue.firstElement()
        }

        priorityQueue.insertElementAt(dialogElement, 0)

        for (i in 0 until priorityQueue.size-1) {
            val curr = priorityQueue[i]
            val next = priorityQueue[i+1]

            if (curr.priority < next.priority) {
                priorityQueue.setElementAt(next, i)
                priorityQueue.setElementAt(curr, i+1)
            }
        }

        //New element at top
        if (!priorityQueue.isEmpty() && highestDialogElement != priorityQueue.firstElement()) {
            dispatchPriorityChanged()
        }

        pollDialogQueue()
    }

    /**
     * The head is captured before removal, so removing a non-head element dispatches nothing
     * unless the queue ends up empty; it polls either way.
     */
    private fun remove(dialogElement : DialogEvent) {
        if(!priorityQueue.isEmpty()) {
            val highestDialogElement = priorityQueue.firstElement()
            priorityQueue.remove(dialogElement)

            if(priorityQueue.isEmpty() || highestDialogElement != priorityQueue.firstElement()) {
                dispatchPriorityChanged()
            }
        }

        pollDialogQueue()
    }


    override fun hasDialogsInQueue(): Boolean {
        return priorityQueue.size > 0
    }

    val currentDialogId : String?
        get() = getCurrentDialog()?.uuid

    /**
     * Dispatches even when the queue was already empty, and does not poll.
     */
    override fun clearDialogQueue() {
        priorityQueue.clear()
        dispatchPriorityChanged()
    }

    /**
     * Removes every dialog whose model has dismissOnLogout set. The scan restarts after each
     * removal because removing from the Vector shifts the indices.
     */
    override fun clearDialogsAfterLogout() {
        var highestDialogElement : DialogEvent? = null

        if(!priorityQueue.isEmpty()) {
            highestDialogElement = priorityQueue.firstElement()
        }

        var foundAndRemovedDialog = true
        var removedAnyDialog = false

        while (foundAndRemovedDialog) {
            foundAndRemovedDialog = false
            for (i in 0 until priorityQueue.size) {
                val dialog = priorityQueue.get(i)
                // A null model or a null flag counts as false, so those dialogs stay queued.
                if (dialog?.dialogModel?.dismissOnLogout ?: false) {
                    foundAndRemovedDialog = true
                    removedAnyDialog = true
                    priorityQueue.remove(dialog)
                    break
                }
            }
        }

        // Dispatches when removals changed the head, or whenever the queue is empty, even if
        // nothing was removed.
        if((removedAnyDialog && !priorityQueue.isEmpty() && highestDialogElement != priorityQueue.firstElement()) || priorityQueue.isEmpty()) {
            dispatchPriorityChanged()
        }

        pollDialogQueue()
    }

    private fun pollDialogQueue() {
        // Dropping pending checks first, including the 60-second one, collapses them into one
        // immediate check; handleMessage then sets up the delayed one again.
        mHandler.removeMessages(CHECK_FOR_WAITING_DIALOGS)
        mHandler.sendEmptyMessage(CHECK_FOR_WAITING_DIALOGS)
    }

    private fun pollDialogQueueWithDelay() {
        if (!mHandler.hasMessages(CHECK_FOR_WAITING_DIALOGS)) {
            mHandler.sendEmptyMessageDelayed(
                CHECK_FOR_WAITING_DIALOGS,
                DIALOG_HANDLER_POLL_DELAY)
        }
    }

    /**
     * firstElement throws on an empty Vector, so an empty queue yields null here.
     */
    private fun getCurrentDialog() : DialogEvent? {
        var highestDialogElement : DialogEvent? = null

        try {
            highestDialogElement = priorityQueue.firstElement()
        } catch (e: NoSuchElementException) {}

        return highestDialogElement
    }

    /**
     * Only the head is presented. shown is set only in onDisplay, so a poll that runs before that
     * callback builds another message for the same dialog.
     */
    private fun displayDialogs() {
        getCurrentDialog()?.let {
            if (!it.shown) {
                val type = UIEventMessageType.mapIdToInternalType(it.eventType)
                PresentationEventMessage(type, packageIt(it, object : DialogConfirmListener {
                    override fun onConfirmed(closingDialogElement: DialogEvent) {
                        closingDialogElement.dialogModel?.let {
                            dispatchDialogConfirmed(it)
                        }
                    }

                    override fun onDisplay(openingDialog: DialogEvent) {
                        openingDialog.shown = true
                        // If a higher-priority dialog became head while this one was opening, its
                        // uuid no longer matches currentDialogId and dispatchPriorityChanged is
                        // called.
                        if(currentDialogId != openingDialog.uuid) {
                            dispatchPriorityChanged()
                        }
                    }

                    // A user dismissal removes the dialog for good. Any other teardown clears
                    // shown so the next poll presents it again.
                    override fun onDestroyed(destroyedDialogElement: DialogEvent, dismissedViaUserAction: Boolean) {
                        if (dismissedViaUserAction) {
                            priorityQueue.remove(destroyedDialogElement)
                            dispatchDialogDismissed()
                        } else {
                            destroyedDialogElement.shown = false
                        }
                        pollDialogQueue()
                    }
                }))
            }
        }
    }

    private fun createTransferBundle(dialogModel: DialogBuilder, receiver: ResultReceiver): Bundle? {
        return StackingDialogModel.createBundleFromModel(dialogModel.withStackingDialogResultReceiver(receiver))
    }

    private fun packageIt(currentDialogElement : DialogEvent, callback: DialogConfirmListener): Bundle? {
        return currentDialogElement.dialogModel?.let {
            // With a null Handler, ResultReceiver calls onReceiveResult directly on the thread
            // that sends the result, not on the main looper.
            createTransferBundle(it, object : ResultReceiver(null) {
                // Result codes: 0 confirmed, 1 displayed, 2 destroyed
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    when (resultCode) {
                        1 -> callback.onDisplay(currentDialogElement)
                        0 -> callback.onConfirmed(currentDialogElement)
                        2 -> callback.onDestroyed(currentDialogElement, DialogEvent.Companion(null).getDismissedViaUserAction(resultData))
                    }
                }
            })
        }
    }

    /**
     * Each subscriber only queues the message; all processing happens later in
     * handleIncomingEvents.
     */
    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_DisplayDialog) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_GameSession<Bundle>) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_DialogDismiss) {
        addToUIEventQueue(eventMessage)
    }
}
