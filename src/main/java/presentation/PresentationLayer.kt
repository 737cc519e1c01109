/*
 * Routes navigation and dialog requests from the rest of the app onto Android fragment managers.
 * Most show methods build a new fragment or dialog and pass it, with an optional argument Bundle,
 * to showFragment or to one of the showDialogFragment overloads. Those first ask the game info
 * popup provider, when one is present, to dismiss its popup, and then delegate to the shared
 * fragment factory, using the constructor's manager unless a child manager is given. Query methods
 * find fragments by tag or class to report what is visible, preloaded, on top or on the back
 * stack. A Bundle of per-key saved states is restored in onCreate, written out in
 * onSavedInstanceState, and filled and drained by key through saveSavedStateBundle and
 * getAndConsumeSavedStateBundle.
 */
package presentation

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.error.ApplicationErrorFragment
import app.backkey.BackKeyObserver
import app.base.BaseDialogFragment
import app.base.DialogArguments
import app.resources.ViewIds
import app.bellerio.BelleRioFragment
import app.lambdas.MainPageFragment
import app.categories.CategoriesFragment
import app.categories.CategoriesNavBarFragment
import app.branevo.UserBraneVoFragment
import androidx.fragment.app.DialogFragment as ModalDialog
import app.dialog2.ImageTitleDialog
import app.dialog2.MessageOkDialog
import app.dialog2.TwoButtonDialog
import editor.EditorConfigFactory
import app.error2.ErrorFragment
import app.error2.FailToLoadFragment
import app.ui.event.PresentationEventMessage
import app.elleria.ElleRiaFragment
import app.fingerprint2.FingerprintDialog
import footer.FooterFragment
import app.gameinfo.GameInfoFragment
import urls.UrlResolver
import app.eltatix.EltaTixFragment
import casino.holdingpage.HoldingPageFragment
import app.homepage.BaseHomePageFragment
import app.ui.loading.LoadingDialogFragment2
import location.error.LocationErrorFragment as LocationTimeOutFragment
import limits.dialog.LossLimitDialogFragment
import app.modal.BaseModalDialog
import app.modal.LoggedInDialog
import app.home.BottomNavFragment
import app.home.NavBarFragment
import app.home.UserOffersFragment
import app.navigation.PreloadFragmentSwitcher as Displayable
import app.navigation.FragmentSwitcher
import app.navigation.MainNavigator
import webview2.NotificationsWebViewFragment
import offers.OfferCancelDialog
import app.offers.OffersWebViewFragment
import app.offers.UrlBundleBuilder
import passcode.PasscodeDialog
import regulatorytoast.RegulatoryToastDialog
import app.session.BaseSessionHeaderFragment
import app.session.GamePlayHeaderFragment
import app.session.RegulatoryHeaderFragment2
import app.session.SessionHeaderFragment
import app.session.SessionHeaderFragment2
import app.session.dialog.GameSessionDialog
import app.session.dialog.ReminderDialog
import app.session.dialog.RestrictedDialog
import app.session.dialog.SessionEndDialog
import app.session.dialog.SessionOverDialog
import sessiondialog.StackingDialog
import app.netherlands.limits.SessionLimitDialog
import app.casino2.CasinoSortFragment
import app.casino2.SortListFragment
import app.casino2.SortOption
import app.ui.adapter.TopicDictionary
import app.version2.VersionUpdateFragment
import webview.HelpUrlParameters
import app.dialog.TwoButtonDialog as WithholdingTaxDialog
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.casino.gamespage.CasinoGamesPageFragment
import com.calbeza.component.components.casino.homepage.CasinoHomePageUpdate
import com.calbeza.component.components.casino.homepage.UIEventMessage_CasinoHomePageUpdate
import com.calbeza.component.components.casino.recent.CasinoRecentFragment
import com.calbeza.component.components.categories.CategoriesPageFragment
import com.calbeza.component.components.favourites.FavouritesPageFragment
import com.calbeza.component.components.footer.FooterViewFactory
import com.calbeza.component.components.melnevel.GameDictionary
import com.calbeza.component.components.home_page.GamesHomePageFragment
import com.calbeza.component.components.inactivity_dialog.InactivityDialogFragment
import com.calbeza.component.components.login.passcode.PasscodeSetupDialogFragment
import com.calbeza.component.components.members_menu.MembersData
import com.calbeza.component.components.members_menu.MembersMenuFragment
import com.calbeza.component.components.members_menu.UIEventMessage_MembersDropDown
import com.calbeza.component.components.offers.OfferDialogFragment
import com.calbeza.component.components.reality_check_dialog.AlraDorDialogFragment
import com.calbeza.component.components.regulatory_toasts.UIEventMessage_RegulatoryToast
import com.calbeza.component.components.rooms.RoomsPageFragment
import com.calbeza.component.components.search.GamesSearchFragment
import com.calbeza.component.components.search.SearchFragment
import com.calbeza.component.components.session_header.SessionHeaderType
import com.calbeza.component.components.splash_screen.SplashScreenFragment
import com.calbeza.component.components.topics.TopicDetailFragment
import com.calbeza.component.components.webviews.inappbrowser.CasinoInAppOffersWebViewFragment
import com.calbeza.component.components.webviews.inappbrowser.InAppBrowserWebViewFragment
import com.calbeza.component.components.webviews.members.MembersWebViewFragment
import com.calbeza.component.providers.DialogPriorities
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.providers.StackingDialogModel
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_PresentationLayerDialog
import com.calbeza.orchestrator.providers.NetworkRequestProvider
import com.calbeza.orchestrator.uiEvents.UIEventMessage_UIEventMessage_AreFragmentsInBackStack

/**
 * fragmentManager is declared var but is not reassigned within this class; it is the top-level
 * manager used by every method that has no container argument or receives a null one.
 */
class PresentationLayer(private var fragmentManager: FragmentManager): MainNavigator {

    /**
     * Callback for isOnAllowedScreen: it receives false when any of the checked fragments is in
     * the back stack, and true otherwise.
     */
    fun interface ScreenAllowedListener {
        fun isAllowed(isAllowed: Boolean)
    }

