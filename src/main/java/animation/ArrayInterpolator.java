/*
 * Maps animation progress onto a curve given as evenly spaced sample values, interpolating
 * linearly between the two neighbouring samples.
 */
package animation;

import android.view.animation.Interpolator;

public abstract class ArrayInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public ArrayInterpolator(float[] values) {
        this.values = values;
        // Spacing of the samples on the 0..1 input axis; with three values it is 0.5, so at least
        // two values are needed.
        this.step = 1.0f / ((float) (values.length - 1));
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // The min keeps index+1 inside the array; for values {0, 0.5, 1} and input 0.75, index is
        // 1 and the result is 0.5 + 0.5 * (0.25 / 0.5) = 0.75.
        int index = Math.min((int) (((float) (this.values.length - 1)) * input), this.values.length - 2);
        float step = this.step;
        float[] values = this.values;
        return (values[index + 1] - values[index]) * ((input - (index * step)) / step) + values[index];
    }
}
