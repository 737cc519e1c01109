/*
 * Contract for a custom view that names its layout and styleable attributes, receives a TypedArray
 * in obtain, and exposes assign plus lifecycle hooks.
 */
package ui.view;

import android.content.res.TypedArray;

public interface CustomView {

    /**
     * Empty implementations of the four lifecycle hooks, which implementors can delegate to.
     */
    final class CustomViewDefaults {

        public static void onDestroy(CustomView customView) {
        }

        public static void onInflate(CustomView customView) {
        }

        public static void onPause(CustomView customView) {
        }

        public static void onResume(CustomView customView) {
        }

    }

    void initializeCustomView();

    int[] getStyleableRes();

    int getLayoutId();

    void obtain(TypedArray typedArray);

    void assign();

    void onPause();

    void onResume();

    void onInflate();

    void onDestroy();
}
