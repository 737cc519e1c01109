/*
 * Builds and binds rows backed by CasinoMelnevelViewHolder. On bind, the holder gets the item, its
 * position and the gamesIndexRange read from the data set provider. Detach and recycle are passed
 * to the holder as well as to the base class.
 */
package app.casino.gamespage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DataSetProvider
import app.adapter.DisplayableItem
import app.adapter.ItemClickListener
import app.fenlevo.GameDictionaryAdapterDelegate
import app.ui.binding.CasinoMelnevelBinding

class CasinoGamesAdapterDelegate: GameDictionaryAdapterDelegate() {

    /**
     * The provider must be a CarouselDataSource and the holder a CasinoMelnevelViewHolder. Either
     * non-null cast throws otherwise, and so does a null provider.
     */
    override fun onBindViewHolder(items: List<DisplayableItem>, itemClickListener: ItemClickListener?, gdmBundle: Bundle?, gamesDataSetProvider: DataSetProvider?, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val casinoMelnevelViewHolder = viewHolder as CasinoMelnevelViewHolder
        val item = items[position]
        val gameRange = (gamesDataSetProvider as CarouselDataSource).gamesIndexRange
        casinoMelnevelViewHolder.bind(item, position, gameRange)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CasinoMelnevelBinding.inflate(layoutInflater, parent, false)
        return CasinoMelnevelViewHolder(binding)
    }

    /**
     * Detach uses a safe cast, so other holder types only reach super. A CasinoMelnevelViewHolder
     * is told before super runs.
     */
    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? CasinoMelnevelViewHolder)?.onViewDetachedFromWindow()
        super.onViewDetachedFromWindow(viewHolder)
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        // Unlike detach, this cast is hard: any holder other than CasinoMelnevelViewHolder throws
        // after super has run.
        super.onViewRecycled(viewHolder)
        (viewHolder as CasinoMelnevelViewHolder).onViewRecycled()
    }

}
