/*
 * Binds StandardLoginDialogFragment to its inflated layout and undoes that binding. The
 * constructor finds each required view by its ViewIds id, casts it, and stores it in the
 * fragment's public fields. It also attaches debounced click listeners, an editor-action listener
 * and a text watcher, each of which forwards to a fragment method. Every view that gets a listener
 * is kept in a field so that unbind can detach it. unbind must be called only once: it clears the
 * fragment's fields and all listeners, and a second call throws.
 */
package com.calbeza.orchestrator.auth.login.standard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.calbeza.orchestrator.auth.ui.views.EditBoxX;
import com.calbeza.orchestrator.auth.ui.views.ImgCheckbox;
import com.calbeza.orchestrator.auth.ui.views.LinkTextView;
import com.calbeza.orchestrator.auth.ui.views.LoadingButton;
import com.calbeza.orchestrator.auth.ui.views.PasswordBoxX;

import app.resources.ViewIds;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StandardLoginDialogFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which then serves as the already-unbound marker.
     */
    private StandardLoginDialogFragment target;

    /**
     * These view fields exist only so that unbind can detach the listeners attached to them.
     */
    private View notRecognisedButtonView;

    /**
     * Kept because removeTextChangedListener needs the same watcher instance that was added.
     */
    private TextWatcher usernameEditTextWatcher;

    private View lostLoginButtonView;

    private View loginButtonView;

    private View loginCloseBtnView;

    private View passwordEditTextView;

    private View usernameEditTextView;

    /**
     * The description strings name the field and method involved; Butter Knife uses them in the
     * error it raises when a required view is missing or has the wrong type.
     */
    public StandardLoginDialogFragment_ViewBinding(final StandardLoginDialogFragment target, View source) {
        this.target = target;

        // Reused for each view that gets a listener, before it is stored in its own field.
        View view;
        target.userNameInput = Utils.findRequiredViewAsType(source, ViewIds.username_input, "field 'userNameInput'", EditBoxX.class);
        target.passwordInput = Utils.findRequiredViewAsType(source, ViewIds.password_input, "field 'passwordInput'", PasswordBoxX.class);
        target.notRecognisedLayout = Utils.findRequiredViewAsType(source, ViewIds.not_recognised, "field 'notRecognisedLayout'", LinearLayout.class);
        target.notRecognisedTitle = Utils.findRequiredViewAsType(source, ViewIds.not_recognised_title, "field 'notRecognisedTitle'", TextView.class);
        target.notRecognisedDescription = Utils.findRequiredViewAsType(source, ViewIds.not_recognised_description, "field 'notRecognisedDescription'", TextView.class);
        target.notRecognisedMessage = Utils.findRequiredViewAsType(source, ViewIds.not_recognised_message, "field 'notRecognisedMessage'", TextView.class);
        // A single lookup supplies both the fragment field and the click target.
        view = Utils.findRequiredView(source, ViewIds.not_recognised_button, "field 'notRecognisedLostLoginButton' and method 'onClickLostLoginButton'");
        target.notRecognisedLostLoginButton = Utils.castView(view, ViewIds.not_recognised_button, "field 'notRecognisedLostLoginButton'", TextView.class);
        notRecognisedButtonView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself, so a
        // double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickLostLoginButton();
            }
        });
        // Calls the same fragment method as the not-recognised panel's button.
        view = Utils.findRequiredView(source, ViewIds.btnLostLogin, "field 'lostLoginButton' and method 'onClickLostLoginButton'");
        target.lostLoginButton = Utils.castView(view, ViewIds.btnLostLogin, "field 'lostLoginButton'", Button.class);
        lostLoginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickLostLoginButton();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.btnLogin, "field 'loginButton' and method 'onClickLoginButton'");
        target.loginButton = Utils.castView(view, ViewIds.btnLogin, "field 'loginButton'", LoadingButton.class);
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickLoginButton();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.loginCloseBtn, "field 'loginCloseBtn' and method 'onClickCancelButton'");
        target.loginCloseBtn = Utils.castView(view, ViewIds.loginCloseBtn, "field 'loginCloseBtn'", ImageView.class);
        loginCloseBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCancelButton();
            }
        });
        // Views without listeners are stored only in the fragment, so unbind just nulls them.
        target.keepMeLoggedInCheckbox = Utils.findRequiredViewAsType(source, ViewIds.chkBoxKeepMeLoggedIn, "field 'keepMeLoggedInCheckbox'", ImgCheckbox.class);
        target.loginTextView = Utils.findRequiredViewAsType(source, ViewIds.txtViewLogin, "field 'loginTextView'", TextView.class);
        target.layoutSupplementary = Utils.findRequiredView(source, ViewIds.layoutSupplementary, "field 'layoutSupplementary'");
        target.txtViewProblemGamblingHelpline = Utils.findRequiredViewAsType(source, ViewIds.txtViewProblemGamblingHelpline, "field 'txtViewProblemGamblingHelpline'", LinkTextView.class);
        // This edit text is bound only for its listener and is not stored in any fragment field.
        view = Utils.findRequiredView(source, ViewIds.editTxtPassword, "method 'passwordEditorAction'");
        passwordEditTextView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The fragment's return value decides whether the editor action counts as
                // consumed.
                return target.passwordEditorAction(actionId, event);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.inputEditTxt, "method 'afterUsernameInput'");
        usernameEditTextView = view;
        // Only afterTextChanged forwards to the fragment; the other two callbacks are empty.
        usernameEditTextWatcher = new TextWatcher() {
            @Override public void afterTextChanged(Editable s) {
                target.afterUsernameInput();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        };
        ((TextView) view).addTextChangedListener(usernameEditTextWatcher);
    }

    @Override
    public void unbind() {
        StandardLoginDialogFragment target = this.target;
        // A second call fails because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound fragment field is nulled, so the fragment no longer refers to the old views.
        target.userNameInput = null;
        target.passwordInput = null;
        target.notRecognisedLayout = null;
        target.notRecognisedTitle = null;
        target.notRecognisedDescription = null;
        target.notRecognisedMessage = null;
        target.notRecognisedLostLoginButton = null;
        target.lostLoginButton = null;
        target.loginButton = null;
        target.loginCloseBtn = null;
        target.keepMeLoggedInCheckbox = null;
        target.loginTextView = null;
        target.layoutSupplementary = null;
        target.txtViewProblemGamblingHelpline = null;

        // The anonymous listeners capture target, so each is detached so the views stop calling
        // back into the fragment.
        notRecognisedButtonView.setOnClickListener(null);
        notRecognisedButtonView = null;
        lostLoginButtonView.setOnClickListener(null);
        lostLoginButtonView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        loginCloseBtnView.setOnClickListener(null);
        loginCloseBtnView = null;
        ((TextView) passwordEditTextView).setOnEditorActionListener(null);
        passwordEditTextView = null;
        ((TextView) usernameEditTextView).removeTextChangedListener(usernameEditTextWatcher);
        usernameEditTextWatcher = null;
        usernameEditTextView = null;
    }
}
