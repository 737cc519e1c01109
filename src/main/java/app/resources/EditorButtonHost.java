/*
 * Declares how a host reports, shows and removes an editor button, with default implementations in
 * a nested class that take the host as an explicit first argument. The defaults report no editor
 * and otherwise only check their arguments for null, throwing when one is missing.
 */
package app.resources;

import android.view.View;
import android.view.ViewGroup;

import presentation.PresentationLayer;
import kotlin.jvm.internal.Intrinsics;

public interface EditorButtonHost {
    final class EditorButtonDefaults {
        public static boolean getHasEditor(EditorButtonHost editorButtonHost) {
            Intrinsics.checkNotNullParameter(editorButtonHost, "this");
            return false;
        }

        public static void removeEditorButton(EditorButtonHost editorButtonHost, ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(editorButtonHost, "this");
        }

        public static void showEditorButton(EditorButtonHost editorButtonHost, View view, PresentationLayer presentationLayer) {
            Intrinsics.checkNotNullParameter(editorButtonHost, "this");
            Intrinsics.checkNotNullParameter(view, "rootView");
            Intrinsics.checkNotNullParameter(presentationLayer, "presentationLayer");
        }
    }

    boolean getHasEditor();

    void removeEditorButton(ViewGroup rootView);

    void showEditorButton(View rootView, PresentationLayer presentationLayer);
}
