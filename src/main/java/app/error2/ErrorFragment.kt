/*
 * Shows a failure screen with a retry button and decides how retry behaves from network state.
 * onCreate records in the fragment arguments whether the error came from lost connectivity.
 * onResume then either retries at once or sets the message text. A successful retry removes the
 * fragment and sets retryFlag, so onDestroy creates a CONNECTIVITY_FAIL_RETRY ErrorUiEvent
 * carrying the original error bundle. While the accessibility lock is on, siblings of a child
 * error container are hidden from accessibility, and their earlier settings are restored on
 * unlock.
 */
package app.error2

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import app.base.AccessibleFragment
import app.base.DialogArguments
import app.navigation.FragmentSwitcher
import app.resources2.StringResources
import app.resources2.ViewIds
import app.ui.binding.FailToLoadFragmentLayoutBinding
import casino.splash.CasinoBackgroundHelper.Companion as CasinoBackgroundHelper
import org.greenrobot.eventbus.Subscribe
import android.net.ConnectivityManager
import com.calbeza.component.AppDepComponent
import com.calbeza.component.uiEvents.UIEventMessageType

abstract class ErrorFragment : AccessibleFragment<FailToLoadFragmentLayoutBinding>(),
    FragmentSwitcher {

    override fun injectLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FailToLoadFragmentLayoutBinding = FailToLoadFragmentLayoutBinding.inflate(
        inflater, container, false
    )

    /**
     * The fragment goes into the container from its dialog arguments when one was supplied, and
     * otherwise into ViewIds.errorContainer. It is tagged with moduleTag.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        val args = arguments

        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)

        val container = if (DialogArguments.INSTANCE.hasSuppliedContainer(args)) {
            // If arguments are null here, the transaction comes back with only the fade animations
            // set and no replace.
            args?.let { DialogArguments.INSTANCE.getContainer(it) } ?: return ft
        } else {
            ViewIds.errorContainer
        }
        ft.replace(container, this, moduleTag)
        return ft
    }

    private lateinit var connectivityManager: ConnectivityManager
    private var isCausedByNoConnection: Boolean = false
    private var retryFlag: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        context?.let {
            val manager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            this.connectivityManager = manager
        }

        // The flag is written into the arguments only when missing, so a recreated fragment keeps
        // the first connectivity reading. It is set before super.onCreate.
        arguments?.let {
            if (!it.containsKey("ERROR_IS_CAUSED_BY_NO_INTERNET")) {
                it.putBoolean("ERROR_IS_CAUSED_BY_NO_INTERNET", !isConnected)
            }
            this.isCausedByNoConnection = it.getBoolean("ERROR_IS_CAUSED_BY_NO_INTERNET")
        }

        super.onCreate(savedInstanceState)

        // Portrait is forced on phones only when no container was supplied, which is the
        // full-screen error case.
        if (AppDepComponent.getComponentDep().utilityInterface.isPhoneDevice && !isForErrorContainer) {
            setSystemOrientation(Configuration.ORIENTATION_PORTRAIT)
        }
    }

    open fun adjustLayout() { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adjustLayout()

        val binding = binding
        val context = view.context
        CasinoBackgroundHelper.setCasinoBackgroundColor(
            context, binding.scrollView
        )

        binding.textViewUnavailable.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
        )

        binding.buttonTryAgain.setOnClickListener { retry() }
    }

    override fun onResume() {
        super.onResume()
        // When nothing is queued and the error came from lost connectivity, coming back to the
        // screen retries at once. That retry falls back to initState while still offline.
        if (!hasUIEvents() && isCausedByNoConnection) {
            retry()
        }
        else {
            initState()
        }
    }

    override fun onDestroy() {
        // retryFlag is set only after retry has removed this fragment. Creating the event runs its
        // init, which passes it to the delegate's createMessage, and the instance is not kept
        // here.
        if (retryFlag) {
            ErrorUiEvent(
                UIEventMessageType.CONNECTIVITY_FAIL_RETRY,
                arguments?.getBundle("ERROR_BUNDLE")
            )
        }
        super.onDestroy()
    }

    /**
     * When online, the fragment removes itself through the parent FragmentManager. When offline it
     * stays and refreshes the message.
     */
    private fun retry() {
        if (isConnected) {
            val parentFragmentManager = this.parentFragmentManager
            parentFragmentManager.beginTransaction().let {
                it.remove(this)
                it.commit()
            }
            this.retryFlag = true
        } else {
            initState()
        }
    }

    /**
     * Reads connectivityManager, which onCreate sets only when a context was present.
     */
    private val isConnected: Boolean
        get() {
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }

    private fun initState() {
        binding.textViewUnavailable.setText(
            if (isConnected) {
                StringResources.sorry_something_has_gone_wrong
            } else {
                StringResources.youre_not_connected_to_th
            }
        )
    }

    @Subscribe
    fun onEventMessage(event: ErrorUiEvent) = when (event.uiEventType) {
        UIEventMessageType.CONNECTIVITY_FAIL_RETRY -> addToUIEventQueue(event)
        else -> Unit
    }

    override fun uiReadyToBeUpdated() {
        // Handles queued events in turn and passes each one to the base overload after acting on
        // it. The loop ends only when hasUIEvents reports false.
        while (hasUIEvents()) {
            val uiEvent = uiEvent
            when (uiEvent.uiEventType) {
                UIEventMessageType.CONNECTIVITY_FAIL_RETRY -> retry()
                else -> Unit
            }
            super.uiReadyToBeUpdated(uiEvent)
        }
    }

    override fun accessibilityLock() {
        super.accessibilityLock()
        accessibilityLockSiblings(true)
    }

    override fun accessibilityUnlock() {
        super.accessibilityUnlock()
        accessibilityLockSiblings(false)
        // Clearing after the restore means the next lock starts with no saved values.
        accessibilityLockedSiblings.clear()
    }

    private val accessibilityLockedSiblings = HashMap<Int, Int>()

    private fun accessibilityLockSiblings(isLocking: Boolean) {
        // Applies only when this view sits directly in a childErrorContainer. It walks the
        // children of that container's parent, so the siblings are the container's peers.
        view?.let { view ->
            if (isInChildErrorContainer(view)) {
                val parent = view.parent.parent as ViewGroup
                (0 until parent.childCount).forEach {
                    accessibilityLockSibling(
                        parent.getChildAt(it), isLocking
                    )
                }
            }
        }
    }

    private fun accessibilityLockSibling(
        sibling: View,
        isLocking: Boolean
    ) {
        // The container itself is skipped so the error screen stays reachable.
        if (sibling.id != ViewIds.childErrorContainer) {

            sibling.importantForAccessibility = when {
                isLocking -> {
                    // Saves the previous value by view id before hiding the sibling and its
                    // descendants. Siblings that share an id share one entry, and the last one
                    // saved wins.
                    accessibilityLockedSiblings[sibling.id] = sibling.importantForAccessibility
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                }
                // On unlock only siblings with a saved value are restored. The others fall to the
                // else branch and return unchanged.
                accessibilityLockedSiblings.containsKey(sibling.id) -> {
                    accessibilityLockedSiblings[sibling.id]!!
                }
                else -> return
            }
        }
    }

    private val isForErrorContainer: Boolean
        get() = DialogArguments.INSTANCE.hasSuppliedContainer(arguments)

    private fun isInChildErrorContainer(view: View): Boolean {
        return if (view.parent is ViewGroup) {
            (view.parent as ViewGroup).id == ViewIds.childErrorContainer
        } else false
    }

    /**
     * The value is assigned as given to topMargin, in pixels. The layout params must be
     * ConstraintLayout.LayoutParams or the cast throws, and reassigning them applies the change.
     */
    fun adjustTopMarginPercent(view: View, topMargin: Int) {
        (view.layoutParams as ConstraintLayout.LayoutParams).let {
            `it`.topMargin = topMargin
            view.layoutParams = `it`
        }
    }
}
