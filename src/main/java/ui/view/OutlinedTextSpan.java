/*
 * Span that draws its text twice with the same paint: first as a stroke in a fixed color with an
 * optional shader, then as a fill using the paint's own color and shader, giving outlined text.
 */
package ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OutlinedTextSpan extends ReplacementSpan {

    private final int strokeColor;
    private final float strokeWidth;
    private Shader outlineShader;

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Copies the paint's font metrics so the line keeps the same height as unspanned text.
        if (fontMetricsInt != null && paint.getFontMetricsInt() != null) {
            fontMetricsInt.bottom = paint.getFontMetricsInt().bottom;
            fontMetricsInt.top = paint.getFontMetricsInt().top;
            fontMetricsInt.ascent = paint.getFontMetricsInt().ascent;
            fontMetricsInt.descent = paint.getFontMetricsInt().descent;
            fontMetricsInt.leading = paint.getFontMetricsInt().leading;
        }

        String text = charSequence.toString();
        // until excludes end, so the range is start..end-1 and endInclusive + 1 gets end back;
        // start 2 and end 5 give substring(2, 5), while start equal to end gives an empty string
        // and width 0.
        IntRange range = RangesKt.until(start, end);
        String substring = text.substring(range.getStart(), range.getEndInclusive() + 1);
        return (int) paint.measureText(substring);
    }

    public OutlinedTextSpan(int strokeColor, float strokeWidth, Shader shader, int mask, DefaultConstructorMarker marker) {
        // When bit value 4 of mask is set, the shader argument is dropped and the span has no
        // outline shader.
        this(strokeColor, strokeWidth, (mask & 4) != 0 ? null : shader);
    }

    public OutlinedTextSpan(int strokeColor, float strokeWidth, Shader shader) {
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.outlineShader = shader;
    }

    /**
     * This implementation applies to fill and stroke to create an outlined effect
     */
    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Saved so that the fill pass can put back the caller's color and shader after the stroke
        // pass changes them.
        int color = paint.getColor();
        Shader shader = paint.getShader();

        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setShader(getOutlineShader());

        // The stroke goes first so that the fill drawn after it covers the inner half of the
        // outline.
        canvas.drawText(charSequence, start, end, x, (float) y, paint);

        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(shader);

        canvas.drawText(charSequence, start, end, x, (float) y, paint);
    }

    public final Shader getOutlineShader() {
        return this.outlineShader;
    }

    public final void setOutlineShader(Shader shader) {
        this.outlineShader = shader;
    }
}
