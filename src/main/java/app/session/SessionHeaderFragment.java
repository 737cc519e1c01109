/*
 * Shows a session header whose layout, container and content all depend on the fragment's layout
 * type; a null type is treated as NAV_BAR throughout. getShowFragmentTransaction reads the type
 * from the arguments and picks the container, and injectLayout inflates the binding class that
 * matches that type. Every later cast of getBinding relies on that match. updateTimerDisplay fills
 * remaining time, stakes, wins and balance from the session header provider, and only the two
 * slots layouts show these. The balance amount is highlighted through formatSessionBalance. For
 * those two layouts the texts are saved in onSaveInstanceState and put back in
 * onViewStateRestored. In NAV_BAR_SLOTS the whole view is hidden when there is no active slots
 * session.
 */
package app.session;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.SessionHeaderBinding;
import app.ui.binding.SessionHeaderGameInlineSlotsBinding;
import app.ui.binding.SessionHeaderSlotsBinding;
import app.ui.binding.SessionTimeBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.session_header.SessionHeaderType;

import app.listeners.PlayButtonListener;

import app.resources2.ColorResources;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

public final class SessionHeaderFragment extends SessionHeaderFragment2 {
    /**
     * Bundle keys shared by onSaveInstanceState and onViewStateRestored; renaming one without the
     * other means saved text is no longer found when it is read back.
     */
    private static final String REMAINING_TIME_TEXT_KEY = "remaining_time_key";
    private static final String SESSION_BALANCE_TEXT_KEY = "session_balance_key";
    private static final String SESSION_STAKES_TEXT_KEY = "session_stakes_key";
    private static final String SESSION_WINS_TEXT_KEY = "session_wins_key";
    private static final String VISIBILITY_KEY = "visibility_key";
    public static final Companion Companion = new Companion();
    public static final String TAG;

    static {
        String canonicalName = SessionHeaderFragment.class.getCanonicalName();
        TAG = canonicalName == null ? "" : canonicalName;
    }

    /**
     * Colours the provider's balance text wherever it appears inside the full formatted line.
     * Example: for the line "Balance: 12.50" and balance text "12.50", indexOf gives 9 and the end
     * is 9 + 5 = 14, so characters 9 to 14 get the WhiteE4 colour. Callers build the line by
     * formatting that same balance text into a string resource. Only NAV_BAR_SLOTS and
     * GAME_PLAY_INLINE_SLOTS have a balance view; every other type returns without setting any
     * text.
     */
    private final void formatSessionBalance(String sessionBalance) {
        String sessionBalanceText;
        SessionTimerComponent sessionHeaderProvider = getSessionHeaderProvider();
        if (sessionHeaderProvider == null || (sessionBalanceText = sessionHeaderProvider.getSessionBalanceText()) == null) {
            sessionBalanceText = "";
        }
        SpannableString spannableString = new SpannableString(sessionBalance);
        // position of the balance amount inside the formatted text
        int balanceStart = StringsKt.indexOf(sessionBalance, sessionBalanceText, 0, false);
        int length = sessionBalanceText.length() + balanceStart;
        Context requireContext = requireContext();
        int colorRes = ColorResources.WhiteE4;
        int color = ContextCompat.getColor(requireContext, colorRes);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the span is
        // not coloured.
        spannableString.setSpan(foregroundColorSpan, balanceStart, length, 33);
        SessionHeaderType sessionHeaderType = getLayoutType();
        if (sessionHeaderType == null) {
            sessionHeaderType = SessionHeaderType.NAV_BAR;
        }
        switch (sessionHeaderType) {
            case NAV_BAR_SLOTS:
                TextView sessionBalanceTextView = ((SessionHeaderSlotsBinding) getBinding()).sessionBalanceTextView;
                sessionBalanceTextView.setText(spannableString);
                return;
            case GAME_PLAY_INLINE_SLOTS:
                TextView textView = ((SessionHeaderGameInlineSlotsBinding) getBinding()).sessionBalanceTextView;
                textView.setText(spannableString);
                return;
            default:
                return;
        }
    }

    /**
     * Static click entry that opens the slots session end dialog; the view argument is not used.
     */
    public static void onSessionLinkClick(View view) {
        showSessionEndDialog(view);
    }

    private final SessionTimerComponent getSessionHeaderProvider() {
        return AppDepComponent.getComponentDep().getSessionHeaderProvider();
    }

