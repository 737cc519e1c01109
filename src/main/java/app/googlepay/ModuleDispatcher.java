/*
 * Routes several unrelated callbacks through one class: the thirty shared SLOT instances differ
 * only by index, and get, setup and onComplete() switch on that index to pick a call on
 * AppDep.Modules. get returns a ShutdownHandler provider, setup passes the enabled flag to a setup
 * or post-init call, and onComplete() runs an inactivity or offers action. For indices 6 to 14 and
 * 26, get at an even index and setup at the next odd index name the same provider.
 * onComplete(Task) ignores the index and always forwards to
 * GooglePayProvider.onIsReadyToPayComplete.
 */
package app.googlepay;

import com.calbeza.orchestrator.AppDep;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.navigation.CompletionCallback;
import app.navigation.ControllerProvider;
import app.navigation.Initializable;
import app.navigation.ShutdownHandler;

import inactivity.InactivityPresenter;
import offers2.OffersDialog;
import app.alrador.AlraDorTimer2;

/**
 * Dispatcher for the Google Pay readiness check, module providers and setup,
 * and account-history, reality check and in-activity actions.
*/
public final class ModuleDispatcher implements OnCompleteListener, CompletionCallback, ControllerProvider, Initializable {
	/**
	 * Shared instances for indices 0 to 29; a caller passes the slot whose index selects the
	 * branch it wants, as GooglePayProvider does with SLOT_0.
	 */
	public static final ModuleDispatcher SLOT_0 = new ModuleDispatcher(0);
	public static final ModuleDispatcher SLOT_1 = new ModuleDispatcher(1);
	public static final ModuleDispatcher SLOT_2 = new ModuleDispatcher(2);
	public static final ModuleDispatcher SLOT_3 = new ModuleDispatcher(3);
	public static final ModuleDispatcher SLOT_4 = new ModuleDispatcher(4);
	public static final ModuleDispatcher SLOT_5 = new ModuleDispatcher(5);
	public static final ModuleDispatcher SLOT_6 = new ModuleDispatcher(6);
	public static final ModuleDispatcher SLOT_7 = new ModuleDispatcher(7);
	public static final ModuleDispatcher SLOT_8 = new ModuleDispatcher(8);
	public static final ModuleDispatcher SLOT_9 = new ModuleDispatcher(9);
	public static final ModuleDispatcher SLOT_10 = new ModuleDispatcher(10);
	public static final ModuleDispatcher SLOT_11 = new ModuleDispatcher(11);
	public static final ModuleDispatcher SLOT_12 = new ModuleDispatcher(12);
	public static final ModuleDispatcher SLOT_13 = new ModuleDispatcher(13);
	public static final ModuleDispatcher SLOT_14 = new ModuleDispatcher(14);
	public static final ModuleDispatcher SLOT_15 = new ModuleDispatcher(15);
	public static final ModuleDispatcher SLOT_16 = new ModuleDispatcher(16);
	public static final ModuleDispatcher SLOT_17 = new ModuleDispatcher(17);
	public static final ModuleDispatcher SLOT_18 = new ModuleDispatcher(18);
	public static final ModuleDispatcher SLOT_19 = new ModuleDispatcher(19);
	public static final ModuleDispatcher SLOT_20 = new ModuleDispatcher(20);
	public static final ModuleDispatcher SLOT_21 = new ModuleDispatcher(21);
	public static final ModuleDispatcher SLOT_22 = new ModuleDispatcher(22);
	public static final ModuleDispatcher SLOT_23 = new ModuleDispatcher(23);
	public static final ModuleDispatcher SLOT_24 = new ModuleDispatcher(24);
	public static final ModuleDispatcher SLOT_25 = new ModuleDispatcher(25);
	public static final ModuleDispatcher SLOT_26 = new ModuleDispatcher(26);
	public static final ModuleDispatcher SLOT_27 = new ModuleDispatcher(27);
	public static final ModuleDispatcher SLOT_28 = new ModuleDispatcher(28);
	public static final ModuleDispatcher SLOT_29 = new ModuleDispatcher(29);

