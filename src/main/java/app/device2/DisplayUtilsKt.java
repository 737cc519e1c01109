/*
 * Extension-style helpers for display work: building a context for a chosen locale, converting dp,
 * sp and dimension resources to pixels, and reading the current orientation. Each helper takes its
 * receiver as the first argument and rejects a null receiver through the Kotlin parameter check.
 * The dp and sp conversions use TypedValue.applyDimension with the receiver's display metrics, so
 * their results follow the device density and font scale.
 */
package app.device2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.TypedValue;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayUtilsKt {
    /**
     * Starts from default values and copies in the given configuration, so the returned object is
     * separate from the one passed in.
     */
    private static final Configuration createNewConfiguration(Configuration configuration) {
        Configuration newConfiguration = new Configuration();
        newConfiguration.setToDefaults();
        newConfiguration.updateFrom(configuration);
        return newConfiguration;
    }

    /**
     * A null locale returns the same context untouched. Otherwise the locale also becomes the JVM
     * default, so Locale-dependent formatting elsewhere in the process changes too. A new context
     * is then built from a copy of the updated configuration.
     */
    public static final Context filterLocale(Context context, Locale locale) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        if (locale != null) {
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            Context createConfigurationContext = context.createConfigurationContext(createNewConfiguration(configuration));
            Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "createConfigurationContext(newConfiguration)");
            return createConfigurationContext;
        }
        return context;
    }

    /**
     * Despite the dp in its name, the int is a dimension resource id, and Resources.getDimension
     * returns that value already scaled to pixels.
     */
    public static final float fromDpToPx(Context context, int dimenId) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        return fromDpToPx(resources, dimenId);
    }

    public static final int fromDpToPxInt(Resources resources, int dp) {
        Intrinsics.checkNotNullParameter(resources, "<this>");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The cast truncates the float result: 10dp at
        // density 2.625 gives 26.25 and returns 26.
        return (int) TypedValue.applyDimension(1, dp, resources.getDisplayMetrics());
    }

    public static final float fromSpToPx(Resources resources, float sp) {
        Intrinsics.checkNotNullParameter(resources, "<this>");
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, which applies both the density and the user's font
        // scale.
        return TypedValue.applyDimension(2, sp, resources.getDisplayMetrics());
    }

    public static final boolean isLandscape(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The value 2 is Configuration.ORIENTATION_LANDSCAPE.
        return context.getResources().getConfiguration().orientation == 2;
    }

    public static final boolean isPortait(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Returns true for any orientation other than landscape, including an undefined one.
        return !isLandscape(context);
    }

    /**
     * Java picks this overload only for a float argument. An int such as 16 binds to the
     * resource-id overload below, so write 16f to convert dp.
     */
    public static final float fromDpToPx(Resources resources, float dp) {
        Intrinsics.checkNotNullParameter(resources, "<this>");
        return TypedValue.applyDimension(1, dp, resources.getDisplayMetrics());
    }

    public static final float fromDpToPx(Resources resources, int dimenId) {
        Intrinsics.checkNotNullParameter(resources, "<this>");
        return resources.getDimension(dimenId);
    }
}
