/*
 * Loads drawables and color state lists by resource id through AndroidX compat helpers; color
 * lists are resolved against the context's theme.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

@SuppressLint("RestrictedAPI")
public final class ResourceCompat {

    public static Drawable loadDrawable(Context context, int r) {

        // AppCompatResources also handles vector drawables on platforms that lack built-in
        // support.
        return AppCompatResources.getDrawable(context, r);

    }


    public static ColorStateList loadColorStateList(Context context, int r) {
        return ResourcesCompat.getColorStateList(context.getResources(), r, context.getTheme());
    }

}
