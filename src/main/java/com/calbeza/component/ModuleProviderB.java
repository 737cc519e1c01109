/*
 * Routes a slot number to passcode, navigation bar, feature and version-update module accessors.
 * get() returns a provider, and setup(enabled) forwards the flag to a setup hook. Slots 0 and 1
 * pair the passcode provider with its setup. Slots 2 and 3 do the same for the passcode setup
 * provider.
 */
package com.calbeza.component;

import app.navigation.ControllerProvider;
import app.navigation.Initializable;
import app.navigation.ShutdownHandler;

// Each slot index selects either a module's provider or its setup hook.
public final class ModuleProviderB implements ControllerProvider, Initializable {
	public static final ModuleProviderB SLOT_0 = new ModuleProviderB(0);

	public static final ModuleProviderB SLOT_1 = new ModuleProviderB(1);

	public static final ModuleProviderB SLOT_2 = new ModuleProviderB(2);

	public static final ModuleProviderB SLOT_3 = new ModuleProviderB(3);

	public static final ModuleProviderB SLOT_4 = new ModuleProviderB(4);

	public static final ModuleProviderB SLOT_5 = new ModuleProviderB(5);

	public static final ModuleProviderB SLOT_6 = new ModuleProviderB(6);

	public static final ModuleProviderB SLOT_7 = new ModuleProviderB(7);

	public static final ModuleProviderB SLOT_8 = new ModuleProviderB(8);

	public final int index;

	public ModuleProviderB(int index) {
		this.index = index;
	}
    @Override public ShutdownHandler get() {
        switch (index) {
            case 0: return (AppDepComponent.Modules.getPasscodeProvider2());
            case 2: return (AppDepComponent.Modules.getPasscodeSetupProvider2());
            case 7: return (AppDepComponent.Modules.getNavBarProvider2());
            // Any other slot, including setup slots 1, 3, 4 and 5, gets a new NoOpModule on every
            // call instead of a module provider.
            default:
                return new AppDepComponent.NoOpModule();
        }
    }
    @Override public void setup(boolean enabled) {
        switch (index) {
            case 1: AppDepComponent.Modules.setupPasscodeProvider2(enabled); break;
            case 3: AppDepComponent.Modules.setupPasscodeSetupProvider2(enabled); break;
            case 4: AppDepComponent.Modules.setupEnabledFeaturesProvider2(enabled); break;
            case 5: AppDepComponent.Modules.setupHardcodedFeaturesProvider2(enabled); break;
            // Version update has no numbered case, so slots 0, 2, 6, 7 and 8 all reach it.
            default: AppDepComponent.Modules.setupVersionUpdateProvider2(enabled); break;
        }
    }
}
