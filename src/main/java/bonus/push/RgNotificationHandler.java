/*
 * Detects push messages whose details include an RGNotification subject. When the escalated
 * activity feature is enabled, it raises the UI event that shows that activity.
 */
package bonus.push;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;

import java.util.List;

import app.push.PushMessage;
import app.push.PushMessageDetails;
import app.ui.event.PresentationEventMessage;
import kotlin.jvm.internal.Intrinsics;

/**
 * The plugin that handles RG notification push messages, showing the escalated activity when that feature is enabled.
 */
public final class RgNotificationHandler implements PushMessagePlugin {

    private final String rgNotification = "RGNotification";

    @Override
    public boolean handle(PushMessage pushMessage) {
        boolean hasRgNotificationDetails = false;
        List<PushMessageDetails> details = pushMessage.getDetails();
        // Stops at the first matching detail, so duplicates change nothing; an empty details list
        // leaves the flag false.
        for (PushMessageDetails detail : details) {
            if (Intrinsics.areEqual(detail.getSubject(), rgNotification)) {
                hasRgNotificationDetails = true;
                break;
            }
        }

        if (hasRgNotificationDetails && isEnabled()) {
            PresentationEventMessage.Companion.invoke(UIEventMessageType.SHOW_ESCALATED_ACTIVITY);
        }

        // Returns true for a matching message even when the feature is off, so such a message
        // counts as handled without showing anything.
        return hasRgNotificationDetails;
    }

    private boolean isEnabled() {
        return AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.EscalatedActivity);
    }
}
