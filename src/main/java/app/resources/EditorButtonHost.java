package app.resources;

import android.view.View;
import android.view.ViewGroup;

import app.navigation.PresentationLayer;

public interface EditorButtonHost {
    /**
     * Default bodies. getHasEditor always returns false, and the remove and show methods do
     * nothing beyond the v.c.j calls on their arguments.
     */
    final class EditorButtonDefaults {
        public static boolean getHasEditor(EditorButtonHost editorButtonHost) {
            v.c.j(editorButtonHost, "this");
            return false;
        }

        public static void removeEditorButton(EditorButtonHost editorButtonHost, ViewGroup viewGroup) {
            v.c.j(editorButtonHost, "this");
        }

        public static void showEditorButton(EditorButtonHost editorButtonHost, View view, PresentationLayer presentationLayer) {
            v.c.j(editorButtonHost, "this");
            v.c.j(view, "rootView");
            v.c.j(presentationLayer, "presentationLayer");
        }
    }

    boolean getHasEditor();

    void removeEditorButton(ViewGroup rootView);

    void showEditorButton(View rootView, PresentationLayer presentationLayer);
}