    /**
     * Adapts the listener to a ResultReceiver so the answer can travel inside the event Bundle;
     * with a null handler, onReceiveResult runs on the thread that calls send.
     */
    private class ScreenAllowedReceiver(private val isOnAllowedScreen: ScreenAllowedListener):
        ResultReceiver(null) {

        /**
         * Any code other than 1001, for example 0, gives isAllowed(true); only 1001 gives false.
         */
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            // 1001: one of the requested fragments is in the back stack
            isOnAllowedScreen.isAllowed(resultCode != 1001)
        }
    }

    companion object {
        /**
         * Key under which the whole savedStateBundles Bundle is nested inside the activity's
         * instance state.
         */
        private const val PRESENTATION_LAYER_SAVED_STATE_BUNDLES = "PRESENTATION_LAYER_SAVED_STATE_BUNDLES"
        /**
         * Manifest meta-data key that names the home page fragment class; when the key is absent,
         * the canonical name of GamesHomePageFragment below is used.
         */
        private const val PRESENTATION_LAYER_HOMEPAGE_KEY = "HomePageClass"
        private val PRESENTATION_LAYER_HOMEPAGE_DEFAULT: String? = GamesHomePageFragment::class.java.canonicalName
        /**
         * Search page counterpart of the home page key, read by showSearchFragment with
         * GamesSearchFragment as the fallback.
         */
        private const val PRESENTATION_LAYER_SEARCHPAGE_KEY = "SearchPageClass"
        private val PRESENTATION_LAYER_SEARCHPAGE_DEFAULT: String? = GamesSearchFragment::class.java.canonicalName

        @JvmStatic
        @Synchronized
        fun isOnAllowedScreen(isOnAllowedScreen: ScreenAllowedListener) {

            val resultReceiver = ScreenAllowedReceiver(isOnAllowedScreen)
            // The listed tags decide which screens count as not allowed; adding a tag here makes
            // that screen also report false.
            val bundle = UIEventMessage_UIEventMessage_AreFragmentsInBackStack.getBundle(resultReceiver, arrayListOf(MembersWebViewFragment.TAG,
                FailToLoadFragment.TAG))
            UIEventMessage_UIEventMessage_AreFragmentsInBackStack<Any>(bundle)
        }
    }

    /**
     * A single observer for the lifetime of this layer, returned by getBackKeyObserver and
     * notified on each back key press.
     */
    private val backKeyObserver = BackKeyObserver()

    override fun getBackKeyObserver(): BackKeyObserver {
        return backKeyObserver
    }

    /**
     * Returns the Boolean from notifyListeners unchanged.
     */
    fun onBackKeyPressed(): Boolean {
        return getBackKeyObserver().notifyListeners()
    }

    /**
     * Starts as an empty Bundle, so saves work before any restore. onCreate can replace it with
     * the restored nested Bundle, which is null if that key was missing; after that, saves and
     * consumes do nothing through the ?. calls.
     */
    private var savedStateBundles: Bundle? = Bundle()

    /**
     * Call this before any saved-state lookups so that getAndConsumeSavedStateBundle sees the
     * restored entries; a null argument keeps the current Bundle.
     */
    fun onCreate(savedStateBundles: Bundle?) {
        //Restore saved state bundles
        savedStateBundles?.let { bundle ->
            this.savedStateBundles = bundle.getBundle(PRESENTATION_LAYER_SAVED_STATE_BUNDLES)
        }
    }

    /**
     * Writes the current Bundle, including entries not yet consumed, so they come back through
     * onCreate after recreation.
     */
    fun onSavedInstanceState(outState: Bundle) {
        //Save state bundles
        outState.putBundle(PRESENTATION_LAYER_SAVED_STATE_BUNDLES, savedStateBundles)
    }

    /**
     * Screen updates are blocked only while the members menu fragment is visible in the top-level
     * manager.
     */
    override fun isScreenUpdateAllowed(): Boolean {
        return !isFragmentShowing(MembersMenuFragment.TAG)
    }

    /**
     * Returns false both when no fragment has the tag and when it exists but isVisible is false,
     * that is, when it is not added, is hidden or has no shown view.
     */
    private fun isFragmentShowing(tag: String): Boolean {
        val fragment = fragmentManager.findFragmentByTag(tag)
        return fragment?.isVisible ?: false
    }

    /**
     * Child manager of the fragment tagged as the home page, or null when no home page is present.
     */
    override fun getHomePageChildFragmentManager(): FragmentManager? {
        return getChildFragmentManager(BaseHomePageFragment.TAG)
    }

    /**
     * Returns null when no fragment with the tag exists in the top-level manager; if that null is
     * passed on to showFragment, the top-level manager is used.
     */
    override fun getChildFragmentManager(fragmentTag: String): FragmentManager? {
        return fragmentManager.findFragmentByTag(fragmentTag)?.childFragmentManager
    }

    /**
     * The editor button helpers below act only when the factory reports hasEditor; otherwise both
     * calls do nothing.
     */
    private val configFactory = EditorConfigFactory()

    fun removeAssociationButton(container: ViewGroup?) {
        if (configFactory.hasEditor) {
            configFactory.removeEditorButton(container)
        }
    }

    fun showAssociationButton(rootView: View) {
        if (configFactory.hasEditor) {
            // Passes this layer to the factory together with the root view.
            configFactory.showEditorButton(rootView, this)
        }
    }

    /**
     * Each nav bar method adds a new fragment to the given child manager, or to the top-level
     * manager when the argument is null.
     */
    override fun showUpperNavBar(childFragmentManager: FragmentManager?) {
        showFragment(UserOffersFragment(), childFragmentManager)
    }

    override fun showCasinoUpperNavBar(childFragmentManager: FragmentManager?) {
        showFragment(MainPageFragment(), childFragmentManager)
    }

    override fun showLowerNavBar(childFragmentManager: FragmentManager?) {
        showFragment(BottomNavFragment(), childFragmentManager)
    }

    /**
     * The bundle is passed unchanged to the categories nav bar fragment as its arguments.
     */
    override fun showCategoriesNavBar(childFragmentManager: FragmentManager?, bundle: Bundle?) {
        showFragment(CategoriesNavBarFragment(), childFragmentManager, bundle)
    }

    override fun showPreferencesNavBar(childFragmentManager: FragmentManager?) {
        showFragment(CasinoSortFragment(), childFragmentManager)
    }

    /**
     * Central display path: the popup dismissal happens first, then the manager is chosen and the
     * fragment factory adds the fragment with the bundle.
     */
    override fun showFragment(
        fragment: FragmentSwitcher,
        childFragmentManager: FragmentManager?,
        bundle: Bundle?
    ) {
        AppDepComponent.componentDep.gameInfoPopupProvider?.dismiss()

        // A null child manager means the top-level manager passed to the constructor.
        val fragmentManager: FragmentManager = childFragmentManager ?: this.fragmentManager
        AppDep.dep.fragmentFactory.showFragment(fragment, fragmentManager, bundle)
    }

    /**
     * Dialog variant with an explicit result code; it uses the top-level manager and cannot target
     * a child one.
     */
    override fun showDialogFragment(
        dialogFragment: BaseDialogFragment<*>,
        acceptedButtonResultCode: String?,
        dialogArgs: Bundle?
    ) {
        AppDepComponent.componentDep.gameInfoPopupProvider?.dismiss()

        AppDep.dep.fragmentFactory.showDialogFragment(
            dialogFragment, fragmentManager, acceptedButtonResultCode, dialogArgs
        )
    }

    /**
     * Goes through showFragment with a StackingDialog rather than through a dialog path; the
     * bundle carries the dialog model.
     */
    override fun showAlraDorLoggedOutDialog(dialogModelBundle: Bundle) {
        showFragment(StackingDialog(), bundle = dialogModelBundle)
    }

    /**
     * Passes the uuid of the StackingDialogModel held in dialogArgs in the slot that the other
     * overload uses for acceptedButtonResultCode; when dialogArgs is null or holds no model, null
     * is passed.
     */
    override fun showDialogFragment(dialogFragment: BaseDialogFragment<*>, dialogArgs: Bundle?) {

        AppDepComponent.componentDep.gameInfoPopupProvider?.dismiss()

        val id = StackingDialogModel.getDialogModelFromBundle(dialogArgs)?.uuid

        AppDep.dep.fragmentFactory.showDialogFragment(
            dialogFragment, fragmentManager, id, dialogArgs
        )
    }

    /**
     * The tag read from the bundle selects which dialog to create and is also passed to the
     * factory together with it.
     */
    override fun showAuthDialog(dialogModelBundle: Bundle) {
        AppDepComponent.componentDep.gameInfoPopupProvider?.dismiss()

        val dialogFragmentTag = UIEventMessage_PresentationLayerDialog.getFragmentTag(dialogModelBundle)
        val dialogFragment = UIEventMessage_PresentationLayerDialog.getDialog(dialogFragmentTag)

        // The dialog is cast to DialogFragment; a result from getDialog that is not one would
        // throw ClassCastException here.
        AppDep.dep
            .fragmentFactory
            .showDialogFragment(dialogFragment as ModalDialog, fragmentManager, dialogFragmentTag, dialogModelBundle)
    }

    /**
     * Shown through showFragment on the top-level manager, not through the dialog path.
     */
    override fun showWithholdingTaxDialog(dialogModelBundle: Bundle) {
        showFragment(WithholdingTaxDialog(), fragmentManager, dialogModelBundle)
    }

    /**
     * Only one regulatory toast dialog is open at a time. While one is visible, the new toast
     * bundle is sent on as an ADDITIONAL_REGULATORY_TOAST event instead of opening a second
     * dialog.
     */
    override fun showRegulatoryToastDialog(toastBundle: Bundle) {
        if (!isRegulatoryToastShown()) {
            val regulatoryToastDialog =
                RegulatoryToastDialog()

            // Not cancelable, so back presses and touches outside the dialog do not dismiss it.
            regulatoryToastDialog.isCancelable = false
            showDialogFragment(
                regulatoryToastDialog,
                RegulatoryToastDialog.TAG,
                toastBundle
            )
        } else {

            UIEventMessage_RegulatoryToast(
                UIEventMessageType.ADDITIONAL_REGULATORY_TOAST,
                toastBundle
            )
        }
    }

    /**
     * Checks visibility, not mere presence: a toast dialog that is added but hidden counts as not
     * shown.
     */
    private fun isRegulatoryToastShown(): Boolean {
        return isFragmentShowing(
            RegulatoryToastDialog.TAG ?: ""
        )
    }

    /**
     * immediateRemoval is passed straight to the factory; stopPreloadingGame is the caller here
     * that sets it to true.
     */
    override fun removeFragmentByTag(
        tag: String?,
        containerFragmentManager: FragmentManager?,
        immediateRemoval: Boolean
    ) {
        val fragmentManager = containerFragmentManager ?: this.fragmentManager

        AppDep.dep.fragmentFactory.removeFragmentByTag(tag, fragmentManager, immediateRemoval)
    }

    private fun removeSaveStateBundle(key: String?) {
        savedStateBundles?.remove(key)
    }

    /**
     * A second save under the same key replaces the first.
     */
    override fun saveSavedStateBundle(key: String?, savedStateBundle: Bundle?) {
        //Preserve saved state bundle
        savedStateBundles?.putBundle(key, savedStateBundle)
    }

    /**
     * Read-once: the entry is removed after reading. For example, after
     * saveSavedStateBundle("list", b), the first getAndConsumeSavedStateBundle("list") returns b
     * and a second one returns null.
     */
    override fun getAndConsumeSavedStateBundle(key: String?): Bundle? {
        //Find and consume saved state bundle
        val bundle = savedStateBundles?.getBundle(key)
        removeSaveStateBundle(key)
        return bundle
    }

    /**
     * Opens the categories page with a selected position that CategoriesFragment derives from
     * navigationMode.
     */
    override fun showHomeScreenGames(
        containerFragmentManager: FragmentManager?,
        navigationMode: Int
    ) {
        showFragment(CategoriesPageFragment(), containerFragmentManager, CategoriesFragment.getSelectedPositionParameter(navigationMode))
    }

    /**
     * Any of the three values may be null; each is still stored under its key, holding null.
     */
    fun showHomeScreenGames(containerFragmentManager: FragmentManager?, categoryName: String?, gameId: String?, topicId: String?) {
        val bundle = Bundle()
        bundle.putString("TOPIC_ID", topicId)
        bundle.putString("CATEGORY_NAME", categoryName)
        bundle.putString("GAME_ID", gameId)
        showFragment(CategoriesPageFragment(), containerFragmentManager, bundle)
    }

    /**
     * Does nothing when no elleRia provider is configured; the overload below has the same guard.
     */
    override fun showHomeScreenFeatured(containerFragmentManager: FragmentManager?) {
        if (AppDepComponent.componentDep.elleRiaProvider != null) {
            showFragment(ElleRiaFragment(), containerFragmentManager)
        }
    }

    @JvmOverloads
    fun showHomeScreenFeatured(containerFragmentManager: FragmentManager?, gameId: String?, launchGame: Boolean = false) {
        if (AppDepComponent.componentDep.elleRiaProvider != null) {
            val bundle = Bundle()
            bundle.putString("GAME_ID", gameId)
            bundle.putBoolean("DEEPLINK_KEY_DIRECT_LAUNCH", launchGame)
            showFragment(ElleRiaFragment(), containerFragmentManager, bundle)
        }
    }

    override fun showHomeScreenFavourites(containerFragmentManager: FragmentManager?) {
        showFragment(FavouritesPageFragment(), containerFragmentManager)
    }

    /**
     * Reuses a live offers web view in the given container by loading the new URL into it. A new
     * fragment is created with the URL's parameter bundle only when none exists or the existing
     * one is being removed. With a null container the lookup finds nothing, so a new fragment is
     * shown on the top-level manager.
     */
    override fun showHomeScreenOffers(
        containerFragmentManager: FragmentManager?,
        url: UrlBundleBuilder?
    ) {
        val offersFragment = containerFragmentManager?.findFragmentByTag(OffersWebViewFragment.TAG)

        // isRemoving prevents reuse of a fragment whose removal is already underway.
        if (offersFragment != null && offersFragment.isRemoving.not()) {
            (offersFragment as OffersWebViewFragment).loadUrl(url)
        } else {
            showFragment(OffersWebViewFragment(), containerFragmentManager, url?.asParameterBundle)
        }
    }

    override fun showHomeScreenRooms(containerFragmentManager: FragmentManager?) {
        showFragment(RoomsPageFragment(), containerFragmentManager)
    }

    override fun showSplashScreen() {
        showSplashScreen(null)
    }

    override fun showSplashScreen(bundle: Bundle?) {
        showFragment(SplashScreenFragment(), bundle = bundle)
    }

    /**
     * True when the top-level manager holds any fragment at all, whether visible or not.
     */
    override fun hasExistingFragments(): Boolean {
        val fragments = fragmentManager.fragments
        return fragments.isNotEmpty()
    }

    override fun showTopic(
        containerFragmentManager: FragmentManager,
        selectedTopic: TopicDictionary,
        isDeepLink: Boolean
    ) {
        showFragment(
            TopicDetailFragment(),
            containerFragmentManager,
            TopicDetailFragment.getNewArgumentsInstance(selectedTopic, isDeepLink)
        )
    }

    /**
     * Finds the game play fragment by class in the top-level manager. It may be displayed or only
     * preloaded, so callers check isDisplayed when that matters.
     */
    override fun getCurrentGamePlayScreen(): EltaTixFragment? {
        return AppDep.dep.fragmentFactory.findFragment(
            EltaTixFragment::class.java,
            fragmentManager
        ) as EltaTixFragment?
    }

    /**
     * Null when there is no game play fragment or when it has no game dictionary.
     */
    override fun getCurrentGamePlayToken(): String? {
        return getCurrentGamePlayScreen()?.gameDictionary?.gameToken
    }

    override fun getCurrentGameInfoScreen(): GameInfoFragment? {
        return AppDep.dep.fragmentFactory.findFragment(
            GameInfoFragment::class.java,
            fragmentManager
        ) as GameInfoFragment?
    }

    override fun getCurrentGameInfoToken(): String? {
        return getCurrentGameInfoScreen()?.currentGameDictionary?.gameToken
    }

    /**
     * The URL is read from the fragment's arguments, which preloadGamePlayScreen replaces when it
     * reuses a fragment.
     */
    override fun getCurrentGamePlayUrl(): String? {
        val gamePlayFragment = getCurrentGamePlayScreen()
        if (gamePlayFragment == null) {
            return null
        } else {
            return UrlResolver.getUrlToLoad(gamePlayFragment.arguments)
        }
    }

    override fun isGamePlayScreenVisible(): Boolean {
        val gamePlayFragment = getCurrentGamePlayScreen()
        if (gamePlayFragment == null) {
            return false
        } else {
            return gamePlayFragment.isDisplayed
        }
    }

    /**
     * Toast styling follows game play: the toast is dark exactly when the game play fragment is
     * displayed.
     */
    override fun isRegulatoryToastDark(): Boolean {
        return isGamePlayScreenVisible()
    }

    /**
     * On the reuse path the bundle is not applied; the preloaded fragment keeps the arguments it
     * was preloaded with.
     */
    fun showGamePlayScreen(bundle: Bundle) {

        val eltaTixFragment = getCurrentGamePlayScreen()


        // The TaldeNix provider is told about game start only for authenticated users with that
        // feature enabled and a known total balance, and this happens before the screen is shown.
        if (AppDep.dep.authenticationProvider.isAuthenticated &&
            AppDep.dep.isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.TaldeNix) &&
            AppDep.dep.userProfileProvider.totalBalance != null) {
            AppDep.dep.taldeNixProvider.gamePlayStarting(AppDep.dep.userProfileProvider.totalBalance)
        }

        // No fragment means nothing was preloaded, so a new one is created with this bundle.
        if(eltaTixFragment == null) {
            showGamePlayWebViewFragment(bundle)
        } else {
            // Shows the fragment that is already attached instead of adding another one.
            AppDep.dep.fragmentFactory.displayPreloadedFragment(eltaTixFragment, fragmentManager)
        }
    }

    private fun showGamePlayWebViewFragment(params: Bundle?) {
        val eltaTixFragment = EltaTixFragment()
        showFragment(eltaTixFragment, fragmentManager, params)
    }

    /**
     * When a game play fragment already exists, its arguments and URL are swapped in place.
     * Otherwise the shared web view instance is cleared and a new fragment is preloaded through
     * the factory.
     */
    fun preloadGamePlayScreen(params: Bundle?) {
        val eltaTixFragment = getCurrentGamePlayScreen()
        eltaTixFragment?.let {
            // The arguments are replaced before preloadChangeUrl so that getCurrentGamePlayUrl and
            // hasPreloadedSpecificGamePlayWebViewFragment read the new URL.
            it.arguments = params
            it.preloadChangeUrl(params)
        }

        if (eltaTixFragment == null) {
            // Runs only when no game play fragment exists, before the new one is created.
            EltaTixFragment.clearWebViewInstance()

            val fragmentFactory = AppDep.dep.fragmentFactory
            fragmentFactory.preloadFragment(
                EltaTixFragment(),
                fragmentManager,
                params
            )
        }

    }

    /**
     * Removes the footer from the given child manager, the same kind of manager that showFooter
     * adds it to.
     */
    override fun hideFooter(childFragmentManager: FragmentManager) {
        removeFragmentByTag(FooterFragment.TAG, childFragmentManager)
    }

    override fun showFooter(
        fragmentManager: FragmentManager,
        footerType: FooterViewFactory.FooterType
    ) {
        // The footer type travels as the fragment's argument bundle.
        showFragment(FooterFragment(), fragmentManager, footerType.asBundle())
    }

    /**
     * Removes whatever tag is given, and only from the top-level manager.
     */
    override fun removeSplashScreenFragment(fragmentTag: String?) {
        removeFragmentByTag(fragmentTag, fragmentManager)
    }

    private fun getString(res: Int): String {
        return AppDepComponent.componentDep.resources.getString(res)
    }

    private fun getStringWithParam(res: Int, param: String?): String {
        return AppDepComponent.componentDep.resources.getString(res, param)
    }

    override fun showBelleRio(bundle: Bundle) {
        showFragment(BelleRioFragment(), fragmentManager, bundle)
    }

    fun showUserCountryLocationRestrictedScreen() {
        showFragment(UserBraneVoFragment())
    }

    override fun showLocationTimeOutScreen() {
        showFragment(LocationTimeOutFragment())
    }

    /**
     * The home page class name comes from manifest meta-data, falling back to
     * GamesHomePageFragment. The class is loaded by the application context's class loader and
     * built through its no-argument constructor, so it must have one and extend
     * BaseHomePageFragment, or construction or the cast throws.
     */
    fun showMainScreen() {
        val appContext: Context = AppDep.dep.appContext
        val applicationInfo = appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
        //The home page class is read from the manifest meta-data.

        val homePageKey = applicationInfo.metaData.getString(PRESENTATION_LAYER_HOMEPAGE_KEY, PRESENTATION_LAYER_HOMEPAGE_DEFAULT)

        val fragmentClassLoader = appContext.javaClass.classLoader
        // A name that does not resolve makes loadClass throw ClassNotFoundException.
        val fragmentClass = fragmentClassLoader?.loadClass(homePageKey)
        showFragment(fragmentClass?.newInstance() as BaseHomePageFragment<*>)
    }

    fun showApplicationErrorDialog() {
        showFragment(ApplicationErrorFragment())
    }

    fun showHoldingPage(params: Bundle?) {
        showFragment(HoldingPageFragment(), bundle = params)
    }

    /**
     * Same as showFailToLoad with no event, so the error fragment gets parameters without an
     * ERROR_BUNDLE entry.
     */
    override fun showErrorScreen() {
        showFailToLoad(null)
    }

    /**
     * Removes the error fragment from the top-level manager only; the two methods below look it up
     * in a given child manager.
     */
    override fun clearErrorScreen() {
        removeFragmentByTag(FailToLoadFragment.TAG, fragmentManager)
    }

    override fun getErrorScreenFragment(childFragmentManager: FragmentManager): Fragment? {
        return childFragmentManager.findFragmentByTag(FailToLoadFragment.TAG)
    }

    override fun hasErrorScreen(childFragmentManager: FragmentManager): Boolean {
        val fragment: Fragment? = childFragmentManager.findFragmentByTag(FailToLoadFragment.TAG)
        return fragment != null
    }

    override fun showChildFailToLoad(errorClass: Class<out ErrorFragment>?, containerFragmentManager: FragmentManager?) {
        showChildFailToLoad(errorClass, containerFragmentManager, null)
    }

    /**
     * Registers the child error container id and the error parameters with DialogArguments before
     * showing. A null errorClass still registers them but shows nothing, and the fragment is built
     * reflectively, so it needs a no-argument constructor.
     */
    override fun showChildFailToLoad(errorClass: Class<out ErrorFragment>?, containerFragmentManager: FragmentManager?, params: Bundle?) {
        val errorParams = getFailToLoadParams(params)
        DialogArguments.INSTANCE.setContainer(ViewIds.childErrorContainer, errorParams)
        errorClass?.newInstance()?.let {
            showFragment(it, containerFragmentManager, errorParams)
        }
    }

    /**
     * Wraps the caller's bundle under ERROR_BUNDLE in a new Bundle and registers it as the error
     * fragment's parameters with DialogArguments; a null input yields an empty Bundle.
     */
    private fun getFailToLoadParams(errorBundle: Bundle?): Bundle {
        val failToLoadParams = Bundle()
        errorBundle?. let {
            failToLoadParams.putBundle("ERROR_BUNDLE", it)
        }
        DialogArguments.INSTANCE.setErrorFragment(failToLoadParams)
        return failToLoadParams
    }

    /**
     * Unlike the Bundle overload, a non-null event whose dataObject is null still adds an
     * ERROR_BUNDLE key holding null.
     */
    private fun getFailToLoadParams(messageEvent: PresentationEventMessage?): Bundle {
        val failToLoadParams = Bundle()
        messageEvent?. let {
            // dataObject is a Bundle, or null for an event posted without args (connectivity fail).
            val errorBundle = it.dataObject as Bundle?
            failToLoadParams.putBundle("ERROR_BUNDLE", errorBundle)
        }
        DialogArguments.INSTANCE.setErrorFragment(failToLoadParams)
        return failToLoadParams
    }

    /**
     * Unlike showChildFailToLoad, no container id is registered with DialogArguments here.
     */
    fun showFailToLoad(error: PresentationEventMessage?) {
        showFragment(FailToLoadFragment(), bundle = getFailToLoadParams(error))
    }

    override fun showChildSupportDialog(bundle: Bundle) {
        showFragment(StackingDialog(), bundle = bundle)

    }

    /**
     * Members pages open through MembersWebViewFragment.showMembersPage with a matching event type
     * and screen type; only the deposit page accepts null priorities.
     */
    override fun showMembersDepositPage(dialogPriorities: DialogPriorities?) {
        MembersWebViewFragment.showMembersPage(UIEventMessageType.MEMBERS_SHOW_DEPOSIT, MembersData.MembersScreenType.DEPOSIT, dialogPriorities)
    }

    override fun showMembersAccountHistoryPage(dialogPriorities: DialogPriorities) {
        MembersWebViewFragment.showMembersPage(UIEventMessageType.MEMBERS_SHOW_ACCOUNT_HISTORY, MembersData.MembersScreenType.ACCOUNT_HISTORY, dialogPriorities)
    }

    override fun showMembersPreferencesPage(dialogPriorities: DialogPriorities) {
        MembersWebViewFragment.showMembersPage(UIEventMessageType.MEMBERS_SHOW_PREFERENCES, MembersData.MembersScreenType.PREFERENCES, dialogPriorities)
    }

    /**
     * Delegates to the authentication provider, passing a presentation callback read from the
     * bundle.
     */
    override fun showMembersNoticationsSessionLimit(bundle: Bundle) {
        AppDep.dep.authenticationProvider
            .presentSessionLimitNotification(PresentationEventMessage.getPresentationLayerCallback(bundle))
    }

    /**
     * The session header fragment type is chosen from the model bundle, and the fragment is placed
     * in the nav bar's child manager. If no nav bar fragment exists, the null child manager makes
     * showFragment use the top-level manager.
     */
    fun showSessionHeader(modelBundle: Bundle) {
        val sessionHeader = BaseSessionHeaderFragment.getSessionHeaderFragment(modelBundle)
        showFragment(sessionHeader, getChildFragmentManager(NavBarFragment.TAG ?: ""), modelBundle)
    }


    override fun showGameInfoPage(position: Int, gamesParcel: Parcelable?) {
        showGameInfoPage(position, gamesParcel, false)
    }

    /**
     * Unwraps the parceled game list and lets the game info provider build the page bundle from
     * it, the position and launchGame.
     */
    override fun showGameInfoPage(position: Int, gamesParcel: Parcelable?, launchGame: Boolean) {
        val gameList = Parcels.unwrap<List<GameDictionary>>(gamesParcel)
        val provider = AppDepComponent.componentDep.gameInfoProvider
        val bundle = provider.getBundleFromGamesList(gameList, position, launchGame)
        showGameInfoPage(bundle)
    }

    /**
     * The session dialogs below all go through the uuid-based showDialogFragment overload with
     * their bundle.
     */
    override fun showSessionEnd(bundle: Bundle?) {
        showDialogFragment(SessionEndDialog(), bundle)
    }

    override fun showInactivityDialog(bundle: Bundle) {
        showDialogFragment(InactivityDialogFragment(), bundle)
    }

    override fun showPasscodeSetupDialog(bundle: Bundle) {
        showDialogFragment(PasscodeSetupDialogFragment(), bundle)
    }

    override fun showSessionReminder(bundle: Bundle?) {
        showDialogFragment(ReminderDialog(), bundle)
    }

    override fun showSessionRestricted(bundle: Bundle?) {
        showDialogFragment(RestrictedDialog(), bundle)
    }

    override fun showSessionOver(bundle: Bundle?) {
        showDialogFragment(SessionOverDialog(), bundle)
    }

    /**
     * Shown through showFragment on the top-level manager, not as a dialog fragment.
     */
    override fun showZeroLossLimitDialog(bundle: Bundle) {
        showFragment(LossLimitDialogFragment(), fragmentManager, bundle)
    }

    /**
     * Does nothing when no responsible gambling URL is configured; otherwise an in-app browser URL
     * event is created with that URL.
     */
    override fun showResponsibleGambling() {
        AppDepComponent.componentDep.contentProviderInterface
            .responsibleGamblingURL?.let { url ->
                UIEventMessage_InAppBrowserUrl(url)
            }
    }

    override fun showAlertDialog(bundle: Bundle) {
        showDialogFragment(MessageOkDialog(), bundle)
    }

    override fun showAlertImageDialog(bundle: Bundle) {
        showDialogFragment(ImageTitleDialog(), bundle)
    }

    override fun showConfirmationDialog(bundle: Bundle) {
        showDialogFragment(TwoButtonDialog(), bundle)
    }

    override fun showLimitReachedDialog(bundle: Bundle) {
        showFragment(StackingDialog(), bundle = bundle)
    }

    /**
     * Delegates entirely to the game play manager.
     */
    override fun presentGame(gameDictionary: GameDictionary?, isReal: Boolean) {
        AppDep.dep.gamePlayManager.presentGame(gameDictionary, isReal)
    }

    override fun showGameInfoPage(bundle: Bundle?) {
        showFragment(GameInfoFragment(), bundle = bundle)
    }

    /**
     * Wraps a single game as a one-element list at position 0 so it takes the same path as
     * list-based calls; a null game becomes a list holding one null.
     */
    override fun showGameInfoPage(gameDictionary: GameDictionary?) {
        val toList: MutableList<GameDictionary?> = ArrayList()
        toList.add(gameDictionary)
        showGameInfoPage(0, Parcels.wrap(toList), false)
    }

    /**
     * Checks only the home page's child manager. It returns false when the home page or the tagged
     * child is missing, or when the child is not resumed.
     */
    override fun isFragmentResumed(fragmentTag: String): Boolean {
        val childFragment = getHomePageChildFragmentManager()?.findFragmentByTag(fragmentTag)

        return childFragment?.isResumed ?: false
    }

    /**
     * Compares by equality with the topmost displayed fragment; a null container uses the
     * top-level manager.
     */
    override fun isFrontFragment(containerFragmentManager: FragmentManager?, fragment: Fragment): Boolean {
        val fragmentManager = containerFragmentManager ?: this.fragmentManager

        return fragment == findTopFragment(fragmentManager)
    }

    /**
     * Walks the manager's fragment list from the end, treating later entries as on top. For
     * example, with [home, game, info] where game is a Displayable whose isDisplayed is false,
     * info is returned; with [home, game], home is returned. An empty list, or one where every
     * entry is skipped, gives null.
     */
    private fun findTopFragment(manager: FragmentManager): Fragment? {
        val fragments = manager.fragments
        var topFragment: Fragment? = null
        if (fragments.isNotEmpty()) {
            val iterator = fragments.listIterator(fragments.size)
            // The loop stops at the first fragment that is not skipped.
            while (iterator.hasPrevious() && topFragment == null) {
                val fragment = iterator.previous()
                // Fragments that are attached but not displayed are skipped
                if (fragment is Displayable && !fragment.isDisplayed) {
                    continue
                }
                topFragment = fragment
            }
        }
        return topFragment
    }

    /**
     * Pops from the first back stack entry inclusive, which empties the stack; popBackStack with
     * an id is queued and runs after this call returns.
     */
    fun clearBackStackOnFragmentManager(fragmentManager: FragmentManager?) {
        //force pop the backstack
        val manager: FragmentManager = fragmentManager ?: this.fragmentManager
        if (manager.backStackEntryCount > 0) {
            val stackEntryId = manager.getBackStackEntryAt(0).id
            // A negative id is rejected with IllegalArgumentException before popping.
            if (stackEntryId < 0) throw IllegalArgumentException("Bad id: $stackEntryId")
            manager.popBackStack(stackEntryId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Matches back stack entries by name. Unnamed entries are skipped, and a null backStackName
     * matches nothing, because contentEquals between a non-null name and null is false.
     */
    fun isOnBackStack(backStackName: String?, fm: FragmentManager): Boolean {
        for (index in 0 until fm.backStackEntryCount) {
            val entryName = fm.getBackStackEntryAt(index).name
            if (entryName != null && entryName.contentEquals(backStackName)) {
                return true
            }
        }
        return false
    }

    /**
     * Does not remove the fragment directly: when the menu is present and not already being
     * removed, it creates a MEMBERS_DROPDOWN_REMOVAL_REQUEST event instead.
     */
    override fun removeMembersMenu() {
        val membersMenuFragment =
            fragmentManager.findFragmentByTag(AppDepComponent.componentDep.membersMenuProvider.getMenuFragmentTAG())

        if (membersMenuFragment != null && !membersMenuFragment.isRemoving) {
            UIEventMessage_MembersDropDown(UIEventMessageType.MEMBERS_DROPDOWN_REMOVAL_REQUEST)
        }
    }

    fun showMembersScreen(screenType: MembersData.MembersScreenType) {
        showFragment(MembersWebViewFragment(), bundle = screenType.parameterBundle)
    }

    fun showMembersScreen(bundle: Bundle) {
        showFragment(MembersWebViewFragment(), bundle = bundle)
    }

    /**
     * The screen type supplies its own parameter bundle, as in showMembersScreen.
     */
    fun showNotificationsScreen(screenType: MembersData.MembersScreenType) {
        showFragment(NotificationsWebViewFragment(), bundle = screenType.parameterBundle)
    }

    fun showNotificationsScreen(bundle: Bundle) {
        showFragment(NotificationsWebViewFragment(), bundle = bundle)
    }

    override fun showMembersMenu() {
        showFragment(AppDepComponent.componentDep.membersMenuProvider.createMenuFragment())
    }

    /**
     * The top-level back stack is cleared first, before the update page is added.
     */
    fun showVersionUpdatePage() {
        clearBackStackOnFragmentManager(fragmentManager)
        showFragment(VersionUpdateFragment())
    }

    override fun showPasscodeDialog(bundle: Bundle) {
        showDialogFragment(PasscodeDialog(), bundle)
    }

    override fun showFingerprintDialog(bundle: Bundle) {
        showDialogFragment(FingerprintDialog(), bundle)
    }

    /**
     * Returns true when findFragmentByTag finds a fragment for any of the tags in the top-level
     * manager; that lookup searches added fragments and then back stack fragments. Every tag is
     * checked even after a match, and an empty list gives false.
     */
    fun isFragmentInBackStack(fragmentTags: List<String>): Boolean {
        var isInBackStack = false
        fragmentTags.forEach {
            if (fragmentManager.findFragmentByTag(it) != null) {
                isInBackStack = true
            }
        }

        return isInBackStack
    }

    /**
     * Wraps the URL in help URL parameters to form the fragment's arguments; the casino variant
     * below differs only in the fragment class.
     */
    fun showInAppBrowserScreen(url: String?) {
        showFragment(InAppBrowserWebViewFragment(), bundle = HelpUrlParameters(url).parameterBundle)
    }

    fun showCasinoInAppBrowserScreen(url: String?) {
        showFragment(CasinoInAppOffersWebViewFragment(), bundle = HelpUrlParameters(url).parameterBundle)
    }

    override fun showOfferDialog(params: Bundle?) {
        showFragment(OfferDialogFragment(), bundle = params)
    }

    override fun showMyOffersCancelDialog(bundle: Bundle?) {
        showFragment(OfferCancelDialog(), bundle = bundle)
    }

    override fun showCasinoGamesGrid(childFragmentManager: FragmentManager?) {
        showFragment(CasinoGamesPageFragment(), childFragmentManager)
    }

    /**
     * Builds the game play URL from a demo or real path plus the token; for example, isDemo true
     * with token abc passes GamePlay/Demo/abc to getCompleteGamePlayUrl.
     */
    private fun getUrlString(isDemo: Boolean, gameToken: String?): String {
        val constantsProvider = AppDep.dep.clientConstantsProvider
        val playType = if (isDemo) "GamePlay/Demo/" else "GamePlay/Real/"
        return NetworkRequestProvider.getCompleteGamePlayUrl(playType + gameToken, constantsProvider)
    }

    /**
     * The rate-app request is served by the TaldeNix provider's dialog, with the receiver passed
     * through.
     */
    override fun showRateAppDialog(activity: Activity, receiver: ResultReceiver?) {
        AppDep.dep.taldeNixProvider.showTaldeNixDialog(activity, receiver)
    }

    /**
     * Removes the game play fragment immediately, but only while it is preloaded and not
     * displayed; a displayed game is left alone.
     */
    override fun stopPreloadingGame() {
        if (hasPreloadedGamePlayWebViewFragment()) {
            removeFragmentByTag(EltaTixFragment.TAG, fragmentManager, true)
        }
    }

    /**
     * True only when a game play fragment that is not displayed has arguments and a URL
     * containing, ignoring case, the URL built for this game and mode. For example, a preloaded
     * URL containing GamePlay/Real/abc matches token abc with isDemo false but not with isDemo
     * true. A null URL is treated as empty.
     */
    override fun hasPreloadedSpecificGamePlayWebViewFragment(gameDictionary: GameDictionary?, isDemo: Boolean): Boolean {
        val eltaTixFragment = getCurrentGamePlayScreen()
        return eltaTixFragment != null && !eltaTixFragment.isDisplayed
                && eltaTixFragment.arguments != null && gameDictionary != null
                && UrlResolver.getUrlToLoad(eltaTixFragment.arguments).orEmpty()
                    .contains(getUrlString(isDemo, gameDictionary.gameToken), true)
    }

    /**
     * False when no game play fragment exists; otherwise true exactly when it is not displayed.
     */
    override fun hasPreloadedGamePlayWebViewFragment(): Boolean {
        return getCurrentGamePlayScreen()?.let {
            !it.isDisplayed
        } ?: false
    }

    /**
     * Filters by exact runtime class, so subclasses of featureType are left out.
     */
    fun getConfiguredFeaturesList(featureType: Class<out HardcodedFeaturesProvider.ConfigurableFeature>): List<HardcodedFeaturesProvider.ConfigurableFeature> {
        val applicationFeatures = AppDep.dep.dynamicConstants.applicationFeatures
        return applicationFeatures.filter { featureType == it.javaClass }
    }

    /**
     * Builds an ordered list of in-game header specs (class, header type, tag) from content
     * settings and feature flags. Several entries can be added at once; the overlay and
     * Netherlands entries share a class and tag but differ in header type.
     */
    private fun getInGameSessionHeaderFragmentClasses(): ArrayList<Triple<Class<out SessionHeaderFragment2>, SessionHeaderType, String>> {
        val list = ArrayList<Triple<Class<out SessionHeaderFragment2>, SessionHeaderType, String>>()

        if (AppDep.dep.contentProvider.isNetPositionEnabled
            && AppDep.dep.contentProvider.isNetPositionRequired) {
            list.add(Triple(GamePlayHeaderFragment::class.java, SessionHeaderType.GAME_PLAY_NET_POSITION, GamePlayHeaderFragment.TAG))
        }

        if (AppDep.dep.isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SlotsGamingSession)) {
            list.add(Triple(SessionHeaderFragment::class.java, SessionHeaderType.GAME_PLAY_INLINE_SLOTS, SessionHeaderFragment.TAG))
        }

        if (AppDep.dep.isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionTimeOverlay)) {
            list.add(Triple(SessionHeaderFragment2::class.java, SessionHeaderType.GAME_PLAY_OVERLAY, SessionHeaderFragment2.TAG))
        }

        if (AppDep.dep.isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderNetherlands)) {
            list.add(Triple(SessionHeaderFragment2::class.java, SessionHeaderType.GAME_PLAY_INLINE_NL, SessionHeaderFragment2.TAG))
        }

        if (AppDep.dep.contentProvider.isSessionHeaderSwedenEnabled && AppDepComponent.componentDep.sessionHeaderProvider.shouldShowSeSessionHeader()) {
            list.add(Triple(RegulatoryHeaderFragment2::class.java, SessionHeaderType.SWEDEN_HEADER, RegulatoryHeaderFragment2.TAG))
        }

        return list
    }

    /**
     * Shows one new fragment per spec in list order, each with a bundle built from its header type
     * and tag; it returns true when at least one spec was shown.
     */
    override fun showInGameSessionHeadersAsAppropriate(containerFragmentManager: FragmentManager?): Boolean {
        val sessionHeaders = getInGameSessionHeaderFragmentClasses()
        var wasShown = false

        if (sessionHeaders.isNotEmpty()) {
            sessionHeaders.forEach {
                // Each class is instantiated reflectively and needs a no-argument constructor.
                val fragment = it.first.newInstance()
                val bundle = BaseSessionHeaderFragment.createBundle(it.second, it.third)
                showFragment(fragment, containerFragmentManager, bundle)
                wasShown = true
            }
        }

        return wasShown
    }

    override fun showGameSessionStart(bundle: Bundle?) {
        showDialogFragment(GameSessionDialog(), bundle)
    }

    /**
     * Uses the top-level manager explicitly.
     */
    override fun showStackingDialog(bundle: Bundle) {
        val container = fragmentManager
        showFragment(StackingDialog(), container, bundle)
    }

    override fun showGeoLocationDialog(bundle: Bundle) {
        showFragment(StackingDialog(), bundle = bundle)
    }

    fun showLoggedInDialog(bundle: Bundle) {
        showDialogFragment(LoggedInDialog(), bundle)
    }

    override fun showAlraDorDialog(bundle: Bundle) {
        showDialogFragment(AlraDorDialogFragment(), bundle)
    }

    /**
     * The loading dialog is added through showFragment on the top-level manager.
     */
    override fun showLoadingDialog(bundle: Bundle) {
        showFragment(LoadingDialogFragment2(), fragmentManager, bundle)
    }

    /**
     * true reports the shortcut use, then resolves the search page class from manifest meta-data
     * the same way showMainScreen resolves the home page; false removes the fragment tagged
     * SearchFragment.TAG from the top-level manager.
     */
    override fun showSearchFragment(show: Boolean) {
        if (show) {
            AppDep.dep.shortcutProvider.reportSearchShortcutUsed()
            val appContext: Context = AppDep.dep.appContext
            val applicationInfo = appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
            val searchPageKey = applicationInfo.metaData.getString(PRESENTATION_LAYER_SEARCHPAGE_KEY, PRESENTATION_LAYER_SEARCHPAGE_DEFAULT)

            val fragmentClassLoader = appContext.javaClass.classLoader
            val fragmentClass = fragmentClassLoader?.loadClass(searchPageKey)
            showFragment(fragmentClass?.newInstance() as SearchFragment<*>)
        } else {
            removeFragmentByTag(SearchFragment.TAG, fragmentManager)
        }
    }

    /**
     * Acts as a toggle. A live sort list fragment is hidden through a HIDE_DISPLAY_SORT_MENU home
     * page update message; otherwise a new one is shown with the model's parameters, or with no
     * bundle when sortModel is null. The canonical class name serves as the lookup tag.
     */
    override fun toggleSortOptions(sortModel: SortOption?) {
        val fragTag = SortListFragment::class.java.canonicalName
        val existingFragment = fragmentManager.findFragmentByTag(fragTag)

        if (existingFragment != null && !existingFragment.isRemoving) {
            UIEventMessage_CasinoHomePageUpdate<Any>(CasinoHomePageUpdate(CasinoHomePageUpdate.Event.HIDE_DISPLAY_SORT_MENU))
        } else {
            val bundle = sortModel?.parameterBundle
            showFragment(SortListFragment(), bundle = bundle)
        }
    }

    override fun showRecentFragment(recentBundle: Bundle?) {
        showFragment(CasinoRecentFragment(), bundle = recentBundle)
    }

    fun showSessionLimitDialog(bundle: Bundle) {
        showFragment(SessionLimitDialog(), bundle = bundle)
    }

    fun showPostLogoutDialog(bundle: Bundle) {
        showFragment(StackingDialog(), bundle = bundle)
    }

    /**
     * Once no post-login modal is still visible, notifies the offer dialog provider and then the
     * authentication provider, in that order; while one is visible, the call does nothing.
     */
    fun onPostLoginModalsDismissed(isUserLoggedIn: Boolean) {
        if(isShowingPostLoginModals().not()) {
            AppDepComponent.componentDep.offerDialogProvider
                .onPostLoginModalsDismissed(isUserLoggedIn)
            AppDep.dep.authenticationProvider.onPostLoginModalsDismissed()
        }
    }

    /**
     * True when any fragment in the top-level manager is a visible BaseModalDialog; an empty list
     * gives false.
     */
    fun isShowingPostLoginModals(): Boolean {
        val fragments = fragmentManager.fragments

        return if(fragments.isEmpty().not()) {
            fragments.any { it is BaseModalDialog<*> && it.isVisible }
        } else {
            false
        }
    }
}
