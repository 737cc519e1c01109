/*
 * Gives every grid item the same left and right offset of marginInPx pixels.
 */
package app.casino.gamespage

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds

class MarginItemDecoration(private val marginInPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Each item view must contain melnevelDetailsGroup, otherwise the !! throws.
        val melneVelInfoView =
            view.findViewById<ConstraintLayout>(ViewIds.melnevelDetailsGroup)!!
        val params =
            melneVelInfoView.layoutParams as ConstraintLayout.LayoutParams
        outRect.left = marginInPx
        outRect.right = marginInPx
        melneVelInfoView.layoutParams = params
    }
}
