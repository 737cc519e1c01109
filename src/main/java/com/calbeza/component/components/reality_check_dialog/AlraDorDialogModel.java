/*
 * Builds the state for the reality check dialog. The factory creates a model and fills it from a
 * dialog type, a session length in seconds and an interval value, then tags the builder with a
 * fixed UUID, LOW priority and dismissal on logout. init stores the type, builds the highlighted
 * session message and the interval message, then sets the button text and visibilities for that
 * type. For WIN_LOSS it also pulls the header and amounts from the provider reached through
 * AppDepComponent. All text comes from string resources through the application context, and the
 * visibility fields hold Android View constants: 0 for visible, 8 for gone.
 */
package com.calbeza.component.components.reality_check_dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.providers.DialogPriorities;
import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import com.calbeza.notabene.Parcel;

import app.navigation.DialogBuilder;

import java.util.Arrays;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import app.resources2.ColorResources;
import app.resources2.DimenRes;
import app.resources2.StringResources;

/**
 * Only the inherited uuid survives parceling through AlraDorDialogModel$$Parcelable. The text and
 * visibility fields here are rebuilt by init, not restored.
 */
@Parcel
public final class AlraDorDialogModel extends StackingDialogModel {
    public static final DialogModelFactory Companion = new DialogModelFactory();
    private static final DialogPriorities PRIORITY = DialogPriorities.LOW;
    /**
     * Canonical class name, so every dialog the factory builds carries the same UUID.
     */
    private static final String UUID = AlraDorDialogModel.class.getCanonicalName();
    /**
     * Starts at 0 (visible); init sets it per dialog type.
     */
    private int alraDorMessageVisibility;
    private int reviewYourAccountHistoryButtonVisibility;
    private AlraDorDialogType alraDorDialogType = AlraDorDialogType.STANDARD;
    private String alraDorMessageText = "";
    private String responsibleGamblingButtonText = "";
    private SpannableString sessionMessageText = new SpannableString("");
    /**
     * Stays 0 for a STANDARD init; updateWinLoss sets it in pixels from one of two dimension
     * resources.
     */
    private int sessionMessageMarginBottom;
    /**
     * Starts at 8 (gone), and init on a STANDARD dialog leaves it there. Only updateWinLoss with a
     * non-empty header sets it to 0.
     */
    private int linearLayoutWinLossVisibility = 8;
    private String winLossHeaderText = "";
    private String winLossSportsAmountText = "";
    private String winLossGamingAmountText = "";

    /**
     * Reached through the static Companion field; the private constructor keeps that the only
     * instance.
     */
    public static final class DialogModelFactory {
        private DialogModelFactory() {
        }

        public final DialogPriorities getPRIORITY() {
            return AlraDorDialogModel.PRIORITY;
        }

        /**
         * totalTimeSpent is in seconds and is shown as hh:mm:ss; alraDorMinutesInterval goes to
         * attributedAlraDorTextForMinutes. init runs before the builder calls, so the returned
         * builder wraps a fully filled model.
         */
        public final DialogBuilder createModel(AlraDorDialogType alraDorDialogType, int totalTimeSpent, int alraDorMinutesInterval) {
            AlraDorDialogModel model = new AlraDorDialogModel();
            model.init(alraDorDialogType, totalTimeSpent, alraDorMinutesInterval);
            DialogBuilder withDismissOnLogout = model.withUUID(AlraDorDialogModel.UUID).withPriority(getPRIORITY()).withDismissOnLogout(true);
            return withDismissOnLogout;
        }

        /**
         * Builds the model through createModel and wraps it in a UIEventMessage_DisplayDialog of
         * type REALITY_CHECK_DIALOG_SHOW. Nothing is returned to the caller.
         */
        public final void show(AlraDorDialogType alraDorDialogType, int totalTimeSpent, int alraDorMinutesInterval) {
            new UIEventMessage_DisplayDialog(UIEventMessageType.REALITY_CHECK_DIALOG_SHOW, createModel(alraDorDialogType, totalTimeSpent, alraDorMinutesInterval));
        }
    }

    public final int getLinearLayoutWinLossVisibility() {
        return this.linearLayoutWinLossVisibility;
    }

    public final void setLinearLayoutWinLossVisibility(int i) {
        this.linearLayoutWinLossVisibility = i;
    }

    public final String getAlraDorMessageText() {
        return this.alraDorMessageText;
    }

    public final void setAlraDorMessageText(String str) {
        this.alraDorMessageText = str;
    }

