package editor;

import android.view.View;
import android.view.ViewGroup;

import app.resources.EditorButtonHost;
import presentation.PresentationLayer;

/**
 * The editor button host of this (external) build: it has no editor, so no editor button is ever
 * shown or removed.
 */
public final class EditorConfigFactory implements EditorButtonHost {

    @Override
    public boolean getHasEditor() {
        return EditorButtonDefaults.getHasEditor(this);
    }

    @Override
    public void removeEditorButton(ViewGroup rootView) {
        EditorButtonDefaults.removeEditorButton(this, rootView);
    }

    @Override
    public void showEditorButton(View rootView, PresentationLayer presentationLayer) {
        EditorButtonDefaults.showEditorButton(this, rootView, presentationLayer);
    }
}
