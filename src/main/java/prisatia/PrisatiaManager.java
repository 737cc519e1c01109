/*
 * Connects the Prisatia feed and a one-second timer to the two jackpot providers, one for sliders
 * and one per game. Every feed event posted on the event bus is passed to both providers, and each
 * update resets their tick counts. Each timer tick advances both providers by one step. So a shown
 * amount is the feed's initial value plus one step per second since the last feed. The constructor
 * subscribes to the bus and to the timer, and shutdownProcess removes both subscriptions.
 */
package prisatia;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.feeds.Prisatia;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_Prisatia;

import app.navigation.JackpotProviders;
import app.navigation.EventWatcher;
import app.navigation.Registrable;

import app.resources2.AbstractShutdownTask;

/**
 * Module that handles prisatia.
 * It updates jackpot values (add a step). Providers ({@link MelneVelJackpotProvider}, {@link PrisatiaOfSliderInterface})
 * return jackpot amount to module clients.
 */

public final class PrisatiaManager extends AbstractShutdownTask implements Registrable, EventWatcher, JackpotProviders {

    private final SliderPrisatiaProvider prisatiaOfSliderProvider;
    private final MelneVelPrisatiaProvider prisatiaOfMelneVelProvider;

    public PrisatiaManager() {
        super();
        // The providers are created before any subscription, so bus events and timer ticks never
        // reach null fields.
        prisatiaOfSliderProvider = new SliderPrisatiaProvider();
        prisatiaOfMelneVelProvider = new MelneVelPrisatiaProvider();

        register();
        // Ties the manager to the app's one-second timer, which calls eventFired.
        AppDep.Companion.getDep().getActivityLifeCycleSafeTimers().registerOneSecondListener(this);
    }

    @Override
    public void register() {
        AppDep.Companion.getDep().getEventBus().register(this);
    }

    @Override
    public void unregister() {
        AppDep.Companion.getDep().getEventBus().unregister(this);
    }

    @Override
    public void reInitialise() { }

    @Override
    public void shutdownProcess() {
        /**
         * Stop timer
         */
        AppDep.Companion.getDep().getActivityLifeCycleSafeTimers().unregisterOneSecondListener(this);
        // The timer is stopped before leaving the bus, and no feed or tick reaches the providers
        // after shutdown.
        unregister();
    }

    @Override
    public boolean eventFired() {
        /**
         * Called from the timer every second.
         */
        getPrisatiaOfMelneVelProvider().onTimerTicked$orchestrator_ExternalRelease();
        getPrisatiaOfSliderProvider().onTimerTicked$orchestrator_ExternalRelease();

        return false;
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Override
    public MelneVelPrisatiaProvider getPrisatiaOfMelneVelProvider() {
        return prisatiaOfMelneVelProvider;
    }

    @Override
    public SliderPrisatiaProvider getPrisatiaOfSliderProvider() {
        return prisatiaOfSliderProvider;
    }

    @Subscribe
    public final void onEventMessage$orchestrator_ExternalRelease(UIEventMessage_Prisatia<Prisatia> event) {
        // The data object may be null, and each provider then clears its map, so all jackpots
        // become disabled.
        Prisatia prisatia = event.getDataObject();

        getPrisatiaOfSliderProvider().updatePrisatia$orchestrator_ExternalRelease(prisatia);
        getPrisatiaOfMelneVelProvider().updatePrisatia$orchestrator_ExternalRelease(prisatia);
    }
}
