/*
 * Gives the melne vel tile a fixed featured size and fixed margins, all read from dimension
 * resources, in place of the base holder's sizing.
 */
package app.ixnelor

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fenlevo.MelneVelViewHolder
import app.resources2.DimenRes
import app.ui.binding.MelneVelBinding
import com.calbeza.component.components.melnevel.TileSize

class FeaturedMelneVelViewHolder(binding: MelneVelBinding) : MelneVelViewHolder(binding) {
    private val melneVelFeaturedHeight = getPx(DimenRes.game_pod_featured_height)
    private val melneVelFeaturedWidth = getPx(DimenRes.game_pod_featured_width)
    // The configured side margin is split between the left and right edges
    val melneVelSideMargin = getPx(DimenRes.game_pod_featured_side_margin) / 2
    val melneVelTopMargin = getPx(DimenRes.game_pod_featured_top_margin)
    val melneVelBottomMargin = getPx(DimenRes.game_pod_featured_bottom_margin)


    /**
     * Both size overrides return the featured dimensions whatever TileSize is passed.
     */
    override fun getMelneVelHeight(tileSize: TileSize) = melneVelFeaturedHeight

    override fun getMelneVelWidth(tileSize: TileSize) = melneVelFeaturedWidth

    /**
     * The width and height arguments are ignored. Only the four margins on the existing layout
     * params change, and the params are assigned back so the view lays out again. The cast
     * requires the element's params to be RecyclerView.LayoutParams.
     */
    override fun updateMelneVelElementLayoutParams(width: Int, height: Int) {
        (binding.melneVelElement.layoutParams as RecyclerView.LayoutParams).apply {
            leftMargin = melneVelSideMargin
            rightMargin = melneVelSideMargin
            topMargin = melneVelTopMargin
            bottomMargin = melneVelBottomMargin
        }.also { binding.melneVelElement.layoutParams = it }
    }
}
