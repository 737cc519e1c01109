/*
 * Shows a non-cancelable dialog with an optional image, a title and one OK button, all given as
 * resource ids. The companion packs the arguments, onCreate reads the same keys back from the
 * stacking dialog model's data, and onViewCreated binds them. The carried param bundle survives
 * recreation through saved state and, when present, is handed to AuthUiEventMessage after OK
 * closes the dialog.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.calbeza.component.providers.StackingDialogModel;

import app.security.AuthUiEventMessage;

import app.navigation.DialogBuilder;

import app.ui.binding.AlertImageDialogBinding;

import androidx.core.content.ContextCompat;

public final class ImageTitleDialog extends AuthAwareDialog<AlertImageDialogBinding> {

    public static final ImageTitleDialogCompanion Companion = new ImageTitleDialogCompanion();

    public static final class ImageTitleDialogCompanion {
        private ImageTitleDialogCompanion() {
        }

        /**
         * Packs the caller's param bundle and the three resource ids under the keys onCreate
         * reads, without checking them.
         */
        @NonNull
        public final Bundle getBundle(
                @NonNull Bundle paramBundle,
                @DrawableRes int titleDrawable,
                @StringRes int title,
                @StringRes int button) {
            Bundle bundle = new Bundle();
            bundle.putBundle("paramBundle", paramBundle);
            bundle.putInt("titleDrawable", titleDrawable);
            bundle.putInt("title", title);
            bundle.putInt("button", button);
            return bundle;
        }

        @NonNull
        public final String getTAG() {
            return ImageTitleDialog.TAG;
        }
    }

    private Bundle paramBundle;
    @DrawableRes
    private int titleDrawable;
    @StringRes
    private int title;
    @StringRes
    private int button;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments come through the stacking dialog model; with no model or no dialog data every
        // field keeps its default of null or 0.
        DialogBuilder stackingDialogModel = StackingDialogModel.Companion.getDialogModelFromBundle(getArguments());
        Bundle bundle = (stackingDialogModel == null) ? null : stackingDialogModel.getDialogData();

        if (bundle != null) {
            paramBundle = bundle.getBundle("paramBundle");
            titleDrawable = bundle.getInt("titleDrawable");
            title = bundle.getInt("title");
            button = bundle.getInt("button");
        }
        // Back presses and outside touches then leave the dialog open, so only the OK button
        // closes it from the user side.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AlertImageDialogBinding binding = getBinding();

        // Zero is also what getInt returns for a missing key, so the image view is left as
        // inflated when no drawable was supplied.
        if (titleDrawable != 0) {
            binding.imageViewTitle.setImageDrawable(
                    ContextCompat.getDrawable(view.getContext(), titleDrawable));
        }
        binding.textViewTitle.setText(title);
        binding.buttonOK.setText(button);
        binding.buttonOK.setOnClickListener(v -> onClickOK());

        // After recreation the saved copy replaces the value read from arguments, even with null
        // if none was saved.
        if (savedInstanceState != null) {
            paramBundle = savedInstanceState.getBundle("paramBundle");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("paramBundle", paramBundle);
    }

    /**
     * The user-action flag is set before dismiss, and the param bundle is forwarded only if one
     * exists.
     */
    private final void onClickOK() {
        getDialogControl().setDismissedViaUserAction();
        dismiss();
        if(paramBundle != null) {
            AuthUiEventMessage.Companion.invoke(paramBundle);
        }
    }

    @NonNull
    @Override
    public AlertImageDialogBinding injectLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        AlertImageDialogBinding binding = AlertImageDialogBinding.inflate(inflater, container, false);
        return binding;
    }

    private static final String TAG;

    static {
        // getCanonicalName can return null, so an empty string keeps TAG non-null for the @NonNull
        // getTAG.
        String tag = ImageTitleDialog.class.getCanonicalName();
        if (tag == null) {
            tag = "";
        }
        TAG = tag;
    }
}
