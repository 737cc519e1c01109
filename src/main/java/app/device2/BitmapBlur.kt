package app.device2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.Window

import com.google.android.renderscript.Toolkit

object BitmapBlur {

    /**
     * Creates a blurred bitmap from the given view within the specified blur area defined by a rectangle.
     *
     * @param window The Window object associated with the view hierarchy.
     * @param color An optional colour painted over the captured view before blurring.
     * @param blurArea The rectangle defining the blur area on the screen.
     * @param scaleDownFactor The factor by which the bitmap will be scaled down before applying blur.
     * @param blurRadius The radius of the blur effect.
     * @return A blurred bitmap or null if the blur area is invalid.
     */
    fun createBlurredBitmapFromView(
        window: Window,
        color: Int?,
        blurArea: Rect,
        scaleDownFactor: Float = 0.1f,
        blurRadius: Int = 12
    ): Bitmap? {
        // Defensive checks to ensure the blur area is valid
        if (blurArea.width() <= 0 || blurArea.height() <= 0) return null

        // Calculate scaled dimensions for the bitmap
        val scaledWidth = (blurArea.width() * scaleDownFactor).toInt().coerceAtLeast(1)
        // Each scaled side must be at least 1. A zero size makes Bitmap.createBitmap throw. With
        // the default 0.1, a 1080x400 area gives a 108x40 bitmap.
        val scaledHeight = (blurArea.height() * scaleDownFactor).toInt().coerceAtLeast(1)

        // Adjust the offsets for translation based on scaled dimensions
        val offsetX = -blurArea.left * scaleDownFactor
        val offsetY = -blurArea.top * scaleDownFactor

        val bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Use Matrix to handle scaling and translation for the correct bitmap size
        val matrix = Matrix().apply {
            preScale(scaleDownFactor, scaleDownFactor)
            // postTranslate applies after the scale, so offsets are in scaled units. A left edge
            // of 200 becomes a shift of -20.
            postTranslate(offsetX, offsetY)
        }

        // Apply the transformation matrix to the canvas
        canvas.setMatrix(matrix)

        // Draws the view to bitmap using the canvas
        val viewToDraw: View = window.peekDecorView().rootView
        try {
            viewToDraw.draw(canvas)
        } catch (e: Exception){
            // Drawing failures are ignored; whatever was drawn is still blurred
        }

        // The colour covers the entire bitmap before blurring, so a translucent colour tints the
        // content and the tint is blurred with it.
        color?.let {
            val colorPaint = Paint().apply {
                this.color = it
                style = Paint.Style.FILL
            }
            canvas.drawPaint(colorPaint)
        }

        // Apply blur effect using the Toolkit, radius capped at 25
        val blurredBitmap = Toolkit.blur(bitmap, minOf(25, blurRadius))

        return blurredBitmap
    }

}
