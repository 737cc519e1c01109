/*
 * Shows a confirmation dialog with a title, a message, positive and negative buttons and an
 * optional drawable on the positive button. The companion packs resource ids and a param bundle;
 * onCreate reads them back from the stacking dialog model's data, and onViewCreated binds them.
 * Every exit path goes through dismissAndNotify, which reports true for the positive button and
 * false for negative, cancel and back, passing the answer with the param bundle to
 * AuthUiEventMessage.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.ui.binding.ConfirmationDialogBinding;

import com.calbeza.component.providers.StackingDialogModel;

import app.security.AuthUiEventMessage;

import app.navigation.DialogBuilder;

public final class TwoButtonDialog extends AuthAwareDialog<ConfirmationDialogBinding> {

     public static final TwoButtonDialogCompanion Companion = new TwoButtonDialogCompanion();

    public static final class TwoButtonDialogCompanion {
        private TwoButtonDialogCompanion() {
        }

        /**
         * The button labels go under the keys buttonPositive and buttonNegative and the drawable
         * under drawableResId; onCreate reads back exactly these keys.
         */
        @NonNull
        public final Bundle getBundle(
                @NonNull Bundle paramBundle,
                @StringRes int title,
                @StringRes int message,
                @StringRes int positiveButton,
                @StringRes int negativeButton,
                @DrawableRes int drawableResId
        ) {
            Bundle bundle = new Bundle();
            bundle.putBundle("paramBundle", paramBundle);
            bundle.putInt("title", title);
            bundle.putInt("message", message);
            bundle.putInt("buttonPositive", positiveButton);
            bundle.putInt("buttonNegative", negativeButton);
            bundle.putInt("drawableResId", drawableResId);
            return bundle;
        }

        @NonNull
        public final String getTAG() {
            return TwoButtonDialog.TAG;
        }
    }


    private static final String TAG;
    /**
     * Zero matches getInt's default for a missing key, so a dialog built without a drawable leaves
     * the positive button without one.
     */
    public static final int NOT_USED = 0;

    private Bundle paramBundle;
    @StringRes
    private int title;
    @StringRes
    private int message;
    @StringRes
    private int positiveButton;
    @StringRes
    private int negativeButton;
    @DrawableRes
    private int positiveButtonDrawable;

    /**
     * Unlike the one-button dialogs, setCancelable is not called here, so whether the dialog can
     * be cancelled is left to the base class.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogBuilder stackingDialogModel = StackingDialogModel.Companion.getDialogModelFromBundle(getArguments());
        Bundle bundle = (stackingDialogModel == null) ? null : stackingDialogModel.getDialogData();

        if (bundle != null) {
            paramBundle = bundle.getBundle("paramBundle");
            title = bundle.getInt("title");
            message = bundle.getInt("message");
            positiveButton = bundle.getInt("buttonPositive");
            negativeButton = bundle.getInt("buttonNegative");
            positiveButtonDrawable = bundle.getInt("drawableResId");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ConfirmationDialogBinding binding = getBinding();

        binding.textViewTitle.setText(title);
        binding.textViewMessage.setText(message);
        binding.buttonPositive.setText(positiveButton);
        binding.buttonPositive.setOnClickListener(v -> onPositiveClicked());
        binding.buttonNegative.setText(negativeButton);
        binding.buttonNegative.setOnClickListener(v -> onNegativeClicked());
        if (positiveButtonDrawable != NOT_USED) {
            binding.buttonPositive.setDrawable(positiveButtonDrawable);
        }

        // After recreation the saved param bundle replaces the one from arguments, so answers are
        // still sent with the original bundle.
        if (savedInstanceState != null) {
            paramBundle = savedInstanceState.getBundle("paramBundle");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("paramBundle", paramBundle);
    }

    private final void onPositiveClicked() {
       dismissAndNotify(true);
    }

    private final void onNegativeClicked() {
        dismissAndNotify(false);
    }

    /**
     * A cancel counts as a negative answer.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        dismissAndNotify(false);
    }

    /**
     * The negative answer is sent only when the dialog is cancelable; the base class decides the
     * return value either way.
     */
    @Override
    public boolean onBackKeyPressed() {
        if (isCancelable()) {
            dismissAndNotify(false);
        }
        return super.onBackKeyPressed();
    }

    /**
     * The user-action flag is set before dismiss; with no param bundle the dialog closes without
     * sending anything.
     */
    private final void dismissAndNotify(boolean setBooleanParam) {
        getDialogControl().setDismissedViaUserAction();
        dismiss();

        if (paramBundle != null) {
            AuthUiEventMessage.Companion.invoke(paramBundle, setBooleanParam);
        }
    }

    @NonNull
    @Override
    public ConfirmationDialogBinding injectLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        ConfirmationDialogBinding binding = ConfirmationDialogBinding.inflate(inflater, container, false);
        return binding;
    }

    static {
        // getCanonicalName can return null, so an empty string keeps TAG non-null.
        String tag = TwoButtonDialog.class.getCanonicalName();
        if (tag == null) {
            tag = "";
        }
        TAG = tag;
    }
}
