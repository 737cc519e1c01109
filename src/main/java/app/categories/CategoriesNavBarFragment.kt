/*
 * Builds a horizontal bar of category buttons from the navigation provider's category list and
 * keeps the selected button's look and scroll position in step with that provider. Buttons sit at
 * even child indexes with a separator at each odd index between them, and an optional "more"
 * button can follow the last category. EventBus messages are only queued; uiReadyToBeUpdated
 * drains that queue to rebuild buttons, refresh the selection or slide the bar in. Clicks map a
 * child index back to a category position and build a navigation or same-category message. The
 * selected position and the list are read from the provider on every access, never cached here.
 */
package app.categories

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentTransaction
import app.base.BaseFragment
import app.device2.ImageCallbacks
import app.navigation.FragmentSwitcher
import app.resources2.DimenRes
import app.resources2.DrawableIds
import app.resources2.IntegerRes
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.StyleIds
import app.resources2.ViewIds
import app.rooms.PragmaticBingoHelper
import app.ui.binding.CategoriesNavbarContainerBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.categories.CategoriesNavBarUpdate
import com.calbeza.component.components.categories.CategoriesNavbarItem
import com.calbeza.component.components.categories.UIEventMessage_Categories
import com.calbeza.component.components.categories.UIEventMessage_CategoriesNavBarUpdate
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.utilities.ImageType
import com.calbeza.component.widgets.NavigationItem
import org.greenrobot.eventbus.Subscribe

class CategoriesNavBarFragment: BaseFragment<CategoriesNavbarContainerBinding>(), FragmentSwitcher {

    companion object {
        val TAG = CategoriesNavBarFragment::class.java.canonicalName
        private val INT_REGEX = "-?\\d+".toRegex()

        @JvmStatic
        fun onNavFocusChange(fragment: CategoriesNavBarFragment, view: View, hasFocus: Boolean) {
            if (hasFocus) fragment.navbarFullyShow()
        }
    }

    /**
     * Each of these getters is evaluated again on every access, so they always read the current
     * binding and provider rather than a stored copy.
     */
    private val slideInAnimDuration get() = binding.root.resources.getInteger(IntegerRes.categories_navbar_slide_in_animation_duration)
    private val categoriesNavigationProvider get() = AppDepComponent.getComponentDep().categoriesNavigationProvider
    private val imageProvider get() = AppDepComponent.getComponentDep().imageProviderInterface
    val horizontalScrollView get() = binding.horizontalScrollView
    val linearLayout get() = binding.categoriesNavBarContainerView
    val categoriesNavBar get() = binding.categoriesNavbarInlcude.categoriesNavBar
    val categoriesSideMargin get() = (binding.root.resources.getDimension(DimenRes.categories_navbar_side_margin).toInt())
    private val selectedItemPos get() = categoriesNavigationProvider.selectedItemPos
    private val categoryDictionaryList get() = categoriesNavigationProvider.categoryDictionaryList

