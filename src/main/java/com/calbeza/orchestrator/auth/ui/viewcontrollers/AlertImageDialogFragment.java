package com.calbeza.orchestrator.auth.ui.viewcontrollers;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources.ViewIds;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromDialog;
import com.calbeza.orchestrator.auth.ui.views.LoadingButton;

import app.base.BaseDialogFragment;

/**
 * Shows a non-cancelable alert whose header has an optional image and a title, with one button,
 * all given as resource ids. getBundle writes the data that onCreate reads back from the
 * StackingDialogModel in the fragment arguments; onViewCreated applies it to views bound by the
 * generated binding. Pressing the button dismisses the dialog and constructs a
 * UIEventMessage_FromDialog with the caller's paramBundle, which survives state saves.
 */
public class AlertImageDialogFragment extends BaseDialogFragment {

    public static final String TAG = AlertImageDialogFragment.class.getCanonicalName();

    @BindView(ViewIds.imageView_header)
    public ImageView titleImageView;
    @BindView(ViewIds.txtView_header)
    public TextView titleView;
    @BindView(ViewIds.btnOK)
    public LoadingButton closeButton;

    private int title;
    /**
     * Drawable resource for the header image; 0 means no image is set, and the image view keeps
     * whatever the layout gives it.
     */
    private int titleDrawable;
    private int button;
    private Bundle paramBundle;

    /**
     * Unlike the plain alert, there is no message text here; pass 0 as titleDrawable to skip the
     * image.
     */
    public static Bundle getBundle(Bundle bundle, int titleDrawable, int title, int button) {
        Bundle dialogData = new Bundle();
        dialogData.putBundle("paramBundle", bundle);
        dialogData.putInt("titleDrawable", titleDrawable);
        dialogData.putInt("title", title);
        dialogData.putInt("button", button);
        return dialogData;
    }


    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public int injectLayout() {
        return LayoutIds.auth_alert_image;
    }

    @OnClick(ViewIds.btnOK)
    public void onClickOK() {
        this.setDismissedViaUserAction();
        dismiss();
        // The instance is not kept, so any effect comes from its constructor, using paramBundle as
        // last restored.
        new UIEventMessage_FromDialog(paramBundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ignored when the dialog or its window is not available
        try { getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED); } catch (NullPointerException ex) { }

        if(getArguments() == null){
            throw new IllegalStateException(TAG + " should be created with getBundle()");
        }
        StackingDialogModel di = (StackingDialogModel) StackingDialogModel.getDialogModelFromBundle(getArguments());
        Bundle dialogData = di.getDialogData();

        paramBundle = dialogData.getBundle("paramBundle");
        titleDrawable = dialogData.getInt("titleDrawable");
        title = dialogData.getInt("title");
        // Missing keys read as 0, which for titleDrawable means the image is skipped.
        button = dialogData.getInt("button");

        // Makes the OK button the only user action that closes this dialog.
        this.setCancelable(false);

        // Paired with unregister in onDestroy.
        register();
    }

    @Override
    public void onDestroy() {
        unregister();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("paramBundle", paramBundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Guards against loading resource id 0.
        if(titleDrawable != 0) {
            titleImageView.setImageDrawable(getResources().getDrawable(titleDrawable));
        }
        titleView.setText(title);

        closeButton.setText(button);

        // Runs after onCreate, so the saved bundle overrides the one from the arguments.
        if (savedInstanceState != null) {
            // restore the saved param bundle
            paramBundle = savedInstanceState.getBundle("paramBundle");

        }
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Drains the event queue, passing each event to the base overload.
        while (hasUIEvents()) {
            super.uiReadyToBeUpdated(getUiEvent());
        }

    }
}
