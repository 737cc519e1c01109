/*
 * Presents the bonus dialog and reports what happens to it. The Companion wraps a model's dialog
 * data in a stacking-dialog builder tagged with TAG and builds a BONUS_DIALOG_SHOW display event
 * around it. Once the view exists, onViewCreated wires the close icon and the positive button
 * through DialogClickListener. It then rebuilds a BelleRioModel from the dialog model's data
 * bundle and hands it to layoutDialog. The terms-and-conditions text carries a clickable span that
 * opens the offers page. onCreate and onDestroy emit the shown and dismissed bonus events.
 */
package app.bellerio;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.base.BaseDialogFragment2;
import app.navigation.DialogBuilder;
import app.resources2.StringResources;
import app.ui.binding.BelleRioBinding;

import com.calbeza.component.components.bonus_dialog.BelleRioModel;
import com.calbeza.component.components.bonus_dialog.BelleRioType;
import com.calbeza.component.components.bonus_dialog.UIEventMessage_BelleRio;
import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import com.calbeza.component.uiEvents.UIEventMessage_ShowPage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog for bonus push events. The layout is chosen by the BelleRioType of the model read back
 * from the dialog data bundle.
 */
public final class BelleRioFragment extends BaseDialogFragment2<BelleRioBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the canonical name of the Companion class; createModel uses it as the stacking
     * dialog's tag.
     */
    private static final String TAG = Companion.getClass().getCanonicalName();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Only the model's dialog data is copied onto the new tagged builder here; the fragment
         * reads its layout back from that bundle.
         */
        private final DialogBuilder createModel(BelleRioModel belleRioModel) {
            StackingDialogModel.Companion companion = StackingDialogModel.Companion;
            String tag = getTAG();
            Intrinsics.checkNotNullExpressionValue(tag, "TAG");
            return companion.create(tag).withDialogData(belleRioModel.getDialogData());
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTAG() {
            return BelleRioFragment.TAG;
        }

        public final void show(BelleRioModel belleRioModel) {
            Intrinsics.checkNotNullParameter(belleRioModel, "belleRioModel");
            // A null model fails the check with an exception before any event is built.
            new UIEventMessage_DisplayDialog(UIEventMessageType.BONUS_DIALOG_SHOW, createModel(belleRioModel));
        }
    }

    private final void layoutDialog(final BelleRioModel belleRioModel) {
        BelleRioType belleRioType = belleRioModel.type;
        // A null type maps to -1. Any type other than the two entered in WhenMappings reads 0 from
        // the table. Both of these fall to the generic layout. For example, WageringCompletion
        // reads 1 and gets the redeemed layout.
        switch (belleRioType == null ? -1 : WhenMappings.$EnumSwitchMapping$0[belleRioType.ordinal()]) {
            case 1:
                onLayoutWageringCompleteView(belleRioModel);
                break;
            case 2:
                onLayoutPlayingWithBonusFundsView(belleRioModel);
                break;
            default:
                onLayoutGeneric(belleRioModel);
                break;
        }
    }

    private final void onLayoutGeneric(BelleRioModel belleRioModel) {
        // Title and message are each applied only when present, so a missing one leaves that view
        // untouched. The close icon is shown (0 is View.VISIBLE) or removed (8 is View.GONE)
        // according to the model's flag.
        if (belleRioModel != null) {
            CharSequence title = belleRioModel.getTitle();
            if (title != null) {
                setTitle(title);
            }
            CharSequence message = belleRioModel.getMessage();
            if (message != null) {
                setDescription(message);
            }
            ((BelleRioBinding) getBinding()).imageViewClose.setVisibility(belleRioModel.getHasCloseIcon() ? 0 : 8);
        }
    }

    /**
     * Sets a fixed title from resources and the terms link; unlike the wagering layout, it does
     * not touch the description view.
     */
    private final void onLayoutPlayingWithBonusFundsView(BelleRioModel belleRioModel) {
        setTitle(StringResources.bonus_dialog_title_playing);
        setTAndC(belleRioModel);
    }

    private final void onLayoutWageringCompleteView(BelleRioModel belleRioModel) {
        setTitle(StringResources.bonus_dialog_title_redeemed);
        // Uses the model's description, not its message; onLayoutGeneric shows the message
        // instead.
        setDescription(belleRioModel);
        setTAndC(belleRioModel);
    }

    private static final void onPositiveClick(BelleRioFragment belleRioFragment, View view) {
        Intrinsics.checkNotNullParameter(belleRioFragment, "this$0");
        belleRioFragment.clickPositive();
    }

    private final void setDescription(BelleRioModel belleRioModel) {
        ((BelleRioBinding) getBinding()).textViewDescription.setText(belleRioModel.getDescription());
        ((BelleRioBinding) getBinding()).textViewDescription.setVisibility(0);
    }

    /**
     * Builds the terms-and-conditions text from the model around a span that reacts to taps and
     * draws in the model's colour.
     */
    private final void setTAndC(final BelleRioModel belleRioModel) {
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                // Opens the offers page with the model's offer id first, then reports the generic
                // click to the dialog.
                BelleRioFragment.this.offersLinkClicked(belleRioModel.urlOfferId);
                BelleRioFragment.this.click();
            }

            @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                // Drops the default link underline; the next line replaces the theme link colour
                // with the model's colour.
                ds.setUnderlineText(false);
                ds.setColor(belleRioModel.getColour());
            }
        };
        ((BelleRioBinding) getBinding()).textViewTermsConditions.setVisibility(0);
        ((BelleRioBinding) getBinding()).textViewTermsConditions.setText(belleRioModel.getTermsAndConditions(clickableSpan));
        ((BelleRioBinding) getBinding()).textViewTermsConditions.setMovementMethod(new LinkMovementMethod());
        // The LinkMovementMethod is what delivers taps to the span's onClick. This call also lets
        // accessibility services find and activate the span.
        ViewCompat.enableAccessibleClickableSpanSupport(((BelleRioBinding) getBinding()).textViewTermsConditions);
    }

    // Entry points used by DialogClickListener.
    public static void handleCloseClick(BelleRioFragment belleRioFragment, View view) {
        onCloseClick(belleRioFragment, view);
    }

    public static void handlePositiveClick(BelleRioFragment belleRioFragment, View view) {
        onPositiveClick(belleRioFragment, view);
    }

    private final void setDescription(CharSequence charSequence) {
        ((BelleRioBinding) getBinding()).textViewDescription.setText(charSequence);
        ((BelleRioBinding) getBinding()).textViewDescription.setVisibility(0);
    }

    private final void setTitle(int resId) {
        ((BelleRioBinding) getBinding()).textViewTitle.setVisibility(0);
        TextView textView = ((BelleRioBinding) getBinding()).textViewTitle;
        Context context = getContext();
        // If the fragment has no context, the title text is set to null while the view stays
        // visible.
        textView.setText(context == null ? null : context.getString(resId));
    }

    private final void setTitle(CharSequence charSequence) {
        ((BelleRioBinding) getBinding()).textViewTitle.setVisibility(0);
        ((BelleRioBinding) getBinding()).textViewTitle.setText(charSequence);
    }

    /**
     * Reached through handleCloseClick; the close icon counts as the negative action.
     */
    private static final void onCloseClick(BelleRioFragment belleRioFragment, View view) {
        Intrinsics.checkNotNullParameter(belleRioFragment, "this$0");
        belleRioFragment.clickNegative();
    }

    @Override // app.base.BaseDialogFragment2
    public BelleRioBinding injectLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the inflated view is returned without being added to the
        // container.
        BelleRioBinding belleRioBindingInflate = BelleRioBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(belleRioBindingInflate, "inflate(inflater, container, false)");
        return belleRioBindingInflate;
    }

    public final void offersLinkClicked(String str) {
        // Builds a show-page event for the offers tab that carries the offer id from the tapped
        // link.
        new UIEventMessage_ShowPage(UIEventMessageType.BOTTOM_NAVBAR_SHOW_OFFERS_PAGE, str);
    }

    @Override // app.base.BaseDialogFragment2
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UIEventMessage_BelleRio(UIEventMessageType.BONUS_DIALOG_SHOWN);
    }

    @Override // app.base.BaseDialogFragment2
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the shown event raised in onCreate.
        new UIEventMessage_BelleRio(UIEventMessageType.BONUS_DIALOG_DISMISSED);
    }

    @Override // app.base.BaseDialogFragment2
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // After the base call, the close icon listener gets type 0 and the positive button gets
        // type 1, matching the switch in DialogClickListener.
        super.onViewCreated(view, savedInstanceState);
        ((BelleRioBinding) getBinding()).imageViewClose.setOnClickListener(new DialogClickListener(this, 0));
        ((BelleRioBinding) getBinding()).includeButtonsArea.buttonPositive.setOnClickListener(new DialogClickListener(this, 1));
        BelleRioModel.Companion companion = BelleRioModel.Companion;
        DialogBuilder dialogModel = getDialogModel();
        // With no dialog model, getModel receives null.
        layoutDialog(companion.getModel(dialogModel == null ? null : dialogModel.getDialogData()));
    }

    /**
     * Maps enum ordinals to switch labels. Only WageringCompletion (1) and
     * NowPlayingWithBonusFunds (2) get entries; every other slot stays 0.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized to the enum's value count, so any ordinal is a valid index.
            int[] mapping = new int[BelleRioType.values().length];
            mapping[BelleRioType.WageringCompletion.ordinal()] = 1;
            mapping[BelleRioType.NowPlayingWithBonusFunds.ordinal()] = 2;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
