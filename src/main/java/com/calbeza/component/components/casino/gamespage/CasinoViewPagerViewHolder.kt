/*
 * Hosts a horizontal pager of casino game pages inside a RecyclerView row, together with its page
 * indicator. bind attaches a margin decoration, the adapter, a page transformer and a page-change
 * callback; onViewRecycled detaches the same objects, so bind must run before it. The current page
 * survives state saving through a single Bundle int. When the FullScreenApp feature is on, the
 * indicator's bottom margin follows the window's bottom inset.
 */
package com.calbeza.component.components.casino.gamespage

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.DisplayAdapter
import app.ui.binding.CasinoViewPagerBinding
import app.casino.gamespage.MarginItemDecoration
import app.resources2.DimenRes
import app.device2.InsetsPaddingListener
import androidx.core.view.doOnAttach
import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.utilities.UIEventMessage_BlurUpdate

class CasinoViewPagerViewHolder(val binding: CasinoViewPagerBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(pageRecyclerAdapter: DisplayAdapter, orientation: Int) {
        // Stored in a field so onViewRecycled can remove this exact instance.
        itemDecoration = MarginItemDecoration(orientation)
        with(binding.gameInfoPagerContainer) {
            addItemDecoration(itemDecoration)
            adapter = pageRecyclerAdapter
            // Keeps two pages laid out on each side of the current one, so the shifted neighbours
            // exist to be drawn.
            offscreenPageLimit = 2
            setPageTransformer { page, position ->
                val viewPager = page.parent as RecyclerView
                // Either branch gives -2 × orientation × position. For example, with orientation 8
                // and position 1 (the page one slot to the right), translationX is -16, shifting
                // that page toward the current one.
                page.translationX = if (viewPager.getChildLayoutPosition(page) == 0) {
                    orientation * -position + -orientation * position
                } else {
                    -(orientation * 2) * position
                }
            }
            // Uses the holder's single callback instance so that unregistering in onViewRecycled
            // matches this call.
            registerOnPageChangeCallback(onPageChangeCallback)
        }
        binding.pageIndicator.setupWithViewPager(binding.gameInfoPagerContainer)

        if (isFullScreenApp()) {
            // Once attached, keep the page indicator's bottom margin in line with the window insets
            binding.gameInfoPagerContainer.rootView.doOnAttach {
                // With no parent yet, no insets listener is installed.
                binding.root.parent?.let {
                    ViewCompat.setOnApplyWindowInsetsListener(it as ViewGroup,
                        InsetsPaddingListener(
                            false, false, false, false, { _, insets ->
                                val pageIndicator = binding.pageIndicator
                                // The margin is rebuilt on every insets dispatch. For example, a
                                // 48 px bottom inset and a 16 px dimension give a 64 px bottom
                                // margin.
                                val indicatorPadding = pageIndicator.resources.getDimensionPixelSize(DimenRes.casino_page_indicator_margin_bottom)
                                val layoutParams = pageIndicator.layoutParams as ViewGroup.MarginLayoutParams
                                // Only the bottom margin changes; the other three are copied from
                                // the current params.
                                layoutParams.setMargins(
                                    layoutParams.leftMargin,
                                    layoutParams.topMargin,
                                    layoutParams.rightMargin,
                                    insets.systemWindowInsetBottom + indicatorPadding
                                )
                                // Hands the same insets back to the listener.
                                insets
                            }
                        )
                    )
                    // Asks for an insets pass now so the margin is set without waiting for the
                    // next inset change.
                    binding.root.requestApplyInsets()
                }
            }
        }
    }

    fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putInt(CURRENT_ITEM_KEY, binding.gameInfoPagerContainer.currentItem)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // A Bundle without the key yields 0, which selects the first page.
        val currentItem = savedInstanceState.getInt(CURRENT_ITEM_KEY)
        // Jumps straight to the page with no scroll animation.
        binding.gameInfoPagerContainer.setCurrentItem(currentItem, false)
    }

    /**
     * Throws if bind never ran, because itemDecoration is lateinit.
     */
    fun onViewRecycled() {
        with(binding.gameInfoPagerContainer) {
            removeItemDecoration(itemDecoration)
            adapter = null
            unregisterOnPageChangeCallback(onPageChangeCallback)
        }
    }

    private lateinit var itemDecoration: MarginItemDecoration

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            logSwipeGameEvent()
            super.onPageSelected(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Constructs a blur-update message on every scroll frame.
            UIEventMessage_BlurUpdate(UIEventMessageType.BLUR_UPDATE)
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    /**
     * Read again on each bind, so the inset handling follows the flag's current value.
     */
    private fun isFullScreenApp() =
        AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp)

    private fun logSwipeGameEvent() {
        AppDepComponent.getComponentDep().analyticsHandler.tagEvent(AnalyticsTags.Events.GAME_SWIPED.tag)
    }

    companion object {
        private const val CURRENT_ITEM_KEY = "CURRENT_ITEM"
        val TAG: String = CasinoViewPagerViewHolder::class.java.canonicalName
    }
}
