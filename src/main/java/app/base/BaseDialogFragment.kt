package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import butterknife.ButterKnife
import butterknife.Unbinder
import app.backkey.BackKeyEventListener
import app.backkey.BackKeyObserver
import app.device2.LifecycleUtilsKt.addSiblingViewsFocusabilityBlocker
import app.navigation.DialogBuilder
import app.navigation.MainNavigator
import app.navigation.PresentationLayerProvider
import app.navigation.Registrable
import app.navigation.UiEvent
import app.resources2.ResourceIds
import app.resources2.ViewIds
import app.ui.event.ParcelableUiEventMessage
import app.device2.UIEventQueue
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.AppDepComponent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_UiUtility

/**
 * Base dialog that queues bus events until the dialog is resumed. It also handles the back key
 * through the presentation layer and toggles the shared dialog shade.
 */
abstract class BaseDialogFragment<V : ViewBinding> : DialogFragment(), Registrable {

    private var _binding: V? = null

    private lateinit var eventQueueHandler: UIEventQueue
    private var onBackKeyObserver: BackKeyObserver? = null

    var _presentationLayer: MainNavigator? = null
        private set

    var isReceiveEventsInBackground = false
    var isRegisterForEvents = true
    var isBeingRecreated = false
        private set
    var hasComeFromBackground = false
        private set
    var isDismissOnAuthExpiryOrLogout = false

    open val hasShadedBackground: Boolean = true

    var dialogControl: DialogControl = DialogControl()
        private set

    val dialogModel: DialogBuilder?
        get() = dialogControl.dialogModel

    /**
     * Reading this throws before onCreateView and after onDestroyView. onCreateView's cast of the
     * injected binding is unchecked, so a binding of the wrong type is not rejected there.
     */
    var binding: V
        get() = _binding!!
        @Suppress("UNCHECKED_CAST")
        set(value) {
            _binding = value
        }

    val analyticsAttributes: Map<String, String>?
        get() = null

    /**
     * USE_VIEW_BINDING selects injectLayout(inflater, container). Any other value is inflated as a
     * layout resource and bound with ButterKnife.
     */
    open fun injectLayout(): Int {
        return USE_VIEW_BINDING
    }

    /**
     * A subclass that keeps the default injectLayout() must override this, or onCreateView throws.
     */
    open fun injectLayout(inflater: LayoutInflater, container: ViewGroup?) : ViewBinding  {
        throw NotImplementedError("This should be implemented in Kotlin classes. will become abstract to enforce that once no more Java classes extend BaseFragment")
    }


    open val moduleTag: String
        get() = javaClass.canonicalName ?: ""

    val uiEvent: UiEvent
        get() = eventQueueHandler.event


    private val onBackKeyListener = object : BackKeyEventListener {
        override fun eventFired(): Boolean {
            return onBackKeyPressed()
        }
    }

    private var unbinder: Unbinder? = null

