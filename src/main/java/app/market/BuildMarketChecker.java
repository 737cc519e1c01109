/*
 * Reports whether a given market is the one this build was made for, comparing the dependency's
 * flavor market string with the enum constant's name, ignoring case.
 */
package app.market;

import com.calbeza.component.enums.Market;
import com.calbeza.orchestrator.AppDep;

import kotlin.text.StringsKt;

public final class BuildMarketChecker {
    public static final BuildMarketChecker INSTANCE = new BuildMarketChecker();
    private BuildMarketChecker() {}

    public final boolean isCurrentBuild(Market market) {
        return StringsKt.equals(
                AppDep.Companion.getDep().getFlavorMarket(),
                market.name(),
                true
        );
    }
}
