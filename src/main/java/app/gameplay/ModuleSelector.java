package app.gameplay;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import app.core2.AuthManager;
import app.core2.LoginNavBarHandler;
import app.core2.OffersHandler;
import app.navigation.CompletionCallback;
import app.navigation.GamePlayController;

/**
 * One class serves several callback interfaces. Each shared instance holds kinds 0 to 8, and the
 * kind picks the target within each interface.
 */
public final class ModuleSelector implements CompletionCallback, GamePlayController.GamePlayStatusListener, LibraryVersionComponent.VersionExtractor {

    public static final ModuleSelector FIRST = new ModuleSelector(0);
    public static final ModuleSelector SECOND = new ModuleSelector(1);
    public static final ModuleSelector THIRD = new ModuleSelector(2);
    public static final ModuleSelector FOURTH = new ModuleSelector(3);
    public static final ModuleSelector FIFTH = new ModuleSelector(4);
    public static final ModuleSelector SIXTH = new ModuleSelector(5);
    public static final ModuleSelector SEVENTH = new ModuleSelector(6);
    public static final ModuleSelector EIGHTH = new ModuleSelector(7);
    public static final ModuleSelector NINTH = new ModuleSelector(8);

    // selects which callback each shared instance forwards to
    public final int kind;

    /**
     * Because the constructor is public, kinds outside 0 to 8 fall through to each method's
     * default.
     */
    public ModuleSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public String extract(Object rte) {
        // Only kinds 5, 6 and 7 have their own targets. All others use a. The argument must be a
        // Context, or the cast throws.
        switch (kind) {
            case 5: return FirebaseCommonRegistrar.b((Context) rte);
            case 6: return FirebaseCommonRegistrar.c((Context) rte);
            case 7: return FirebaseCommonRegistrar.d((Context) rte);
            default: return FirebaseCommonRegistrar.a((Context) rte);
        }
    }

    @Override
    public void onComplete() {
        // Only kinds 0 and 2 have their own targets. Every other kind completes the nav-bar login.
        switch (kind) {
            case 0: GamePlayManager.onUpdateUserStateComplete(); return;
            case 2: AuthManager.onPresentPostModalsComplete(); return;
            default: LoginNavBarHandler.onPostLoginFromNavBarComplete(); return;
        }
    }

    @Override
    public void onReceiveGamePlayStatus(String platformAction, String productCategory, boolean launchInDemo, String alraDorFrequency) {
        // Kind 1 handles claim messages. Every other kind goes to unclaimed offers.
        switch (kind) {
            case 1: GamePlayManager.onClaimMessageGamePlayStatus(platformAction, productCategory, launchInDemo, alraDorFrequency); return;
            default: OffersHandler.onUnclaimedOffersGamePlayStatus(platformAction, productCategory, launchInDemo, alraDorFrequency); return;
        }
    }
}
