package com.google.android.renderscript;

import android.graphics.Bitmap;

/**
 * Stand-in for the RenderScript intrinsics replacement toolkit (no registry serves it): only the
 * Gaussian blur that app.device2.BitmapBlur calls, done in plain Java on the bitmap's pixels.
 */
public final class Toolkit {

    private Toolkit() {
    }

    /**
     * Returns a new ARGB_8888 bitmap: the input blurred with a Gaussian of the given radius
     * (1 to 25 pixels).
     */
    public static Bitmap blur(Bitmap inputBitmap, int radius) {
        if (radius < 1 || radius > 25) {
            throw new IllegalArgumentException("radius must be between 1 and 25, was " + radius);
        }
        int width = inputBitmap.getWidth();
        int height = inputBitmap.getHeight();
        int[] pixels = new int[width * height];
        inputBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        float[] kernel = gaussianKernel(radius);
        int[] tmp = new int[pixels.length];
        convolve(pixels, tmp, width, height, kernel, radius, true);
        convolve(tmp, pixels, width, height, kernel, radius, false);

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    private static float[] gaussianKernel(int radius) {
        float sigma = radius / 2.5f;
        float[] kernel = new float[2 * radius + 1];
        float sum = 0f;
        for (int i = -radius; i <= radius; i++) {
            float value = (float) Math.exp(-(i * i) / (2f * sigma * sigma));
            kernel[i + radius] = value;
            sum += value;
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        return kernel;
    }

    /**
     * One pass along rows (horizontal) or columns; pixels beyond an edge repeat the edge pixel.
     */
    private static void convolve(int[] in, int[] out, int width, int height, float[] kernel, int radius, boolean horizontal) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float a = 0f, r = 0f, g = 0f, b = 0f;
                for (int k = -radius; k <= radius; k++) {
                    int sx = horizontal ? Math.min(width - 1, Math.max(0, x + k)) : x;
                    int sy = horizontal ? y : Math.min(height - 1, Math.max(0, y + k));
                    int pixel = in[sy * width + sx];
                    float weight = kernel[k + radius];
                    a += ((pixel >>> 24) & 0xff) * weight;
                    r += ((pixel >> 16) & 0xff) * weight;
                    g += ((pixel >> 8) & 0xff) * weight;
                    b += (pixel & 0xff) * weight;
                }
                out[y * width + x] = (Math.round(a) << 24) | (Math.round(r) << 16) | (Math.round(g) << 8) | Math.round(b);
            }
        }
    }
}