    private static final void showSessionEndDialog(View view) {
        AppDepComponent.getComponentDep().getSlotsActiveSessionProvider().showGameSessionEndDialog();
    }

    /**
     * Bundle.getCharSequence returns null for a missing key, and TextView.setText treats null as
     * empty text, so a missing key clears the field instead of throwing.
     */
    private static final CharSequence getCharSequenceFromBundle(String key, Bundle savedInstanceState) {
        return savedInstanceState.getCharSequence(key);
    }

    @Override
    public int getInjectLayout() {
        return 0;
    }

    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft) {
        int sessionHeaderBarInline;
        // Stores the layout type from the arguments first; the container choice below and the
        // layout inflation in injectLayout both read this stored value.
        setLayoutType(getLayoutTypeFromArguments());
        SessionHeaderType layoutType = getLayoutType();
        if (layoutType == null) {
            layoutType = SessionHeaderType.NAV_BAR;
        }
        // GAME_PLAY_INLINE_SLOTS goes into the inline bar and GAME_PLAY_OVERLAY into the overlay
        // bar. NAV_BAR, NAV_BAR_SLOTS and a null type all use the regular session header bar.
        switch (layoutType) {
            case GAME_PLAY_INLINE_SLOTS:
                sessionHeaderBarInline = ViewIds.sessionHeaderBarInline;
                break;
            case GAME_PLAY_OVERLAY:
                sessionHeaderBarInline = ViewIds.sessionHeaderBarOverlay;
                break;
            default:
                sessionHeaderBarInline = ViewIds.sessionHeaderBar;
                break;
        }
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        ft.replace(sessionHeaderBarInline, this, getFragmentTagFromArguments());
        return ft;
    }

    @Override
    public ViewBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        ViewBinding inflate;
        SessionHeaderType layoutType = getLayoutType();
        if (layoutType == null) {
            layoutType = SessionHeaderType.NAV_BAR;
        }
        // Picks one binding class per type, for example NAV_BAR_SLOTS gives
        // SessionHeaderSlotsBinding. The casts in the other methods assume exactly this mapping,
        // so changing a case here means changing those casts as well.
        switch (layoutType) {
            case GAME_PLAY_INLINE_SLOTS:
                inflate = SessionHeaderGameInlineSlotsBinding.inflate(inflater, container, false);
                break;
            case GAME_PLAY_OVERLAY:
                inflate = SessionTimeBinding.inflate(inflater, container, false);
                break;
            case NAV_BAR_SLOTS:
                inflate = SessionHeaderSlotsBinding.inflate(inflater, container, false);
                break;
            default:
                inflate = SessionHeaderBinding.inflate(inflater, container, false);
                break;
        }
        return inflate;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SessionHeaderType layoutType = getLayoutType();
        if (layoutType == null) {
            layoutType = SessionHeaderType.NAV_BAR;
        }
        // Only the two slots layouts save anything; the overlay and plain nav bar layouts keep no
        // state here.
        switch (layoutType) {
            case GAME_PLAY_INLINE_SLOTS:
                SessionHeaderGameInlineSlotsBinding binding = (SessionHeaderGameInlineSlotsBinding) getBinding();
                View view = getView();
                // Saves the root view's visibility, or GONE (8) when no view exists.
                // onViewStateRestored below reads only the four texts back.
                outState.putInt(VISIBILITY_KEY, view != null ? view.getVisibility() : 8);
                outState.putCharSequence(REMAINING_TIME_TEXT_KEY, binding.remainingTimeSessionTextView.getText());
                outState.putCharSequence(SESSION_STAKES_TEXT_KEY, binding.sessionStakesTextView.getText());
                outState.putCharSequence(SESSION_WINS_TEXT_KEY, binding.sessionWinsTextView.getText());
                TextView textView = binding.sessionBalanceTextView;
                outState.putCharSequence(SESSION_BALANCE_TEXT_KEY, textView.getText());
                return;
            case NAV_BAR_SLOTS:
                SessionHeaderSlotsBinding binding2 = (SessionHeaderSlotsBinding) getBinding();
                View view2 = getView();
                outState.putInt(VISIBILITY_KEY, view2 != null ? view2.getVisibility() : 8);
                outState.putCharSequence(REMAINING_TIME_TEXT_KEY, binding2.remainingTimeSessionTextView.getText());
                outState.putCharSequence(SESSION_STAKES_TEXT_KEY, binding2.sessionStakesTextView.getText());
                outState.putCharSequence(SESSION_WINS_TEXT_KEY, binding2.sessionWinsTextView.getText());
                TextView textView2 = binding2.sessionBalanceTextView;
                outState.putCharSequence(SESSION_BALANCE_TEXT_KEY, textView2.getText());
                return;
            default:
                return;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Compares without the NAV_BAR default, so a null layout type attaches no listener; only
        // NAV_BAR_SLOTS has a session link view.
        if (getLayoutType() == SessionHeaderType.NAV_BAR_SLOTS) {
            ((SessionHeaderSlotsBinding) getBinding()).sessionLinkTextView.setOnClickListener(PlayButtonListener.SESSION_LINK_CLICK);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null on first creation, so the restore runs only when state was saved
        // earlier, for example after a configuration change.
        if (savedInstanceState != null) {
            SessionHeaderType sessionHeaderType = getLayoutType();
            if (sessionHeaderType == null) {
                sessionHeaderType = SessionHeaderType.NAV_BAR;
            }
            switch (sessionHeaderType) {
                case GAME_PLAY_INLINE_SLOTS:
                    SessionHeaderGameInlineSlotsBinding binding = (SessionHeaderGameInlineSlotsBinding) getBinding();
                    binding.remainingTimeSessionTextView.setText(getCharSequenceFromBundle(REMAINING_TIME_TEXT_KEY, savedInstanceState));
                    binding.sessionStakesTextView.setText(getCharSequenceFromBundle(SESSION_STAKES_TEXT_KEY, savedInstanceState));
                    binding.sessionWinsTextView.setText(getCharSequenceFromBundle(SESSION_WINS_TEXT_KEY, savedInstanceState));
                    binding.sessionBalanceTextView.setText(getCharSequenceFromBundle(SESSION_BALANCE_TEXT_KEY, savedInstanceState));
                    return;
                case NAV_BAR_SLOTS:
                    SessionHeaderSlotsBinding binding2 = (SessionHeaderSlotsBinding) getBinding();
                    binding2.remainingTimeSessionTextView.setText(getCharSequenceFromBundle(REMAINING_TIME_TEXT_KEY, savedInstanceState));
                    binding2.sessionStakesTextView.setText(getCharSequenceFromBundle(SESSION_STAKES_TEXT_KEY, savedInstanceState));
                    binding2.sessionWinsTextView.setText(getCharSequenceFromBundle(SESSION_WINS_TEXT_KEY, savedInstanceState));
                    binding2.sessionBalanceTextView.setText(getCharSequenceFromBundle(SESSION_BALANCE_TEXT_KEY, savedInstanceState));
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void updateTimerDisplay() {
        // Remaining time stays null when there is no provider, which shows as empty text in either
        // slots layout.
        String remainingTime;
        SessionTimerComponent sessionHeaderProvider = getSessionHeaderProvider();
        if (sessionHeaderProvider != null) {
            remainingTime = sessionHeaderProvider.getRemainingTimeText();
        } else {
            remainingTime = null;
        }
        SessionHeaderType layoutType = getLayoutType();
        if (layoutType == null) {
            layoutType = SessionHeaderType.NAV_BAR;
        }
        // GAME_PLAY_INLINE_SLOTS uses the "_in_game" string resources and always updates.
        // NAV_BAR_SLOTS uses the plain resources and first checks for an active slots session.
        // GAME_PLAY_OVERLAY, NAV_BAR and a null type change nothing.
        switch (layoutType) {
            case GAME_PLAY_INLINE_SLOTS:
                SessionHeaderGameInlineSlotsBinding binding = (SessionHeaderGameInlineSlotsBinding) getBinding();
                binding.remainingTimeSessionTextView.setText(remainingTime);
                TextView textView = binding.sessionStakesTextView;
                Resources resources = getResources();
                // Each value is read from the provider again and replaced with an empty string
                // when the provider or the value is null, so the format string always receives a
                // non-null argument.
                int stakesResId = StringResources.session_header_stakes_in_game;
                Object[] stakesArgs = new Object[1];
                SessionTimerComponent sessionHeaderProvider2 = getSessionHeaderProvider();
                String sessionStakeText = sessionHeaderProvider2 != null ? sessionHeaderProvider2.getSessionStakeText() : null;
                if (sessionStakeText == null) {
                    sessionStakeText = "";
                }
                stakesArgs[0] = sessionStakeText;
                textView.setText(resources.getString(stakesResId, stakesArgs));
                TextView textView2 = binding.sessionWinsTextView;
                Resources resources2 = getResources();
                int winsResId = StringResources.session_header_wins_in_game;
                Object[] winsArgs = new Object[1];
                SessionTimerComponent sessionHeaderProvider3 = getSessionHeaderProvider();
                String sessionWinText = sessionHeaderProvider3 != null ? sessionHeaderProvider3.getSessionWinText() : null;
                if (sessionWinText == null) {
                    sessionWinText = "";
                }
                winsArgs[0] = sessionWinText;
                textView2.setText(resources2.getString(winsResId, winsArgs));
                Resources resources3 = getResources();
                int balanceResId = StringResources.session_header_balance_in_game;
                Object[] balanceArgs = new Object[1];
                SessionTimerComponent sessionHeaderProvider4 = getSessionHeaderProvider();
                String sessionBalanceText = sessionHeaderProvider4 != null ? sessionHeaderProvider4.getSessionBalanceText() : null;
                // The same null-to-empty rule is applied to the balance. The formatted line goes
                // to formatSessionBalance, which both sets the text and colours the amount inside
                // it.
                balanceArgs[0] = sessionBalanceText != null ? sessionBalanceText : "";
                String balanceText = resources3.getString(balanceResId, balanceArgs);
                formatSessionBalance(balanceText);
                return;
            case GAME_PLAY_OVERLAY:
            default:
                return;
            case NAV_BAR_SLOTS:
                // With no active slots session the whole header is set to GONE (8) and no text is
                // updated, so old values stay hidden until a session starts again.
                if (!AppDepComponent.getComponentDep().getSlotsActiveSessionProvider().getHasActiveSlotsSession()) {
                    View view = getView();
                    if (view != null) {
                        view.setVisibility(8);
                        return;
                    }
                    return;
                }
                View view2 = getView();
                if (view2 != null) {
                    // With an active session the header is made VISIBLE (0) before the texts are
                    // filled; if there is no view, the texts are still written through the
                    // binding.
                    view2.setVisibility(0);
                }
                SessionHeaderSlotsBinding binding2 = (SessionHeaderSlotsBinding) getBinding();
                binding2.remainingTimeSessionTextView.setText(remainingTime);
                TextView textView3 = binding2.sessionStakesTextView;
                Resources resources4 = getResources();
                int slotsStakesResId = StringResources.session_header_stakes;
                Object[] slotsStakesArgs = new Object[1];
                SessionTimerComponent sessionHeaderProvider5 = getSessionHeaderProvider();
                String sessionStakeText2 = sessionHeaderProvider5 != null ? sessionHeaderProvider5.getSessionStakeText() : null;
                if (sessionStakeText2 == null) {
                    sessionStakeText2 = "";
                }
                slotsStakesArgs[0] = sessionStakeText2;
                textView3.setText(resources4.getString(slotsStakesResId, slotsStakesArgs));
                TextView textView4 = binding2.sessionWinsTextView;
                Resources resources5 = getResources();
                int slotsWinsResId = StringResources.session_header_wins;
                Object[] slotsWinsArgs = new Object[1];
                SessionTimerComponent sessionHeaderProvider6 = getSessionHeaderProvider();
                String sessionWinText2 = sessionHeaderProvider6 != null ? sessionHeaderProvider6.getSessionWinText() : null;
                if (sessionWinText2 == null) {
                    sessionWinText2 = "";
                }
                slotsWinsArgs[0] = sessionWinText2;
                textView4.setText(resources5.getString(slotsWinsResId, slotsWinsArgs));
                Resources resources6 = getResources();
                int slotsBalanceResId = StringResources.session_header_balance;
                Object[] slotsBalanceArgs = new Object[1];
                SessionTimerComponent sessionHeaderProvider7 = getSessionHeaderProvider();
                String sessionBalanceText2 = sessionHeaderProvider7 != null ? sessionHeaderProvider7.getSessionBalanceText() : null;
                slotsBalanceArgs[0] = sessionBalanceText2 != null ? sessionBalanceText2 : "";
                String slotsBalanceText = resources6.getString(slotsBalanceResId, slotsBalanceArgs);
                formatSessionBalance(slotsBalanceText);
                return;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getTAG() {
            return SessionHeaderFragment.TAG;
        }
    }
}
