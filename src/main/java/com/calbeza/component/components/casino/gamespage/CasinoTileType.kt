/*
 * Assigns each item of a games grid a tile shape by cycling through a repeating pattern of rows
 * chosen from device type and orientation. Positions are taken relative to the start of
 * gameIndexRange and wrapped modulo the pattern's total tile count. Each tile spans spanCount
 * divided by its row's size, so every row fills the grid's width. The pattern is rebuilt on each
 * access, but spanCount is fixed when PatternLayout first initialises.
 */
package com.calbeza.component.components.casino.gamespage

import android.content.res.Configuration
import com.calbeza.component.AppDepComponent
import app.device2.AppUtils

enum class CasinoTileType {
    Pillarbox,
    Letterbox;

    /**
     * endOfLine marks the last tile of a pattern row and is what isLastInRow returns.
     */
    data class Internal(val type: CasinoTileType, val endOfLine: Boolean = false)

    object PatternLayout {
        // Rows of tiles repeated through the games grid, chosen by device type and orientation
        private val pattern: List<List<Internal>> get() = when {
            isTablet() -> listOf(
                listOf(Internal(Pillarbox), Internal(Pillarbox), Internal(Pillarbox), Internal(Pillarbox, endOfLine = true)),
                listOf(Internal(Letterbox), Internal(Letterbox, endOfLine = true)),
                listOf(Internal(Letterbox), Internal(Letterbox, endOfLine = true))
            )

            isLandscape() -> listOf(
                listOf(Internal(Letterbox), Internal(Letterbox, endOfLine = true))
            )

            else -> listOf(
                listOf(Internal(Pillarbox), Internal(Pillarbox, endOfLine = true)),
                listOf(Internal(Letterbox, endOfLine = true)),
                listOf(Internal(Letterbox, endOfLine = true))
            )
        }

        private fun isLandscape(): Boolean {
            return AppDepComponent.getComponentDep().getResources().configuration.orientation ==
                    Configuration.ORIENTATION_LANDSCAPE
        }

        private fun isTablet(): Boolean {
            return AppUtils.isTablet()
        }

        /**
         * Width of the widest pattern row: 4 on tablets and 2 otherwise, with 1 as the fallback
         * for an empty pattern.
         */
        val spanCount: Int = pattern.maxByOrNull { it.size }?.size ?: 1

        // Index of the pattern row that holds the given position
        private fun findListIndex(index: Int, gameIndexRange: IntRange): Int {
            // Tablet example: the pattern holds 8 tiles, so index 13 from range start 0 wraps to
            // 5. That skips the 4-tile first row, leaves 1 and lands in row 1.
            var remainingIndex = (index - gameIndexRange.first) % pattern.flatten().size

            var listIndex = 0
            for (slot in pattern) {
                if (remainingIndex < slot.size) break
                remainingIndex -= slot.size
                listIndex++
            }
            return listIndex
        }

        fun getTileType(index: Int, gameIndexRange: IntRange): CasinoTileType {
            val itemIndex = (index - gameIndexRange.first) % pattern.flatten().size

            return pattern.flatten()[itemIndex].type
        }

        fun isLastInRow(index: Int, gameIndexRange: IntRange): Boolean {
            val itemIndex = (index - gameIndexRange.first) % pattern.flatten().size

            return pattern.flatten()[itemIndex].endOfLine
        }

        fun numberInRow(index: Int, gameIndexRange: IntRange): Int {
            val listIndex = findListIndex(index, gameIndexRange)

            return pattern[listIndex].size
        }

        fun spanUnits(index: Int, gameIndexRange: IntRange): Int {
            val listIndex = findListIndex(index, gameIndexRange)

            // On a tablet, 4 divided by a 2-tile letterbox row gives 2 units each. In phone
            // portrait, a lone letterbox takes 2 of the 2 units.
            return spanCount / pattern[listIndex].size
        }
    }
}