    /**
     * Maps the provider's selected position to its child index (position 2 gives index 4).
     * getChildAt returns null for an index out of range, such as on an empty bar, so this can be
     * null.
     */
    private val selectedItem
        get() = categoriesNavBar.getChildAt(
            getNavBarIndexForSelectedCategoryItem(
                selectedItemPos
            )
        ) as NavigationItem?

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): CategoriesNavbarContainerBinding {
        return CategoriesNavbarContainerBinding.inflate(inflater,container,false)
    }

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        // Adds this fragment to the container under TAG and hands back the same transaction for
        // the caller to continue.
        ft.add(ViewIds.categoriesNavBarContainer, this, TAG)
        return ft
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The registration flag is set before the base onCreate runs, so that call already sees it
        // enabled.
        setRegisterForEvents(true)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        changePragmaticColours()
        initFocusability()
        // Runs after the focus listener is attached, so the provider's content processing happens
        // once the bar is wired up.
        categoriesNavigationProvider.processCoreContent()
    }

    override fun uiReadyToBeUpdated() {
        // Drains every queued event. Only CATEGORIES_NAVBAR_UPDATE messages act; other types, and
        // payloads that are not a CategoriesNavBarUpdate, are consumed and dropped.
        while (hasUIEvents()) {
            val message = uiEvent

            if (message.getUIEventType() == UIEventMessageType.CATEGORIES_NAVBAR_UPDATE) {
                when ((message.dataObject as? CategoriesNavBarUpdate)?.event) {
                    CategoriesNavBarUpdate.Event.CORE_CONTENT_UPDATED -> {}
                    CategoriesNavBarUpdate.Event.UPDATE_SELECTED_ITEM -> updateSelectedItem()
                    CategoriesNavBarUpdate.Event.INIT_CATEGORIES_BUTTONS -> initCategoriesButtons()
                    CategoriesNavBarUpdate.Event.NAVBAR_FULLY_SHOW -> navbarFullyShow()
                    else -> {}
                }
            }
        }

        // An empty bar is built here even when no INIT_CATEGORIES_BUTTONS event was queued.
        if (categoriesNavBar.childCount == 0)
            initCategoriesButtons()
    }

    @Subscribe
    fun onEventMessage(message: UIEventMessage_CategoriesNavBarUpdate<*>) {
        // The subscriber only queues the message; all view work waits for uiReadyToBeUpdated.
        addToUIEventQueue(message)
    }

    private fun changePragmaticColours() {
        val helper = PragmaticBingoHelper.Companion
        helper.setBingoPragmaticTransparentBackground(categoriesNavBar)
        helper.setBingoPragmaticTransparentBackground(horizontalScrollView)
        helper.setBingoPragmaticTransparentBackground(linearLayout)
    }

    private fun initFocusability() {
        // Moving focus onto the bar, for example by key navigation, slides it back into full view.
        categoriesNavBar.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus->
            if (hasFocus)
                navbarFullyShow()
        }
    }

    /**
     * Animates the parent of this fragment's root view back to translationY 0, over the duration
     * taken from the integer resource.
     */
    private fun navbarFullyShow() {
        (view?.parent as View).animate().translationY(
            0f
        ).setDuration(slideInAnimDuration.toLong()).start()
    }

    private fun initCategoriesButtons() {
        val helper = categoriesNavigationProvider

        if (helper.hasGameCategoryDictionaryElements){
            helper.categoryDictionaryList?.let {
                // Existing children are removed first, so a repeated call rebuilds the bar instead
                // of appending a second set.
                categoriesNavBar.removeAllViews()

                it.forEachIndexed { index, gameCategoryDictionary ->
                    val catDescription  = gameCategoryDictionary.description
                    val catImagePath    = gameCategoryDictionary.imagePath
                    // A null description or path becomes an empty string. An empty path fails
                    // INT_REGEX and goes down the remote-image branch of loadImage.
                    addNavBarItem(index, it.size, catDescription ?: "", catImagePath ?: "")
                }

                updateSelectedItem()
            }
        }

        // The "more" button is added after the category buttons, and the selection is refreshed
        // again so the new button gets its image and state.
        if (helper.hasTopics) {
            setTopicsItemVisibility()
            updateSelectedItem()
        }
    }

    /**
     * Converts a child index to a category position by halving it, because separators fill the odd
     * indexes. With three categories the buttons sit at 0, 2 and 4, giving positions 0, 1 and 2.
     */
    private fun getPositionForSelectedCategoryItem(index: Int): Int {
        return if (index != 0) index/2
            else index
    }

    private fun getNavBarIndexForSelectedCategoryItem(itemPosition: Int): Int {
        return if (itemPosition != 0) itemPosition*2
        else itemPosition
    }

    private fun isEvenOrZero(itemNumber: Int): Boolean {
        // Tests the lowest bit, so button indexes (0, 2, 4…) pass and separator indexes fail.
        return (itemNumber and 1) == 0
    }

    private fun adjustCategoriesNavBarScrollPosition() {
        // Posted so the scroll runs on a later message-queue pass rather than inside the current
        // call. An empty list is skipped, which avoids dividing by zero.
        horizontalScrollView.post {
            categoryDictionaryList?.let {
                // The offset is an equal slice of the scroll range per category, using integer
                // division. For example, maxScrollAmount 900 with 3 categories and selected
                // position 2 gives 900/3*2 = 600.
                if (!it.isEmpty()) horizontalScrollView.smoothScrollTo(
                    horizontalScrollView.maxScrollAmount / it.size * selectedItemPos,
                    0
                )
            }
        }
    }

    private fun addNavBarItem(pos: Int, catsTotal: Int, description: String, imagePath: String) {
        val item = createNavBarItem(description, imagePath)
        val params = createLayoutParams(pos, catsTotal)
        categoriesNavBar.addView(item, params)
        // A separator follows every button except the last, so n categories produce 2n−1 children.
        if (pos != catsTotal - 1)
            addSeparatorView()
    }

    private fun createNavBarItem(description: String, imagePath: String): CategoriesNavbarItem {
        val item = CategoriesNavbarItem(context, null, StyleIds.CategoriesNavBarItemStyle)
        loadImage(item.imageView, imagePath, false)

        item.textView.text = if (AppDepComponent.getComponentDep().utilityInterface.isPhoneDevice)
            // On phones each space becomes a line break, so "Live Casino" shows as two lines.
            description.replace(" ".toRegex(), "\n")
        else description

        item.setOnClickListener(onButtonClickListener)
        return item
    }

    // A purely numeric path is a drawable resource id, anything else is loaded as a remote image
    private fun loadImage(view: ImageView, imagePath: String, isSelected:Boolean) {
        // Regex.matches needs the whole string to match, so only a bare integer such as "-12" or
        // "2131" counts as a resource id.
        if (INT_REGEX.matches(imagePath))
            view.setImageResource(imagePath.toInt())
        else {
            // The selected image loads without animation and the unselected one with the normal
            // load. Each load passes the pod_border drawable and a callback tagged with the
            // matching image type.
            val callback = ImageCallbacks.Companion.imageCallback(TAG, if (isSelected) ImageType.SELECTED_IMAGE_TYPE else ImageType.UNSELECTED_IMAGE_TYPE)
            if (isSelected)
                imageProvider.loadImageNoAnimation(
                    categoriesNavigationProvider.getFullImgUrl(imagePath),
                    view,
                    DrawableIds.pod_border,
                    callback
                )
            else
                imageProvider.loadImage(
                    categoriesNavigationProvider.getFullImgUrl(imagePath),
                    view,
                    DrawableIds.pod_border,
                    callback
                )
        }
    }

    private fun addSeparatorView() {
        val separator = LayoutInflater.from(context).inflate(LayoutIds.categories_navbar_tab_separator, categoriesNavBar, false)
        val param = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
            1f)
        categoriesNavBar.addView(separator, param)
    }

    private fun setTopicsItemVisibility() {
        // If the "more" button already exists, the method returns early, so it is never added
        // twice. Otherwise the last child's right margin is cleared and a separator is appended,
        // but only when the bar is not empty.
        if (categoriesNavBar.findViewById<View>(DrawableIds.categories_navbar_button_more) == null) {
            val total = categoriesNavBar.childCount
            if (total > 0) {
                val child = categoriesNavBar.getChildAt(total - 1)
                val params = child.layoutParams as LinearLayout.LayoutParams
                params.rightMargin = 0
                child.layoutParams = params

                addSeparatorView()
            }
        } else return

        val imagePath = DrawableIds.categories_navbar_button_more.toString()
        val item = createNavBarItem(
            categoriesNavBar.resources.getString(StringResources.more),
            imagePath
        )
        val total = categoryDictionaryList?.size?:0
        // Passing total and total+1 makes pos the last slot, so the button gets the side margin on
        // its right. With an empty or null list, pos is 0 and it gets the left margin instead.
        val param = createLayoutParams(total, total + 1)
        param.gravity = Gravity.CENTER_HORIZONTAL
        // The drawable id is reused as the view id, which is how the findViewById check above
        // finds this button.
        item.id = DrawableIds.categories_navbar_button_more
        categoriesNavBar.addView(item, param)
    }

    private fun createLayoutParams(pos: Int, total: Int): LinearLayout.LayoutParams {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        // The first item gets the left side margin, and the last gets the right one. Because this
        // is an else-if, a lone item (total 1) gets only the left margin.
        if (pos == 0)
            params.leftMargin = categoriesSideMargin
        else if (pos == total - 1)
            params.rightMargin = categoriesSideMargin

        return params
    }

    private val onButtonClickListener = View.OnClickListener {
        val categoriesNavigationProvider = categoriesNavigationProvider
        // The clicked view's index among its siblings is turned into a category position before
        // asking the provider for its id.
        val btnIndex = (it.parent as ViewGroup).indexOfChild(it)
        val catBtnPosition = getPositionForSelectedCategoryItem(btnIndex)
        val categoryId = categoriesNavigationProvider.getCategoryIdForPosition(catBtnPosition)

        // Tapping the already selected category builds a scroll-to-top message instead of a
        // navigation message, and the selection is not refreshed.
        if (catBtnPosition == categoriesNavigationProvider.selectedItemPos) {
            scrollCurrentCategoryToTop(categoryId)
        }
        else {
            navigateToPage(categoryId)
            updateSelectedItem()
        }
    }

    private fun updateSelectedItem() {
        val total = categoriesNavBar.childCount
        for (i in 0 until total) {
            if (isEvenOrZero(i)) {
                // Only even indexes are cast, because odd children are separators.
                val item = categoriesNavBar.getChildAt(i) as NavigationItem
                val isSelected = item == selectedItem
                categoryDictionaryList?.let {
                    val catBtnPosition = getPositionForSelectedCategoryItem(i)

                    // A position equal to the list size can only be the "more" button, which sits
                    // one past the last category. For example, with 3 categories, child index 6
                    // gives position 3.
                    if (catBtnPosition == it.size) {
                        // more button
                        var path = DrawableIds.categories_navbar_button_more.toString()
                        if (isSelected)
                            path = DrawableIds.categories_navbar_button_more_selected.toString()
                        loadImage(item.imageView, path, isSelected)
                    } else {
                        var path: String? = null
                        val tab = it[catBtnPosition]
                        if (isSelected)
                            path = tab.activeImagePath
                        else
                            path = tab.imagePath

                        // A null path leaves the current image in place, but the selected state
                        // below is still updated.
                        if (path != null)
                            loadImage(item.imageView, path, isSelected)
                    }
                    // Selection state is set only inside the list's let block, so with a null list
                    // no item changes state.
                    item.isSelected = isSelected
                }
            }
        }

        //Handles scrolling of categories nav bar if categories button exists and scrolling is required
        if (selectedItem != null)
            adjustCategoriesNavBarScrollPosition()
    }

    private fun navigateToPage(categoryId: Int) {
        // Builds a navbar-click message carrying the category id.
        UIEventMessage_Categories(UIEventMessageType.CATEGORIES_ON_NAVBAR_BUTTON_CLICKED, categoryId)
    }

    private fun scrollCurrentCategoryToTop(categoryId: Int) {
        // Builds the same-button message carrying the category id.
        UIEventMessage_Categories(UIEventMessageType.CATEGORIES_ON_NAVBAR_SAME_BUTTON_CLICKED, categoryId)
    }
}
