/*
 * Runs a login dialog with username and password boxes, an optional keep-me-logged-in checkbox and
 * a "not recognised" error panel. onViewCreated sets the form up from the saved Bundle when the
 * dialog is being recreated, and from the standard login provider otherwise. Provider messages are
 * queued in onEventMessage and handled later in uiReadyToBeUpdated; a FAILURE status clears the
 * processing state, sets the error state and refreshes the form. A login click validates both
 * fields, dims and disables the form, and builds a login action event. The close button, outside
 * touches, the back key, onCancel and the lost-login buttons all end in dismissAndNotify. The two
 * form flags are set by setters, applied by updateUI, and saved and restored with the Bundle.
 */
package com.calbeza.orchestrator.auth.login.standard;

import androidx.core.content.ContextCompat;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromDialog;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromProvider;
import com.calbeza.orchestrator.auth.ui.views.EditBoxX;
import com.calbeza.orchestrator.auth.ui.views.ImgCheckbox;
import com.calbeza.orchestrator.auth.ui.views.LinkTextView;
import com.calbeza.orchestrator.auth.ui.views.LoadingButton;
import com.calbeza.orchestrator.auth.ui.views.PasswordBoxX;
import com.calbeza.orchestrator.auth.util.FieldValidator;

import app.resources.ColorResources;
import app.resources2.LayoutIds;
import app.resources.StringResources;

import app.authentication.Authentication;

import app.gameinfo.TouchDispatcher;

import app.navigation.UiEvent;

import app.display.DisplayUtils;

import core.enums.OrdinalProvider;

import app.security.ConfirmationReceiver;

import app.base.BaseDialogFragment;

public class StandardLoginDialogFragment extends BaseDialogFragment {

    /**
     * Returned by getModuleTag as this dialog's module tag.
     */
    public static final String TAG = StandardLoginDialogFragment.class.getCanonicalName();

    /**
     * Converted to pixels by the two margin setters and used only when the keep-me-logged-in
     * checkbox is hidden.
     */
    private static final float MARGIN_DP = 11.0f;

    /**
     * Keys for the saved Bundle: the first four hold the provider's flags as they were at save
     * time, so a recreated dialog is laid out from those saved flags rather than by asking the
     * provider again.
     */
    private static final String SHOULD_DISPLAY_SIMPLE_LOGIN = "SHOULD_DISPLAY_SIMPLE_LOGIN";
    private static final String SHOULD_SHOW_KEEP_ME_LOGIN_IN = "SHOULD_SHOW_KEEP_ME_LOGIN_IN";
    private static final String SHOULD_SET_KEEP_ME_LOGIN_IN_CHECKBOX = "SHOULD_SET_KEEP_ME_LOGIN_IN_CHECKBOX";
    private static final String IS_KEEP_ME_LOGGED_IN_ENABLED = "IS_KEEP_ME_LOGGED_IN_ENABLED";
    private static final String NOT_RECOGNISED_KEY = "NOT_RECOGNISED_KEY";
    private static final String KML_CHECKED_KEY = "KML_CHECKED_KEY";
    private static final String USERNAME_KEY = "USERNAME_KEY";
    private static final String PASSWORD_KEY = "PASSWORD_KEY";
    private static final String PASSWORD_HIDDEN_KEY = "PASSWORD_HIDDEN_KEY";
    private static final String USERNAME_SELECTED_KEY = "USERNAME_SELECTED_KEY";
    private static final String CARET_POS_KEY = "CARET_POS_KEY";
    private static final String FORM_ERROR_STATE = "FORM_ERROR_STATE";
    private static final String FORM_PROCESSING_STATE = "FORM_PROCESSING_STATE";

