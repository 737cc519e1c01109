/*
 * Drives an on-screen session header whose layout, container and text depend on a
 * SessionHeaderType read from the fragment arguments. The type is taken from the arguments in
 * onCreate and again when the show transaction is built. The type then picks the container, the
 * inflated binding and the separator used in the elapsed-time text. Event-bus messages are only
 * queued in onEventMessage and are drained later in uiReadyToBeUpdated. Those events either remove
 * the fragment or refresh the elapsed-time TextView from the server time and the session header
 * provider. Layout type, elapsed text and its visibility are saved and restored across recreation.
 */
package app.session;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.lambdas.ClickDispatcher;
import app.navigation.UiEvent;
import app.resources2.ViewIds;
import app.ui.binding.SessionHeaderBinding;
import app.ui.binding.SessionHeaderDkBinding;
import app.ui.binding.SessionHeaderIngameNlBinding;
import app.ui.binding.SessionHeaderNlBinding;
import app.ui.binding.SessionHeaderOnBinding;
import app.ui.binding.SessionHeaderSeBinding;
import app.ui.binding.SessionTimeBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.session_header.SessionHeaderType;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.greenrobot.eventbus.Subscribe;

public class SessionHeaderFragment2 extends BaseSessionHeaderFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Bundle keys used only by onSaveInstanceState and onViewStateRestored; each must match
     * between the two.
     */
    private static final String ELAPSED_TIME_TEXT_KEY = "ELAPSED_TIME_TEXT_KEY";
    private static final String ELAPSED_TIME_VIS_KEY = "ELAPSED_TIME_VIS_KEY";
    private static final String LAYOUT_TYPE_KEY = "LAYOUT_TYPE_KEY";
    private static final String NEW_LINE = "\n";
    private static final String SPACE = " ";
    public static final String TAG;
    private View elapsedTimeLink;
    private TextView elapsedTimeTextView;
    /**
     * Chosen header variant; it is set in onCreate, getShowFragmentTransaction and
     * onViewStateRestored, and is read by injectLayout, getElapsedTimeText and uiReadyToBeUpdated.
     */
    private SessionHeaderType layoutType;

    static {
        // getCanonicalName returns null for local and anonymous classes, so the tag falls back to
        // an empty string rather than null.
        String simpleName = SessionHeaderFragment2.class.getCanonicalName();
        TAG = simpleName == null ? "" : simpleName;
    }

    /**
     * Runs in response to a SESSION_HEADER_REMOVE event; commit only schedules the removal on the
     * parent manager, so the fragment is still attached when this returns.
     */
    public final void removeSessionHeader() {
        FragmentManager parentFragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = parentFragmentManager.beginTransaction();
        transaction.remove(this);
        transaction.commit();
    }

    /**
     * Static entry point for the responsible-gambling click, delegating to the private helper
     * below.
     */
    public static void onResponsibleGamblingClick(SessionHeaderFragment2 fragment, View view) {
        openResponsibleGamblingUrl(fragment, view);
    }

    /**
     * Joins the two parts with a separator only when both are non-empty, e.g. "12:00" and "Session
     * 05:10" give "12:00\nSession 05:10", or "12:00 Session 05:10" for GAME_PLAY_OVERLAY; if
     * either part is empty the other is returned alone.
     */
    private final String getElapsedTimeText(String serverTime, String elapsedTimeText) {
        StringBuilder text = new StringBuilder(serverTime);
        if (serverTime.length() > 0 && elapsedTimeText.length() > 0) {
            text.append(layoutType == SessionHeaderType.GAME_PLAY_OVERLAY ? SPACE : NEW_LINE);
        }

        text.append(elapsedTimeText);

        String spacerChar = text.toString();
        return spacerChar;
    }

    private static final void openResponsibleGamblingUrl(SessionHeaderFragment2 fragment, View view) {
        // If the provider has no URL configured, the click does nothing.
        String responsibleGamblingURL = AppDepComponent.getComponentDep().getSessionHeaderProvider().getResponsibleGamblingURL();
        if (responsibleGamblingURL != null) {
            fragment.launchUrl(responsibleGamblingURL);
        }
    }

    public final TextView getElapsedTimeTextView() {
        return this.elapsedTimeTextView;
    }

    public final String getFragmentTagFromArguments() {
        String string;
        Bundle arguments = getArguments();
        // Returns "" when there are no arguments or the tag key is absent, and this value is used
        // as the fragment tag in getShowFragmentTransaction.
        return (arguments == null || (string = arguments.getString("FRAGMENT_TAG_BUNDLE_KEY")) == null) ? "" : string;
    }

    public final SessionHeaderType getLayoutType() {
        return this.layoutType;
    }

    public final SessionHeaderType getLayoutTypeFromArguments() {
        // Starts from the current field so it is kept when there are no arguments at all.
        SessionHeaderType layoutType = this.layoutType;
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("BUNDLE_KEY_ELAPSED_TIME");
            // When arguments exist but the key is missing, the lookup becomes valueOf(""), and
            // Enum.valueOf throws IllegalArgumentException for a name that matches no constant.
            layoutType = SessionHeaderType.valueOf(string != null ? string : "");
        }
        return layoutType;
    }

    @Override // app.session.BaseSessionHeaderFragment
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction ft) {
        SessionHeaderType layoutTypeFromArguments = getLayoutTypeFromArguments();
        // Stored here as well as in onCreate, because this transaction can be built before
        // onCreate has run and injectLayout needs the type.
        this.layoutType = layoutTypeFromArguments;
        // Default container, overridden for three types: e.g. SWEDEN_HEADER goes to the top bar,
        // and NAV_BAR_NL, ONTARIO or DENMARK_HEADER stay in the default bar.
        int containerId = ViewIds.sessionHeaderBar;
        if (layoutTypeFromArguments == SessionHeaderType.GAME_PLAY_OVERLAY) {
            containerId = ViewIds.sessionHeaderBarOverlay;
        } else if (layoutTypeFromArguments == SessionHeaderType.GAME_PLAY_INLINE_NL) {
            containerId = ViewIds.sessionHeaderBarInline;
        } else if (layoutTypeFromArguments == SessionHeaderType.SWEDEN_HEADER) {
            containerId = ViewIds.sessionHeaderTopBar;
        }
        int enterAnim = android.R.anim.fade_in;
        ft.setCustomAnimations(enterAnim, android.R.anim.fade_out);
        // replace removes any fragment already in the chosen container before adding this one,
        // with fade in and fade out.
        ft.replace(containerId, this, getFragmentTagFromArguments());
        return ft;
    }

    @Override // app.session.BaseSessionHeaderFragment
    public ViewBinding injectLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ViewBinding binding;
        // Each known type maps to its own binding; any other value, including a null type, falls
        // through to the generic SessionHeaderBinding.
        SessionHeaderType sessionHeaderType = this.layoutType;
        if (sessionHeaderType == SessionHeaderType.GAME_PLAY_OVERLAY) {
            binding = SessionTimeBinding.inflate(layoutInflater, viewGroup, false);
        } else if (sessionHeaderType == SessionHeaderType.NAV_BAR_NL) {
            binding = SessionHeaderNlBinding.inflate(layoutInflater, viewGroup, false);
        } else if (sessionHeaderType == SessionHeaderType.GAME_PLAY_INLINE_NL) {
            binding = SessionHeaderIngameNlBinding.inflate(layoutInflater, viewGroup, false);
        } else if (sessionHeaderType == SessionHeaderType.ONTARIO) {
            binding = SessionHeaderOnBinding.inflate(layoutInflater, viewGroup, false);
        } else if (sessionHeaderType == SessionHeaderType.SWEDEN_HEADER) {
            binding = SessionHeaderSeBinding.inflate(layoutInflater, viewGroup, false);
        } else if (sessionHeaderType == SessionHeaderType.DENMARK_HEADER) {
            binding = SessionHeaderDkBinding.inflate(layoutInflater, viewGroup, false);
        } else {
            binding = SessionHeaderBinding.inflate(layoutInflater, viewGroup, false);
        }
        return binding;
    }

    public final void launchUrl(String url) {
        new UIEventMessage_InAppBrowserUrl(url);
    }

    @Override // app.session.BaseSessionHeaderFragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Re-reads the type so injectLayout sees the right value when the view is created after
        // onCreate.
        this.layoutType = getLayoutTypeFromArguments();
    }

    @Subscribe
    public final void onEventMessage(UiEventMessage uiEventMessage) {
        // Events arriving from the bus are only queued; the work happens in uiReadyToBeUpdated.
        addToUIEventQueue(uiEventMessage);
    }

    @Override // app.session.BaseSessionHeaderFragment
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable(LAYOUT_TYPE_KEY, this.layoutType);
        TextView textView = this.elapsedTimeTextView;
        // Saves the current elapsed text so it survives recreation without waiting for the next
        // update event.
        bundle.putString(ELAPSED_TIME_TEXT_KEY, String.valueOf(textView != null ? textView.getText() : null));
        TextView visibilityTextView = this.elapsedTimeTextView;
        // Visibility is saved only when the view exists; on restore a missing key reads as 0,
        // which is View.VISIBLE.
        if (visibilityTextView != null) {
            bundle.putInt(ELAPSED_TIME_VIS_KEY, visibilityTextView.getVisibility());
        }
    }

    @Override // app.session.BaseSessionHeaderFragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Some layouts may not contain these views; when a lookup finds nothing, the field keeps
        // whatever reference it held before.
        View foundTextView = view.findViewById(ViewIds.elapsed_time_session_textview);
        TextView textView = foundTextView instanceof TextView ? (TextView) foundTextView : null;
        if (textView != null) {
            setElapsedTimeTextView(textView);
        }
        View foundLink = view.findViewById(ViewIds.elapsed_time_link);
        View link = foundLink instanceof View ? foundLink : null;
        if (link != null) {
            this.elapsedTimeLink = link;
        }
        View currentLink = this.elapsedTimeLink;
        if (currentLink != null) {
            // The link click is routed through ClickDispatcher with this fragment as its target.
            currentLink.setOnClickListener(new ClickDispatcher(this, 21));
        }
    }

    @Override // app.session.BaseSessionHeaderFragment
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        if (bundle != null) {
            // Restores the saved type, overriding the one taken from arguments in onCreate.
            setLayoutType((SessionHeaderType) bundle.getSerializable(LAYOUT_TYPE_KEY));
            TextView elapsedTimeTextView = getElapsedTimeTextView();
            if (elapsedTimeTextView != null) {
                elapsedTimeTextView.setText(bundle.getString(ELAPSED_TIME_TEXT_KEY));
                elapsedTimeTextView.setVisibility(bundle.getInt(ELAPSED_TIME_VIS_KEY));
            }
        }
    }

    public final void setElapsedTimeTextView(TextView textView) {
        this.elapsedTimeTextView = textView;
    }

    public final void setLayoutType(SessionHeaderType sessionHeaderType) {
        this.layoutType = sessionHeaderType;
    }

    @Override // app.session.BaseSessionHeaderFragment
    public void uiReadyToBeUpdated() {
        // Drains every queued event; a removal does not stop the loop, so later events in the same
        // batch are still read.
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            UIEventMessageType uiEventType = uiEvent.getUIEventType();
            if (uiEventType == UIEventMessageType.SESSION_HEADER_REMOVE) {
                removeSessionHeader();
            } else if (uiEventType == UIEventMessageType.SESSION_HEADER_UPDATED && this.layoutType != SessionHeaderType.ONTARIO) {
                updateTimerDisplay();
            }
        }
    }

    public void updateTimerDisplay() {
        String serverTime = AppDepComponent.getComponentDep().getServerTimeProvider().getServerTime();
        String elapsedTimeText = AppDepComponent.getComponentDep().getSessionHeaderProvider().getElapsedTimeText();
        // The view is shown when either part has text and hidden as GONE (8) when both are empty;
        // in the hidden case the old text is left untouched.
        boolean hasText = serverTime.length() > 0 || elapsedTimeText.length() > 0;
        View view = this.elapsedTimeTextView;
        if (view != null) {
            view.setVisibility(hasText ? 0 : 8);
        }
        if (hasText) {
            TextView textView = this.elapsedTimeTextView;
            if (textView != null) {
                textView.setText(getElapsedTimeText(serverTime, elapsedTimeText));
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getTAG() {
            return SessionHeaderFragment2.TAG;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
