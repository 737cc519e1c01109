/*
 * Shows a non-cancelable dialog with a title, an optional message that may be filled with string
 * parameters, and one OK button. The companion packs resource ids, string parameters and a param
 * bundle; onCreate reads them back from the stacking dialog model's data and onViewCreated binds
 * them. The param bundle is kept across recreation and, when present, is handed to
 * AuthUiEventMessage after OK closes the dialog.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.calbeza.component.providers.StackingDialogModel;

import app.security.AuthUiEventMessage;

import app.navigation.DialogBuilder;

import app.ui.binding.AlertDialogBinding;

public final class MessageOkDialog extends AuthAwareDialog<AlertDialogBinding> {

    public static final MessageOkDialogCompanion Companion = new MessageOkDialogCompanion();

    public static final class MessageOkDialogCompanion {
        private MessageOkDialogCompanion() {
        }

        /**
         * The varargs are stored as a string array, which is empty when the caller passes no
         * parameters.
         */
        @NonNull
        public final Bundle getBundle(
                @NonNull Bundle paramBundle,
                @StringRes int title,
                @StringRes int message,
                @StringRes int button,
                @NonNull String... messageParams) {
            Bundle bundle = new Bundle();
            bundle.putBundle("paramBundle", paramBundle);
            bundle.putInt("title", title);
            bundle.putInt("message", message);
            bundle.putInt("button", button);
            bundle.putStringArray("messageParams", messageParams);
            return bundle;
        }

        @NonNull
        public final String getTAG() {
            return MessageOkDialog.TAG;
        }

    }

    private static final String TAG;

    private int title;
    private int message;
    private int button;
    private String[] messageParams;
    private Bundle paramBundle;

    {
        // Starts empty so onViewCreated can test its length even when the arguments held no dialog
        // data.
        messageParams = new String[0];
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogBuilder stackingDialogModel = StackingDialogModel.Companion.getDialogModelFromBundle(getArguments());

        Bundle bundle = (stackingDialogModel == null) ? null : stackingDialogModel.getDialogData();
        if (bundle != null) {
            paramBundle = bundle.getBundle("paramBundle");
            title = bundle.getInt("title");
            message = bundle.getInt("message");
            button = bundle.getInt("button");
            String[] messageParams = bundle.getStringArray("messageParams");
            // A missing array is also replaced with an empty one, keeping the field non-null.
            this.messageParams = messageParams == null ? new String[]{} : messageParams;
        }
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AlertDialogBinding binding = getBinding();

        binding.textViewTitle.setText(title);
        // A message of -1 means the dialog has no message text
        if (message != -1) {
            // With parameters the message resource is used as a format string, so a message of "%s
            // of %s" with params {"2", "5"} shows "2 of 5"; without them the resource text is set
            // as is.
            if (messageParams.length != 0) {
                String msg = getString(message);

                String formattedMsg = String.format(msg, (Object[]) messageParams);

                binding.textViewMessage.setText(formattedMsg);
            } else {
                binding.textViewMessage.setText(message);
            }
        }
        // Only -1 hides the message view; any other value leaves it visible.
        binding.textViewMessage.setVisibility(message == -1 ? View.GONE : View.VISIBLE);
        binding.buttonOK.setText(button);
        binding.buttonOK.setOnClickListener(v -> onClickOK());

        // After recreation the saved param bundle replaces the one read in onCreate.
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
     * Marks the dismissal as a user action before dismissing, then forwards the param bundle only
     * if one exists.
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
    public AlertDialogBinding injectLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        AlertDialogBinding binding = AlertDialogBinding.inflate(inflater, container, false);
        return binding;
    }

    static {
        // getCanonicalName can return null, so an empty string keeps TAG non-null for the @NonNull
        // getTAG.
        String tag = MessageOkDialog.class.getCanonicalName();
        if (tag == null) {
            tag = "";
        }
        TAG = tag;
    }
}
