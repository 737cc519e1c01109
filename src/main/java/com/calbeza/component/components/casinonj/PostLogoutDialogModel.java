/*
 * Describes the dialog shown after logout and supplies it through the static Companion. getModel
 * assembles a model with a fixed uuid, a title, a linked message and an OK button. show wraps that
 * model in a SHOW_LOGOUT_POSTMODAL display message. Strings and colors resolve against the
 * application context from AppDepComponent.
 */
package com.calbeza.component.components.casinonj;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import com.calbeza.notabene.Parcel;

import app.device2.PlaceholderLinkUtils;
import app.resources2.ColorResources;
import app.resources2.StringResources;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcel
public class PostLogoutDialogModel extends StackingDialogModel {

    private static final String TEL = "tel:";
    /**
     * Canonical class name, so every model from getModel carries the same uuid.
     */
    private static final String UUID = PostLogoutDialogModel.class.getCanonicalName();

    public static final PostLogoutCompanion Companion = new PostLogoutCompanion(null);

    public static final class PostLogoutCompanion {
        private PostLogoutCompanion() {
        }

        public PostLogoutCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Copies the message text into a StringBuilder and a SpannableStringBuilder. It then
         * passes the link string twice, a tel: URI built from it, both builders and the resolved
         * green color to PlaceholderLinkUtils. It returns the spannable.
         */
        public final CharSequence initMessage() {
            String commplaintTelNumber = getString(StringResources.If_you_or_someone_you_know_has_a_gambling_problem);
            StringBuilder headingPlainText = new StringBuilder(commplaintTelNumber);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(commplaintTelNumber);
            String string = getString(StringResources.link_url_1_800_GAMBLER);
            String str = TEL + string;
            PlaceholderLinkUtils.applyPlaceHolderLink(string, string, str, spannableStringBuilder, headingPlainText, ContextCompat.getColor(getContext(), ColorResources.green_button_v8));
            return spannableStringBuilder;
        }

        /**
         * Gets the application context.
         */
        private final Context getContext() {
            return AppDepComponent.getComponentDep().getAppContext();
        }

        /**
         * The Kotlin check throws NullPointerException on a null lookup, so callers always receive
         * a String.
         */
        private final String getString(int stringRes) {
            String string = getContext().getString(stringRes);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(stringRes)");
            return string;
        }

        /**
         * The title is passed as a resource id, while the message and button label are already
         * resolved text.
         */
        public final PostLogoutDialogModel getModel() {
            StackingDialogModel stackingDialogModel = new PostLogoutDialogModel();
            String uuid = PostLogoutDialogModel.UUID;
            Intrinsics.checkNotNullExpressionValue(uuid, "UUID");
            return (PostLogoutDialogModel) stackingDialogModel.withUUID(uuid).withTitle(StringResources.You_have_been_logged_out_of_your_account).withMessage(initMessage()).withButtonPositive(getString(StringResources.ok));
        }

        /**
         * Requests the post logout dialog to be displayed.
         */
        public final void show() {
            // The created message is neither stored nor returned here.
            new UIEventMessage_DisplayDialog(UIEventMessageType.SHOW_LOGOUT_POSTMODAL, getModel());
        }
    }
}