    public final int getAlraDorMessageVisibility() {
        return this.alraDorMessageVisibility;
    }

    public final void setAlraDorMessageVisibility(int i) {
        this.alraDorMessageVisibility = i;
    }

    public final String getResponsibleGamblingButtonText() {
        return this.responsibleGamblingButtonText;
    }

    public final void setResponsibleGamblingButtonText(String str) {
        this.responsibleGamblingButtonText = str;
    }

    public final int getReviewYourAccountHistoryButtonVisibility() {
        return this.reviewYourAccountHistoryButtonVisibility;
    }

    public final void setReviewYourAccountHistoryButtonVisibility(int i) {
        this.reviewYourAccountHistoryButtonVisibility = i;
    }

    public final SpannableString getSessionMessageText() {
        return this.sessionMessageText;
    }

    public final void setSessionMessageText(SpannableString spannableString) {
        this.sessionMessageText = spannableString;
    }

    public final int getSessionMessageMarginBottom() {
        return this.sessionMessageMarginBottom;
    }

    public final void setSessionMessageMarginBottom(int i) {
        this.sessionMessageMarginBottom = i;
    }

    public final String getWinLossHeaderText() {
        return this.winLossHeaderText;
    }

    public final void setWinLossHeaderText(String str) {
        this.winLossHeaderText = str;
    }

    public final String getWinLossSportsAmountText() {
        return this.winLossSportsAmountText;
    }

    public final void setWinLossSportsAmountText(String str) {
        this.winLossSportsAmountText = str;
    }

    public final String getWinLossGamingAmountText() {
        return this.winLossGamingAmountText;
    }

    public final void setWinLossGamingAmountText(String str) {
        this.winLossGamingAmountText = str;
    }

    /**
     * Recomputes only the interval text; the type and visibilities stay as init left them.
     */
    public final void updateAlraDorMessage(int retrivedPreferenceTime) {
        this.alraDorMessageText = attributedAlraDorTextForMinutes(retrivedPreferenceTime);
    }

    /**
     * The wording follows the stored type, which is STANDARD unless init changed it.
     */
    public final void updateSessionMessage(int seconds) {
        this.sessionMessageText = getSessionMessage(seconds);
    }

    /**
     * The type must be stored before the message builders run, because getSessionMessage picks its
     * string from this.alraDorDialogType. A null type throws at the switch.
     */
    public final void init(AlraDorDialogType alraDorDialogType, int totalTimeSpentRetrieved, int retrivedPreferenceTime) {
        this.alraDorDialogType = alraDorDialogType;
        this.sessionMessageText = getSessionMessage(totalTimeSpentRetrieved);
        this.alraDorMessageText = attributedAlraDorTextForMinutes(retrivedPreferenceTime);
        switch (this.alraDorDialogType) {
            case STANDARD:
                this.responsibleGamblingButtonText = getResponsibleGamblingText();
                // STANDARD shows the interval message and the review button. The win/loss block
                // stays gone from its field default.
                this.alraDorMessageVisibility = 0;
                this.reviewYourAccountHistoryButtonVisibility = 0;
                return;
            case WIN_LOSS:
                // WIN_LOSS uses a fixed button text instead of the UK-dependent one. It hides both
                // STANDARD-only views and then fills the win/loss block.
                String buttonText = getContext().getString(StringResources.rc_more_about_responsible_gambling);
                this.responsibleGamblingButtonText = buttonText;
                this.alraDorMessageVisibility = 8;
                this.reviewYourAccountHistoryButtonVisibility = 8;
                updateWinLoss();
                return;
            default:
                return;
        }
    }

    /**
     * Looked up through AppDepComponent on every call rather than stored on the model.
     */
    private final Context getContext() {
        Context appContext = AppDepComponent.getComponentDep().getAppContext();
        return appContext;
    }

