/*
 * Routes a slot number to a single AppDep.Modules call, letting one class act as many
 * Initializable and ControllerProvider entries. Thirty shared instances for slots 0 to 29 are
 * built at class load, each holding only its index. get() and setup() switch on that index
 * separately. Each has a default branch that takes every slot its own cases skip.
 */
package app.resources;

import com.calbeza.orchestrator.AppDep;

import app.navigation.ControllerProvider;
import app.navigation.Initializable;
import app.navigation.ShutdownHandler;

public final class ModuleSelectorB implements Initializable, ControllerProvider {

    /**
     * Created once during class initialisation and shared. Instances with other indices can still
     * be built through the public constructor, and they fall to the defaults.
     */
    public static final ModuleSelectorB moduleSlot0 = new ModuleSelectorB(0);
    public static final ModuleSelectorB moduleSlot1 = new ModuleSelectorB(1);
    public static final ModuleSelectorB moduleSlot2 = new ModuleSelectorB(2);
    public static final ModuleSelectorB moduleSlot3 = new ModuleSelectorB(3);
    public static final ModuleSelectorB moduleSlot4 = new ModuleSelectorB(4);
    public static final ModuleSelectorB moduleSlot5 = new ModuleSelectorB(5);
    public static final ModuleSelectorB moduleSlot6 = new ModuleSelectorB(6);
    public static final ModuleSelectorB moduleSlot7 = new ModuleSelectorB(7);
    public static final ModuleSelectorB moduleSlot8 = new ModuleSelectorB(8);
    public static final ModuleSelectorB moduleSlot9 = new ModuleSelectorB(9);
    public static final ModuleSelectorB moduleSlot10 = new ModuleSelectorB(10);
    public static final ModuleSelectorB moduleSlot11 = new ModuleSelectorB(11);
    public static final ModuleSelectorB moduleSlot12 = new ModuleSelectorB(12);
    public static final ModuleSelectorB moduleSlot13 = new ModuleSelectorB(13);
    public static final ModuleSelectorB moduleSlot14 = new ModuleSelectorB(14);
    public static final ModuleSelectorB moduleSlot15 = new ModuleSelectorB(15);
    public static final ModuleSelectorB moduleSlot16 = new ModuleSelectorB(16);
    public static final ModuleSelectorB moduleSlot17 = new ModuleSelectorB(17);
    public static final ModuleSelectorB moduleSlot18 = new ModuleSelectorB(18);
    public static final ModuleSelectorB moduleSlot19 = new ModuleSelectorB(19);
    public static final ModuleSelectorB moduleSlot20 = new ModuleSelectorB(20);
    public static final ModuleSelectorB moduleSlot21 = new ModuleSelectorB(21);
    public static final ModuleSelectorB moduleSlot22 = new ModuleSelectorB(22);
    public static final ModuleSelectorB moduleSlot23 = new ModuleSelectorB(23);
    public static final ModuleSelectorB moduleSlot24 = new ModuleSelectorB(24);
    public static final ModuleSelectorB moduleSlot25 = new ModuleSelectorB(25);
    public static final ModuleSelectorB moduleSlot26 = new ModuleSelectorB(26);
    public static final ModuleSelectorB moduleSlot27 = new ModuleSelectorB(27);
    public static final ModuleSelectorB moduleSlot28 = new ModuleSelectorB(28);
    public static final ModuleSelectorB moduleSlot29 = new ModuleSelectorB(29);

    
    /**
     * Only field; both switches read it, and it cannot change after construction.
     */
    public final int moduleIndex;

    public ModuleSelectorB(int i) {
        this.moduleIndex = i;
    }


    /**
     * Lookup and setup for one provider sit on different slots. For example, the all-games
     * provider is returned by slot 1 but set up by slot 3, and the holding page provider is read
     * at 14 but set up at 15.
     */
    @Override // app.navigation.ControllerProvider
    public ShutdownHandler get() {
        // Eleven slots return a named provider. The rest, for example 0, 2 or 29, fall to the
        // default and all receive the my-offers tab feed provider.
        switch (this.moduleIndex) {
            case 1:
                return AppDep.Modules.getGamesAllProvider2();
            case 4:
                return AppDep.Modules.getGamesHomePageProvider2();
            case 6:
                return AppDep.Modules.getCasinoHomePageProvider2();
            case 8:
                return AppDep.Modules.getRecentlyPlayedGamesProvider2();
            case 11:
                return AppDep.Modules.getDownloadProvider();
            case 14:
                return AppDep.Modules.getHoldingPageProvider2();
            case 16:
                return AppDep.Modules.getVersionUpdateProvider2();
            case 19:
                return AppDep.Modules.getGamesDictionaryProvider2();
            case 21:
                return AppDep.Modules.getJackpotProvider();
            case 25:
                return AppDep.Modules.getTaldeNixProvider2();
            case 27:
                return AppDep.Modules.getOfferFeedProvider2();
            // This is the provider whose setup call sits in ModuleSelectorC slot 0.
            default:
                return AppDep.Modules.getMyOffersTabFeedProvider2();
        }
    }

    @Override // app.navigation.Initializable
    public void setup(boolean setup) {
        // Each case forwards the flag to one setup call and returns. Slot 13 calls setupNoop
        // rather than a named provider.
        switch (this.moduleIndex) {
            case 0:
                // Sets up the partial games provider, which ModuleSelectorA.get() returns for its
                // unmatched slots.
                AppDep.Modules.setupPartialGamesProvider2(setup);
                return;
            case 2:
                AppDep.Modules.setupAnalytics2(setup);
                return;
            case 3:
                AppDep.Modules.setupGamesAllProvider2(setup);
                return;
            case 5:
                AppDep.Modules.setupGamesHomePageProvider2(setup);
                return;
            case 7:
                AppDep.Modules.setupCasinoHomePageProvider2(setup);
                return;
            case 9:
                AppDep.Modules.setupRecentlyPlayedGamesProvider2(setup);
                return;
            case 10:
                AppDep.Modules.setupPermissionsProvider2(setup);
                return;
            case 12:
                AppDep.Modules.setupDownloadProvider2(setup);
                return;
            case 13:
                AppDep.Modules.setupNoop(setup);
                return;
            case 15:
                AppDep.Modules.setupHoldingPageProvider2(setup);
                return;
            case 17:
                AppDep.Modules.setupVersionUpdateProvider3(setup);
                return;
            case 18:
                AppDep.Modules.setupGooglePayProvider2(setup);
                return;
            case 20:
                AppDep.Modules.setupGamesDictionaryProvider2(setup);
                return;
            case 22:
                AppDep.Modules.setupJackpotProvider2(setup);
                return;
            case 23:
                AppDep.Modules.setupGeoLocationApi2(setup);
                return;
            case 24:
                AppDep.Modules.setupMainServiceProvider3(setup);
                return;
            case 26:
                AppDep.Modules.setupTaldeNixProvider2(setup);
                return;
            // The default covers 1, 4, 6, 8, 11, 14, 16, 19, 21, 25 and 27 to 29. All of them set
            // up the offer feed provider, which get() returns for slot 27.
            default:
                AppDep.Modules.setupOfferFeedProvider2(setup);
                return;
        }
    }
}
