/*
 * Fills a container with one button per regulatory header from the content provider, and removes
 * the header on resume when the session header provider says not to show it. onViewCreated passes
 * the elapsed-time view to the base class and then builds the buttons from the binding inflated by
 * injectLayout. Each button shows its title and image only when present and loads the image from
 * the CDN base plus its path. On click it routes the header's link by type into a UI event or a
 * members authentication flow.
 */
package app.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.binding.SessionHeaderSeBinding
import app.ui.binding.SessionHeaderSeBtnBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.members_menu.MembersData
import com.calbeza.component.components.members_menu.UIEventMessage_MembersMenuLinkClicked
import com.calbeza.component.components.members_menu.UIEventMessage_ShowMembersPage
import com.calbeza.component.components.session_header.RegulatoryHeader
import com.calbeza.component.enums.LinkType
import com.calbeza.component.uiEvents.UIEventMessageType

class RegulatoryHeaderFragment2 : SessionHeaderFragment2() {

    companion object {
        var TAG = RegulatoryHeaderFragment2::class.java.canonicalName ?: ""

        private const val SLASH_SYMBOL = "/"

        private const val EMPTY_SPACE = ""

    }

    override fun getInjectLayout(): Int {
        return 0
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?) = SessionHeaderSeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because injectLayout inflates a SessionHeaderSeBinding, and the base
        // class receives the elapsed-time view before any buttons are added.
        setElapsedTimeTextView((binding as SessionHeaderSeBinding).elapsedTimeSessionTextview)
        initButtons()
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, not only on creation, so the header is removed whenever
        // the provider reports it should not be shown at that time.
        val sht = AppDepComponent.getComponentDep().sessionHeaderProvider
        if(!sht.shouldShowSeSessionHeader()) {
            removeSessionHeader()
        }
    }

    private fun initButtons() {
        val provider = AppDepComponent.getComponentDep().contentProviderInterface
        // A null or empty list leaves the container with no buttons, and otherwise buttons are
        // added in list order.
        provider.regulatoryHeaderList?.let { list ->
            if(list.isNotEmpty()) {
                for (item in list) {
                    (binding as SessionHeaderSeBinding).buttonsContainer.addView(initButton(item))
                }
            }
        }
    }

    private fun initButton(header: RegulatoryHeader): View {
        // This local binding shadows the fragment's binding. It inflates with no parent and
        // without attaching, so the caller adds its root to buttonsContainer.
        val binding = SessionHeaderSeBtnBinding.inflate(layoutInflater,  null, false)
        // A null title becomes the empty string, and the next line hides the view in that case
        // anyway.
        binding.textViewTitleBtn.text = (if (header.title.isNullOrEmpty()) EMPTY_SPACE else header.title)
        binding.textViewTitleBtn.visibility = getVisibility(header.title)
        binding.imageViewBtn.visibility = getVisibility(header.image)
        loadImage(header.image, binding.imageViewBtn)
        binding.root.setOnClickListener {
            handleLink(header)
        }
        return binding.root
    }

    /**
     * Null or empty gives GONE, so an image of "" hides the image view, and any other string gives
     * VISIBLE.
     */
    private fun getVisibility(str: String?) = if (str.isNullOrEmpty()) View.GONE else View.VISIBLE

    private fun loadImage(path: String?, imageView: ImageView) {
        // A null or empty path loads nothing, which matches the GONE visibility already set.
        // Otherwise the path is appended to cdnUrl exactly as given.
        path?.let {
            if (it.isNotEmpty()) {
                val url = AppDepComponent.getComponentDep().clientConstantsInterface.cdnUrl + path
                AppDepComponent.getComponentDep().imageProviderInterface.loadImage(url, imageView)
            }
        }
    }

    private fun handleLink(header: RegulatoryHeader) {
        val provider = AppDepComponent.getComponentDep().membersMenuProvider
        // The link is normalized once before the type switch, so every branch uses the same
        // stripped value.
        val correctLink = refactorRegulatoryLink(header.link)
        // Link types other than these four do nothing on click. Help and responsible-gambling
        // links get a provider base URL in front, and external links are passed through after a
        // leading slash is stripped.
        when (header.type) {
            LinkType.LINK_TYPE_HELP -> {
                UIEventMessage_MembersMenuLinkClicked(UIEventMessageType.MEMBERS_MENU_LINK_CLICKED, provider.baseHelpURL + correctLink)
            }
            LinkType.LINK_TYPE_MEMBERS -> {
                authenticateUser(correctLink)
            }
            LinkType.LINK_TYPE_RESPONSIBLE_GAMBLING -> {
                UIEventMessage_MembersMenuLinkClicked(UIEventMessageType.MEMBERS_MENU_LINK_CLICKED, provider.baseResponsibleGamblingURL + correctLink)
            }
            LinkType.LINK_TYPE_EXTERNAL -> {
                UIEventMessage_MembersMenuLinkClicked(UIEventMessageType.MEMBERS_MENU_REGULATORY_LINK_CLICKED, correctLink)
            }
            else -> {}
        }
    }

    /**
     * Removes only a leading "/", so "/a/b" becomes "a/b"; other links, such as an external
     * "https://..." one, come back unchanged. A null link yields "", leaving just the base URL.
     */
    private fun refactorRegulatoryLink(link: String?): String {
        // result starts as the link itself, so any link not starting with "/" is returned
        // untouched.
        var result = link ?: EMPTY_SPACE
        link?.let {
            if (it.startsWith(SLASH_SYMBOL)) {
                // Because the link starts with "/", startIndex is always 0 here, and the result is
                // just the substring from index 1, e.g. "/a" gives "a".
                val startIndex = it.indexOf(SLASH_SYMBOL)
                if (startIndex >= 0) {
                    val endIndex = startIndex + 1
                    result = it.substring(0, startIndex) + EMPTY_SPACE + it.substring(endIndex)
                }
            }
        }
        return result
    }

    private fun authenticateUser(link: String) {
        // The lambda passed to authenticateIfNeeded, with true as the second argument, turns the
        // link into a full members URL. It creates a members page event only when MembersData
        // resolves a non-null url for that URL.
        AppDepComponent.getComponentDep().orchestratorInterface.authenticationProviderInterfaceLimited.authenticateIfNeeded(
            {
                val fullUrl = AppDepComponent.getComponentDep().clientConstantsInterface.getBaseMembersURL(link)
                MembersData.getScreenTypeForMembers(fullUrl).url?.let { path ->
                    UIEventMessage_ShowMembersPage(path)
                }
            }, true
        )
    }

}