    /**
     * Formats seconds as hh:mm:ss, inserts that into the string resource for the current type,
     * then colors and bolds the time text. Example: 3725 seconds gives "01:02:05", highlighted
     * inside the STANDARD sentence.
     */
    public final SpannableString getSessionMessage(int seconds) {
        String str;
        String result = getFormattedTimeFromSeconds(seconds);
        switch (this.alraDorDialogType) {
            case STANDARD:
                String string = getContext().getString(StringResources.rc_your_session_has_now_exceeded, new Object[]{result});
                str = string;
                break;
            case WIN_LOSS:
                String sessionTimeString = getContext().getString(StringResources.rc_current_session_time, new Object[]{result});
                str = sessionTimeString;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        SpannableString spannable = new SpannableString(str);
        // Case-sensitive search for the first occurrence of the time text inside the formatted
        // sentence. The span runs from there for the length of the time text.
        int timeStart = kotlin.text.StringsKt.indexOf(str, result, 0, false);
        int timeEnd = timeStart + result.length();
        Context context = getContext();
        int color = androidx.core.content.ContextCompat.getColor(context, ColorResources.dialog_current_session_time);
        // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE and StyleSpan(1) is Typeface.BOLD, so the same
        // range gets the session color and bold.
        spannable.setSpan(new ForegroundColorSpan(color), timeStart, timeEnd, 17);
        spannable.setSpan(new StyleSpan(1), timeStart, timeEnd, 17);
        return spannable;
    }

    /**
     * An empty provider header hides the whole win/loss block and takes the
     * rc_your_session_exceeded margin. Otherwise the block is shown with the
     * rc_current_session_time margin, and its three texts are copied from the provider.
     */
    public final void updateWinLoss() {
        if (AppDepComponent.getComponentDep().getAlraDorProvider().getWinLossHeader().length() == 0) {
            this.linearLayoutWinLossVisibility = 8;
            this.sessionMessageMarginBottom = getContext().getResources().getDimensionPixelSize(DimenRes.rc_your_session_exceeded_margin_bottom);
            return;
        }
        this.sessionMessageMarginBottom = getContext().getResources().getDimensionPixelSize(DimenRes.rc_current_session_time_margin_bottom);
        this.linearLayoutWinLossVisibility = 0;
        // Provider values are read at this moment; the model keeps these strings until
        // updateWinLoss or a setter runs again.
        this.winLossHeaderText = AppDepComponent.getComponentDep().getAlraDorProvider().getWinLossHeader();
        this.winLossSportsAmountText = AppDepComponent.getComponentDep().getAlraDorProvider().getSportsAmount();
        this.winLossGamingAmountText = AppDepComponent.getComponentDep().getAlraDorProvider().getGamingAmount();
    }

    /**
     * Hours are not wrapped at 24: 90000 seconds gives "25:00:00", and 3725 gives "01:02:05".
     * Locale.US keeps the digits ASCII whatever the device locale.
     */
    public final String getFormattedTimeFromSeconds(int seconds) {
        long hours = (long) (seconds / 3600);
        Object[] copyOf = Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf((long) ((seconds / 60) % 60)), Long.valueOf((long) (seconds % 60))}, 3);
        String format = String.format(Locale.US, "%02d:%02d:%02d", Arrays.copyOf(copyOf, copyOf.length));
        return format;
    }

    /**
     * Divides the input by 60. A quotient below 60 is shown with the minutes word; otherwise the
     * input divided by 3600 is shown with hour or hours. Examples: 1800 gives 30 minutes, 3600
     * gives 1 hour, 7200 gives 2 hours, and 5400 truncates to 1 hour.
     */
    public final String attributedAlraDorTextForMinutes(int minutesRetrived) {
        int result = minutesRetrived / 60;
        int time = minutesRetrived / 3600;
        int intervalDescriptionString = StringResources.rc_hours;
        if (result < 60) {
            intervalDescriptionString = StringResources.rc_minutes;
        } else {
            if (time == 1) {
                intervalDescriptionString = StringResources.rc_hour;
            }
            result = time;
        }
        // getString is called on the model itself. Its result fills the second format argument,
        // after the number.
        CharSequence descriptionString = getString(intervalDescriptionString);
        Context context = getContext();
        Object[] formatArgs = new Object[2];
        formatArgs[0] = Integer.valueOf(result);
        formatArgs[1] = descriptionString;
        String string = context.getString(StringResources.rc_you_have_requested_reality_checks, formatArgs);
        return string;
    }

    /**
     * UK users get the safer gambling wording and all others the responsible gambling wording. The
     * user profile provider is checked on every call.
     */
    public final String getResponsibleGamblingText() {
        String text;
        if (AppDepComponent.getComponentDep().getOrchestratorInterface().getUserProfileProviderInterface().isUKUser()) {
            text = getContext().getString(StringResources.rc_learn_about_safer_gambling);
        } else {
            text = getContext().getString(StringResources.rc_learn_about_responsible_gambling);
        }
        return text;
    }

    /**
     * STANDARD is also the field default, so a model that never ran init formats its session text
     * as STANDARD.
     */
    public enum AlraDorDialogType {
        STANDARD,
        WIN_LOSS
    }
}
