/*
 * Same contract as the custom view interface but with no layout id: styleable attributes, a
 * TypedArray passed to obtain, assign, and lifecycle hooks whose defaults below do nothing.
 */
package ui.view;

import android.content.res.TypedArray;

public interface StyleableView {

    public final static class StyleableViewDefaults {
        public static void onDestroy(StyleableView styleableView) {
        }

        public static void onInflate(StyleableView styleableView) {
        }

        public static void onPause(StyleableView styleableView) {
        }

        public static void onResume(StyleableView styleableView) {
        }
    }

    void initializeCustomView();

    int[] getStyleableRes();

    void obtain(TypedArray typedArray);

    void assign();

    void onPause();

    void onResume();

    void onInflate();

    void onDestroy();
}
