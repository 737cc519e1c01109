/*
 * Shows a session header inline during game play, with the current game's name and, when the net
 * position store allows it, the session duration and net position amount. When the view is
 * created, a GamePlayStatusCallback is handed to the game play manager and both value layouts are
 * hidden. The game name is filled in through the static onGamePlayStatus entry. Each timer update
 * then shows or hides both layouts together.
 */
package app.session;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.ui.binding.SessionHeaderNetPositionBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.melnevel.GameDictionary;

import app.netposition.NetPositionStore;

import app.rooms.PragmaticBingoHelper;

import app.resources2.ViewIds;

import app.callbacks.GamePlayStatusCallback;

public final class GamePlayHeaderFragment extends SessionHeaderFragment2 {
    public static final Companion Companion = new Companion();
    public static final String TAG;

    static {
        String canonicalName = GamePlayHeaderFragment.class.getCanonicalName();
        // Falls back to an empty string so TAG is never null.
        TAG = canonicalName == null ? "" : canonicalName;
    }

    /**
     * Static bridge to the private populateGameName. Only gameToken is used; status, playing and
     * message are ignored.
     */
    public static void onGamePlayStatus(GamePlayHeaderFragment gamePlayHeaderFragment, String status, String gameToken, boolean playing, String message) {
        populateGameName(gamePlayHeaderFragment, status, gameToken, playing, message);
    }

    private final NetPositionStore getNetPositionProvider() {
        NetPositionStore netPositionProvider = AppDepComponent.getComponentDep().getNetPositionProvider();
        return netPositionProvider;
    }

    /**
     * Looks the token up in the games dictionary. A null dictionary entry or a null game name both
     * end up as empty text. The cast below assumes the binding came from injectLayout in this
     * class.
     */
    private static final void populateGameName(GamePlayHeaderFragment gamePlayHeaderFragment, String status, String gameToken, boolean playing, String message) {
        GameDictionary gameDictionaryFromToken = AppDepComponent.getComponentDep().getOrchestratorInterface()
                .getGamesDictionaryProvider().getGameDictionaryFromToken(gameToken);
        TextView textView = ((SessionHeaderNetPositionBinding) gamePlayHeaderFragment.getBinding()).gameNameTextView;
        String gameName = gameDictionaryFromToken != null ? gameDictionaryFromToken.getGameName() : null;
        if (gameName == null) {
            gameName = "";
        }
        textView.setText(gameName);
        CharSequence text = textView.getText();
        if ((text.length() == 0) && PragmaticBingoHelper.Companion.isBingoAppEnabled()) {
            textView.setText("");
        }
    }

    /**
     * Duration and net position layouts always share one visibility value, so they appear or
     * disappear as a pair.
     */
    private final void updateLayoutVisibility(int visibility) {
        SessionHeaderNetPositionBinding binding = (SessionHeaderNetPositionBinding) getBinding();
        binding.sessionDurationLayout.setVisibility(visibility);
        binding.netPositionAmountLayout.setVisibility(visibility);
    }

    @Override
    public int getInjectLayout() {
        return 0;
    }

    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft) {
        // Stores the layout type from the arguments before the transaction is built, so code that
        // later reads the type sees the value for this instance.
        setLayoutType(getLayoutTypeFromArguments());
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // The tag comes from the arguments, not from TAG, so several instances can be told apart
        // in the fragment manager.
        ft.replace(ViewIds.sessionHeaderBarInline, this, getFragmentTagFromArguments());
        return ft;
    }

    @Override
    public SessionHeaderNetPositionBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        SessionHeaderNetPositionBinding inflate = SessionHeaderNetPositionBinding.inflate(inflater, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the game play manager for the current status, then hides both value layouts (8 is
        // View.GONE) until updateTimerDisplay decides to show them.
        AppDepComponent.getComponentDep().getOrchestratorInterface().getGamePlayManagerInterface().checkGamePlayStatus(new GamePlayStatusCallback(this, 6));
        updateLayoutVisibility(8);
    }

    @Override
    public void updateTimerDisplay() {
        int visibility;
        // Text is written only when the store says the session starts immediately; the layouts
        // then become VISIBLE (0). Otherwise the old text stays but is hidden with GONE (8).
        if (getNetPositionProvider().getStartsImmediately()) {
            SessionHeaderNetPositionBinding binding = (SessionHeaderNetPositionBinding) getBinding();
            binding.sessionDurationTextView.setText(getNetPositionProvider().getSessionDurationText());
            binding.netPositionAmountTextView.setText(getNetPositionProvider().getNetPositionText());
            visibility = 0;
        } else {
            visibility = 8;
        }
        updateLayoutVisibility(visibility);
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getTAG() {
            return GamePlayHeaderFragment.TAG;
        }
    }
}
