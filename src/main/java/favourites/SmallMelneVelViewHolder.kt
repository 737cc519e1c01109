/*
 * Game pod view holder for the favourites grid that draws each pod as a square. The side length is
 * computed once at construction from a reference width, the pod count per row and the horizontal
 * gap. bind always passes TileSize.Small, and whenever the base class updates the container layout
 * it resizes the image and title to that same side. The reported height is the square side, while
 * the width matches the parent.
 */
package favourites

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.widget.GridLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DisplayableItem
import app.device2.AppUtils
import app.fenlevo.MelneVelViewHolder
import app.resources2.DimenRes
import app.resources2.IntegerRes
import app.ui.binding.MelneVelBinding
import com.calbeza.component.components.melnevel.TileSize
import kotlin.math.roundToInt

class SmallMelneVelViewHolder(binding: MelneVelBinding) : MelneVelViewHolder(binding){

    /**
     * Initialisers run in declaration order, so the row count and gap must stay above
     * melneVelSize, which reads them. resources is a getter with no backing field, so using it
     * before its declaration works.
     */
    private val podsPerRow = resources.getInteger(IntegerRes.favourites_row_gamepods_number)
    private val categoriesMelnevelTitleMarginBottom = resources.getDimension(DimenRes.categories_melnevel_title_margin_bottom)
    private val melneVelHorizontalGapMarginDefault = resources.getDimension(DimenRes.favourites_game_pod_horizontal_gap_margin)
    /**
     * Computed once per holder, so configuration changes apply only to holders created afterwards.
     */
    private val melneVelSize = calculateMelneVelSizePx()

    override fun getMelneVelHeight(tileSize: TileSize): Int {
        return melneVelSize
    }

    override fun getMelneVelWidth(tileSize: TileSize): Int {
        return GridLayout.LayoutParams.MATCH_PARENT
    }

    fun bind(gameElement: DisplayableItem, onClickListener: View.OnClickListener, position: Int, itemCount: Int) {
        super.bind(gameElement, onClickListener, position, itemCount, TileSize.Small)
    }

    override fun updateMelneVelContainerLayoutParams(tileSize: TileSize) {
        super.updateMelneVelContainerLayoutParams(tileSize)
        adjustImageViewLayoutParams()
        adjustMelneVelTitle()
    }

    /**
     * position and itemCount are ignored, and every element gets full width and wrapped height.
     */
    override fun updateMelneVelElementLayoutParams(position: Int, itemCount: Int) {
        val melneVelElement = binding.melneVelElement
        val layoutParams = melneVelElement.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
        melneVelElement.layoutParams = layoutParams
    }

    private fun adjustImageViewLayoutParams() {
        val melneVelImageView = binding.melneVelImageView

        val layoutParams = melneVelImageView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = melneVelSize
        layoutParams.height = melneVelSize
        melneVelImageView.layoutParams = layoutParams
    }

    /**
     * The title's width is tied to the image side, so the text cannot grow wider than the pod.
     */
    private fun adjustMelneVelTitle() {
        val melneVelTitleTextView = binding.melneVelTitleTextView

        val layoutParams = melneVelTitleTextView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = categoriesMelnevelTitleMarginBottom.toInt()
        layoutParams.width = melneVelSize
        melneVelTitleTextView.layoutParams = layoutParams
    }

    private fun calculateMelneVelSizePx(): Int {
        var recyclerViewSizePx = getDisplayHorizontalSizePx()
        // The gap is truncated to whole pixels before multiplying. For example, a width of 1080
        // with 3 pods and a 16.5 gap gives gaps of 2 × 16 = 32 and a side of (1080 − 32) / 3 =
        // 349.33, which rounds to 349.
        val horizontalGapMargins = (podsPerRow - 1) * melneVelHorizontalGapMarginDefault.toInt()
        var squareSize = (recyclerViewSizePx - horizontalGapMargins).toFloat() / podsPerRow
        return squareSize.roundToInt()
    }

    /**
     * Taking the max and min of the metrics makes the result independent of which axis widthPixels
     * reports. On a 1080 × 2340 phone, landscape yields 2340 and portrait yields 1080. Tablets use
     * favourites_grid_width in both orientations, since width and height are set equal.
     */
    private fun getDisplayHorizontalSizePx(): Int {
        val displayMetrics = resources.displayMetrics

        //Obtain width / height from screen dimensions, with max as screen or tablet dimension
        val defaultWidth = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val defaultHeight = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)

        var width = defaultWidth
        var height = defaultHeight

        if (AppUtils.isTablet()) {
            width = resources.getDimensionPixelSize(DimenRes.favourites_grid_width)
            height = width
        }

        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width
        } else {
            height
        }
    }

    /**
     * Read through the bound root view's context on each access, so it is available during
     * property initialisation.
     */
    private val resources: Resources
        get() = binding.root.context.resources
}
