/*
 * Gives the list a rounded-rectangle outline whose top edge sits one radius above the view, so
 * with clipping only the bottom corners appear rounded, using the membersMenuCurveRadius
 * dimension.
 */
package com.calbeza.component.components.members_menu

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

import androidx.recyclerview.widget.RecyclerView

import app.resources2.DimenRes

class RoundOutlineProvider(val listView: RecyclerView) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline?) {
        val resources = listView.resources
        val offset: Float = resources.getDimension(DimenRes.membersMenuCurveRadius)
        outline?.setRoundRect(0, (-offset).toInt(), view.width, view.height, offset)
    }
}
