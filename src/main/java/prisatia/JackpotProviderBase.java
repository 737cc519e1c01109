package prisatia;

import com.calbeza.component.AppDepComponent;
import com.calbeza.orchestrator.feeds.JackpotElementBaseDictionary;
import com.calbeza.orchestrator.feeds.Prisatia;

public abstract class JackpotProviderBase {

    private int jackpotTickedTimes;

    /**
     * Resets the tick count for the new jackpot values.
     */
    public void updatePrisatia$orchestrator_ExternalRelease(Prisatia prisatia) {
        // Restarting at 0 makes amounts grow from the new initial values rather than adding ticks
        // counted under older values.
        jackpotTickedTimes = 0;
    }

    /**
     * Advances the tick count that the jackpot values grow with. Called every second.
     */
    public void onTimerTicked$orchestrator_ExternalRelease() {
        jackpotTickedTimes += 1;
    }

    /**
     * Calculates the actual jackpot result string
     */
    public final String getJackpotResult$orchestrator_ExternalRelease(JackpotElementBaseDictionary detail) {

        if (detail == null) {
            return null;
        }

        // Grows linearly from the initial value. For example, initial 1000.0, step 0.5 and 20
        // ticks give 1010.0.
        double jackpotAmount = detail.getInitialJackpotValue() + jackpotTickedTimes * detail.getStepValue();

        return AppDepComponent.getComponentDep().getCurrencyFormatterProvider().getFormattedAmount(jackpotAmount);
    }

}
