/*
 * Base for dialogs shown as fragments added to the dialog container view, pairing a view-binding
 * BaseFragment with a DialogControl that holds the dialog model read from the fragment arguments.
 * Lifecycle calls are forwarded to DialogControl, so the model's result receiver and presentation
 * listener hear display and dismissal. When the background is shaded, a shade view in the
 * activity's root is shown in onViewCreated and hidden in onDestroyView. Button clicks mark the
 * dismissal as a user action, dismiss, then call the model's handler; display-dialog bus events
 * are queued and drained in uiReadyToBeUpdated, where a priority change dismisses the dialog.
 */
package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;

import org.greenrobot.eventbus.Subscribe;

import app.navigation.DialogBuilder;
import app.navigation.FragmentSwitcher;
import app.navigation.PresentationListener;
import app.navigation.UiEvent;
import app.resources2.ViewIds;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public abstract class BaseDialogFragment2<V extends ViewBinding> extends BaseFragment<V> implements FragmentSwitcher {
    /**
     * Read in both onViewCreated and onDestroyView; set it before the view is created for the
     * shade to appear.
     */
    private boolean hasShadedBackground = true;
    /**
     * Starts with a default model from the DialogControl constructor; onCreate replaces it when
     * arguments are present.
     */
    private DialogControl dialogControl = new DialogControl();

    public final DialogControl getDialogControl() {
        return dialogControl;
    }

    /**
     * Does nothing when the fragment has no fragment manager; commit schedules the removal rather
     * than running it at once.
     */
    public final void dismiss() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }
    }

    /**
     * The module tag becomes the fragment tag inside the dialog container.
     */
    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft) {
        ft.add(ViewIds.dialogContainer, this, getModuleTag());
        return ft;
    }

    /**
     * A null root or a layout without the shade view leaves everything unchanged.
     */
    private void adjustDialogShade(ViewGroup view, int visibility) {
        if (view != null) {
            View shadeView = view.findViewById(ViewIds.dialogContainerShade);
            if (shadeView != null) {
                shadeView.setVisibility(visibility);
            }
        }
    }

    /**
     * The user-action mark is set before dismissing so DialogControl.onDestroy reports it;
     * dismissal happens only when the model auto-dismisses, and the model's click handler then
     * receives the dialog data.
     */
    public final void click() {
        DialogBuilder dialogModel = getDialogModel();

        if (dialogModel != null) {
            getDialogControl().setDismissedViaUserAction();

            if (dialogModel.getAutoDismiss()) {
                dismiss();
            }

            dialogModel.click(dialogModel.getDialogData());
        }
    }

    /**
     * Unlike click, the negative action always dismisses before calling the model's negative
     * handler.
     */
    public final void clickNegative() {
        DialogBuilder dialogModel = getDialogModel();

        if (dialogModel != null) {
            getDialogControl().setDismissedViaUserAction();

            dismiss();

            dialogModel.clickNegative(dialogModel.getDialogData());
        }
    }

    public final void clickPositive() {
        click();
    }


    public final DialogBuilder getDialogModel() {
        return dialogControl.getDialogModel();
    }

    public boolean getHasShadedBackground() {
        return hasShadedBackground;
    }

    /**
     * Back presses are always reported as handled.
     */
    @Override
    public boolean onBackKeyPressed() {
        return true;
    }

    /**
     * Event registration is requested before super.onCreate; the model is read from the arguments
     * afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRegisterForEvents(true);
        super.onCreate(savedInstanceState);
        dialogControl.initArgs(getArguments());
    }

    @Override
    public void onDestroy() {
        dialogControl.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Walks activity, window, decor view and root; a null at any step leaves vg null, so no
        // shade is touched.
        if (getHasShadedBackground()) {
            ViewGroup vg = null;
            Activity activity = this.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        View rootView = decorView.getRootView();
                        vg = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
                    }
                }
            }
            adjustDialogShade(vg, View.GONE);
        }
        super.onDestroyView();
    }

    /**
     * Display-dialog bus events are queued rather than handled at once, so they arrive through
     * uiReadyToBeUpdated.
     */
    @Subscribe
    public final void onEventMessage$component_release(UIEventMessage_DisplayDialog event) {
        Intrinsics.checkNotNullParameter(event, "event");

        addToUIEventQueue(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        dialogControl.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (getHasShadedBackground()) {
            ViewGroup vg = null;
            Activity activity = this.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        View rootView = decorView.getRootView();
                        vg = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
                    }
                }
            }
            adjustDialogShade(vg, View.VISIBLE);
        }
        dialogControl.onViewCreated();
    }

    /**
     * Nothing is sent when there is no model or no presentation listener.
     */
    public void sendOnPresented() {
        final DialogBuilder model = dialogControl.getDialogModel();
        if (model != null) {
            final PresentationListener listener = model.getPresentationLayerDisplayInterface();
            if (listener != null) listener.onPresented(model.getDialogData());
        }
    }

    public void setHasShadedBackground(boolean hasShadedBackground) {
        this.hasShadedBackground = hasShadedBackground;
    }

    /**
     * Drains the queue, passing each event to the single-event overload until none remain.
     */
    @Override
    public void uiReadyToBeUpdated() {
        while (hasUIEvents()) {
            uiReadyToBeUpdated(getUiEvent());
        }
    }

    /**
     * A priority change dismisses the dialog when a model is present; the event still goes on to
     * the base handling.
     */
    @Override
    public void uiReadyToBeUpdated(UiEvent uiEventMessage) {
        Intrinsics.checkNotNullParameter(uiEventMessage, "uiEventMessage");

        final UIEventMessageType uiEventType = uiEventMessage.getUIEventType();
        if (uiEventType == UIEventMessageType.DIALOG_PRIORITY_CHANGED && getDialogControl().getDialogModel() != null) {
            dismiss();
        }

        super.uiReadyToBeUpdated(uiEventMessage);
    }
}
