package sessiondialog;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseDialogFragment2;
import app.navigation.DialogBuilder;
import app.ui.binding.CustomisableCloseDialogBinding;

/**
 * Dialog that shows a StackingDialogModel from its arguments: title, message and up to two
 * buttons. A text view shows only when the model supplies its text; the buttons go to the model's
 * callbacks.
 */
public final class StackingDialog extends BaseDialogFragment2<CustomisableCloseDialogBinding> {

    @Override
    public CustomisableCloseDialogBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        return CustomisableCloseDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomisableCloseDialogBinding binding = getBinding();
        DialogBuilder dialogModel = getDialogModel();
        if (dialogModel != null) {
            setupView(binding.titleText, dialogModel.getTitle());
            setupView(binding.messageText, dialogModel.getMessage());
            setupView(binding.buttonPositive, dialogModel.getButtonPositiveText());
            setupView(binding.buttonNegative, dialogModel.getButtonNegativeText());
        }
        // Messages may carry link spans (phone numbers, help pages).
        binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.buttonPositive.setOnClickListener(v -> clickPositive());
        binding.buttonNegative.setOnClickListener(v -> clickNegative());
    }

    private void setupView(TextView view, CharSequence text) {
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        view.setText(text);
    }
}
