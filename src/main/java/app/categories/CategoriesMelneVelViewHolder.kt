/*
 * Sizes and spaces the tiles of a categories grid. Each tile's height is one column's width: the
 * screen dimension that runs across in the current orientation, minus the gaps between podsPerRow
 * columns, divided by podsPerRow. bind records the grid's start offset before handing off to the
 * base bind with TileSize.Small. Item margins then use the position relative to that offset, so
 * edge columns lose their outer half-gap. Container updates also stretch the image view and set
 * the title's bottom margin.
 */
package app.categories

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DisplayableItem
import app.fenlevo.MelneVelViewHolder
import app.resources2.DimenRes
import app.resources2.IntegerRes
import app.ui.binding.MelneVelBinding
import com.calbeza.component.components.melnevel.TileSize
import kotlin.math.roundToInt

class CategoriesMelneVelViewHolder(binding: MelneVelBinding) : MelneVelViewHolder(binding) {

    private val podsPerRow = binding.root.context.resources.getInteger(IntegerRes.categories_row_gamepods_number)
    private val categoriesMelnevelTitleMarginBottom: Int =
        binding.root.context.resources.getDimension(DimenRes.categories_melnevel_title_margin_bottom).toInt()

    /**
     * Subtracted from the adapter position so that column math starts at zero where the grid
     * begins; it is kept until the next bind overwrites it.
     */
    private var gridStartOffset = 0
    private val resources: Resources = binding.root.resources
    private val displayMetrics: DisplayMetrics = resources.displayMetrics
    /**
     * Each inner column boundary gets halfMargin on both neighbours, adding up to about one full
     * gap; integer division drops a pixel when the gap is odd.
     */
    private val halfMargin = melneVelHorizontalGapMargin / 2

    override fun getMelneVelWidth(tileSize: TileSize): Int = ViewGroup.LayoutParams.MATCH_PARENT

    // Height is the pod's computed column width
    override fun getMelneVelHeight(tileSize: TileSize): Int = getMelneVelSize()

    private fun getOrientation(): Int = resources.configuration.orientation

    /**
     * For example, a 1080px width, 3 pods and a 30px gap give gaps = 60 and (1080 - 60) / 3 =
     * 340px.
     */
    private fun getMelneVelSize(): Int {
        val displayHorizontalSizePx = getDisplayHorizontalSizePx()
        val gaps: Int = (podsPerRow - 1) * melneVelHorizontalGapMargin
        val cellWidth = (displayHorizontalSizePx - gaps) / podsPerRow.toFloat()
        return cellWidth.roundToInt()
    }

    /**
     * The long or short side is picked from the orientation, not read from widthPixels directly,
     * so the result matches the orientation value reported by the configuration.
     */
    private fun getDisplayHorizontalSizePx(): Int = when (getOrientation()) {
        ORIENTATION_LANDSCAPE -> getLongSidePx()
        else -> getShortSidePx()
    }

    private fun getShortSidePx(): Int {
        val widthPx = displayMetrics.widthPixels
        val heightPx = displayMetrics.heightPixels
        return when (widthPx < heightPx) {
            true -> widthPx
            else -> heightPx
        }
    }

    private fun getLongSidePx(): Int {
        val widthPx = displayMetrics.widthPixels
        val heightPx = displayMetrics.heightPixels
        return when (widthPx > heightPx) {
            true -> widthPx
            else -> heightPx
        }
    }

    override fun updateMelneVelElementLayoutParams(position: Int, itemCount: Int) {
        // For example, with an offset of 2, position 5 becomes grid index 3.
        val count = position - gridStartOffset
        val layoutParams = binding.melneVelElement.layoutParams as RecyclerView.LayoutParams

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.leftMargin = if (isFirstItem(count)) 0 else halfMargin
        layoutParams.rightMargin = if (isLastItem(count)) 0 else halfMargin
        binding.melneVelElement.layoutParams = layoutParams
    }

    override fun updateMelneVelContainerLayoutParams(tileSize: TileSize) {
        super.updateMelneVelContainerLayoutParams(tileSize)
        adjustImageViewLayoutParams()
        adjustMelneVelTitle()
    }

    /**
     * With 3 pods per row, indices 0, 3, 6… start a row and get no left margin.
     */
    private fun isFirstItem(position: Int): Boolean = position == 0 || position % podsPerRow == 0

    /**
     * With 3 pods per row, indices 2, 5, 8… end a row and get no right margin.
     */
    private fun isLastItem(position: Int): Boolean = (position + 1) % podsPerRow == 0


    // Make the image view fill its container
    private fun adjustImageViewLayoutParams() {
        val imageView = binding.melneVelImageView
        val params = imageView.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        imageView.layoutParams = params
    }

    // Set the title's bottom margin so there is room to display the text
    private fun adjustMelneVelTitle() {
        val textView = binding.melneVelTitleTextView
        val params = binding.melneVelTitleTextView.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = categoriesMelnevelTitleMarginBottom
        textView.layoutParams = params
    }

    /**
     * The offset is stored first so that margin calculations made during the base bind use the
     * current grid's start.
     */
    fun bind(gameElement: DisplayableItem, listener: View.OnClickListener?, position: Int, itemCount: Int, gridStartOffset: Int) {
        this.gridStartOffset = gridStartOffset
        super.bind(gameElement, listener, position, itemCount, TileSize.Small)
    }
}