    /**
     * Adds this fragment into the ViewIds.dialogContainer view through a back-stack record,
     * instead of using DialogFragment's own window.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(ViewIds.dialogContainer, this, tag)
        transaction.commitNow()
    }

    /**
     * Relies on onAttach having set the presentation layer. Without one there is no observer, and
     * back-key registration does nothing.
     */
    open fun initialiseBackKeyObserver() {
        _presentationLayer?.let {
            onBackKeyObserver = it.getBackKeyObserver()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // set the interface to manage all the navigation callbacks
        if (activity is PresentationLayerProvider) {
            _presentationLayer = (activity as PresentationLayerProvider).getPresentationLayer()
        }
    }

    fun analyticsTagDialog() {
        if (analyticsTag.isNotEmpty()) {
            AppDepComponent.getComponentDep().analyticsHandler.tagScreen(analyticsTag, analyticsAttributes)
        }
    }

    /**
     * The queue must exist before saved events are restored into it. Analytics is tagged only on
     * first creation, not on recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, ResourceIds.b365dialog)

        // create the event queue handler
        val queueCallback = DialogQueueCallback(this)
        eventQueueHandler = UIEventQueue(queueCallback, queueCallback, moduleTag)

        // catch up on missed events
        if (savedInstanceState != null){
            eventQueueHandler.addSavedUIEvents(savedInstanceState)
        }
        else {
            analyticsTagDialog()
        }
        // if we are registered for events and if we want events in the background
        if (isRegisterForEvents && isReceiveEventsInBackground) {
            // Background receivers stay registered from here until onDestroy. Foreground receivers
            // use onResume and onPause instead. postEvents delivers events cached while this was
            // unregistered.
            register()
            AppDepComponent.getComponentDep().eventCacheInterface.postEvents(this)
        }

        initialiseBackKeyObserver()
        dialogControl.initArgs(this.arguments)
    }

    fun hasUIEvents(): Boolean{
        return eventQueueHandler.hasEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view: View
        if (injectLayout() == USE_VIEW_BINDING) {
            binding = injectLayout(inflater, container) as V
             view = binding.root
        } else {
            view = inflater.inflate(injectLayout(), container, false)
            unbinder = ButterKnife.bind(this, view)
        }

        // The shade is shown here and hidden again in onDestroyView.
        if (hasShadedBackground && activity != null) {
            val rootView = activity?.window?.decorView?.rootView
            adjustDialogShade(rootView as? ViewGroup, View.VISIBLE)
        }
        adjustSoftInput(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        return view
    }

    override fun onDestroy() {
        if (isRegisterForEvents && isReceiveEventsInBackground) {
            unregister()
        }

        dialogControl.onDestroy()

        super.onDestroy()
    }

    override fun onDestroyView() {
        if (hasShadedBackground) {
            val rootView = activity?.window?.decorView?.rootView
            adjustDialogShade(rootView as? ViewGroup, View.GONE)
        }
        adjustSoftInput(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        //avoid memory leaks;
        unbinder?.unbind()
        // After this, reading binding throws until the view is created again.
        _binding = null

        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        _presentationLayer = null
    }

    /**
     * This is the event handler for event messages that are propagated to this fragment provided it is [register] for events
     *
     *
     * Instead of responding to the ui event, it will just be added to the [UIEventQueue] for when [UIEventQueue.setQueueReadyToBeUpdated] is called when the component is [onResume].
     *
     *
     * [addToUIEventQueue] also allows a [UiEvent] to be added to the [UIEventQueue] without having to post it.
     *
     * @param eventMessage the event that is added to the [UIEventQueue]
     */
    @Subscribe
    fun onEventMessage(eventMessage: ParcelableUiEventMessage) {
        addToUIEventQueue(eventMessage)
    }

    override fun onPause() {
        // Pairs with the register in onResume, so foreground receivers get events only while
        // resumed.
        if (isRegisterForEvents && !isReceiveEventsInBackground) {
            unregister()
        }

        unregisterBackKeyListener()

        super.onPause()
    }

    override fun onResume() {
        if (isRegisterForEvents && !isReceiveEventsInBackground) {
            register()
            AppDepComponent.getComponentDep().eventCacheInterface.postEvents(this)
        }

        // Events that were queued while the dialog was not resumed are released for handling from
        // here.
        setUiReadyToBeUpdated()
        registerBackKeyListener()
        // Set in onSaveInstanceState. It stays true only between saving state and the next resume.
        isBeingRecreated = false
        dialogControl.onResume()

        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        eventQueueHandler.onSaveInstanceState(outState)
        isBeingRecreated = true
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // True from onStop until the next onStart.
        hasComeFromBackground = false
    }

    override fun onStop() {
        super.onStop()
        hasComeFromBackground = true
    }

    fun click(bundle: Bundle? = null) {
        val dialogModel = this.dialogModel
        if (dialogModel != null) {
            dismissViaUserAction()//dismiss the dialog first then determine if another ui update is required
            dialogModel.click(bundle)
        }
    }

    fun clickPositive(bundle: Bundle? = null) {
        val dialogModel = this.dialogModel
        if (dialogModel != null) {
            dismissViaUserAction()//dismiss the dialog first then determine if another ui update is required
            dialogModel.clickPositive(bundle)
        }
    }

    fun clickNegative(bundle: Bundle? = null) {
        val dialogModel = this.dialogModel
        if (dialogModel != null) {
            dismissViaUserAction()//dismiss the dialog first then determine if another ui update is required
            dialogModel.clickNegative(bundle)
        }
    }

    /**
     * Will dismiss the dialog and also mark it in [dialogControl] as dismissed via user action
     */
    fun setDismissedViaUserAction() {
        dialogControl.setDismissedViaUserAction()
    }

    private fun dismissViaUserAction(){
        // The user-action mark is set before dismiss(), so it is already in place while the dialog
        // is torn down.
        dialogControl.setDismissedViaUserAction()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sibling views are blocked from focus before the view is set up further, so accessibility
        // focus stays inside this dialog.
        setupAccessibilityControl(view)
        super.onViewCreated(view, savedInstanceState)

        // give the root of the view 500ms to lay itself out, then set the accessibility focus to this view
        view.postDelayed({ view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) }, ACCESSIBILITY_FOCUS_DELAY_MILLIS.toLong())

        dialogControl.onViewCreated()
    }

