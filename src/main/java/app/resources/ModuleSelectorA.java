/*
 * Maps a fixed slot number to one AppDep.Modules setup or lookup call, so one class can stand in
 * for many modules wherever an Initializable or ControllerProvider is expected. Thirty shared
 * instances, slots 0 to 29, are created when the class loads, and each keeps only its index. get()
 * and setup() branch on that index independently. Each ends in a fallback that catches every index
 * it does not name, including ones the other method handles.
 */
package app.resources;

import com.calbeza.orchestrator.AppDep;

import app.navigation.ControllerProvider;
import app.navigation.Initializable;
import app.navigation.ShutdownHandler;

public final class ModuleSelectorA implements Initializable, ControllerProvider {

    /**
     * Static and final, so each slot object is created once at class initialisation and shared by
     * every holder. The public constructor still accepts any int, and indices outside 0 to 29
     * simply reach the fallbacks.
     */
    public static final ModuleSelectorA moduleSlot0 = new ModuleSelectorA(0);
    public static final ModuleSelectorA moduleSlot1 = new ModuleSelectorA(1);
    public static final ModuleSelectorA moduleSlot2 = new ModuleSelectorA(2);
    public static final ModuleSelectorA moduleSlot3 = new ModuleSelectorA(3);
    public static final ModuleSelectorA moduleSlot4 = new ModuleSelectorA(4);
    public static final ModuleSelectorA moduleSlot5 = new ModuleSelectorA(5);
    public static final ModuleSelectorA moduleSlot6 = new ModuleSelectorA(6);
    public static final ModuleSelectorA moduleSlot7 = new ModuleSelectorA(7);
    public static final ModuleSelectorA moduleSlot8 = new ModuleSelectorA(8);
    public static final ModuleSelectorA moduleSlot9 = new ModuleSelectorA(9);
    public static final ModuleSelectorA moduleSlot10 = new ModuleSelectorA(10);
    public static final ModuleSelectorA moduleSlot11 = new ModuleSelectorA(11);
    public static final ModuleSelectorA moduleSlot12 = new ModuleSelectorA(12);
    public static final ModuleSelectorA moduleSlot13 = new ModuleSelectorA(13);
    public static final ModuleSelectorA moduleSlot14 = new ModuleSelectorA(14);
    public static final ModuleSelectorA moduleSlot15 = new ModuleSelectorA(15);
    public static final ModuleSelectorA moduleSlot16 = new ModuleSelectorA(16);
    public static final ModuleSelectorA moduleSlot17 = new ModuleSelectorA(17);
    public static final ModuleSelectorA moduleSlot18 = new ModuleSelectorA(18);
    public static final ModuleSelectorA moduleSlot19 = new ModuleSelectorA(19);
    public static final ModuleSelectorA moduleSlot20 = new ModuleSelectorA(20);
    public static final ModuleSelectorA moduleSlot21 = new ModuleSelectorA(21);
    public static final ModuleSelectorA moduleSlot22 = new ModuleSelectorA(22);
    public static final ModuleSelectorA moduleSlot23 = new ModuleSelectorA(23);
    public static final ModuleSelectorA moduleSlot24 = new ModuleSelectorA(24);
    public static final ModuleSelectorA moduleSlot25 = new ModuleSelectorA(25);
    public static final ModuleSelectorA moduleSlot26 = new ModuleSelectorA(26);
    public static final ModuleSelectorA moduleSlot27 = new ModuleSelectorA(27);
    public static final ModuleSelectorA moduleSlot28 = new ModuleSelectorA(28);
    public static final ModuleSelectorA moduleSlot29 = new ModuleSelectorA(29);

    
    /**
     * Sole state, fixed at construction and read by both get() and setup() to choose their branch.
     */
    public final int moduleIndex;

    public ModuleSelectorA(int i) {
        this.moduleIndex = i;
    }


    @Override // app.navigation.ControllerProvider
    public ShutdownHandler get() {
        // Only slots 5, 9, 16, 22, 25 and 27 have their own provider. Every other index, such as 0
        // or 28, reaches the final line and gets the partial games provider.
        int i = this.moduleIndex;
        if (i == 5) {
            return AppDep.Modules.createComponentShutdownProcess();
        }
        if (i == 9) {
            return AppDep.Modules.getRedirectionManagerV22();
        }
        if (i == 16) {
            return AppDep.Modules.getChangeLogProvider2();
        }
        if (i == 22) {
            return AppDep.Modules.getPipelineStatusProvider2();
        }
        if (i == 25) {
            return AppDep.Modules.getEnabledFeaturesProvider3();
        }
        // Example: slot 27 fails the != 27 test and returns the core content provider, while slot
        // 26 passes it and returns the partial games provider.
        return i != 27 ? AppDep.Modules.getPartialGamesProvider2() : AppDep.Modules.getCoreContentProvider2();
    }

    @Override // app.navigation.Initializable
    public void setup(boolean setup) {
        // Each branch returns right after its call, so exactly one module is set up per
        // invocation, with the flag forwarded unchanged.
        int i = this.moduleIndex;
        if (i == 0) {
            AppDep.Modules.setupEventCache2(setup);
            return;
        }
        if (i == 1) {
            AppDep.Modules.setupCommsLayer2(setup);
            return;
        }
        if (i == 2) {
            AppDep.Modules.setupNotabene2(setup);
            return;
        }
        if (i == 3) {
            AppDep.Modules.setupContentProviderInterface3(setup);
            return;
        }
        if (i == 4) {
            AppDep.Modules.setupOrchestratorInterfaces2(setup);
            return;
        }
        if (i == 6) {
            AppDep.Modules.setupComponentInitialisation2(setup);
            return;
        }
        if (i == 7) {
            AppDep.Modules.setupLogger2(setup);
            return;
        }
        if (i == 8) {
            AppDep.Modules.setupAuth2(setup);
            return;
        }
        if (i == 10) {
            AppDep.Modules.setupUncaughtExceptionHandler2(setup);
            return;
        }
        if (i == 11) {
            AppDep.Modules.setupRedirectionManagerV22(setup);
            return;
        }
        if (i == 12) {
            AppDep.Modules.setupLocationProvider2(setup);
            return;
        }
        if (i == 13) {
            AppDep.Modules.setupLocationServicesSettingsProvider2(setup);
            return;
        }
        if (i == 14) {
            AppDep.Modules.setupNetworkChecker2(setup);
            return;
        }
        if (i == 15) {
            AppDep.Modules.setupConnectivityStatusProvider2(setup);
            return;
        }
        if (i == 17) {
            AppDep.Modules.setupChangeLogProvider2(setup);
            return;
        }
        if (i == 18) {
            AppDep.Modules.setupImageProvider2(setup);
            return;
        }
        if (i == 19) {
            AppDep.Modules.setupDeepLinkHandler2(setup);
            return;
        }
        if (i == 20) {
            AppDep.Modules.setupExternalLinkRulesManager2(setup);
            return;
        }
        if (i == 21) {
            AppDep.Modules.setupNetLibrary2(setup);
            return;
        }
        if (i == 23) {
            AppDep.Modules.setupPipelineStatusProvider2(setup);
            return;
        }
        if (i == 24) {
            AppDep.Modules.setupShortcutProvider2(setup);
            return;
        }
        // Slot 26 is the last explicit case. Every unmatched index (5, 9, 16, 22, 25 and 27 to 29)
        // sets up the core content provider, which get() returns for slot 27.
        if (i == 26) {
            AppDep.Modules.setupEnabledFeaturesProvider3(setup);
        } else {
            AppDep.Modules.setupCoreContentProvider2(setup);
        }
    }
}
