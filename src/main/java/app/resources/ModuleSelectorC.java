/*
 * Selects an AppDep.Modules setup or lookup by slot number, and also serves as a game launch
 * manager factory and a completion callback, so one shared instance can fill all four roles.
 * Thirty instances for slots 0 to 29 are created at class load and keep only their index. get()
 * and setup() switch on that index with their own defaults. createGameLaunchManager() and
 * onComplete() ignore the index entirely.
 */
package app.resources;

import com.calbeza.orchestrator.AppDep;

import app.gamelaunch.base.DefaultGameLaunchManager;
import app.navigation.CompletionCallback;
import app.navigation.ControllerProvider;
import app.navigation.GamePlayController;
import app.navigation.Initializable;
import app.navigation.ShutdownHandler;
import auth.AuthEventHandler;

public final class ModuleSelectorC implements 
    Initializable, 
    ControllerProvider,
    GamePlayController.GameLaunchManagerFactory, 
    CompletionCallback 
{

    /**
     * Built once during class initialisation. Any slot can be passed where a factory or callback
     * is wanted, because those two methods behave the same for every index.
     */
    public static final ModuleSelectorC moduleSlot0 = new ModuleSelectorC(0);
    public static final ModuleSelectorC moduleSlot1 = new ModuleSelectorC(1);
    public static final ModuleSelectorC moduleSlot2 = new ModuleSelectorC(2);
    public static final ModuleSelectorC moduleSlot3 = new ModuleSelectorC(3);
    public static final ModuleSelectorC moduleSlot4 = new ModuleSelectorC(4);
    public static final ModuleSelectorC moduleSlot5 = new ModuleSelectorC(5);
    public static final ModuleSelectorC moduleSlot6 = new ModuleSelectorC(6);
    public static final ModuleSelectorC moduleSlot7 = new ModuleSelectorC(7);
    public static final ModuleSelectorC moduleSlot8 = new ModuleSelectorC(8);
    public static final ModuleSelectorC moduleSlot9 = new ModuleSelectorC(9);
    public static final ModuleSelectorC moduleSlot10 = new ModuleSelectorC(10);
    public static final ModuleSelectorC moduleSlot11 = new ModuleSelectorC(11);
    public static final ModuleSelectorC moduleSlot12 = new ModuleSelectorC(12);
    public static final ModuleSelectorC moduleSlot13 = new ModuleSelectorC(13);
    public static final ModuleSelectorC moduleSlot14 = new ModuleSelectorC(14);
    public static final ModuleSelectorC moduleSlot15 = new ModuleSelectorC(15);
    public static final ModuleSelectorC moduleSlot16 = new ModuleSelectorC(16);
    public static final ModuleSelectorC moduleSlot17 = new ModuleSelectorC(17);
    public static final ModuleSelectorC moduleSlot18 = new ModuleSelectorC(18);
    public static final ModuleSelectorC moduleSlot19 = new ModuleSelectorC(19);
    public static final ModuleSelectorC moduleSlot20 = new ModuleSelectorC(20);
    public static final ModuleSelectorC moduleSlot21 = new ModuleSelectorC(21);
    public static final ModuleSelectorC moduleSlot22 = new ModuleSelectorC(22);
    public static final ModuleSelectorC moduleSlot23 = new ModuleSelectorC(23);
    public static final ModuleSelectorC moduleSlot24 = new ModuleSelectorC(24);
    public static final ModuleSelectorC moduleSlot25 = new ModuleSelectorC(25);
    public static final ModuleSelectorC moduleSlot26 = new ModuleSelectorC(26);
    public static final ModuleSelectorC moduleSlot27 = new ModuleSelectorC(27);
    public static final ModuleSelectorC moduleSlot28 = new ModuleSelectorC(28);
    public static final ModuleSelectorC moduleSlot29 = new ModuleSelectorC(29);

    
    /**
     * Read only by get() and setup(); the factory and callback methods never consult it.
     */
    public final int moduleIndex;

    public ModuleSelectorC(int i) {
        this.moduleIndex = i;
    }


    @Override // app.navigation.GamePlayController.GameLaunchManagerFactory
    public GamePlayController.GameLaunchManager createGameLaunchManager() {
        // Returns a new DefaultGameLaunchManager on every call, whatever the slot.
        return new DefaultGameLaunchManager();
    }

    @Override // app.navigation.ControllerProvider
    public ShutdownHandler get() {
        // Eleven slots return a named provider. All others, such as 0, 1 or 29, get the comms
        // service provider from the default.
        switch (this.moduleIndex) {
            case 2:
                return AppDep.Modules.getNotabene2();
            case 5:
                // Slot 5 looks up the main service provider. Its setup calls are elsewhere:
                // setupMainServiceProvider2 at slot 16 here, and setupMainServiceProvider3 at
                // ModuleSelectorB slot 24.
                return AppDep.Modules.getMainServiceProvider();
            case 6:
                return AppDep.Modules.getCtaProvider2();
            case 8:
                return AppDep.Modules.getNetworkRequestProvider();
            case 10:
                return AppDep.Modules.getGamePlayManager2();
            case 14:
                return AppDep.Modules.getWebSocketProvider2();
            case 17:
                return AppDep.Modules.getAppStartupManager2();
            case 19:
                return AppDep.Modules.getDualDropProvider2();
            case 21:
                return AppDep.Modules.getLossLimitProvider2();
            case 23:
                return AppDep.Modules.getAccountLimitsProvider2();
            case 25:
                return AppDep.Modules.getDialogProvider2();
            default:
                return AppDep.Modules.getCommsServiceProvider2();
        }
    }

    @Override // app.navigation.CompletionCallback
    public void onComplete() {
        // Runs post-login modal presentation whenever the callback fires, for any slot. Handing
        // this object over as a completion callback therefore ties that step to the end of the
        // operation.
        AuthEventHandler.presentPostLoginModals();
    }

    @Override // app.navigation.Initializable
    public void setup(boolean setup) {
        // Each case passes the flag to exactly one setup call and returns before any other can
        // run.
        switch (this.moduleIndex) {
            case 0:
                // The my-offers tab feed provider set up here is the one ModuleSelectorB.get()
                // hands out for its unmatched slots.
                AppDep.Modules.setupMyOffersTabFeedProvider2(setup);
                return;
            case 1:
                AppDep.Modules.setupUserProfileProvider2(setup);
                return;
            case 3:
                AppDep.Modules.setupChildSupportProvider2(setup);
                return;
            case 4:
                AppDep.Modules.setupNavBarProvider2(setup);
                return;
            case 7:
                // Slot 7 sets up CTA while slot 6 reads it in get(). The same neighbour pairing
                // holds for web socket (14 and 15) and app startup (17 and 18).
                AppDep.Modules.setupCTAProvider2(setup);
                return;
            case 9:
                AppDep.Modules.setupNetworkRequestProvider2(setup);
                return;
            case 11:
                AppDep.Modules.setupGamePlayManager2(setup);
                return;
            case 12:
                AppDep.Modules.setupAppsFlyerProvider2(setup);
                return;
            case 13:
                AppDep.Modules.setupBuildConfig2(setup);
                return;
            case 15:
                AppDep.Modules.setupWebSocketProvider2(setup);
                return;
            case 16:
                AppDep.Modules.setupMainServiceProvider2(setup);
                return;
            case 18:
                AppDep.Modules.setupAppStartupManager2(setup);
                return;
            case 20:
                AppDep.Modules.setupDualDropProvider2(setup);
                return;
            case 22:
                AppDep.Modules.setupLossLimitProvider2(setup);
                return;
            case 24:
                AppDep.Modules.setupAccountLimitsProvider2(setup);
                return;
            // The default covers 2, 5, 6, 8, 10, 14, 17, 19, 21, 23 and 25 to 29. All of them set
            // up the dialog provider, which get() returns for slot 25.
            default:
                AppDep.Modules.setupDialogProvider2(setup);
                return;
        }
    }
}
