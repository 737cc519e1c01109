/*
 * Decodes an ImageDecoder.Source into a bitmap resource under the request options. decodeSource
 * reads the format, downsampling, hardware and color-space options up front, then hands them to a
 * header listener that ImageDecoder calls after reading the header and before decoding pixels.
 * That listener picks the allocator, memory policy, target size and color space. The finished
 * bitmap is wrapped with the bitmap pool of the subclass, which must be a BitmapSourceDecoder.
 */
package image.decode;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import app.option.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import app.option.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import image.bitmap.BitmapSourceDecoder;
import image.bitmap.DecodedBitmapResource;
import image.bitmap.HardwareConfigPolicy;

import java.io.IOException;

/**
 * A base class for decoding {@link ImageDecoder.Source} data into {@link Bitmap} resources.
 */
public abstract class BitmapDecoder<T> implements ResourceDecoder {

    /**
     * Consulted in the header listener to decide, for the requested size, whether the hardware
     * allocator may be used.
     */
    public final HardwareConfigPolicy policy = HardwareConfigPolicy.getInstance();

    public final Resource<T> decodeSource(final ImageDecoder.Source source, final int width, final int height, Options options) throws IOException {

        final DecodeFormat decodeFormat = options.get(Downsampler.DECODE_FORMAT);

        final DownsampleStrategy downsampleStrategy = options.get(DownsampleStrategy.OPTION);

        // The option may be absent; checking for null first avoids unboxing null, so an absent
        // option counts as false.
        final boolean allowHardwareConfig =
                options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);

        final PreferredColorSpace preferredColorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);

        // Runs inside decodeBitmap once the header is known, so it combines the captured options
        // with the real image size from info.
        ImageDecoder.OnHeaderDecodedListener listener = new ImageDecoder.OnHeaderDecodedListener() {
            @SuppressLint("Override")
            @Override
            public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source src) {
                // 允许硬件配置时使用硬件分配器，否则使用软件分配器
                if (policy.isHardwareConfigAllowed(width, height, allowHardwareConfig, false)) {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
                } else {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                }

                //在选项中指定了PREFER_RGB_565时使用低内存策略。
                if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
                    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
                }

                // Returning false makes ImageDecoder fail the decode with an exception instead of
                // handing back an incomplete bitmap.
                decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
                    @Override
                    public boolean onPartialImage(ImageDecoder.DecodeException e) {
                        // Never decode partial images
                        return false;
                    }
                });
                Size size = info.getSize();

                // Integer.MIN_VALUE for either dimension means that axis keeps the image's own
                // size from the header.
                int targetWidth = width == Integer.MIN_VALUE ? size.getWidth() : width;
                int targetHeight = height == Integer.MIN_VALUE ? size.getHeight() : height;
                float scaleFactor =
                        downsampleStrategy.getScaleFactor(
                                size.getWidth(),
                                size.getHeight(),
                                targetWidth,
                                targetHeight);

                // Example: a 4000x3000 header and a scale factor of 0.25 give 1000x750; rounding
                // keeps the aspect ratio within one pixel.
                int scaledWidth = Math.round(size.getWidth() * scaleFactor);
                int scaledHeight = Math.round(size.getHeight() * scaleFactor);

                if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
                    size.getWidth();
                    size.getHeight();
                }

                decoder.setTargetSize(scaledWidth, scaledHeight);
                // Display P3 is chosen only when it is preferred and the source color space is
                // known and wide gamut; otherwise the output is sRGB.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    boolean isP3Eligible =
                            preferredColorSpace == PreferredColorSpace.DISPLAY_P3
                                    && info.getColorSpace() != null
                                    && info.getColorSpace().isWideGamut();
                    decoder.setTargetColorSpace(
                            ColorSpace.get(
                                    isP3Eligible
                                            ? ColorSpace.Named.DISPLAY_P3
                                            : ColorSpace.Named.SRGB));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
                }
            }
        };

        // This cast runs before decoding and fails for any subclass that is not a
        // BitmapSourceDecoder; its pool is needed for the wrapper below.
        BitmapSourceDecoder bitmapSourceDecoder = (BitmapSourceDecoder) this;
        Bitmap result = ImageDecoder.decodeBitmap(source, listener);

        if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
            result.getWidth();
            result.getHeight();
        }

        return (Resource<T>) new DecodedBitmapResource(result, bitmapSourceDecoder.bitmapPool);
    }

    @Override
    public boolean handles(Object data, Options options) {
        // Accepts any input; decode then casts it to ImageDecoder.Source, so other data types fail
        // there with a ClassCastException.
        return true;
    }

    @Override
    public Resource decode(Object data, int width, int height, Options options) throws IOException {
        return decodeSource((ImageDecoder.Source) data, width, height, options);
    }
}
