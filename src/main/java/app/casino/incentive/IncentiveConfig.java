/*
 * Decides, through static Companion methods, whether a game is the incentive game (by token or by
 * id) and whether the incentive feature is switched on.
 */
package app.casino.incentive;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.providers.HardcodedFeaturesProvider;

import app.gamesearch.SearchGameItem;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class IncentiveConfig {
    /**
     * Shared instance through which callers reach the helpers, for example
     * IncentiveConfig.Companion.isIncentive(...).
     */
    public static final IncentiveConfigCompanion Companion = new IncentiveConfigCompanion(null);
    public static final int MERCENARY_X_GAME_ID = 157552;
    public static final String MERCENARY_X_GAME_TOKEN = "MERCENARYXF2P";

    public static final class IncentiveConfigCompanion {
        private IncentiveConfigCompanion() {
        }

        public final boolean isIncentive(SearchGameItem searchGameItem) {
            Intrinsics.checkNotNullParameter(searchGameItem, "dictionary");
            return isIncentive(searchGameItem.getGameToken(), searchGameItem.getGameId());
        }

        public final boolean isIncentiveEnabled() {
            // Reads the IncentiveMercenaries regulated feature from the app component on each
            // call, with nothing cached.
            return AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.IncentiveMercenaries);
        }

        public IncentiveConfigCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isIncentive(String gameToken, int gameId) {
            Intrinsics.checkNotNullParameter(gameToken, "gameToken");
            // Either match is enough: a token equal to MERCENARY_X_GAME_TOKEN ignoring case counts
            // whatever the id, and id 157552 counts with any token.
            return StringsKt.equals(gameToken, IncentiveConfig.MERCENARY_X_GAME_TOKEN, true) || gameId == 157552;
        }
    }
}
