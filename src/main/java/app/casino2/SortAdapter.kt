/*
 * Renders the sort menu rows. Each row shows its option's label, turns green when its identifier
 * matches the globally selected sort item, and shows a none, ascending or descending icon through
 * a view switcher. Tapping a row flips a directional option between ASC and DESC and refreshes
 * that row's icon. It then tags an analytics event for known identifiers and builds a sort-games
 * UI event message carrying the option. The direction is changed on the SortOption objects
 * themselves, so the list passed in sees the change.
 */
package app.casino2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.ui.binding.SortListItemBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.casino.prefs.SortListIdentifier
import com.calbeza.component.components.casino.prefs.UIEventMessage_SortGames
import com.calbeza.component.uiEvents.UIEventMessageType
import androidx.core.content.ContextCompat
import app.resources2.ColorResources

/**
 * Resource id 0 is passed because getView inflates its own binding; ArrayAdapter keeps the given
 * list as its backing data.
 */
class SortAdapter(context: Context, resource: ArrayList<SortOption>) : ArrayAdapter<SortOption>(context, 0, resource) {

    /**
     * Child indices for sortIconSwitcher's displayedChild; they must follow the order of the
     * switcher's children in the row layout.
     */
    var NOT_SELECTED_FLIPPER_INDEX: Int = 0
    var SORT_ASC_FLIPPER_INDEX: Int = 1
    var SORT_DESC_FLIPPER_INDEX: Int = 2

    override fun getView(position: Int, recycledItemView: View?, parent: ViewGroup): View {
        val viewHolder: SortListItemBinding
        val view: View

        if (recycledItemView == null) {
            viewHolder = SortListItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
            view = viewHolder.root
        } else {
            // A recycled row is re-bound rather than re-inflated; the text, colour and click
            // listener are all set again below for the new option.
            viewHolder = SortListItemBinding.bind(recycledItemView)
            view = recycledItemView
        }
        getItem(position)?.let { sortOption ->
            viewHolder.sortItemText.setText(AppDepComponent.getComponentDep().resources.getString(sortOption.text))
            displayAppropriateSortDirectionIcon(sortOption, viewHolder)
            // The currently selected sort option is highlighted
            val textColour = ContextCompat.getColor(context, if (sortOption.identifier == AppDepComponent.getComponentDep().contentProviderInterface.casinoSelectedSortListItem.identifier) ColorResources.Green28FFBB else ColorResources.WhiteFF)
            viewHolder.sortItemText.setTextColor(textColour)
            viewHolder.itemRoot.setOnClickListener {
                onItemClick(sortOption, viewHolder)
            }
        }
        return view
    }

    private fun onItemClick(sortOption: SortOption, viewHolder: SortListItemBinding) {
        if (sortOption.isDirectional) {
            // Any state other than ASC, including null, becomes ASC, and ASC becomes DESC, so taps
            // cycle null, ASC, DESC, ASC. Non-directional options keep their direction.
            sortOption.direction = if (sortOption.direction == null || !sortOption.direction.equals("ASC")) "ASC" else "DESC"
        }
        displayAppropriateSortDirectionIcon(sortOption, viewHolder)

        logSortItemTappedEvent(sortOption)

        UIEventMessage_SortGames(UIEventMessageType.UPDATED_SELECTED_SORT_OPTION, sortOption)
    }

    /**
     * A non-directional option or a null direction shows child 0, ASC shows 1 and DESC shows 2;
     * any other string returns early and leaves the shown child unchanged.
     */
    private fun displayAppropriateSortDirectionIcon(sortOption: SortOption, viewHolder: SortListItemBinding) {
        val viewToDisplay: Int = if (!sortOption.isDirectional) {
            NOT_SELECTED_FLIPPER_INDEX
        } else if (sortOption.direction == null) {
            NOT_SELECTED_FLIPPER_INDEX
        } else if (sortOption.direction.equals("ASC")) {
            SORT_ASC_FLIPPER_INDEX
        } else if (sortOption.direction.equals("DESC")) {
            SORT_DESC_FLIPPER_INDEX
        } else {
            return
        }

        viewHolder.sortIconSwitcher.displayedChild = viewToDisplay
    }

    private fun logSortItemTappedEvent(sortOption: SortOption) {
        // Matches on enum name; only Default and AZ map to tags, and any other identifier yields
        // an empty tag, which the check below treats as nothing to log.
        val analyticTag: String = when (sortOption.identifier.name) {
            SortListIdentifier.Default.name -> AnalyticsTags.Events.SORT_BY_DEFAULT_TAPPED_EVENT.tag
            SortListIdentifier.AZ.name -> AnalyticsTags.Events.SORT_BY_AZ_TAPPED_EVENT.tag
            else -> ""
        }

        if (analyticTag.isNotEmpty()) AppDepComponent.getComponentDep().analyticsHandler.tagEvent(analyticTag)
    }

    companion object {
        @JvmStatic
        fun onItemClicked(sortOption: SortOption, adapter: SortAdapter, viewHolder: SortListItemBinding, view: View) = adapter.onItemClick(sortOption, viewHolder)
    }
}