    /**
     * StandardLoginDialogFragment_ViewBinding assigns these fields in its constructor and sets
     * them back to null in unbind, so they hold views only between those two calls.
     */
    @BindView(5610) public EditBoxX userNameInput;
    @BindView(5223) public PasswordBoxX passwordInput;
    @BindView(5198) public LinearLayout notRecognisedLayout;
    @BindView(5202) public TextView notRecognisedTitle;
    @BindView(5200) public TextView notRecognisedDescription;
    @BindView(5201) public TextView notRecognisedMessage;
    @BindView(5199) public TextView notRecognisedLostLoginButton;
    @BindView(4632) public Button lostLoginButton;
    @BindView(4631) public LoadingButton loginButton;
    @BindView(5064) public ImageView loginCloseBtn;
    @BindView(4718) public ImgCheckbox keepMeLoggedInCheckbox;
    @BindView(5586) public TextView loginTextView;
    @BindView(5013) public View layoutSupplementary;
    @BindView(5589) public LinkTextView txtViewProblemGamblingHelpline;

    /**
     * updateUIProcessingState applies the first alpha while a login is in progress and the second
     * at all other times.
     */
    private static final float FORM_ALPHA_PROCESSING = 0.5f;
    private static final float FORM_ALPHA = 1.0f;

    /**
     * Captured in onPause and saved under USERNAME_SELECTED_KEY, because focus may already have
     * changed by the time the state is saved.
     */
    private boolean hasUsernameFocus;
    /**
     * A one-shot flag: setErrorState raises it, and updateUIErrorState applies it and lowers it
     * again.
     */
    private boolean formErrorState = false;
    /**
     * While true, updateUIProcessingState dims and disables the form and makes the dialog
     * non-cancellable.
     */
    private boolean formProcessingState = false;