	/**
	 * Fixed at construction and the only state; an index with no matching case in a switch falls
	 * to that switch's default.
	 */
	public final int index;

	/**
	 * Public, so instances beyond the SLOT constants can be made; for example, new
	 * ModuleDispatcher(40) gets getEventCache2 from get and setupAppContext2 from setup.
	 */
	public ModuleDispatcher(int index) {
		this.index = index;
	}

	@Override
	public ShutdownHandler get() {
		// Indices 4, 6, 8, 10, 12, 14 and 26 have their own provider; every other index, odd ones
		// included, returns the event cache provider.
		switch (index) {
			case 6:
				return AppDep.Modules.getWithholdingTaxProvider2();
			case 8:
				return AppDep.Modules.getGameLaunchPipelineStatusProvider2();
			case 10:
				return AppDep.Modules.getMembersServiceManager2();
			case 12:
				return AppDep.Modules.getBratadexProvider2();
			case 14:
				return AppDep.Modules.getAlternativeAuthenticationProvider2();
			case 26:
				return AppDep.Modules.getClientConstantsProvider2();
			case 4:
				return AppDep.Modules.createNoShutdownProcess();
			default:
				return AppDep.Modules.getEventCache2();
		}
	}

	@Override
	public void onComplete() {
		// Only 1 and 2 have their own action. Any other index, including 0, is the completion of the
		// account-history page load (AlraDorTimer2.onTapAccountHistory), which has nothing left to do.
		switch (index) {
			case 1:
				InactivityPresenter.onMembersWebViewCallback();
				return;
			case 2:
				OffersDialog.forceReloadGamePlay();
				return;
			default:
				return;
		}
	}

	// Completion of the isReadyToPay task.
	@Override
	public void onComplete(Task task) {
		// Every slot forwards here, so the readiness check does not depend on which slot is
		// registered as the listener.
		GooglePayProvider.onIsReadyToPayComplete(task);
	}

	@Override
	public void setup(boolean enabled) {
		// Seventeen indices have their own setup call; the rest, such as 0, 4 or 6, fall to
		// setupAppContext2.
		switch (index) {
			case 5:
				AppDep.Modules.setupVersionsProvider2(enabled);
				return;
			case 7:
				AppDep.Modules.setupWithholdingTaxProvider2(enabled);
				return;
			case 9:
				AppDep.Modules.setupGameLaunchPipelineStatusProvider2(enabled);
				return;
			case 11:
				AppDep.Modules.setupMembersServiceManager2(enabled);
				return;
			case 13:
				AppDep.Modules.setupBratadexProvider2(enabled);
				return;
			case 15:
				AppDep.Modules.setupAlternativeAuthenticationProvider2(enabled);
				return;
			case 16:
				AppDep.Modules.setupCommsServiceProvider2(enabled);
				return;
			case 17:
				// Indices 17 to 19 call post-init methods rather than setup methods, passing the
				// same flag.
				AppDep.Modules.postInitLogger2(enabled);
				return;
			case 18:
				AppDep.Modules.postInitAppsFlyerProvider2(enabled);
				return;
			case 19:
				AppDep.Modules.postInitRecentlyPlayedGamesProvider2(enabled);
				return;
			case 20:
				AppDep.Modules.setupActivityLifeCycleInfoProvider2(enabled);
				return;
			case 21:
				AppDep.Modules.setupPrefs2(enabled);
				return;
			case 22:
				AppDep.Modules.setupDynamicConstants2(enabled);
				return;
			case 23:
				AppDep.Modules.setupFragmentFactory2(enabled);
				return;
			case 24:
				AppDep.Modules.setupActivityLifeCycleTimers2(enabled);
				return;
			case 25:
				AppDep.Modules.setupUtility2(enabled);
				return;
			case 27:
				AppDep.Modules.setupClientConstantsProvider2(enabled);
				return;
			default:
				AppDep.Modules.setupAppContext2(enabled);
				return;
		}
	}
}
