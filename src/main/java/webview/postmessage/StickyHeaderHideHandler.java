/*
 * Maps the s2p.sticky-header.hide post message to a STICKY_HEADER_HIDE UI event through
 * UiEventMessageWithArgs, ignoring any message fields. It returns false to end processing.
 */
package webview.postmessage;

import com.calbeza.component.uiEvents.UIEventMessageType;

import app.session.UiEventMessageWithArgs;

public final class StickyHeaderHideHandler extends ApiMessageHandler {

    private static final String API = "s2p.sticky-header.hide";

    public StickyHeaderHideHandler() {
        super(API);
    }

    @Override
    public boolean onApiMatching() {
        UiEventMessageWithArgs.Companion.invoke(UIEventMessageType.STICKY_HEADER_HIDE);
        return false;
    }

    /**
     * No members; only the Companion field creates an instance through the private constructor.
     */
    public static final class StickyHeaderHideCompanion{
        private StickyHeaderHideCompanion() {
        }
    }
    public static final StickyHeaderHideHandler.StickyHeaderHideCompanion Companion = new StickyHeaderHideHandler.StickyHeaderHideCompanion();
}
