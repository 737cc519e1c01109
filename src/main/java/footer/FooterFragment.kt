/*
 * Shows a footer whose variant is read from the fragment arguments in onCreate, and that variant
 * picks both the inflated layout and the FooterView that renders it. Footer content comes from the
 * footer provider and is bound after the view is created and again after state restore.
 * Footer-updated events from the event bus are queued, then drained when the UI is ready, either
 * to rebuild the footer or to signal session completion.
 */
package footer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.navigation.FragmentSwitcher
import app.resources2.ViewIds
import app.ui.binding.FooterBinding
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.footer.FooterViewFactory
import com.calbeza.component.components.footer.UIEventMessage_FooterUpdated
import com.calbeza.component.uiEvents.UIEventMessageType

class FooterFragment : BaseFragment<ViewBinding>(), FragmentSwitcher {

    /**
     * Null until onCreate, and injectLayout falls back to DEFAULT while it is unset.
     */
    private var footerType: FooterViewFactory.FooterType? = null
    /**
     * Assigned in onCreate, so onCreateView and queued events rely on onCreate having run first.
     */
    private lateinit var footerView: FooterView

    /**
     * Asks the provider for both values on every call, so each rebuild binds whatever the provider
     * returns at that moment.
     */
    private fun processBuildFooter() {
        val nativeFooter = AppDepComponent.getComponentDep().getFooterProvider().getNativeFooter()
        val helpLinksDictionary = AppDepComponent.getComponentDep().getFooterProvider().getHelpLinksDictionaryElements()
        footerView.onBind(nativeFooter, helpLinksDictionary)
    }

    //---------------------------FRAGMENT SWITCHER RELATED-----------------------------------

    override fun getShowFragmentTransaction(fragmentTransaction: FragmentTransaction): FragmentTransaction {
        // Must come before the replace call so the fade applies to it.
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        // Replaces any fragment already in the footer container and registers this one under TAG.
        fragmentTransaction.replace(ViewIds.footer, this, TAG)
        return fragmentTransaction
    }

    @Subscribe
    internal fun handleTargetedFooterEvent(footerUpdatedEvent: UIEventMessage_FooterUpdated) {
        // Events are only queued here and are applied later in uiReadyToBeUpdated.
        addToUIEventQueue(footerUpdatedEvent)
    }

    //------------------------FRAGMENT RELATED------------------------------------

    override fun injectLayout(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return (footerType ?: FooterViewFactory.FooterType.DEFAULT).getMainLayoutBinding(layoutInflater, container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // fromBundle must return a non-null type, or the !! below throws.
        footerType = FooterViewFactory.FooterType.Companion.fromBundle(arguments)
        super.onCreate(savedInstanceState)
        footerView = FooterViewFactory.INSTANCE.getFooter(footerType!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The cast throws if the binding made for this footerType is not a FooterBinding.
        footerView.onCreateView(binding as FooterBinding)
        processBuildFooter()
        return view
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Binds content again so the restored views show provider data.
        processBuildFooter()
    }

    override fun uiReadyToBeUpdated() {
        // Empties the whole queue, and every event, handled or not, is passed to super afterwards.
        while (hasUIEvents()) {
            val uiEvent = this.getUiEvent()
            when (uiEvent.getUIEventType() as UIEventMessageType) {
                UIEventMessageType.FOOTER_BUILD_FOOTER -> processBuildFooter()
                UIEventMessageType.FOOTER_INIT_CODE_FISCALE -> footerView.onSessionCompleted()
                else -> {}
            }
            super.uiReadyToBeUpdated(uiEvent)
        }
    }

    companion object {
        /**
         * Also serves as the tag for the replace transaction.
         */
        val TAG: String = FooterFragment::class.java.canonicalName
    }
}
