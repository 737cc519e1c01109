/*
 * Holds the display state for an inactivity dialog: visibility codes, a colour and strings, all
 * read through getters. Companion.createModel makes a model and has init fill it for a STANDARD or
 * SIMPLE dialog, plus the expiry text. It then tags the model with the class's canonical name as
 * uuid, MEDIUM priority and dismiss-on-logout. Companion.show passes that result into a new
 * UIEventMessage_DisplayDialog of type INACTIVITY_DIALOG_SHOW. Strings and the colour come from
 * the Context supplied by AppDepComponent, so init and getExpiryTimeText need that component
 * ready.
 */
package com.calbeza.component.components.inactivity_dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.navigation.DialogBuilder;
import app.resources2.ColorResources;
import app.resources2.StringResources;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.providers.DialogPriorities;
import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import com.calbeza.notabene.Parcel;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class InactivityDialogModel extends StackingDialogModel {

    /**
     * The visibility fields hold plain int codes, and init writes only 8 or 0 into them. A new
     * model starts at 0 everywhere except layoutSupplementaryVisibility, which the constructor
     * sets to 8.
     */
    private int layoutSupplementaryVisibility;
    private int logOutLoadingWrapperVisibility;
    private int maximumInactivityTimeVisibility;
    private int supplementaryColor;
    private String problemGamblingHelplineText;
    private String supplementaryLink;
    private String supplementaryText;
    private String youWillBeLoggedOutAtText;
    private int changeInactivityTimeVisibility;

    /**
     * The string fields start empty rather than null, in line with the non-null checks in their
     * setters. init never changes problemGamblingHelplineText.
     */
    public InactivityDialogModel() {

        this.problemGamblingHelplineText = "";
        this.supplementaryText = "";
        this.supplementaryLink = "";
        this.layoutSupplementaryVisibility = 8;
        this.youWillBeLoggedOutAtText = "";
    }

    /**
     * The Context is looked up on every call, not cached, so the model keeps no Context of its
     * own.
     */
    private final Context getContext() {
        return AppDepComponent.getComponentDep().getAppContext();
    }

    public final int getChangeInactivityTimeVisibility() {
        return changeInactivityTimeVisibility;
    }

    /**
     * Formats the inactivity_you_will_be_logged_out_at string resource with expiryTime as its only
     * argument. For example, a resource "Logout at %s" with expiryTime "14:30" gives "Logout at
     * 14:30".
     */
    public final String getExpiryTimeText(String expiryTime) {
        Intrinsics.checkNotNullParameter(expiryTime, "expiryTime");

        final String format = getContext().getString(StringResources.inactivity_you_will_be_logged_out_at);
        Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.stri…ou_will_be_logged_out_at)");
        // Arrays.copyOf copies a one-element array, so the result equals passing expiryTime
        // directly.
        final String text = String.format(format, Arrays.copyOf(new Object[]{expiryTime}, 1));
        Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
        return text;
    }

    public final int getLayoutSupplementaryVisibility() {
        return layoutSupplementaryVisibility;
    }

    public final int getLogOutLoadingWrapperVisibility() {
        return logOutLoadingWrapperVisibility;
    }

    public final int getMaximumInactivityTimeVisibility() {
        return maximumInactivityTimeVisibility;
    }

    public final String getProblemGamblingHelplineText() {
        return problemGamblingHelplineText;
    }

    public final int getSupplementaryColor() {
        return supplementaryColor;
    }

    public final String getSupplementaryLink() {
        return supplementaryLink;
    }

    public final String getSupplementaryText() {
        return supplementaryText;
    }

    public final String getYouWillBeLoggedOutAtText() {
        return youWillBeLoggedOutAtText;
    }

    /**
     * Sets all four visibility fields, and for SIMPLE also the supplementary text, link and
     * colour; then it always refreshes the expiry text. STANDARD leaves supplementaryText,
     * supplementaryLink and supplementaryColor as they were. Calling init again with a different
     * type therefore does not clear them.
     */
    public final void init(InactivityDialogType inactivityDialogType, String expiryTime) {

        Intrinsics.checkNotNullParameter(inactivityDialogType, "inactivityDialogType");
        Intrinsics.checkNotNullParameter(expiryTime, "expiryTime");

        switch (inactivityDialogType) {
            // STANDARD gives the supplementary layout 8 and the other three fields 0.
            case STANDARD:
                this.layoutSupplementaryVisibility = 8;
                this.maximumInactivityTimeVisibility = 0;
                this.logOutLoadingWrapperVisibility = 0;
                this.changeInactivityTimeVisibility = 0;
                break;
            // SIMPLE is the inverse of STANDARD: the supplementary layout gets 0 and the other
            // three get 8. It also fills the supplementary text, link and colour from resources.
            case SIMPLE:
                this.layoutSupplementaryVisibility = 0;
                this.supplementaryText = getContext().getString(StringResources.inactivity_login_supplementary_text);
                Intrinsics.checkNotNullExpressionValue(this.supplementaryText, "context.getString(R.stri…login_supplementary_text)");
                this.supplementaryLink = getContext().getString(StringResources.inactivity_login_supplementary_link);
                Intrinsics.checkNotNullExpressionValue(this.supplementaryLink, "context.getString(R.stri…login_supplementary_link)");
                // ContextCompat.getColor resolves the resource to a packed ARGB int, which is what
                // supplementaryColor stores.
                this.supplementaryColor = ContextCompat.getColor(getContext(), ColorResources.paragraph_link_auth);
                this.maximumInactivityTimeVisibility = 8;
                this.logOutLoadingWrapperVisibility = 8;
                this.changeInactivityTimeVisibility = 8;
                break;
        }
        
        // This runs for both types, after the switch.
        updateExpiryTimeText(expiryTime);
    }

    public final void setChangeInactivityTimeVisibility(int changeInactivityTimeVisibility) {
        this.changeInactivityTimeVisibility = changeInactivityTimeVisibility;
    }

    public final void setLayoutSupplementaryVisibility(int layoutSupplementaryVisibility) {
        this.layoutSupplementaryVisibility = layoutSupplementaryVisibility;
    }

    public final void setLogOutLoadingWrapperVisibility(int logOutLoadingWrapperVisibility) {
        this.logOutLoadingWrapperVisibility = logOutLoadingWrapperVisibility;
    }

    public final void setMaximumInactivityTimeVisibility(int maximumInactivityTimeVisibility) {
        this.maximumInactivityTimeVisibility = maximumInactivityTimeVisibility;
    }

    public final void setProblemGamblingHelplineText(String problemGamblingHelplineText) {
        Intrinsics.checkNotNullParameter(problemGamblingHelplineText, "<set-?>");
        this.problemGamblingHelplineText = problemGamblingHelplineText;
    }

    public final void setSupplementaryColor(int supplementaryColor) {
        this.supplementaryColor = supplementaryColor;
    }

    public final void setSupplementaryLink(String supplementaryLink) {
        Intrinsics.checkNotNullParameter(supplementaryLink, "<set-?>");
        this.supplementaryLink = supplementaryLink;
    }

    public final void setSupplementaryText(String supplementaryText) {
        Intrinsics.checkNotNullParameter(supplementaryText, "<set-?>");
        this.supplementaryText = supplementaryText;
    }

    public final void setYouWillBeLoggedOutAtText(String youWillBeLoggedOutAtText) {
        Intrinsics.checkNotNullParameter(youWillBeLoggedOutAtText, "<set-?>");
        this.youWillBeLoggedOutAtText = youWillBeLoggedOutAtText;
    }

    /**
     * The stored text does not track expiryTime by itself, so call this whenever the expiry time
     * changes.
     */
    public final void updateExpiryTimeText(String expiryTime) {
        Intrinsics.checkNotNullParameter(expiryTime, "expiryTime");
        
        youWillBeLoggedOutAtText = getExpiryTimeText(expiryTime);
    }

    public enum InactivityDialogType {
        STANDARD,
        SIMPLE
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Used as the dialog uuid, so every inactivity dialog built here shares one uuid.
     */
    private static final String UUID = InactivityDialogModel.class.getCanonicalName();
    private static final DialogPriorities PRIORITY = DialogPriorities.MEDIUM;

    public static final class Companion {
        private Companion() {

        }

        /**
         * init runs before the with* chain, so the visibilities and texts are already set when
         * uuid, priority and dismiss-on-logout are applied. The value returned by the last with*
         * call is the result.
         */
        public final DialogBuilder createModel(InactivityDialogType inactivityDialogType, String expiryTime) {

            Intrinsics.checkNotNullParameter(inactivityDialogType, "inactivityDialogType");
            Intrinsics.checkNotNullParameter(expiryTime, "expiryTime");

            final InactivityDialogModel inactivityDialogModel = new InactivityDialogModel();
            inactivityDialogModel.init(inactivityDialogType, expiryTime);
            
            final String uuid = InactivityDialogModel.UUID;
            Intrinsics.checkNotNullExpressionValue(uuid, "UUID");
            
            return inactivityDialogModel
                    .withUUID(uuid)
                    .withPriority(getPRIORITY())
                    .withDismissOnLogout(true);
        }

        public final DialogPriorities getPRIORITY() {
            return InactivityDialogModel.PRIORITY;
        }

        public final void show(InactivityDialogType inactivityDialogType, String expiryTime) {

            Intrinsics.checkNotNullParameter(inactivityDialogType, "inactivityDialogType");
            Intrinsics.checkNotNullParameter(expiryTime, "expiryTime");

            // The new UIEventMessage_DisplayDialog is neither stored nor returned; any effect
            // comes from its constructor.
            new UIEventMessage_DisplayDialog(UIEventMessageType.INACTIVITY_DIALOG_SHOW, createModel(inactivityDialogType, expiryTime));
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }
}
