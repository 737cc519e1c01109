/*
 * Packs several callbacks into one class: each shared instance carries a kind number, and each
 * interface method switches on it to pick the static call or platform query to run. Kinds 0, 2 and
 * all others choose among three completion actions, kind 1 versus the rest chooses the game-play
 * status handler, and kinds 5 to 7 versus the rest choose which Android fact the Firebase version
 * extractor reports.
 */
package app.gameplay;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import app.core2.AuthManager;
import app.core2.PresentationLayer;
import app.core2.OffersHandler;
import app.navigation.CompletionCallback;
import app.navigation.GamePlayController;

public final class ModuleSelector implements CompletionCallback, GamePlayController.GamePlayStatusListener, LibraryVersionComponent.VersionExtractor {

    /**
     * The interface methods single out only kinds 0, 1, 2, 5, 6 and 7; every other kind takes each
     * switch's default branch.
     */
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

    public ModuleSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public String extract(Object rte) {
        switch (kind) {
            // Every branch casts the argument to Context, so it must be passed one.
            case 5: return minSdkVersion((Context) rte);
            case 6: return devicePlatform((Context) rte);
            case 7: return installerPackage((Context) rte);
            default: return targetSdkVersion((Context) rte);
        }
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 0: GamePlayManager.updateUserStateLambda(); return;
            case 2: AuthManager.presentPostModalsNow(); return;
            default: PresentationLayer.postLoginFromNavBarFinished(); return;
        }
    }

    @Override
    public void onReceiveGamePlayStatus(String platformAction, String productCategory, boolean launchInDemo, String alraDorFrequency) {
        switch (kind) {
            case 1: GamePlayManager.gameLaunchErrorLambda(platformAction, productCategory, launchInDemo, alraDorFrequency); return;
            default: OffersHandler.sendUnclaimedOffersRequestByToken(platformAction, productCategory, launchInDemo, alraDorFrequency); return;
        }
    }

    // The platform facts the version extractors report (as firebase-common's registrar reports
    // them); an unknown value is "".
    private static String targetSdkVersion(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }

    private static String minSdkVersion(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API level 24, so older devices report an
        // empty string.
        return info != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(info.minSdkVersion) : "";
    }

    private static String devicePlatform(Context context) {
        String[][] features = {{"android.hardware.type.television", "tv"}, {"android.hardware.type.watch", "watch"},
                {"android.hardware.type.automotive", "auto"}, {"android.hardware.type.embedded", "embedded"}};
        // Features are checked in the listed order and the first one present wins; a device with
        // none of them reports an empty string.
        for (String[] feature : features) {
            if (context.getPackageManager().hasSystemFeature(feature[0])) {
                return feature[1];
            }
        }
        return "";
    }

    private static String installerPackage(Context context) {
        // getInstallerPackageName gives null when no installer is recorded, and that becomes an
        // empty string.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null ? installer : "";
    }
}
