package footer

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.R
import app.rooms.PragmaticBingoHelper
import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.footer.RegulatoryItemDictionary
import com.calbeza.component.components.footer.SocialItemDictionary
import com.calbeza.component.enums.LinkType
import com.calbeza.component.feeds.HelpLinksDictionary
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl
import com.calbeza.component.utilities.ImageType
import app.ui.binding.FooterBinding
import app.ui.binding.FooterHelpLinkContainerBinding
import app.ui.binding.FooterRegulatoryIconBinding
import app.ui.binding.FooterSocialIconContainerBinding
import java.util.Calendar
import app.device2.AppUtils
import app.device2.ImageCallbacks
import app.device2.PlaceholderLinkUtils
import app.device2.findParentRecyclerView

class FooterView(
    private val withCopyrightLine: Boolean = true,
    private val hideLegalRegulatoryIcons: Boolean = false
) {
    /**
     * Set only by onCreateView. onBind and onSessionCompleted read it at once, so calling either
     * of them first throws because the lateinit property is still unset.
     */
    private lateinit var binding: FooterBinding

    /**
     * These caches belong to each FooterView instance. Given the same data again, the instance
     * skips rebuilding unless the one-child condition holds.
     */
    private var helpLinksList: List<HelpLinksDictionary>? = null
    /**
     * The footer last accepted by onBind. isBindAllowed compares against it, and the regulatory,
     * text and social builders read their data from it rather than from the argument.
     */
    private var nativeFooter: NativeFooter? = null
    /**
     * Assigned just before the regulatory row is rebuilt, so an equal list on the next bind is
     * skipped unless the row holds exactly one child.
     */
    private var regulatoryIconsList: List<RegulatoryItemDictionary>? = null
    /**
     * Starts as null. A non-null list always differs from null, so the first bind with social
     * items rebuilds without needing a separate null check.
     */
    private var socialIconsList: List<SocialItemDictionary>? = null

    companion object {
        /**
         * The fraction of the usable screen height that onFocusChangeAutoScroll scrolls a focused
         * item's bottom edge toward.
         */
        private const val QUARTER = 0.25
        /**
         * Passed to the image callbacks as the log tag for regulatory and social icon loads.
         */
        val TAG: String = FooterView::class.java.canonicalName

        /**
         * The tapped view is not used. The target link comes from the members configuration, and
         * launchUrl ignores it when it is null or blank.
         */
        private fun onGreeceFooterClick(footerView: FooterView, v: View) {
            with(footerView) {
                launchUrl(AppDepComponent.componentDep.membersConfiguration.greeceFooterLink)
            }
        }

        /**
         * Does nothing when the link has no url, so no navigation and no analytics tag happen in
         * that case.
         */
        private fun onHelpLinkClick(
            helpLinksDictionary: HelpLinksDictionary,
            footerView: FooterView,
            aView: View
        ) {
            with(footerView) {
                helpLinksDictionary.url?.let { templatedUrl ->
                    when (helpLinksDictionary.type) {
                        // External links open as given. Every other type is resolved against
                        // baseHelpURL and handed to the in-app path.
                        LinkType.LINK_TYPE_EXTERNAL.value -> launchUrl(templatedUrl)
                        else -> launchInAppUrl(AppDepComponent.componentDep.clientConstantsInterface.baseHelpURL + templatedUrl)
                    }
                    // The tag uses the raw templated url, not the one with baseHelpURL prefixed,
                    // so the logged action is the same for both link types.
                    tagFooterHelpLink(templatedUrl)
                }
            }
        }

        private fun onRegulatoryItemClick(
            footerView: FooterView,
            regulatoryItemDictionary: RegulatoryItemDictionary,
            view: View
        ) {
            with(footerView) {
                launchUrl(regulatoryItemDictionary.footerURL)
            }
        }

        private fun onSocialItemClick(
            footerView: FooterView,
            socialItemDictionary: SocialItemDictionary,
            view: View
        ) {
            with(footerView) {
                launchUrl(socialItemDictionary.footerURL)
            }
        }

        /**
         * Static so the shared listener and any other caller can use it without a FooterView
         * instance. Losing focus does nothing.
         */
        @JvmStatic
        fun onFocusChangeAutoScroll(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                val avLocation = IntArray(2)
                v?.let { aView ->
                    aView.getLocationOnScreen(avLocation)
                    val y = avLocation[1]
                    // Example: a usable height of 2000 gives a scroll point of 500. A view at y
                    // 1800 with height 100 has its bottom at 1900, so the list scrolls by 1400. A
                    // view whose bottom is at or above 500 gives zero or less, and no scroll
                    // happens.
                    val appScrollPoint = AppUtils.getAppUsableScreenSize().y * QUARTER
                    val itemBottom = y + aView.height
                    val finalScrollValue = (itemBottom - appScrollPoint).toInt()
                    if (finalScrollValue > 0) {
                        // The scroll happens only when the view sits inside a RecyclerView.
                        // Otherwise the safe call skips it.
                        aView.findParentRecyclerView()?.smoothScrollBy(0, finalScrollValue)
                    }
                }
            }
        }
    }

    /**
     * One listener instance is shared by every focusable footer item bound in this instance.
     */
    private val onFocusChangeBottomAutoScroller = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
        onFocusChangeAutoScroll(v, hasFocus)
    }

    fun onCreateView(binding: FooterBinding) {
        this.binding = binding
    }

    /**
     * Refreshes only the reference line, for when its provider values may have changed after the
     * session completes, without touching the other cached sections.
     */
    internal fun onSessionCompleted() {
        initCodeFiscale()
    }

    fun onBind(
        headerFooterConfiguration: NativeFooter?,
        helpLinksDictionaries: List<HelpLinksDictionary>?
    ) {
        // Runs on every bind, because its values come from the provider and not from the
        // arguments, so no cache guards it.
        initCodeFiscale()

        // A null footer keeps the previous one and its views unless the regulatory row holds
        // exactly one child. Even then, nativeFooter stays unchanged.
        if (isBindAllowed(headerFooterConfiguration)) {
            nativeFooter = headerFooterConfiguration
            initRegulatoryLinks()
            initFooterText()
            initSocialLinks()
        }

        // The Greece banner is governed only by the feature flag, independently of the footer
        // data. This code only ever makes it visible and never hides it again.
        if (AppDepComponent.componentDep.hardcodedFeaturesProvider.isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.GreeceFooter)) {
            initGreeceFooter()
        }

        // Help links are cached and compared separately from the footer, so a changed help list
        // rebuilds only the help row.
        if (isBindAllowed(helpLinksDictionaries)) {
            helpLinksList = helpLinksDictionaries
            initHelpLinks()
        }

        // Runs last so the theme colours are applied after any views have been rebuilt in this
        // bind.
        updateBingoPragmaticColors()
    }

    private fun initFooterText() {
        val footerLine1 = (nativeFooter?.footerLine1) ?: ""
        val footerPlaceholderLinksList =
            nativeFooter?.footerPlaceholderLinksDictionaryElements

        with(binding.txtViewCopyright) {
            // A missing footer or missing line both become an empty string here, which hides the
            // text view.
            if (footerLine1.isBlank()) {
                visibility = View.GONE
            } else {

                // Collapses blank lines. For example "a\n\nb" becomes "a\nb", and three newlines
                // in a row become two, because the replacement does not overlap.
                val link = footerLine1.replace("\n\n", "\n")
                val simpleSb = StringBuilder(link)
                val issb = SpannableStringBuilder(link)

                // Each placeholder entry is applied to both the spannable and the plain builders.
                // Only the spannable one is shown here.
                footerPlaceholderLinksList?.apply {
                    for (f in this) {
                        PlaceholderLinkUtils.applyPlaceHolderLink(
                            f.placeholder,
                            f.replacementText,
                            f.link,
                            issb,
                            simpleSb,
                            null
                        )
                    }
                } ?: run {
                    // With no placeholder list the text has no links, so it is taken out of focus
                    // navigation.
                    isFocusable = false
                }

                // The movement method is what makes the clickable spans respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                setText(issb)

                ViewCompat.enableAccessibleClickableSpanSupport(this)

                if (withCopyrightLine) {
                    append("\n" + getCopyrightLine())
                }
                visibility = View.VISIBLE
                onFocusChangeListener = onFocusChangeBottomAutoScroller
            }
        }
    }

    private fun getCopyrightLine(): String {
        val copyrightLine = nativeFooter?.copyrightLine?.let { copyright ->
            copyright.replace("{0}", getCurrentYear())
        } ?: ""

        return copyrightLine
    }

    private fun getCurrentYear(): String = Calendar.getInstance().get(Calendar.YEAR).toString()

    private fun initCodeFiscale() {
        val codiceFiscale = AppDepComponent.componentDep.footerProvider.codiceFiscale
        val telebetReference = AppDepComponent.componentDep.footerProvider.telebetReference
        val displayCodeFiscale =
            codiceFiscale.isNullOrBlank().not() && telebetReference.isNullOrBlank().not()
        binding.includeCodiceFiscaleTelebet.groupCodiceFiscaleTelebet.visibility =
            if (displayCodeFiscale) View.VISIBLE else View.GONE

        if (displayCodeFiscale) {
            binding.includeCodiceFiscaleTelebet.txtViewTelebet.text =
                telebetReference
            binding.includeCodiceFiscaleTelebet.txtViewCodeFiscale.text =
                codiceFiscale
        }
    }

    private fun initGreeceFooter() {
        // The click handler is set again on each bind, replacing the earlier listener.
        binding.footerGreeceContainer.apply {
            root.apply {
                visibility = View.VISIBLE
                setOnClickListener { view ->
                    onGreeceFooterClick(this@FooterView, view)
                }
            }
        }
    }

    private fun initHelpLinks() {
        with(binding.flowLayoutHelpLinks) {
            // Clears the earlier links so that a rebuild never duplicates rows.
            removeAllViews()
            helpLinksList?.forEach { helpLink ->
                val help_linkBinding =
                    FooterHelpLinkContainerBinding.inflate(LayoutInflater.from(context), this, false)
                addView(help_linkBinding.root)
                with(help_linkBinding) {
                    txtViewFooterHelpLink.apply {
                        text = helpLink.text
                        setOnClickListener { view ->
                            onHelpLinkClick(helpLink, this@FooterView, view)
                        }
                        PragmaticBingoHelper.setBingoPragmaticTextColour(
                            binding.root.context,
                            this,
                            R.color.footer_help_link
                        )
                        onFocusChangeListener = onFocusChangeBottomAutoScroller
                    }
                }
            }
            // An empty non-null list still makes the row visible, just with no children. Only a
            // null list hides it.
            visibility = helpLinksList?.let { View.VISIBLE } ?: run { View.GONE }
        }
    }

    private fun initRegulatoryLinks() {
        val regulatoryItemDictionaryList =
            nativeFooter?.regulatoryItemDictionaryElements ?: run { null }
        with(binding.flowLayoutRegulatedFooterLinks) {
            regulatoryItemDictionaryList?.let { regulatoryItemDictionaries ->
                /*  Rebuild the icons when:
                 *  - nothing has been bound yet
                 *  - the data to be bound has changed
                 *  - only one child is laid out
                 */
                if (
                    regulatoryIconsList == null ||
                    (regulatoryIconsList != regulatoryItemDictionaryList) ||
                    childCount == 1
                ) {

                    // The cache is updated before the rebuild. Skipped optional items therefore
                    // still count as part of the list that was bound.
                    regulatoryIconsList = regulatoryItemDictionaryList
                    removeAllViews()
                    regulatoryItemDictionaries.forEach { regulatoryItemDictionary ->

                        val isRegulatedItemOptional = regulatoryItemDictionary.isOptionalItem

                        // return@forEach skips only this item and does not stop the loop.
                        if (hideLegalRegulatoryIcons && isRegulatedItemOptional) {

                            // If it should be hidden, simply skip over it
                            return@forEach
                        }

                        val regulatedFooterLinksBinding =
                            FooterRegulatoryIconBinding.inflate(
                                LayoutInflater.from(context),
                                this,
                                false
                            )
                        with(regulatedFooterLinksBinding) {
                            with(imgViewRegulatoryIcon) {
                                // # Load our Footer Icon resources
                                val footerImageUrl =
                                    AppDepComponent.componentDep.clientConstantsInterface.cdnUrl + regulatoryItemDictionary.footerItemImageURL

                                // The image path is the CDN base joined directly with the item's
                                // relative URL, so any separator has to come from one of the two
                                // parts. The pod_border drawable is passed along with the URL.
                                AppDepComponent.componentDep.imageProviderInterface.loadImage(
                                    footerImageUrl,
                                    R.drawable.pod_border,
                                    this,
                                    true,
                                    ImageCallbacks.Companion.imageCallback(TAG, ImageType.REGULATORY)
                                )

                                // Inside this block, contentDescription, the click listener and
                                // the focus listener apply to the image view, not to the added
                                // root, so the icon itself is what receives taps and focus.
                                addView(root).also {
                                    contentDescription =
                                        when (regulatoryItemDictionary.accessibilityLabel.isNullOrBlank()) {
                                            // Falls back to a generic localised label when the
                                            // item has no accessibility label.
                                            true -> resources.getString(R.string.regulatory_icon_link)
                                            else -> regulatoryItemDictionary.accessibilityLabel
                                        }
                                    setOnClickListener { view ->
                                        onRegulatoryItemClick(this@FooterView, regulatoryItemDictionary, view)
                                    }
                                    onFocusChangeListener = onFocusChangeBottomAutoScroller
                                }

                                PragmaticBingoHelper.setBingoPragmaticImageColour(
                                    binding.root.context,
                                    this
                                )
                            }
                        }
                    }

                    // Visibility is set only when a rebuild happens. If the skip condition holds,
                    // the row keeps whatever visibility it already had.
                    visibility = View.VISIBLE
                }
            } ?: run {
                // No regulatory items to display!
                visibility = View.GONE
            }
        }
    }

    private fun initSocialLinks() {
        val socialItemDictionaryList =
            nativeFooter?.socialItemDictionaryElements ?: run { null }
        with(binding.flowLayoutSocialLinks) {
            socialItemDictionaryList?.let { socialDictionariesList ->
                /*  Rebuild the icons when:
                 *  - the data to be bound has changed
                 *  - only one child is laid out
                 */
                if (
                    (socialIconsList != socialDictionariesList) ||
                    childCount == 1
                ) {
                    socialIconsList = socialDictionariesList
                    removeAllViews()
                    socialDictionariesList.forEach { socialItemDictionary ->
                        val footerSocialIconContainerBinding =
                            FooterSocialIconContainerBinding.inflate(
                                LayoutInflater.from(context),
                                this,
                                false
                            )

                        with(footerSocialIconContainerBinding) {
                            val imgSocial = imgViewSocialIcon
                            val imageLink =
                                AppDepComponent.componentDep.clientConstantsInterface.cdnUrl + socialItemDictionary.footerItemImageURL

                            AppDepComponent.componentDep.imageProviderInterface.loadImage(
                                imageLink,
                                R.drawable.pod_border,
                                imgSocial,
                                true,
                                ImageCallbacks.Companion.imageCallback(
                                    TAG,
                                    ImageType.SOCIAL
                                )
                            )

                            // The caption is shown only for non-blank text. This code never hides
                            // it, so the layout's default applies when there is no text.
                            if (socialItemDictionary.footerText.isNullOrBlank().not()) {
                                with(txtViewSocialIcon) {
                                    text = socialItemDictionary.footerText
                                    visibility = View.VISIBLE
                                }
                            }

                            // The click goes on the inner container rather than on the image, so
                            // both the icon and its caption trigger the link.
                            socialLinkInnerContainer.setOnClickListener { view ->
                                onSocialItemClick(this@FooterView, socialItemDictionary, view)
                            }

                            // Focus is tracked on the inner container that handles taps.
                            socialLinkInnerContainer.setOnFocusChangeListener(onFocusChangeBottomAutoScroller)

                            // The colours are applied to the icon and caption before the item's
                            // root is added to the layout.
                            with(updateSocialLinksPragmaticColor(
                                imgViewSocialIcon,
                                txtViewSocialIcon
                            )) {
                                addView(footerSocialIconContainerBinding.root)
                            }
                        }
                    }
                    visibility = View.VISIBLE
                }
            } ?: run {
                // No Social Icons to display or bind!
                visibility = View.GONE
            }
        }
    }

    // Bind a new or changed list, or when only one child is laid out
    private fun isBindAllowed(aNewList: List<HelpLinksDictionary>?) =
        aNewList?.let { newList ->
            helpLinksList != newList
        } ?: run { false } || binding.flowLayoutHelpLinks.childCount == 1

    // Bind a new or changed footer, or when only one child is laid out
    private fun isBindAllowed(footer: NativeFooter?) =
        footer?.let { newFooter ->
            nativeFooter != newFooter
        } ?: run { false } || binding.flowLayoutRegulatedFooterLinks.childCount == 1

    /**
     * Builds an in-app browser event message for the prefixed help URL.
     */
    private fun launchInAppUrl(url: String) {
        UIEventMessage_InAppBrowserUrl(url)
    }

    /**
     * Null or blank URLs are dropped without any error. Only non-blank values reach
     * openExternalUrl.
     */
    private fun launchUrl(url: String?) {
        url?.takeIf {
            it.isBlank().not()
        }?.let { handledUrl ->
            AppDepComponent.componentDep.utilityInterface.openExternalUrl(handledUrl)
        }
    }

    private fun tagFooterHelpLink(url: String) {
        // Only tag the part of the link after its last "/"
        val action = url.substring(url.lastIndexOf("/") + 1)
        // Each tap sends one event with a single attribute holding the extracted action.
        AppDepComponent.componentDep.analyticsHandler
            .tagEvent(AnalyticsTags.Events.FOOTER_LINK_TAPPED.tag, HashMap<String, String>().also {
                it[AnalyticsTags.AttributeKeys.FOOTER_LINK.key] = action
            })
    }

    private fun updateBingoPragmaticColors() {
        with(PragmaticBingoHelper) {
            binding.root.context.apply {
                // Called on every bind, so these colours are applied again each time the footer is
                // bound.
                setBingoPragmaticBackground(this, binding.footerContainer)
                setBingoPragmaticTransparentBackground(binding.footerContainer)
                setBingoPragmaticTextColour(this, binding.txtViewCopyright, R.color.footerTextColor)

                setBingoPragmaticTextColour(
                    this,
                    binding.includeCodiceFiscaleTelebet.txtViewCodeFiscale,
                    R.color.footerCodeFiscaleTextColor
                )

                setBingoPragmaticTextColour(
                    this,
                    binding.includeCodiceFiscaleTelebet.txtViewDivider,
                    R.color.footerCodeFiscaleTextColor
                )

                setBingoPragmaticTextColour(
                    this,
                    binding.includeCodiceFiscaleTelebet.txtViewTelebet,
                    R.color.footerCodeFiscaleTextColor
                )

                setBingoPragmaticImageColour(this, binding.imageViewBet365Logo)
            }
        }
    }

    /**
     * The return value is whatever setBingoPragmaticTextColour yields. initSocialLinks uses this
     * call only as the receiver that runs before the container is added.
     */
    private fun updateSocialLinksPragmaticColor(imageView: ImageView, textView: TextView) =
        with(PragmaticBingoHelper) {
            setBingoPragmaticImageColour(binding.root.context, imageView)
            setBingoPragmaticTextColour(
                binding.root.context,
                textView,
                R.color.footerSocialIconText
            )
        }
}
