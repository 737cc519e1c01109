/*
 * The checked rows live in one list of positions. getView reads it for each check box,
 * handleItemClick changes it in place, and showAll and setSelectedIndexes replace it. getView
 * binds to a recycled row when one is given, loads the icon from the CDN base URL followed by the
 * item's image path, and sets a fresh ClickListener on every bind.
 */
package casino.categories

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.navigation.ImageLoader
import app.ui.binding.CategoriesDrawerItemBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.casino.categories.CategoryListItem
import com.calbeza.component.components.casino.categories.UIEventMessage_CategoriesDrawer
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The rows of the casino categories drawer: each category's icon and name with a check box. A tap
 * toggles the category and posts the ids of the selected categories. selectedIndexes are
 * positions in items.
 */
class CategoriesAdapter(
    context: Context,
    private val items: List<CategoryListItem>,
    selectedIndexes: ArrayList<Int>
) : ArrayAdapter<CategoryListItem>(context, 0, items) {

    /**
     * Held by reference, not copied, so the caller's list is the one that handleItemClick changes
     * in place.
     */
    private var selected: ArrayList<Int> = selectedIndexes

    val selectedIndexes: ArrayList<Int>
        get() = selected

    /**
     * Swaps the list without redrawing or posting, so rows already on screen keep their old check
     * state until they are bound again.
     */
    fun setSelectedIndexes(indexes: ArrayList<Int>) {
        selected = indexes
    }

    fun showAll() {
        // Every index of items, for example 0, 1 and 2 for three categories, so postSelection
        // sends every id.
        selected = ArrayList(items.indices.toList())
        notifyDataSetChanged()
        postSelection()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            CategoriesDrawerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            CategoriesDrawerItemBinding.bind(convertView)
        }
        val item = items[position]
        binding.categoryName.text = item.description
        binding.categoryCheckbox.isChecked = position in selected
        AppDepComponent.getComponentDep().imageProviderInterface.loadImage(
            AppDepComponent.getComponentDep().clientConstantsInterface.cdnUrl + item.imagePath,
            binding.categoryIcon,
            ImageLoader.sourceAndTypeCallback(TAG, item.urlFriendlyName.toString())
        )
        // Each bind sets a new listener, which replaces the one set for the row's previous
        // position, so a recycled view acts on its current position.
        binding.categoryRowRoot.setOnClickListener(ClickListener(binding, this, position, 0))
        return binding.root
    }

    private fun postSelection() {
        // getOrNull drops positions outside items, and mapNotNull drops null ids. For example,
        // selected [0, 5] with three items posts only the id of item 0.
        UIEventMessage_CategoriesDrawer(
            UIEventMessageType.CATEGORY_DRAWER_SELECTIONS_CHANGED,
            ArrayList(selected.mapNotNull { items.getOrNull(it)?.id })
        )
    }

    companion object {
        private const val TAG = "CategoryImage"

        @JvmStatic
        fun handleItemClick(binding: CategoriesDrawerItemBinding, adapter: CategoriesAdapter, position: Int, view: View) {
            // Kotlin's remove takes an element, so this removes the entry equal to position, not
            // the entry at that index.
            if (position in adapter.selected) {
                adapter.selected.remove(position)
            } else {
                adapter.selected.add(position)
            }
            binding.categoryCheckbox.isChecked = position in adapter.selected
            adapter.postSelection()
        }
    }
}
