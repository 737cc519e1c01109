/*
 * Shows a loading dialog whose text is the message of its dialog model, falling back to the
 * loading string resource when there is no model or the model has no message. The canonical class
 * name is kept as a tag and exposed through the companion's getTAG.
 */
package app.ui.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.LoadingDialogBinding;

import app.base.BaseDialogFragment2;

import app.navigation.DialogBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.resources2.StringResources;

public final class LoadingDialogFragment2 extends BaseDialogFragment2<LoadingDialogBinding> {
    public static final Companion Companion = new Companion(null);
    private static final String TAG;

    static {
        String canonicalName = LoadingDialogFragment2.class.getCanonicalName();
        TAG = canonicalName;
    }

    @Override
    public LoadingDialogBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        LoadingDialogBinding binding = LoadingDialogBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = ((LoadingDialogBinding) getBinding()).txtViewMsg;
        DialogBuilder dialogModel = getDialogModel();
        CharSequence message = null;
        // A null model and a model with a null message both select the default loading text.
        if ((dialogModel == null ? null : dialogModel.getMessage()) == null) {
            message = getString(StringResources.loading);
        } else {
            DialogBuilder currentModel = getDialogModel();
            if (currentModel != null) {
                message = currentModel.getMessage();
            }
        }
        textView.setText(message);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the canonical class name, stored once when the class is initialised.
         */
        public final String getTAG() {
            return LoadingDialogFragment2.TAG;
        }
    }
}
