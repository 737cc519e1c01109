/*
 * Shows a two-button dialog, filling its title, message and button labels from the dialog model
 * held by the base fragment. The nested factory builds that model from fixed withholding-tax
 * strings, keyed by this class's canonical name, with the caller's confirmation callback attached.
 * Once the view exists, each button gets a ButtonClickListener that calls back through the static
 * entry points into clickPositive or clickNegative.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.navigation.ConfirmationListener2;
import app.navigation.DialogBuilder;
import app.base.BaseDialogFragment2;
import app.resources2.StringResources;
import app.ui.binding.WithholdingTaxDialogBinding;

import com.calbeza.component.providers.StackingDialogModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TwoButtonDialog extends BaseDialogFragment2<WithholdingTaxDialogBinding> {
    /**
     * Canonical class name, used as the model key in createModel.
     */
    private static final String TAG;
    public static final DialogModelFactory Companion = new DialogModelFactory(null);

    public static final class DialogModelFactory {
        private DialogModelFactory() {
        }

        /**
         * Chains the builder calls on the model created for TAG: the positive button reads as
         * staying logged in, the negative one as logging out, and the callback is handed to the
         * model.
         */
        public final DialogBuilder createModel(ConfirmationListener2 twoButtonDialogCallback) {
            StackingDialogModel.Companion companion = StackingDialogModel.Companion;
            String TAG = TwoButtonDialog.TAG;
            return companion.create(TAG).withTitle(StringResources.withholding_tax_title).withMessage(StringResources.withholding_tax_description).withButtonPositive(StringResources.withholding_tax_stay_logged_in).withButtonNegative(StringResources.withholding_tax_log_out).withCallback(twoButtonDialogCallback);
        }

        public DialogModelFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        String canonicalName = TwoButtonDialog.class.getCanonicalName();
        TAG = canonicalName;
    }

    /**
     * Static entry used by ButtonClickListener for id 0; the view is passed along but not used.
     */
    public static void onPositiveButtonClick(TwoButtonDialog dialog, View view) {
        setClickListeners$lambda_0(dialog, view);
    }

    public static void onNegativeButtonClick(TwoButtonDialog dialog, View view) {
        setClickListeners$lambda_1(dialog, view);
    }

    /**
     * The ids 0 and 1 here must match the switch in ButtonClickListener, where 0 means positive
     * and anything else means negative.
     */
    private final void setClickListeners() {
        ((WithholdingTaxDialogBinding) getBinding()).buttonPositive.setOnClickListener(new ButtonClickListener(this, 0));
        ((WithholdingTaxDialogBinding) getBinding()).buttonNegative.setOnClickListener(new ButtonClickListener(this, 1));
    }

    private static final void setClickListeners$lambda_0(TwoButtonDialog this$0, View view) {
        this$0.clickPositive();
    }

    private static final void setClickListeners$lambda_1(TwoButtonDialog this$0, View view) {
        this$0.clickNegative();
    }

    /**
     * Makes the view visible (0 is View.VISIBLE) before setting its text, whatever visibility the
     * layout gave it.
     */
    private final void setupView(TextView container, CharSequence data) {
        container.setVisibility(0);
        container.setText(data);
    }

    @Override
    public WithholdingTaxDialogBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attach so the fragment, not the inflater, adds the root to the
        // container.
        WithholdingTaxDialogBinding bindingInflate = WithholdingTaxDialogBinding.inflate(inflater, container, false);
        return bindingInflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no model set, the four views keep their layout state and only the click listeners
        // are installed.
        DialogBuilder dialogModel = getDialogModel();
        if (dialogModel != null) {
            TextView textView = ((WithholdingTaxDialogBinding) getBinding()).titleText;
            setupView(textView, dialogModel.getTitle());
            TextView textView2 = ((WithholdingTaxDialogBinding) getBinding()).messageText;
            setupView(textView2, dialogModel.getMessage());
            AppCompatButton appCompatButton = ((WithholdingTaxDialogBinding) getBinding()).buttonPositive;
            setupView(appCompatButton, dialogModel.getButtonPositiveText());
            AppCompatButton appCompatButton2 = ((WithholdingTaxDialogBinding) getBinding()).buttonNegative;
            setupView(appCompatButton2, dialogModel.getButtonNegativeText());
        }
        setClickListeners();
    }
}
