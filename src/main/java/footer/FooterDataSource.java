/*
 * Subscribes itself to the component event bus when constructed and answers footer data queries.
 * Its getters, including getCodiceFiscale and getTelebetReference, fetch through AppDepComponent
 * on every call and keep no copies. A core content update creates a footer-updated message of type
 * FOOTER_BUILD_FOOTER. As a shutdown task it always requires shutdown, and shutdown unregisters it
 * from the bus.
 */
package footer;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.footer.UIEventMessage_FooterUpdated;
import com.calbeza.component.feeds.HelpLinksDictionary;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_CoreContentUpdated;

import app.navigation.Registrable;

import app.resources2.AbstractShutdownTask;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

public final class FooterDataSource extends AbstractShutdownTask implements Registrable {

    public FooterDataSource() {
        // Registering in the constructor means each new instance receives core content updates
        // immediately, and each stays registered until shutdownProcess or unregister runs.
        register();
    }

    public final String getCodiceFiscale() {
        return AppDepComponent.getComponentDep().getUserConstantsInterface().getCodiceFiscale();
    }

    public final List<HelpLinksDictionary> getHelpLinksDictionaryElements() {
        return AppDepComponent.getComponentDep().getContentProviderInterface().getHelpLinksDictionaryElements();
    }

    public final NativeFooter getNativeFooter() {
        return AppDepComponent.getComponentDep().getContentProviderInterface().getNativeFooter();
    }

    public final String getTelebetReference() {
        return AppDepComponent.getComponentDep().getUserConstantsInterface().getTelebetReference();
    }

    @Subscribe
    public final void handleCoreContentUpdated$component_release(
            UIEventMessage_CoreContentUpdated coreContentUpdateEvent) {
        Intrinsics.checkNotNullParameter(coreContentUpdateEvent, "coreContentUpdateEvent");

        new UIEventMessage_FooterUpdated(UIEventMessageType.FOOTER_BUILD_FOOTER);
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Override
    public void reInitialise() {
    }

    @Override
    public void register() {
        AppDepComponent.getComponentDep().getEventBus().register(this);
    }

    @Override
    public void shutdownProcess() {
        unregister();
    }

    @Override
    public void unregister() {
        AppDepComponent.getComponentDep().getEventBus().unregister(this);
    }

}
