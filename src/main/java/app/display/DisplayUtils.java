/*
 * Process-wide converter from dp and sp to pixels using the display metrics of a Context that init
 * must supply first. The Context is held only weakly, and getContext runs null checks on the
 * reference and its target before use.
 */
package app.display;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.calbeza.orchestrator.auth.util.NullChecks;

import java.lang.ref.WeakReference;

public class DisplayUtils {
    
    private WeakReference<Context> context;
    
    private static DisplayUtils instance;

    public static DisplayUtils get() {
        if(instance == null)
            instance = new DisplayUtils();

        return instance;
    }

    private DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    public float applyDimension(int unit, float value, DisplayMetrics metrics) {
        return TypedValue.applyDimension(unit, value, metrics);
    }

    /**
     * Truncates toward zero: 10.5dp at density 1.5 gives 15.75 and returns 15.
     */
    public int convertDpToPx(float dp) {
        return (int) applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics());
    }

    /**
     * Uses the font-scaled density, so the result grows with the user's text size setting.
     */
    public int convertSpToPx(float sp) {
        return (int) applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics());
    }

    public Context getContext() {
        NullChecks.checkNotNull(context);
        NullChecks.checkNotNull(context.get());
        
        return context.get();
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public void init(Context context) {
        this.context = new WeakReference<>(context);
    }
}