    override fun register() {
        AppDepComponent.getComponentDep().eventBus.register(this)
    }

    open fun uiReadyToBeUpdated() {
        // Each read of uiEvent must take an event out of the queue, or this loop never ends.
        while (hasUIEvents()) {
            uiReadyToBeUpdated(uiEvent)
        }
    }

    open fun uiReadyToBeUpdated(uiEventMessage: UiEvent) {
        val uiEventType = uiEventMessage.uiEventType
        when (uiEventType) {
            // Only auth expiry and logout are handled here, and only when the flag is set.
            // Subclasses override this to handle other types.
            UIEventMessageType.AUTH_SESSION_EXPIRED, UIEventMessageType.AUTH_LOGGED_OUT -> if (isDismissOnAuthExpiryOrLogout) {
                dialogControl.setDismissedViaUserAction()
                dismiss()
            }
            else -> {
            }
        }
    }

    override fun unregister() {
        AppDepComponent.getComponentDep().eventBus.unregister(this)
    }

    fun addToUIEventQueue(event: UiEvent) {
        eventQueueHandler.addToEventQueue(event)
    }

    /**
     * Sets the listener on the dialog container found from the root view, and null clears it.
     * Nothing happens when there is no view or no container.
     */
    open fun setCanceledOnTouchOutside(listener: View.OnTouchListener?) {
        view?.let {
            it.rootView.findViewById<View>(ViewIds.dialogContainer)?.let {
                it.setOnTouchListener(listener)
            }
        }
    }

    open fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    open fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Always returns true, so the back key is consumed even when the dialog is not cancelable.
     */
    open fun onBackKeyPressed(): Boolean {
        if (isCancelable) {
            dismiss()
        }
        return true
    }

    private fun setupAccessibilityControl(view: View) {
        // need to make sure that only this dialog is focusable
        addSiblingViewsFocusabilityBlocker(lifecycle, view.parent as View)
    }

    private fun setUiReadyToBeUpdated() {
        eventQueueHandler.setQueueReadyToBeUpdated()
    }

    private fun registerBackKeyListener() {
        onBackKeyObserver?.registerListener(onBackKeyListener)
    }

    private fun unregisterBackKeyListener() {
        onBackKeyObserver?.unregisterListener(onBackKeyListener)
    }

    val analyticsTag: String
        get() = ""

    /**
     * Nothing happens when the root view or the shade view is missing.
     */
    private fun adjustDialogShade(view: ViewGroup?, visibility: Int) {
        view?.let {
            val dialogShade = it.findViewById<View>(ViewIds.dialogContainerShade)
            dialogShade?.let {
                it.visibility = visibility
            }
        }
    }

    private fun adjustSoftInput(softInputMode: Int) {
        UIEventMessage_UiUtility(UIEventMessageType.SYSTEM_KEYBOARD_VISIBILITY_UPDATED, softInputMode)
    }

    companion object {
        @JvmStatic
        fun isFragmentResumed(fragment: BaseDialogFragment<*>): Boolean = fragment.isResumed

        @JvmStatic
        fun callUiReadyToBeUpdated(fragment: BaseDialogFragment<*>) = fragment.uiReadyToBeUpdated()

        /**
         * Amount of time to wait before setting the accessibility focus to this fragment's view
         */
        private const val ACCESSIBILITY_FOCUS_DELAY_MILLIS = 500

        // layout id returned by injectLayout() when the view is built through view binding
        private const val USE_VIEW_BINDING = 0

    }
}