    // Fragment lifecycle callbacks

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the registration lasts for the whole fragment
        // and not just for each view it creates.
        register();
    }

    @Override public void onDestroy() {
        unregister();
        super.onDestroy();
    }

    @Override public int injectLayout() {
        return LayoutIds.auth_login_dialog_v8;
    }

    @Override public void onDestroyView() {
        // Removes the outside-touch handler that is installed at the end of each onViewCreated,
        // before the view is torn down.
        setCanceledOnTouchOutside(null);
        super.onDestroyView();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keyboard opens only if the username box actually takes focus. Later steps may still
        // move focus to the password box.
        if (userNameInput.getEdTxt().requestFocus()) {
            showKeyboard(userNameInput.getEdTxt());
        }
        // initKmlInitialState runs before restoreStates, so on recreation the saved checked value
        // of the checkbox overrides the value taken from the provider's flags.
        if (savedInstanceState != null) {
            initKmlVisibility(savedInstanceState.getBoolean(SHOULD_SHOW_KEEP_ME_LOGIN_IN));
            initKmlInitialState(savedInstanceState.getBoolean(SHOULD_SET_KEEP_ME_LOGIN_IN_CHECKBOX), savedInstanceState.getBoolean(IS_KEEP_ME_LOGGED_IN_ENABLED));
            restoreStates(savedInstanceState);
            configure(savedInstanceState.getBoolean(SHOULD_DISPLAY_SIMPLE_LOGIN));
        } else {
            initKmlVisibility(Authentication.getDep().getStandardLoginProvider().shouldShowKeepMeLoggedIn());
            initKmlInitialState(Authentication.getDep().getStandardLoginProvider().shouldSetKeepMeLoggedInCheckbox(), Authentication.getDep().getStandardLoginProvider().isKeepMeLoggedInEnabled());
            insertStoredUsername();
            configure(Authentication.getDep().getStandardLoginProvider().shouldDisplaySimpleLoginDialog());
        }
        // Installed last, once the form is fully configured. It is removed again in onDestroyView.
        setCanceledOnTouchOutside(new TouchDispatcher(this, 4));
    }

    /**
     * True gives the simple variant: the not-recognised panel gets the login-unsuccessful texts,
     * its message and lost-login link are shown, and the supplementary helpline text is shown.
     * False hides those three views and only recolours the login button text. The panel's own
     * visibility is not touched here.
     */
    private void configure(boolean shouldDisplaySimpleLoginDialog) {
        if (shouldDisplaySimpleLoginDialog) {
            this.notRecognisedTitle.setText(getString(StringResources.auth_login_unsuccessful));
            this.notRecognisedDescription.setText(getString(StringResources.auth_login_unsuccessful_description));
            this.notRecognisedMessage.setText(getString(StringResources.auth_login_unsuccessful_message));
            this.notRecognisedMessage.setVisibility(View.VISIBLE);
            this.notRecognisedLostLoginButton.setVisibility(View.VISIBLE);
            this.notRecognisedLostLoginButton.setText(getString(StringResources.auth_lost_login));
            this.layoutSupplementary.setVisibility(View.VISIBLE);
            // Passes the body text, the link text and the link colour, which is resolved through
            // the current context.
            this.txtViewProblemGamblingHelpline.applyText(getString(StringResources.auth_login_supplementary_text), getString(StringResources.auth_login_supplementary_link), ContextCompat.getColor(getContext(), ColorResources.auth_paragraph_link));
        } else {
            this.notRecognisedMessage.setVisibility(View.GONE);
            this.notRecognisedLostLoginButton.setVisibility(View.GONE);
            this.layoutSupplementary.setVisibility(View.GONE);
            this.loginButton.getTxt().setTextColor(ContextCompat.getColor(getContext(), ColorResources.auth_login_button_text_v8));
        }
    }

    @Override public String getModuleTag() {
        return TAG;
    }

    /**
     * Events are not handled here. They are queued and processed when the base class calls
     * uiReadyToBeUpdated.
     */
    @Subscribe
    public void onEventMessage(UIEventMessage_FromProvider event) {
        addToUIEventQueue(event);
    }

    // UIEvent handling callback

    @Override public void uiReadyToBeUpdated() {
        // Drains the whole queue in arrival order. Every event, including types the switch does
        // not match, is then passed to the base handler.
        while (hasUIEvents()) {
            UiEvent event = getUiEvent();
            UIEventMessageType messageType = event.getUIEventType();
            switch (messageType) {
                case AUTH_STANDARD_LOGIN_DIALOG_UPDATE -> {
                    // Both cases cast to UIEventMessage_FromProvider, as queued by onEventMessage.
                    // The status travels as an ordinal and is turned back into a
                    // StandardLoginStatus.
                    StandardLoginStatus status = StandardLoginStatus.getStatus(((UIEventMessage_FromProvider) event).getStatusOrdinal());
                    handleDialogUpdate(status);
                }
                case AUTH_STANDARD_LOGIN_DIALOG_DISMISS_REQUEST -> {
                    UIEventMessage_FromProvider dismissEvent = (UIEventMessage_FromProvider) event;
                    StandardLoginStatus status = StandardLoginStatus.getStatus(dismissEvent.getStatusOrdinal());
                    // The provider's callback is carried through into the dismissed notification.
                    dismissAndNotify(status, dismissEvent.getCallback());
                }
            }
            super.uiReadyToBeUpdated(event);
        }
    }

    // UIEvent handling methods

    public void sendDialogAction(UIEventMessageType messageType, OrdinalProvider status, String username, String password, boolean isRememberMeEnable) {
        // Packs the action type, the status, both credentials and the keep-me-logged-in flag into
        // a single dialog event.
        UIEventMessage_FromDialog dialogEvent = new UIEventMessage_FromDialog(messageType, status, username, password, isRememberMeEnable);
    }

    /**
     * Used by the lost-login and cancel paths, which have no callback to pass on.
     */
    public void dismissAndNotify(StandardLoginStatus status) {
        dismissAndNotify(status, null);
    }

    public void dismissAndNotify(StandardLoginStatus status, ConfirmationReceiver callback) {
        // The dismissal is marked as a user action before dismiss() is called. The dismissed event
        // is then built with the status and the optional callback.
        setDismissedViaUserAction();
        dismiss();
        UIEventMessage_FromDialog dialogEvent = new UIEventMessage_FromDialog(UIEventMessageType.AUTH_STANDARD_LOGIN_DIALOG_DISMISSED, status, callback);
    }

    private void handleDialogUpdate(StandardLoginStatus status) {
        // Only FAILURE is acted on. Processing is cleared first, so that updateUI re-enables the
        // controls and resets the button before the error step flags the fields and shows the
        // panel.
        switch (status) {
            case FAILURE: {
                setProcessingState(false);
                setErrorState();
                updateUI();
                break;
            }
        }
    }

    // UI event (responses) handling methods

    public void setProcessingState(boolean processing) {
        // Only records the flag. Nothing on screen changes until updateUI is called.
        formProcessingState = processing;
    }

    public void setErrorState() {
        // Only raises the flag. updateUIErrorState shows the error and clears the flag again.
        formErrorState = true;
    }

    public void updateUI() {
        // Processing is applied before the error. On FAILURE this gives alpha 1.0 and all controls
        // enabled, then both inputs marked as failed and the not-recognised panel shown.
        updateUIProcessingState();
        updateUIErrorState();
    }

    private void updateUIProcessingState() {
        float alpha = formProcessingState ? FORM_ALPHA_PROCESSING : FORM_ALPHA;

        loginTextView.setAlpha(alpha);
        loginButton.setAlpha(alpha);
        userNameInput.setAlpha(alpha);
        passwordInput.setAlpha(alpha);
        keepMeLoggedInCheckbox.setAlpha(alpha);
        lostLoginButton.setAlpha(alpha);

        loginTextView.setEnabled(!formProcessingState);
        loginButton.setEnabled(!formProcessingState);
        userNameInput.setEnabled(!formProcessingState);
        passwordInput.setEnabled(!formProcessingState);
        keepMeLoggedInCheckbox.setEnabled(!formProcessingState);
        lostLoginButton.setEnabled(!formProcessingState);

        // The loading indicator appears only while processing. Otherwise the button is reset to
        // its normal look.
        if (formProcessingState) {
            loginButton.setLoading(true);
        } else {
            loginButton.reset();
        }

        // While processing, the dialog cannot be cancelled. onBackKeyPressed checks this, so the
        // back key then does nothing.
        setCancelable(!formProcessingState);
    }

    private void updateUIErrorState() {
        // The flag is lowered at the end, so a later updateUI does not apply the same error again.
        if (formErrorState) {
            userNameInput.setEnabled(true);
            passwordInput.setEnabled(true);
            loginButton.reset();
            userNameInput.onValidationFailed();
            passwordInput.onValidationFailed();
            showNotRecognisedLayout();
            formErrorState = false;
        }
    }

    // ========================================================================
    //
    // Listener methods
    //
    // ========================================================================

    @OnClick(4631)
    public void onClickLoginButton() {
        loginClicked();
    }

    /**
     * Bound both to the main lost-login button and to the one in the not-recognised panel.
     */
    @OnClick({4632, 5199})
    public void onClickLostLoginButton() {
        dismissAndNotify(StandardLoginStatus.LOST_LOGIN_CLICKED);
    }

    @OnTextChanged(value = {4992}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterUsernameInput() {
        // Any change to the username text clears the password, including text set from code, such
        // as in restoreStates and insertStoredUsername.
        passwordInput.getEdTxt().setText("");
    }

    @OnEditorAction(4805)
    public boolean passwordEditorAction(int actionId, KeyEvent event) {
        // Logs in on the Done action, on IME_NULL, or on an Enter key event. Returning true
        // consumes the action; returning false lets the default editor handling run.
        if ((actionId == EditorInfo.IME_ACTION_DONE)
            || (actionId == EditorInfo.IME_NULL)
            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            loginClicked();
            return true;
        }
        return false;
    }

    @OnClick(5064)
    public void onClickCancelButton() {
        cancelDialog();
    }

    /**
     * Gives outside code a way to reach the private outside-touch handler of a given fragment.
     */
    public static boolean onFragmentTouch(StandardLoginDialogFragment fragment, View view, MotionEvent event) {
        return (fragment.onOutsideTouch(view, event));
    }

    private boolean onOutsideTouch(View view, MotionEvent event) {
        // Performs the click and cancels the dialog, then returns true so the touch counts as
        // handled.
        view.performClick();
        cancelDialog();
        return true;
    }

    @Override
    public boolean onBackKeyPressed() {
        // Always returns true, so the back key is consumed even while a login is in progress and
        // the dialog cannot be cancelled.
        if (isCancelable()) {
            cancelDialog();
        }
        return true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        cancelDialog();
        return;
    }

    private void cancelDialog() {
        // All cancel paths report the same CANCEL_CLICKED status.
        dismissAndNotify(StandardLoginStatus.CANCEL_CLICKED);
    }

    // ========================================================================
    //
    // Other methods
    //
    // ========================================================================

    public void loginClicked() {
        // On failed validation both fields are already marked, so only the button is reset. No
        // processing state is set and no action is built.
        if (!validateUsernameAndPassword()) {
            loginButton.reset();
            return;
        }
        String username = getUsername();
        String password = getPassword();

        // The form is disabled before the action is built, so the credentials cannot be edited
        // while a login is in progress.
        setProcessingState(true);
        updateUI();
        sendDialogAction(UIEventMessageType.AUTH_STANDARD_LOGIN_DIALOG_ACTION, StandardLoginStatus.LOGIN_CLICKED, username, password, keepMeLoggedInCheckbox.isChecked());
    }

    public String getUsername() {
        // Returns an empty string when the inner edit text is missing. getPassword does not make
        // this check.
        return (userNameInput.getEdTxt() != null ? userNameInput.getEdTxt().getText().toString() : "");
    }

    public String getPassword() {
        return passwordInput.getEdTxt().getText().toString();
    }

    public boolean validateUsernameAndPassword() {
        boolean usernameFieldValid = FieldValidator.usernameFieldIsValid(getUsername());
        // The password is checked only if the username passes. Example: with an empty username the
        // password validator is never called, yet both boxes are still marked as failed.
        boolean passwordFieldValid = usernameFieldValid && FieldValidator.passwordFieldIsValid(getPassword());

        if (!usernameFieldValid || !passwordFieldValid) {
            userNameInput.onValidationFailed();
            passwordInput.onValidationFailed();
            return false;
        } else {
            return true;
        }
    }

    // ------------------------------------------------------------------------

    /**
     * Remembers whether the username box has focus, so that onSaveInstanceState can store it
     * and onViewCreated can restore the focus and caret from the saved Bundle.
     */
    @Override public void onPause() {
        hasUsernameFocus = userNameInput.hasFocus();
        super.onPause();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        // The provider's current flags are stored together with the form contents, the focused
        // field and the caret position.
        outState.putBoolean(SHOULD_DISPLAY_SIMPLE_LOGIN, Authentication.getDep().getStandardLoginProvider().shouldDisplaySimpleLoginDialog());
        outState.putBoolean(SHOULD_SHOW_KEEP_ME_LOGIN_IN, Authentication.getDep().getStandardLoginProvider().shouldShowKeepMeLoggedIn());
        outState.putBoolean(SHOULD_SET_KEEP_ME_LOGIN_IN_CHECKBOX, Authentication.getDep().getStandardLoginProvider().shouldSetKeepMeLoggedInCheckbox());
        outState.putBoolean(IS_KEEP_ME_LOGGED_IN_ENABLED, Authentication.getDep().getStandardLoginProvider().isKeepMeLoggedInEnabled());
        outState.putInt(NOT_RECOGNISED_KEY, notRecognisedLayout.getVisibility());
        outState.putBoolean(KML_CHECKED_KEY, keepMeLoggedInCheckbox.isChecked());
        outState.putString(USERNAME_KEY, getUsername());
        outState.putString(PASSWORD_KEY, getPassword());
        outState.putBoolean(PASSWORD_HIDDEN_KEY, passwordInput.getIsPasswordHidden());
        outState.putBoolean(USERNAME_SELECTED_KEY, hasUsernameFocus);
        // Saves the caret of whichever field had focus at onPause. Example: username focused with
        // the caret at 5 stores 5, which restoreStates puts back into the username box.
        outState.putInt(CARET_POS_KEY, hasUsernameFocus ? userNameInput.getEdTxt().getSelectionEnd() : passwordInput.getEdTxt().getSelectionEnd());
        outState.putBoolean(FORM_ERROR_STATE, formErrorState);
        outState.putBoolean(FORM_PROCESSING_STATE, formProcessingState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Retrieve the states necessary for the various dialogs (i.e. standard, simple...) to be displayed.
     * - UI elements
     * - non-UI elements
     *
     * @param savedInstanceState Container storing the current states of the displayed dialog.
     */
    private void restoreStates(final Bundle savedInstanceState) {
        // UI elements
        keepMeLoggedInCheckbox.setChecked(savedInstanceState.getBoolean(KML_CHECKED_KEY));
        // The username is set before the password, because each username change clears the
        // password. In the other order the restored password would be wiped.
        userNameInput.getEdTxt().setText(savedInstanceState.getString(USERNAME_KEY, ""));
        passwordInput.getEdTxt().setText(savedInstanceState.getString(PASSWORD_KEY, ""));
        // If the key is missing, the panel falls back to GONE.
        notRecognisedLayout.setVisibility(savedInstanceState.getInt(NOT_RECOGNISED_KEY, View.GONE));
        passwordInput.setPasswordHidden(savedInstanceState.getBoolean(PASSWORD_HIDDEN_KEY));

        // Non-UI elements
        int caretPos = savedInstanceState.getInt(CARET_POS_KEY, 0);
        // The saved caret is applied after the text has been restored, in the field that had
        // focus.
        if (savedInstanceState.getBoolean(USERNAME_SELECTED_KEY)) {
            userNameInput.requestFocus();
            userNameInput.getEdTxt().setSelection(caretPos);
        } else {
            passwordInput.requestFocus();
            passwordInput.getEdTxt().setSelection(caretPos);
        }
        // Missing keys fall back to false for both flags.
        formErrorState = savedInstanceState.getBoolean(FORM_ERROR_STATE, false);
        formProcessingState = savedInstanceState.getBoolean(FORM_PROCESSING_STATE, false);
    }

    private void showNotRecognisedLayout() {
        notRecognisedLayout.setVisibility(View.VISIBLE);
        // Both events tell accessibility services that the panel has just gained focus.
        notRecognisedLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        notRecognisedLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    private void insertStoredUsername() {
        // Does nothing unless the provider asks for it. Focus moves to the password box only when
        // a stored username exists.
        if (Authentication.getDep().getStandardLoginProvider().shouldInsertStoredUsername()) {
            userNameInput.getEdTxt().setText(Authentication.getDep().getStandardLoginProvider().getStoredUsername());
            if (Authentication.getDep().getStandardLoginProvider().getStoredUsername() != null) {
                passwordInput.requestFocus();
            }
        }
    }

    private void initKmlVisibility(boolean visibility) {
        // When shown, the checkbox is enabled and both bottom margins are 0. When hidden, the
        // not-recognised panel and the password box each get a MARGIN_DP bottom margin instead.
        if (visibility) {
            keepMeLoggedInCheckbox.setVisibility(View.VISIBLE);
            keepMeLoggedInCheckbox.setEnabled(true);
            setLnLayoutNotRecognisedBottomMargin(false);
            setPasswordEdBoxBottomMargin(false);
        } else {
            keepMeLoggedInCheckbox.setVisibility(View.GONE);
            setLnLayoutNotRecognisedBottomMargin(true);
            setPasswordEdBoxBottomMargin(true);
        }
    }

    private void initKmlInitialState(boolean setKmlState, boolean state) {
        // When setKmlState is false, the checkbox keeps whatever checked state it already has.
        if (setKmlState) {
            keepMeLoggedInCheckbox.setChecked(state);
        }
    }

    private void setLnLayoutNotRecognisedBottomMargin(boolean toLogin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) notRecognisedLayout.getLayoutParams();
        // Only the true branch also zeroes the panel's top margin. The false branch leaves the top
        // margin unchanged.
        if (toLogin) {
            params.bottomMargin = DisplayUtils.get().convertDpToPx(MARGIN_DP);
            params.topMargin = 0;
        } else {
            params.bottomMargin = 0;
        }
        // The modified params are set back on the view so the new margins are applied.
        notRecognisedLayout.setLayoutParams(params);
    }

    private void setPasswordEdBoxBottomMargin(boolean toLogin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) passwordInput.getLayoutParams();
        // MARGIN_DP in pixels when toLogin is true, 0 otherwise.
        params.bottomMargin = toLogin ? DisplayUtils.get().convertDpToPx(MARGIN_DP) : 0;
        passwordInput.setLayoutParams(params);
    }
}
