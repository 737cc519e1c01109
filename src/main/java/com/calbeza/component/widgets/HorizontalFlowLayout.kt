/*
 * Lays children out left to right and wraps them onto new lines when the width runs out,
 * stretching the gap inside each line between a minimum and a maximum and centring the line.
 * Spacing values are read from XML attributes once, at construction. onMeasure measures each
 * visible child and sums line heights to size the view. onLayout then calls generateLines, which
 * groups the measured children into Line objects and uses calculateLinePosX to fix each line's
 * start x and gap, before placing every child.
 */
package com.calbeza.component.widgets

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.resources2.StyleableIds
import kotlin.math.max
import kotlin.math.min

class HorizontalFlowLayout @TargetApi(21) constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
    ) : this(context, attrs, defStyle, 0)

    private var attributeSet: AttributeSet? = null
    private var defStyle: Int = 0
    var verticalSpacing = 0
    /**
     * Upper bound on the stretched gap; obtainAttributes raises it to at least
     * horizontalSpacingMin.
     */
    var horizontalSpacingMax = 0
    var horizontalSpacingMin = 0

    init {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        attributeSet = attrs
        this.defStyle = defStyle
        obtainAttributes()
    }

    @SuppressLint("Recycle")
    private fun obtainAttributes() {
        // With a non-zero defStyle, that theme attribute supplies defaults for values missing from
        // the XML.
        val typedArray: TypedArray = if (defStyle != 0) {
            context.obtainStyledAttributes(attributeSet, StyleableIds.HorizontalFlowLayout, defStyle, 0)
        } else {
            context.obtainStyledAttributes(attributeSet, StyleableIds.HorizontalFlowLayout)
        }
        verticalSpacing = typedArray.getDimensionPixelSize(
            StyleableIds.HorizontalFlowLayout_vertical_spacing, 0
        )
        horizontalSpacingMin = typedArray.getDimensionPixelSize(
            StyleableIds.HorizontalFlowLayout_horizontal_spacing_min, 0
        )
        horizontalSpacingMax = typedArray.getDimensionPixelSize(
            StyleableIds.HorizontalFlowLayout_horizontal_spacing_max, 0
        )
        // Keeps max >= min, so horizontalSpacingMax - horizontalSpacingMin in calculateLinePosX is
        // never negative.
        horizontalSpacingMax = max(horizontalSpacingMin, horizontalSpacingMax)
        typedArray.recycle()
    }

    /**
     * Child sizes are taken as max(params size, measured size), so these 1x1 defaults and the
     * negative MATCH_PARENT/WRAP_CONTENT values fall back to the measured size.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(
            1, 1
        )
    }

    // Spreads the spare width of a line between its views (up to the maximum spacing) and centres the rest.
    private fun calculateLinePosX(availableWidth: Int, lineWidth: Int, line: Line): Int {
        // Example: availableWidth 300, three 80px children, min 10, max 20. Each child counts 90
        // in lineWidth, so lineWidth is 270 and evenSpacing 300 - 260 = 40; spacing = min(40 / 2,
        // 10) = 10, giving gaps of 20, innerPosFraction 20 and a start of (40 - 20) / 2 = 10, so
        // the line spans 10..290.
        var spacing = 0
        val innerStartPos: Int
        // lineWidth holds one trailing minimum gap per child; taking one away leaves the width
        // with minimum gaps only between views, so this is the spare width.
        val evenSpacing: Int = availableWidth - (lineWidth - horizontalSpacingMin)
        val numberOfSpaces = line.views.size - 1
        var innerPosFraction = 0
        // A single view gets no extra gap, and the whole spare width is halved into the start
        // offset, which centres it.
        if (line.views.size > 1) {
            spacing = min(
                evenSpacing / numberOfSpaces, horizontalSpacingMax - horizontalSpacingMin
            )
            innerPosFraction = max(numberOfSpaces * spacing, 0)
        }
        // onLayout adds this gap after each child of the line.
        line.verticalSpacing = horizontalSpacingMin + spacing
        innerStartPos = (evenSpacing - innerPosFraction) / 2
        return paddingLeft + innerStartPos
    }

    private fun generateLines(l: Int, r: Int): ArrayList<Line> {
        val lines = ArrayList<Line>(1)
        val linePosY = 0
        val availableWidth = r - l - paddingLeft - paddingRight

        val childCount = childCount
        var linePosY1 = linePosY + paddingTop
        var line = Line()
        var lineHeight = 0
        var lineWidth = 0
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if (child.visibility == GONE) continue
            val params = child.layoutParams as LayoutParams
            val childWidth = max(
                params.width, child.measuredWidth
            )
            val childHeight = max(params.height, child.measuredHeight)

            val horizontalMargins = params.leftMargin + params.rightMargin
            val verticalMargins = params.topMargin + params.bottomMargin
            val spacing: Int = horizontalSpacingMin
            val weight = horizontalMargins + childWidth + spacing
            val height = verticalMargins + childHeight
            // Wraps only when the line already holds a view, so a child wider than the available
            // width still gets a line of its own.
            if (lineWidth + weight > availableWidth && line.views.size > 0) {
                line.linePosX = calculateLinePosX(
                    availableWidth, lineWidth, line
                )
                line.linePosY = linePosY1
                lines.add(line)
                line = Line()
                // The next line starts below the tallest child of this one plus verticalSpacing.
                linePosY1 += lineHeight + verticalSpacing
                lineHeight = 0
                lineWidth = 0
            }
            lineHeight = max(lineHeight, height)
            lineWidth += weight
            line.views.add(child)
        }
        // The last line is never added inside the loop, so it is finished here; with no visible
        // children no line is produced.
        if (!lines.contains(line) && line.views.size > 0) {
            line.linePosX = calculateLinePosX(availableWidth, lineWidth, line)
            line.linePosY = linePosY1
            lines.add(line)
        }
        return lines
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val lines = generateLines(l, r)
        for (line in lines) {
            var linePosX = line.linePosX
            val linePosY = line.linePosY
            for (child in line.views) {
                if (child.visibility == GONE) {
                    continue
                }
                val lp = child.layoutParams as LayoutParams
                val childWidth = max(lp.width, child.measuredWidth)
                val childHeight = max(lp.height, child.measuredHeight)

                val left = linePosX + lp.leftMargin
                val right = left + childWidth
                val top = linePosY + lp.topMargin
                val bottom = top + childHeight
                linePosX += childWidth + lp.leftMargin + lp.rightMargin + line.verticalSpacing
                child.layout(left, top, right, bottom)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure measures as a LinearLayout first; the children are then measured again
        // below with this layout's own specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val height = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom

        var lineWidth = 0
        var measuredHeight = paddingTop
        var lineHeight = 0
        // Children get an AT_MOST height cap only when the parent is AT_MOST; for EXACTLY or
        // UNSPECIFIED they are measured unbounded.
        val childHeightMeasureSpec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        } else {
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        }

        val childCount = childCount
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if (child.visibility == GONE) continue
            val params = child.layoutParams as LayoutParams
            child.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                childHeightMeasureSpec
            )
            val childW = max(params.width, child.measuredWidth)
            val childHeight = max(params.height, child.measuredHeight)
            val childWidth = childW + params.leftMargin + params.rightMargin
            var spacing = 0
            // After a wrap both counters are zero, so in practice the minimum gap is counted after
            // every child, as in generateLines.
            if (lineWidth != 0 || lineHeight == 0) {
                spacing = horizontalSpacingMin
            }
            // As in generateLines, a child that alone exceeds the width stays on the current line
            // rather than opening an empty one.
            if (lineWidth + childWidth + spacing > width && lineWidth != 0) {
                lineWidth = 0
                measuredHeight += (verticalSpacing + lineHeight)
                // Earlier line heights are added when a wrap happens; the final line's height is
                // added after the loop.
                lineHeight = 0
            }
            lineHeight = max(
                lineHeight, childHeight + params.topMargin + params.bottomMargin
            )
            lineWidth += (childWidth + spacing)
        }
        measuredHeight += lineHeight
        measuredHeight += paddingBottom
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec), resolveSize(measuredHeight, heightMeasureSpec)
        )
    }

    /**
     * One row of children, with its start position and the gap between its views; verticalSpacing
     * holds that horizontal gap.
     */
    inner class Line {
        internal var linePosX = 0
        internal var linePosY = 0
        internal var verticalSpacing = 0
        internal var views = ArrayList<View>()
    }
}
