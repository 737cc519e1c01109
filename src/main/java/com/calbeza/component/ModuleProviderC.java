/*
 * Routes a slot number to another group of module accessors: get() returns a provider and
 * setup(enabled) forwards the flag to a hook. Besides setup hooks, slots 13 to 16 call postInit
 * hooks for the session header, footer, server time and push message modules. Their setup hooks
 * sit in ModuleProviderA, or at slot 4 here for the footer. The enabled features provider is
 * fetched at slot 25 here, while its setup hook is slot 4 of ModuleProviderB.
 */
package com.calbeza.component;

import app.navigation.ControllerProvider;
import app.navigation.Initializable;
import app.navigation.ShutdownHandler;

// Each slot index selects either a module's provider or its setup hook.
public final class ModuleProviderC implements ControllerProvider, Initializable {
	/**
	 * Slots 0 to 27 each have a case in exactly one of the two switches, and 28 and 29 reach only
	 * the fingerprint defaults.
	 */
	public static final ModuleProviderC SLOT_0 = new ModuleProviderC(0);

	public static final ModuleProviderC SLOT_1 = new ModuleProviderC(1);

	public static final ModuleProviderC SLOT_2 = new ModuleProviderC(2);

	public static final ModuleProviderC SLOT_3 = new ModuleProviderC(3);

	public static final ModuleProviderC SLOT_4 = new ModuleProviderC(4);

	public static final ModuleProviderC SLOT_5 = new ModuleProviderC(5);

	public static final ModuleProviderC SLOT_6 = new ModuleProviderC(6);

	public static final ModuleProviderC SLOT_7 = new ModuleProviderC(7);

	public static final ModuleProviderC SLOT_8 = new ModuleProviderC(8);

	public static final ModuleProviderC SLOT_9 = new ModuleProviderC(9);

	public static final ModuleProviderC SLOT_10 = new ModuleProviderC(10);

	public static final ModuleProviderC SLOT_11 = new ModuleProviderC(11);

	public static final ModuleProviderC SLOT_12 = new ModuleProviderC(12);

	public static final ModuleProviderC SLOT_13 = new ModuleProviderC(13);

	public static final ModuleProviderC SLOT_14 = new ModuleProviderC(14);

	public static final ModuleProviderC SLOT_15 = new ModuleProviderC(15);

	public static final ModuleProviderC SLOT_16 = new ModuleProviderC(16);

	public static final ModuleProviderC SLOT_17 = new ModuleProviderC(17);

	public static final ModuleProviderC SLOT_18 = new ModuleProviderC(18);

	public static final ModuleProviderC SLOT_19 = new ModuleProviderC(19);

	public static final ModuleProviderC SLOT_20 = new ModuleProviderC(20);

	public static final ModuleProviderC SLOT_21 = new ModuleProviderC(21);

	public static final ModuleProviderC SLOT_22 = new ModuleProviderC(22);

	public static final ModuleProviderC SLOT_23 = new ModuleProviderC(23);

	public static final ModuleProviderC SLOT_24 = new ModuleProviderC(24);

	public static final ModuleProviderC SLOT_25 = new ModuleProviderC(25);

	public static final ModuleProviderC SLOT_26 = new ModuleProviderC(26);

	public static final ModuleProviderC SLOT_27 = new ModuleProviderC(27);

	public static final ModuleProviderC SLOT_28 = new ModuleProviderC(28);

	public static final ModuleProviderC SLOT_29 = new ModuleProviderC(29);

	public final int index;

	public ModuleProviderC(int index) {
		this.index = index;
	}
    @Override public ShutdownHandler get() {
        // Most paired modules sit at n and n+1 with the provider first, e.g. the footer at 3 and 4
        // and rooms at 9 and 10. Slots 2, 17 and 25 are provider-only.
        switch (index) {
            case 0: return (AppDepComponent.Modules.getOfferDialogProvider2());
            case 2: return (AppDepComponent.Modules.getBelleRioProvider2());
            case 3: return (AppDepComponent.Modules.getFooterProvider2());
            case 5: return (AppDepComponent.Modules.getSlotsActiveSessionProvider2());
            case 7: return (AppDepComponent.Modules.getNetPositionProvider2());
            case 9: return (AppDepComponent.Modules.getRoomsProvider2());
            case 11: return (AppDepComponent.Modules.getIncentiveProvider2());
            case 17: return (AppDepComponent.Modules.getGameInfoPopupProvider2());
            case 19: return (AppDepComponent.Modules.getInactivityManager2());
            case 21: return (AppDepComponent.Modules.getAlraDorManager2());
            case 23: return (AppDepComponent.Modules.getAlraDorProvider2());
            case 25: return (AppDepComponent.Modules.getEnabledFeaturesProvider2());
            case 26: return (AppDepComponent.Modules.getOauthProvider2());
            default:
                // The fingerprint provider is reached only through this default. The same default
                // answers setup slots such as 1 or 13 when get() is called on them.
                return (AppDepComponent.Modules.getFingerprintProvider2());
        }
    }
    @Override public void setup(boolean enabled) {
        // Slot 18 runs the casino setup hook, which has no provider slot in this class.
        switch (index) {
            case 1: AppDepComponent.Modules.setupOffersDialogProvider2(enabled); break;
            case 4: AppDepComponent.Modules.setupFooterProvider2(enabled); break;
            case 6: AppDepComponent.Modules.setupSlotsActiveSessionProvider2(enabled); break;
            case 8: AppDepComponent.Modules.setupNetPositionProvider2(enabled); break;
            case 10: AppDepComponent.Modules.setupRoomsProvider2(enabled); break;
            case 12: AppDepComponent.Modules.setupIncentiveProvider2(enabled); break;
            // The postInit calls are entry points separate from the setup calls for the same
            // modules. This class only forwards the flag and does not order them.
            case 13: AppDepComponent.Modules.postInitSessionHeaderProvider2(enabled); break;
            case 14: AppDepComponent.Modules.postInitFooterProvider2(enabled); break;
            case 15: AppDepComponent.Modules.postInitServerTimeProvider2(enabled); break;
            case 16: AppDepComponent.Modules.postInitPushMessageProvider2(enabled); break;
            case 18: AppDepComponent.Modules.setupCasinoProvider2(enabled); break;
            case 20: AppDepComponent.Modules.setupInactivityManager2(enabled); break;
            case 22: AppDepComponent.Modules.setupAlraDorManager2(enabled); break;
            case 24: AppDepComponent.Modules.setupAlraDorProvider2(enabled); break;
            case 27: AppDepComponent.Modules.setupOauthProvider2(enabled); break;
            // Fingerprint setup has no numbered case, so provider slots such as 0, and slots 28
            // and 29, also run it.
            default: AppDepComponent.Modules.setupFingerprintProvider2(enabled); break;
        }
    }
}
