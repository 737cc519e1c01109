/*
 * Divides a memory budget among a memory cache, a bitmap pool and an array pool, in bytes, once at
 * construction from a Builder. The budget is the app's memory class scaled by 0.4, or by 0.33 on
 * low-RAM devices, and the array pool is taken off first. The memory cache aims for two screens of
 * 4-byte pixels and the bitmap pool for the Builder's screen count; if both fit they get those
 * targets, otherwise the rest is shared in proportion to the screen counts.
 */
package app.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Calculates sizes for a bitmap pool, a memory cache and an array pool
 * from the device's memory class and screen size.
 */
public final class MemorySizeCalculator {

    private static final String TAG = "MemorySizeCalculator";

    private static final int BYTES_PER_ARGB_8888_PIXEL = 4;

    private static final int ARRAY_POOL_SIZE_BYTES = 4 * 1024 * 1024;

    private static final int LOW_MEMORY_BYTE_ARRAY_POOL_DIVISOR = 2;

    private static final float MAX_SIZE_MULTIPLIER = 0.4F;

    private static final float LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.33F;

    private static final int MEMORY_CACHE_TARGET_SCREENS = 2;
    public final int arrayPoolSizeInBytes;

    public final int bitmapPoolSizeInBytes;

    public final int memoryCacheSizeInBytes;
    public final Context context;

    public MemorySizeCalculator(Builder builder) {
        this.context = builder.context;

        arrayPoolSizeInBytes =
                builder.activityManager.isLowRamDevice()
                        ? ARRAY_POOL_SIZE_BYTES / LOW_MEMORY_BYTE_ARRAY_POOL_DIVISOR
                        : ARRAY_POOL_SIZE_BYTES;

        // getMemoryClass is in megabytes, so it becomes bytes before scaling; a memory class of
        // 256 on a normal device gives 268435456 * 0.4F, which is 107374184 as a float.
        int maxSize =
                Math.round(
                        builder.activityManager.getMemoryClass()
                                * 1024
                                * 1024
                                * (builder.activityManager.isLowRamDevice()
                                ? LOW_MEMORY_MAX_SIZE_MULTIPLIER
                                : MAX_SIZE_MULTIPLIER));

        // The cast needs screenDimensionsProvider to be a DisplayMetricsProvider, as the Builder
        // sets it; any other implementation put in the public field throws ClassCastException.
        DisplayMetrics displayMetrics =
                ((DisplayMetricsProvider) builder.screenDimensionsProvider).displayMetrics;
        // A 1080 by 1920 display gives 8294400 bytes, so the targets are 16588800 for the cache
        // and 8294400 for a one-screen pool; with the 107374184 budget less 4 MB, 103179880 remain
        // and both targets fit.
        float screenSize =
                displayMetrics.widthPixels
                        * displayMetrics.heightPixels
                        * BYTES_PER_ARGB_8888_PIXEL;
        int targetBitmapPoolSize = Math.round(screenSize * builder.bitmapPoolScreens);
        int targetMemoryCacheSize = Math.round(screenSize * MEMORY_CACHE_TARGET_SCREENS);
        int availableSize = maxSize - arrayPoolSizeInBytes;

        if (targetMemoryCacheSize + targetBitmapPoolSize <= availableSize) {
            memoryCacheSizeInBytes = targetMemoryCacheSize;
            bitmapPoolSizeInBytes = targetBitmapPoolSize;
        } else {
            // The remainder is cut into one part per screen: 20000000 bytes with four pool screens
            // gives parts of 3333333.25, so 6666667 to the cache and 13333333 to the pool; with
            // zero pool screens the cache takes it all.
            float part = availableSize / (builder.bitmapPoolScreens + MEMORY_CACHE_TARGET_SCREENS);
            memoryCacheSizeInBytes = Math.round(part * MEMORY_CACHE_TARGET_SCREENS);
            bitmapPoolSizeInBytes = Math.round(part * builder.bitmapPoolScreens);
        }

        // The values are evaluated for diagnostics only; nothing is logged.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            formatSize(memoryCacheSizeInBytes);
            formatSize(bitmapPoolSizeInBytes);
            formatSize(arrayPoolSizeInBytes);
            formatSize(maxSize);
            builder.activityManager.getMemoryClass();
            builder.activityManager.isLowRamDevice();
        }
    }

    public String formatSize(int bytes) {
        return Formatter.formatFileSize(context, bytes);
    }

    public static final class Builder {
        public static final int DEFAULT_SCREENS = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;

        public final Context context;

        public ActivityManager activityManager;

        public ScreenDimensionsProvider screenDimensionsProvider;
        public float bitmapPoolScreens = DEFAULT_SCREENS;

        public Builder(Context context) {
            this.context = context;
            activityManager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            screenDimensionsProvider =
                    new DisplayMetricsProvider(context.getResources().getDisplayMetrics());

            // A zero screen count makes the bitmap pool size zero in both branches of the split.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && activityManager.isLowRamDevice()) {
                // Explicitly disable bitmap pooling on low-RAM devices from Android O on.
                bitmapPoolScreens = 0;
            }
        }

    }

    public interface ScreenDimensionsProvider {
    }

    public static final class DisplayMetricsProvider
            implements ScreenDimensionsProvider {
        public final DisplayMetrics displayMetrics;

        public DisplayMetricsProvider(DisplayMetrics displayMetrics) {
            this.displayMetrics = displayMetrics;
        }
    }

}
