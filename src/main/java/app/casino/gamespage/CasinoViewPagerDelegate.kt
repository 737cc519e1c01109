/*
 * Binds a pager row for NullDataItem entries. Each bind builds a new DisplayAdapter whose data set
 * comes from the casino home page provider, registers CasinoViewPagerAdapter under GAME_POD, and
 * hands that adapter and a side margin to the holder. One lazily created Bundle is shared by the
 * host's save and restore calls and by the holder. Detach writes holder state into it, attach
 * reads it back, and the host's save and restore calls move it under BUNDLE_KEY.
 */
package app.casino.gamespage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DataSetProvider
import app.adapter.DisplayAdapter
import app.adapter.DisplayableItem
import app.adapter.ItemClickListener
import app.casino.CasinoHomePageContract
import app.fenlevo.GameDictionaryAdapterDelegate
import app.fenlevo.MelneVelDataSource
import app.resources2.IntegerRes
import app.ui.binding.CasinoViewPagerBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.components.casino.gamespage.CasinoViewPagerViewHolder

class CasinoViewPagerDelegate: GameDictionaryAdapterDelegate() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CasinoViewPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CasinoViewPagerViewHolder(view)
    }

    /**
     * Pager state shared across detach, attach and host save/restore. It stays null until it is
     * restored from a bundle that has the key, or first read through the getter.
     */
    private var internalSavedInstanceState: Bundle? = null

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // If the host bundle has no entry under BUNDLE_KEY, the field becomes null again, and the
        // next use of the getter creates an empty bundle.
        this.internalSavedInstanceState = savedInstanceState.getBundle(BUNDLE_KEY)
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Saving before any detach stores an empty bundle, because the getter creates one.
        outState.putBundle(BUNDLE_KEY, getInternalSavedInstanceState())
    }

    override fun isForViewType(items: List<DisplayableItem>, position: Int): Boolean {
        // Only NullDataItem entries get this pager row.
        return items[position] is NullDataItem
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val casinoViewPagerViewHolder  = holder as? CasinoViewPagerViewHolder
        // While the field is null, restore is skipped, so a new delegate does not pass an empty
        // bundle on the first attach. Once the field is set, every attach restores.
        if (internalSavedInstanceState != null && casinoViewPagerViewHolder != null) {
            casinoViewPagerViewHolder.onRestoreInstanceState(getInternalSavedInstanceState())
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        val casinoViewPagerViewHolder  = viewHolder as? CasinoViewPagerViewHolder
        // The holder writes into the shared bundle before super runs, so a later attach of a pager
        // holder can read the same state.
        casinoViewPagerViewHolder?.onSaveInstanceState(getInternalSavedInstanceState())
        super.onViewDetachedFromWindow(viewHolder)
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        val casinoViewPagerViewHolder  = viewHolder as? CasinoViewPagerViewHolder
        casinoViewPagerViewHolder?.onViewRecycled()
        super.onViewRecycled(viewHolder)
    }

    // Side margin is the screen width split by the configured divider; a divider of 0 means no margin.
    private fun calculateMargin(): Int {
        val screenWidth = AppDepComponent.getComponentDep().resources.displayMetrics.widthPixels
        val pageMargin = AppDepComponent.getComponentDep().resources.getInteger(IntegerRes.casino_melnevel_side_melnevel_divider)
        // For example, a 1080 px wide screen with a divider of 4 gives 1080 / 4 = 270 px. Integer
        // division drops any remainder.
        return if (pageMargin == 0) 0 else screenWidth / pageMargin
    }

    private fun getCasinoHomePageProvider(): CasinoHomePageContract {
        // The !! throws if the orchestrator has no casino home page provider. Binding reaches this
        // call through getDataSet.
        return AppDepComponent.getComponentDep().getOrchestratorInterface().casinoHomePageProvider!!
    }

    override fun onBindViewHolder(items: List<DisplayableItem>, itemClickListener: ItemClickListener?, gdmBundle: Bundle?, gamesDataSetProvider: DataSetProvider?, viewHolderPosition: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewPagerViewHolder = viewHolder as CasinoViewPagerViewHolder
        // A new adapter is built on each bind. getDataSet asks the provider for its list on every
        // call instead of holding a list from bind time, and getParameters returns a new empty
        // Bundle.
        val displayAdapter = DisplayAdapter(object : MelneVelDataSource {
            override fun <T> getDataSet(): MutableList<DisplayableItem> {
                return getCasinoHomePageProvider().viewPagerGamesDataSet
            }
            override fun getParameters(): Bundle { return Bundle() }
        }, null)
        // CasinoViewPagerAdapter is the only delegate added to this adapter, registered under
        // GAME_POD.
        displayAdapter.delegatesManager.addDelegate(ViewHolderType.GAME_POD, CasinoViewPagerAdapter())
        displayAdapter.notifyDataSetChanged()
        // The margin is computed again on every bind from the current resources.
        viewPagerViewHolder.bind(displayAdapter, calculateMargin())
    }

    companion object {
        /**
         * Key for the pager state inside the host's saved bundle.
         */
        const val BUNDLE_KEY = "CASINO_GAMES_VIEWPAGER_BUNDLE"
    }

    // Creates the state bundle on first use.
    private fun getInternalSavedInstanceState(): Bundle {
        return internalSavedInstanceState ?: Bundle().apply { internalSavedInstanceState = this }
    }

}
