/*
 * Maps a fixed slot number to one module accessor in AppDepComponent.Modules. get() returns that
 * module's provider, and setup(enabled) passes the flag to its setup hook. Because index is final,
 * each instance always routes to the same call. For eleven modules the provider slot and the setup
 * slot are adjacent, with setup one higher, e.g. the home page at 3 and 4. A slot outside a
 * method's case list falls to that method's default, which is the push message provider or its
 * setup.
 */
package com.calbeza.component;

import app.navigation.ControllerProvider;
import app.navigation.Initializable;
import app.navigation.ShutdownHandler;

// Each slot index selects either a module's provider or its setup hook.
public final class ModuleProviderA implements Initializable, ControllerProvider {
	/**
	 * SLOT_0 through SLOT_29 cover indices 0 to 29. Slots 0 to 27 each have a case in exactly one
	 * of the two switches, and 28 and 29 reach only the push message defaults.
	 */
	public static final ModuleProviderA SLOT_0 = new ModuleProviderA(0);

	public static final ModuleProviderA SLOT_1 = new ModuleProviderA(1);

	public static final ModuleProviderA SLOT_2 = new ModuleProviderA(2);

	public static final ModuleProviderA SLOT_3 = new ModuleProviderA(3);

	public static final ModuleProviderA SLOT_4 = new ModuleProviderA(4);

	public static final ModuleProviderA SLOT_5 = new ModuleProviderA(5);

	public static final ModuleProviderA SLOT_6 = new ModuleProviderA(6);

	public static final ModuleProviderA SLOT_7 = new ModuleProviderA(7);

	public static final ModuleProviderA SLOT_8 = new ModuleProviderA(8);

	public static final ModuleProviderA SLOT_9 = new ModuleProviderA(9);

	public static final ModuleProviderA SLOT_10 = new ModuleProviderA(10);

	public static final ModuleProviderA SLOT_11 = new ModuleProviderA(11);

	public static final ModuleProviderA SLOT_12 = new ModuleProviderA(12);

	public static final ModuleProviderA SLOT_13 = new ModuleProviderA(13);

	public static final ModuleProviderA SLOT_14 = new ModuleProviderA(14);

	public static final ModuleProviderA SLOT_15 = new ModuleProviderA(15);

	public static final ModuleProviderA SLOT_16 = new ModuleProviderA(16);

	public static final ModuleProviderA SLOT_17 = new ModuleProviderA(17);

	public static final ModuleProviderA SLOT_18 = new ModuleProviderA(18);

	public static final ModuleProviderA SLOT_19 = new ModuleProviderA(19);

	public static final ModuleProviderA SLOT_20 = new ModuleProviderA(20);

	public static final ModuleProviderA SLOT_21 = new ModuleProviderA(21);

	public static final ModuleProviderA SLOT_22 = new ModuleProviderA(22);

	public static final ModuleProviderA SLOT_23 = new ModuleProviderA(23);

	public static final ModuleProviderA SLOT_24 = new ModuleProviderA(24);

	public static final ModuleProviderA SLOT_25 = new ModuleProviderA(25);

	public static final ModuleProviderA SLOT_26 = new ModuleProviderA(26);

	public static final ModuleProviderA SLOT_27 = new ModuleProviderA(27);

	public static final ModuleProviderA SLOT_28 = new ModuleProviderA(28);

	public static final ModuleProviderA SLOT_29 = new ModuleProviderA(29);

	public final int index;

	/**
	 * The constructor accepts any int; an index with no case in a switch is not rejected but goes
	 * to that switch's default.
	 */
	public ModuleProviderA(int index) {
		this.index = index;
	}
    @Override public ShutdownHandler get() {
        // Provider cases are the odd slots 3 to 9, then 12, 14, 16, 18, 20, 23 and 26. A setup
        // slot such as 0 or 11, asked for get(), returns the push message provider.
        switch (index) {
            case 3: return (AppDepComponent.Modules.getHomePageProvider2());
            case 5: return (AppDepComponent.Modules.getCurrencyFormatterProvider2());
            case 7: return (AppDepComponent.Modules.getSessionHeaderProvider2());
            case 9: return (AppDepComponent.Modules.getServerTimeProvider2());
            case 12: return (AppDepComponent.Modules.getSearchProvider2());
            case 14: return (AppDepComponent.Modules.getFavouritesProvider2());
            case 16: return (AppDepComponent.Modules.getLanmeNoProvider2());
            case 18: return (AppDepComponent.Modules.getElleRiaProvider2());
            case 20: return (AppDepComponent.Modules.getTopicProvider2());
            case 23: return (AppDepComponent.Modules.getGameInfoProvider2());
            case 26: return (AppDepComponent.Modules.getMyOffersTabProvider2());
            default:
                // The push message provider has no numbered case, so this default branch is the
                // only way to reach it.
                return (AppDepComponent.Modules.getPushMessageProvider2());
        }
    }
    @Override public void setup(boolean enabled) {
        // Slots 0, 1, 2, 11, 22 and 25 have a setup hook with no matching provider case in this
        // class.
        switch (index) {
            // Each case forwards enabled unchanged and then breaks, so exactly one hook runs per
            // call.
            case 0: AppDepComponent.Modules.setupApplicationContext2(enabled); break;
            case 1: AppDepComponent.Modules.setupNavbarProvider2(enabled); break;
            case 2: AppDepComponent.Modules.setupCategoriesNavigationProvider2(enabled); break;
            case 4: AppDepComponent.Modules.setupHomePageProvider2(enabled); break;
            case 6: AppDepComponent.Modules.setupCurrencyFormatterProvider2(enabled); break;
            case 8: AppDepComponent.Modules.setupSessionHeaderProvider2(enabled); break;
            case 10: AppDepComponent.Modules.setupServerTimeProvider2(enabled); break;
            case 11: AppDepComponent.Modules.setupEventBus2(enabled); break;
            case 13: AppDepComponent.Modules.setupSearchProvider2(enabled); break;
            case 15: AppDepComponent.Modules.setupFavouritesProvider2(enabled); break;
            case 17: AppDepComponent.Modules.setupLanmeNoProvider2(enabled); break;
            case 19: AppDepComponent.Modules.setupElleRiaProvider2(enabled); break;
            case 21: AppDepComponent.Modules.setupTopicProvider2(enabled); break;
            case 22: AppDepComponent.Modules.setupContentProviderInterface2(enabled); break;
            case 24: AppDepComponent.Modules.setupGameInfoProvider2(enabled); break;
            case 25: AppDepComponent.Modules.setupOffersWebViewUrlDataProvider2(enabled); break;
            case 27: AppDepComponent.Modules.setupMyOffersTabProvider2(enabled); break;
            // Provider slots such as 3, along with slots 28 and 29, land here and run the push
            // message setup.
            default: AppDepComponent.Modules.setupPushMessageProvider2(enabled); break;
        }
    }
}
