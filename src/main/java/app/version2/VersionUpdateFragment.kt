/*
 * A full-screen prompt that says a new app version is available, with an Update Now button that
 * hands off to the shared versionUpdateProvider. The button is enabled, and the progress bar
 * hidden, only while the provider's status is DownloadRequired or DownloadCompleted. That status
 * is checked again on resume and whenever a VERSION_UPDATE_PROVIDER_UPDATED event is drained from
 * the fragment's UI event queue. Version-update events arrive through EventBus and are queued
 * rather than handled at once, so the views change only when uiReadyToBeUpdated runs.
 */
package app.version2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.FragmentTransaction
import app.base.AccessibleFragment
import app.navigation.FragmentSwitcher
import app.resources2.StringResources
import app.resources2.ViewIds
import app.ui.binding.VersionUpdateBinding
import org.greenrobot.eventbus.Subscribe
import casino.splash.CasinoBackgroundHelper.Companion as CasinoBackgroundHelper
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.download_provider.DownloadStatus
import com.calbeza.component.components.version_update.UIEventMessage_VersionUpdated
import com.calbeza.component.uiEvents.UIEventMessageType

class VersionUpdateFragment : AccessibleFragment<VersionUpdateBinding>(), FragmentSwitcher {

    companion object {
        val TAG: String = VersionUpdateFragment::class.java.canonicalName
    }

    private val description: String
        get() {
            // Falls back to the localized default string when the provider's description is null
            // or empty.
            return AppDepComponent.getComponentDep().versionUpdateProvider.description.let {
                if (it.isNullOrEmpty()) getString(StringResources.update_to_the_latest_vers) else it
            }
        }

    private fun setButtonUpdateNowEnabled() {
        val status = AppDepComponent.getComponentDep().versionUpdateProvider.versionUpdateStatus
        // Any other status shows the spinner and disables the button.
        val enabled = (status == DownloadStatus.DownloadRequired ||
                status == DownloadStatus.DownloadCompleted)

        binding.progressBar.visibility = if (enabled) View.GONE else View.VISIBLE
        binding.buttonUpdateNow.isEnabled = enabled
    }

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        // Replaces whatever the main container holds and tags the fragment with its canonical
        // class name so it can be found by tag.
        ft.replace(ViewIds.mainContainer, this, TAG)

        return ft
    }

    override fun injectLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VersionUpdateBinding = VersionUpdateBinding.inflate(inflater, container, false)


    override fun onCreate(savedInstanceState: Bundle?) {
        setAutoLogout(true)
        setReceiveEventsInBackground(true)
        super.onCreate(savedInstanceState)
        if (AppDepComponent.getComponentDep().utilityInterface.isPhoneDevice()) setSystemOrientation(1)
    }

    @Subscribe
    fun onEventMessage(event: UIEventMessage_VersionUpdated) {
        // The event is only queued here; uiReadyToBeUpdated applies it later.
        addToUIEventQueue(event)
    }

    override fun onResume() {
        super.onResume()
        // The button state is evaluated again on each resume, because the provider status may have
        // changed while the fragment was paused.
        setButtonUpdateNowEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            val context = view.context
            CasinoBackgroundHelper.setCasinoBackgroundColor(context, scrollView)

            textViewNewVersion.apply {
                // Accessibility focus is requested on the new-version text before its text is set.
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)

                // The label is qualified so it reads the fragment's description property rather
                // than a member of the TextView receiver.
                text = this@VersionUpdateFragment.description
            }

            buttonUpdateNow.setOnClickListener {
                AppDepComponent.getComponentDep().versionUpdateProvider.processVersionUpdate()
            }
        }
    }

    override fun uiReadyToBeUpdated() {
        // Drains every queued event in one pass, and each one is handed to
        // super.uiReadyToBeUpdated after handling. Types other than the provider update cause no
        // change here.
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()

            // The cast requires every queued event to report a UIEventMessageType. Any other type
            // would throw ClassCastException.
            when (uiEvent.getUIEventType() as UIEventMessageType) {
                UIEventMessageType.VERSION_UPDATE_PROVIDER_UPDATED -> setButtonUpdateNowEnabled()
                else -> {}
            }
            super.uiReadyToBeUpdated(uiEvent)
        }
    }
}
