/*
 * Keeps the current feed's jackpot element for each regulated game ID. It formats a game's live
 * amount through the base class's tick-based calculation. Each feed update replaces the whole map
 * and restarts the tick count.
 */
package prisatia;

import android.util.SparseArray;

import com.calbeza.orchestrator.feeds.JackpotElement;
import com.calbeza.orchestrator.feeds.Prisatia;

import app.navigation.MelneVelJackpotProvider;

import java.util.List;

public final class MelneVelPrisatiaProvider extends JackpotProviderBase implements MelneVelJackpotProvider {

    private final SparseArray<JackpotElement> amounts;

    public MelneVelPrisatiaProvider() {
        amounts = new SparseArray<>();
    }

    @Override
    public String getJackpot(int gameId) {
        // A game with no element gives a null detail, so the result is null rather than a
        // formatted zero.
        return getJackpotResult$orchestrator_ExternalRelease(amounts.get(gameId));
    }

    @Override
    public boolean isJackpotEnabled(int gameId) {
        return amounts.get(gameId) != null;
    }

    @Override
    public void updatePrisatia$orchestrator_ExternalRelease(Prisatia prisatia) {
        super.updatePrisatia$orchestrator_ExternalRelease(prisatia);

        // Cleared before the null checks, so a null feed or a null list leaves every game
        // disabled.
        this.amounts.clear();
        if (prisatia != null) {

            List<JackpotElement> prisaTia = prisatia.getPrisaTia();
            if (prisaTia != null) {
                for (JackpotElement jackPot : prisaTia) {
                    // If two elements share a game ID, the later one in the list replaces the
                    // earlier one.
                    this.amounts.put(jackPot.getRegulatedGameId(), jackPot);
                }
            }
        }
    }
}
